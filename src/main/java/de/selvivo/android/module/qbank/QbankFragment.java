/*
 * Hosts the question-bank screen, choosing between an empty-state child and a home child for the
 * stored curriculum. onCreateView injects dependencies, binds views, and reads then clears two
 * one-shot preference flags for the logged-in user. It then builds the child from the per-user
 * curriculum id and name, where -1 selects the empty state. It registers on the default EventBus
 * in onCreate and unregisters in onDetach. In between, selection events swap the child, refresh
 * events rebuild it when the id differs, and loading events show the progress view. The curriculum
 * menu item opens a picker dialog as a child fragment.
 */
package de.selvivo.android.module.qbank;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.core.repository.user.UserRepository;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.dao.model.qbank.QbankItem;
import de.selvivo.android.model.Phase;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.QbankRefreshEvent;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;

import io.realm.Realm;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QbankFragment extends BaseAppFragment {
    public static final String LOG_TAG = "QbankFragment";

    private View rootView;
    @Inject
    SelvivoApplication application;
    private Fragment fragment;
    @Inject
    UserRepository userRepository;
    @BindView(R.id.progress_view)
    View progressView;
    @BindView(R.id.toolbar_qbank)
    Toolbar toolbar;
    @Inject
    AppSharedPreferences appSharedPreferences;
    @Inject
    @Named("medicalwl")
    ModuleMediator moduleMediator;
    /**
     * Taken from preferences once per view creation, before the stored flag is reset, and later
     * passed to the curriculum picker.
     */
    private boolean isPreviousTest;
    private int qbankId;
    private String title;
    /**
     * Consumed the same way as isPreviousTest: read once, then the stored flag is set back to
     * false.
     */
    private boolean showTestResultPage;

    @Inject
    public QbankFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_qbank, container, false);
        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);
        ButterKnife.bind(this, rootView);

        // Reading before resetting keeps this visit's value while the next visit starts from
        // false.
        isPreviousTest = appSharedPreferences.getShowPreviousTests();
        // Comes before the getLoggedInUser().getUId() calls that follow, which need a logged-in
        // user.
        userRepository.requireUserOrForceLogout();
        appSharedPreferences.setShowPreviousTests(application.getLoggedInUser().getUId(), false);
        showTestResultPage = appSharedPreferences.getShowTestResultPage();
        appSharedPreferences.setShowTestResultPage(application.getLoggedInUser().getUId(), false);

        initQbank();
        ApiService.startGetQbankIdAction(getContext());

        return rootView;
    }

    /**
     * Loads the curriculum id and title from per-user preferences, then rebuilds the child view.
     * Example: id 12 with an empty stored name looks up the Phase whose uid is 12. If no such
     * Phase exists, the title stays empty and the home child still gets id 12.
     */
    private void initQbank(){
        qbankId = appSharedPreferences.getQbankCurriculumId(application.getLoggedInUser().getUId());
        title = appSharedPreferences.getQbankCurriculumName(application.getLoggedInUser().getUId());
        if(TextUtils.isEmpty(title)) {
            // fall back to the phase title stored locally
            try (Realm realm = Realm.getDefaultInstance()) {
                Phase phase = realm.where(Phase.class)
                        .equalTo("uid", qbankId)
                        .findFirst();
                if (phase != null) {
                    title = phase.getTitle();
                }
            }
        }
        initView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDetach. Registering twice on the same bus without
        // unregistering makes EventBus throw.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        toolbar.setTitle(R.string.qbank_title);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        progressView.setVisibility(View.VISIBLE);
        // -1 is the value meaning no curriculum is chosen, so the empty-state child is shown.
        if (qbankId == -1) {
            fragment = new EmptyQbankHomeFragment();
            // commitAllowingStateLoss lets the replace go through even after the state has been
            // saved, at the cost of losing it on restore. executePendingTransactions runs it at
            // once, so the child is in place before the progress view is hidden.
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.qbank_frame_layout, fragment)
                    .commitAllowingStateLoss();
            getChildFragmentManager().executePendingTransactions();
        } else {
            QbankItem item = new QbankItem();
            item.setId(qbankId);
            item.setTitle(title);
            Log.d("http", "Selected: " + title + ":id:" + qbankId);
            QbankHomeFragment instance = QbankHomeFragment.getInstance(item);
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.qbank_frame_layout, instance)
                    .commitAllowingStateLoss();
            getChildFragmentManager().executePendingTransactions();
        }

        // The activity's own action bar is hidden because this screen shows its own toolbar.
        if (getActionBar() != null) {
            getActionBar().hide();
        }
        progressView.setVisibility(View.GONE);
    }

   /**
    * Swaps in a home child for the event's item. It leaves qbankId and preferences unchanged, so a
    * later refresh compares against the old id.
    */
   @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectionChanged(SelectedPhaseQbankEvent event) {

        QbankHomeFragment instance = QbankHomeFragment.getInstance(event.getItem());
        getChildFragmentManager().beginTransaction()
                .replace(R.id.qbank_frame_layout, instance)
                .commitAllowingStateLoss();
        getChildFragmentManager().executePendingTransactions();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQbankRefreshed(QbankRefreshEvent event) {
        // Rebuilds only when the id changed. Example: with qbankId 5, an event with id 5 does
        // nothing, while id 7 re-reads preferences and replaces the child.
        if (event.getId() != qbankId) initQbank();
    }

    /**
     * With no thread mode given, EventBus uses its default POSTING mode, so this runs on the
     * poster's thread. The progress view stays visible until initView hides it.
     */
    @Subscribe
    public void onLoadingStarted(LoadingQbankEvent event) {
        if (getActionBar() != null) {
            getActionBar().hide();
        }

        progressView.setVisibility(View.VISIBLE);
    }


    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        // Only the curriculum picker item is handled here; other items go to the superclass, and
        // this item reports true as consumed.
        switch (item.getItemId()) {
            case R.id.action_curriculum_picker_qbank:
                showCurriculumPicker();
                break;

            default:
                return super.onOptionsItemSelected(item);
        }

        return true;
    }

    private void showCurriculumPicker() {
        FragmentManager fragmentManager = getChildFragmentManager();
        // The picker gets the id freshly read from preferences rather than the cached qbankId,
        // together with the previous-tests flag.
        QbankCurriculumPickerFragment fragment = QbankCurriculumPickerFragment
                .newInstance(appSharedPreferences.getQbankCurriculumId(application.getLoggedInUser().getUId()), isPreviousTest);
        fragment.show(fragmentManager, "tag");
    }
}
