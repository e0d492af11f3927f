/*
 * Fragment screen that lets the user reset the spaced repetition deck after confirming in a
 * dialog. On confirm it shows a progress view and starts the reset through ApiService. The result
 * comes back on the EventBus: a success event hides progress and closes the hosting activity, and
 * a not-delivered error hides progress and shows a no-internet toast. Injection and view binding
 * both happen in onCreateView, so bound views are only usable from then on. A second button opens
 * settings through the module mediator.
 */
package de.selvivo.android.module.home;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.module.home.events.SpacedRepetitionSuccessfullyResetEvent;
import de.selvivo.android.module.medicalcourse.NotDeliveredErrorEvent;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.ui.BaseAppFragment;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ResetSpacedRepetitionDeckFragment extends BaseAppFragment {

  @Inject
  SelvivoApplication application;

  @Named("medicalwl")
  @Inject
  ModuleMediator moduleMediator;

  @BindView(R.id.manage_notifications)
  LinearLayout manageNotifications;

  @BindView(de.selvivo.android.ul.R.id.progress)
  View progress;

  private View rootView;

  @Inject
  public ResetSpacedRepetitionDeckFragment() {
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Registered for the whole fragment lifetime, so a result event posted while paused is still
    // delivered and the progress view is hidden.
    EventBus.getDefault().register(this);
  }

  @Override
  public void onDestroy() {
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflated without attaching, so the returned view is not added to container here.
    rootView = inflater.inflate(R.layout.fragment_reset_spaced_repetition_deck, container, false);
    ((SelvivoApplication) getActivity().getApplication()).component().inject(this);
    ButterKnife.bind(this, rootView);
    // Runs on every view creation, so the notifications block is hidden whatever visibility the
    // layout declares.
    manageNotifications.setVisibility(View.GONE);
    return rootView;
  }

  @OnClick(R.id.action_reset_desk)
  public void onResetButtonClicked() {
    final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    // Not cancelable, so a back press or an outside tap cannot dismiss it. The user must pick OK
    // or Cancel.
    builder.setCancelable(false);

    builder.setTitle(getString(R.string.dialog_reset_spaced_repetition_title))
        .setMessage(getString(R.string.dialog_reset_spaced_repetition_text))
        .setPositiveButton(getString(R.string.response_ok), (dialogInterface, i) -> {
          // Progress becomes visible before the request starts and stays visible until one of the
          // two result events below arrives.
          progress.setVisibility(View.VISIBLE);
          ApiService.startResetSpacedRepetitionDeskAction(getActivity());
          dialogInterface.dismiss();
        })
        .setNegativeButton(getString(R.string.response_cancel), (dialogInterface, i) -> dialogInterface.dismiss())
        .show();
  }

  @OnClick(R.id.action_open_settings)
  public void onManageNotificationsButtonClicked() {
    moduleMediator.openSettings();
  }

  @Subscribe
  public void onSpacedRepetitionSuccessfullyResetEvent(SpacedRepetitionSuccessfullyResetEvent event){
    // Hides progress, then closes the whole hosting activity rather than only this fragment.
    progress.setVisibility(View.GONE);
    // getActivity() is non-null here because events only arrive between onCreate and onDestroy.
    getActivity().finish();
  }

  @Subscribe
  public void onNotDeliveredErrorEventEvent(NotDeliveredErrorEvent event){
    // Any NotDeliveredErrorEvent posted on the default bus while this fragment is registered hides
    // progress and shows the toast, whichever request posted it.
    progress.setVisibility(View.GONE);
    uiMessagesHandler.showToastMessage(getActivity(), getString(R.string.no_internet_connection));
  }

}
