/*
 * Lists the lectures whose download state is completed and lets the user switch a download mode on
 * that list from the options menu. View setup depends on order: injection must come before
 * anything that reaches offlineHelper, and initLectures must build the adapter before it is
 * configured and attached. The adapter gets this fragment as its listener, so its save and cancel
 * requests pass through saveOffline and cancelDownload to the injected OfflineContentManager.
 */
package de.selvivo.android.module.home;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.model.DownloadState;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.module.course.download.OfflineContentManager;
import de.selvivo.android.module.medicalcourse.adapter.LecturesAdapter;
import de.selvivo.android.module.medicalcourse.adapter.OfflineContentMangerListener;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.ul.R;

import io.realm.Realm;
import io.realm.RealmResults;

import javax.inject.Inject;

public class DownloadedLecturesFragment extends BaseAppFragment implements OfflineContentMangerListener {

    @BindView(R.id.items_recycler)
    RecyclerView itemsRecycler;
    @Inject
    OfflineContentManager offlineHelper;

    private LecturesAdapter adapter;
    private Realm realm;

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {

        final View view = inflater.inflate(de.selvivo.android.R.layout.fragment_downloaded_lectures, container, false);
        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);
        // Binding right after inflation fills itemsRecycler, which the lines below use.
        ButterKnife.bind(this, view);
        initLectures();
        // initLectures has just built a new adapter over a fresh query, so each new view gets its
        // own adapter and this listener must be set again.
        adapter.setOfflineManager(this);
        itemsRecycler.setAdapter(adapter);
        itemsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        setHasOptionsMenu(true);

        return view;

    }

    private void initLectures() {
        // The Realm instance stays open while the adapter holds the query results and is closed
        // when the view is destroyed.
        realm = Realm.getDefaultInstance();
        // Only the stored code of DownloadState.COMPLETED matches, so lectures in any other
        // download state are left out.
        final RealmResults<Lecture> lectures = realm.where(Lecture.class).equalTo("downloadState", DownloadState.COMPLETED.getDownloadStateCode()).findAll();
        adapter = new LecturesAdapter(getContext(), lectures, 0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check keeps a repeated destroy from closing twice; a later onCreateView opens a
        // new instance through initLectures.
        if (realm != null) {
            realm.close();
            realm = null;
        }
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        inflater.inflate(de.selvivo.android.R.menu.context_downloads, menu);
        final MenuItem downloadMenu = menu.findItem(de.selvivo.android.R.id.action_save_offline);
        if (downloadMenu != null) {
            downloadMenu.getIcon()
                    .setColorFilter(getResources().getColor(de.selvivo.android.R.color.raccoon_900), PorterDuff.Mode.SRC_IN);
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int itemId = item.getItemId();
        // Up navigation only leaves download mode when it is on, while the save-offline item flips
        // it; both cases fall through to the superclass, whose result is returned.
        if (itemId == android.R.id.home) {
            if (adapter != null && adapter.isOfflineMode()) {
                adapter.setDownloadMode(false);
            }
        } else if (itemId == de.selvivo.android.R.id.action_save_offline) {
            if (adapter != null) {
                adapter.setDownloadMode(!adapter.isOfflineMode());
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean saveOffline(final Context context, final Lecture lecture) {
        return offlineHelper.saveOffline(context, lecture);
    }

    @Override
    public void cancelDownload(final Lecture lecture) {
        offlineHelper.cancelDownload(lecture);
    }
}
