/*
 * Shows learning materials as a list of cards and lets the user open, download or delete the local
 * copy of each one. setDlms stores the full list, and expand or collapse copy either all of it or
 * only its first entry into displayeDlmsList, which the adapter's row callbacks read. Binding a
 * row checks whether the downloaded file exists on disk. A tap then opens that file, or asks
 * DownloadDmlsService for a URL and hands it to the download manager, with the preparing and
 * downloading flags changed inside Realm transactions. The constructor must run injection before
 * it reads the logged-in user.
 */
package de.selvivo.android.module.lecture.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.model.LearnMaterial;
import de.selvivo.android.model.User;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.module.lecture.service.DownloadDmlsService;
import de.selvivo.android.utils.FileSizeResolver;
import de.selvivo.android.utils.FileUtils;
import de.selvivo.android.utils.FirebaseAnalyticsTracker;
import de.selvivo.android.utils.UIMessagesHandler;

import io.realm.Realm;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class DlmsCardViewAdapter extends RecyclerView.Adapter<DlmsCardViewAdapter.DlmsViewHolder> {

    /**
     * Holds the views of one row; ButterKnife.bind fills the annotated fields from itemView when
     * the holder is constructed.
     */
    public static class DlmsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        public TextView title;
        @BindView(R.id.file_extension)
        public TextView fileExtension;
        @BindView(R.id.status)
        public TextView status;
        @BindView(R.id.diasabled)
        public View disabledStateView;

        @BindView(R.id.download_progressbar)
        public View downloadProgressbar;
        @BindView(R.id.card_header_button_overflow)
        public View overflowButton;
        @BindView(R.id.divider)
        public View divider;
        @BindView(R.id.download_image_view)
        public ImageView imageView;

        public DlmsViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, itemView);
        }
    }

    @Inject
    UIMessagesHandler uiMessagesHandler;
    /**
     * The qualifier picks which ModuleMediator binding is injected; in this adapter it is used
     * only to open the payment wall.
     */
    @Inject
    @Named("medicalwl")
    ModuleMediator moduleMediator;
    @Inject
    ApplicationDownloadManager fileDownloadManager;
    @Inject
    SelvivoApplication application;

    @Inject
    FirebaseAnalyticsTracker tracker;

    final Context context;
    /**
     * Full list from setDlms; this adapter only copies from it and never changes it.
     */
    private List<LearnMaterial> dlms;
    /**
     * The rows on screen: one entry when collapsed, every entry when expanded, and null until
     * expand or collapse first sees a non-empty list.
     */
    private List<LearnMaterial> displayeDlmsList;
    private User user;
    /**
     * Remembered so that setDlms keeps the current expanded or collapsed view when new data
     * arrives.
     */
    private boolean isExpanded;

    /**
     * Re-applies the current mode to the new list; for a null or empty list, expand and collapse
     * return early, so the previously shown rows stay.
     */
    public void setDlms(List<LearnMaterial> dlms) {
        this.dlms = dlms;

        if (isExpanded) {
            expand();
        } else {
            collapse();
        }
    }

    /**
     * Parent activity or fragment should implement this interface in order to handle item clicks.
     */
    public interface OnItemClickListener {

        void onItemClick(View view, int position);

    }

    public DlmsCardViewAdapter(Context context) {
        this.context = context;

        ((SelvivoApplication) context.getApplicationContext())
                .component()
                .inject(this);

        // Injection has to come first because application is null until inject fills it; the user
        // is read once here and reused for every file lookup and download.
        user = application.getLoggedInUser();
    }

    /**
     * Indexes the shown list, not the full one, so positions match the rows on screen.
     */
    public LearnMaterial getItem(final int position) {
        return displayeDlmsList.get(position);
    }

    @Override
    public void onBindViewHolder(final DlmsViewHolder holder, int position) {
        LearnMaterial currentLearnMaterial = displayeDlmsList.get(position);

        holder.title.setText(currentLearnMaterial.getName());

        // Rows without a download URL get the disabled overlay on top.
        holder.disabledStateView.setVisibility(currentLearnMaterial.getDownloadUrl() != null ? View.GONE : View.VISIBLE);

        // A tap decides by URL and local file: a URL plus an existing file opens it, a URL with no
        // file starts a download when online or shows a no-connection alert, and no URL shows a
        // download-disabled dialog.
        holder.itemView.setOnClickListener(v -> {
            // The Realm instance is closed when this block exits. The asynchronous callback below
            // opens its own instance.
            try (Realm realm = Realm.getDefaultInstance()) {
                File file = currentLearnMaterial.getDownloadedMedia(context, user.getUId());
                if (currentLearnMaterial.getDownloadUrl() != null) {
                    if (file != null && file.exists()) {
                        context.sendBroadcast(new Intent("action_video_paused"));
                        // The cast requires the adapter to have been built with an Activity as its
                        // context.
                        FileUtils.openDocument((Activity) context, file);
                    } else {
                        if (application.isConnected()) {
                            tracker.trackDownloadFileEvent(currentLearnMaterial.getName());
                            // Setting preparing and then notifying redraws the row with the
                            // progress bar and preparing text before the URL request returns.
                            realm.executeTransaction(r -> {
                                currentLearnMaterial.setPreparing(true);
                            });
                            notifyDataSetChanged();

                            // The callback gets the resolved URL, or null on failure; it clears
                            // preparing, then either marks the item downloading and enqueues the
                            // file under its name and the user id, or clears downloading and shows
                            // an error alert.
                            new DownloadDmlsService(url -> {
                                try (Realm callbackRealm = Realm.getDefaultInstance()) {
                                callbackRealm.executeTransaction(r -> {
                                    currentLearnMaterial.setPreparing(false);
                                    if (url != null) {
                                        currentLearnMaterial.setDownloading(true);
                                        fileDownloadManager.enqueue(url, currentLearnMaterial.getName(), user.getUId());
                                    } else {
                                        currentLearnMaterial.setDownloading(false);
                                        uiMessagesHandler.setAlert(context,
                                                context.getString(R.string.title_error_dialog),
                                                context.getString(R.string.error_downloading_learning_material));
                                    }
                                });
                                }
                                // Refreshes after the callback's Realm instance has closed, so the
                                // rows show the flags just written.
                                notifyDataSetChanged();
                            }, context).execute(currentLearnMaterial.getDownloadUrl());
                        } else {
                            uiMessagesHandler.setAlert(context, context.getString(R.string.no_internet_connection));
                        }
                    }
                } else if (TextUtils.equals("medicalwl", "medicine")) {
                    // The positive button opens the payment wall with an empty Bundle; the
                    // negative one only dismisses.
                    new AlertDialog.Builder(context)
                            .setMessage(context.getString(R.string.error_learning_material_download_disabled))
                            .setPositiveButton(context.getString(R.string.subscribe_now_button).toUpperCase(),
                                    (dialog, which) -> moduleMediator.openPaymentWall(new Bundle())
                            ).setNegativeButton(context.getString(R.string.response_ok),
                            (dialog, which) -> dialog.dismiss())
                            .show();
                } else {
                    new AlertDialog.Builder(context)
                            .setMessage(context.getString(R.string.error_learning_material_download_disabled_de_app))
                            .setPositiveButton(context.getString(R.string.response_ok),
                                    (dialog, which) -> dialog.dismiss())
                            .show();
                }
            }
        });

        String fileExtension = FileSizeResolver.getFileExtension(currentLearnMaterial.getName());
        // toUpperCase requires getFileExtension to return a non-null string for every name.
        holder.fileExtension.setText(fileExtension.toUpperCase());

        File file = currentLearnMaterial.getDownloadedMedia(context, user.getUId());
        // A file on disk means any leftover preparing or downloading flags are cleared, so a
        // finished download shows its size and no progress; the download icon is hidden.
        if (file != null && file.exists()) {
            try (Realm realm = Realm.getDefaultInstance()) {
                realm.executeTransaction(r -> {
                    currentLearnMaterial.setPreparing(false);
                    currentLearnMaterial.setDownloading(false);
                });
            }

            holder.imageView.setVisibility(View.GONE);
        } else {
            holder.imageView.setVisibility(View.VISIBLE);
        }

        holder.downloadProgressbar.setVisibility(currentLearnMaterial.isDownloading() || currentLearnMaterial.isPreparing() ? View.VISIBLE : View.GONE);

        // Preparing takes priority when both flags are set; otherwise the size is shown, e.g.
        // 12.34 with metric "MB" gives "12.3MB", since one decimal always yields at least three
        // characters and the width of two never pads.
        if (currentLearnMaterial.isPreparing()) {
            holder.status.setText(context.getString(R.string.action_preparing_download));
        } else if (currentLearnMaterial.isDownloading()) {
            holder.status.setText(context.getString(R.string.action_downloading));
        } else {
            holder.status.setText(String.format("%2.1f%s", currentLearnMaterial.getSize(), currentLearnMaterial.getSizeMetric()));
        }

        holder.disabledStateView.setVisibility(currentLearnMaterial.getDownloadUrl() == null ? View.VISIBLE : View.GONE);

        // workaround to fix the height of the disable state's view
        holder.itemView.getViewTreeObserver().
                addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // once: setting the parameters lays the row out again
                        holder.itemView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // The LinearLayout constants have the same value as the RelativeLayout
                        // ones, and the height is then replaced by the row's height in pixels.
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                        layoutParams.height = holder.itemView.getHeight();
                        holder.disabledStateView.setLayoutParams(layoutParams);
                    }
                });


        // The overflow menu is shown only for downloaded files, since its one action deletes the
        // local copy.
        if (file == null || !file.exists()) {
            holder.overflowButton.setVisibility(View.GONE);
        } else {
            holder.overflowButton.setVisibility(View.VISIBLE);
            holder.overflowButton.setOnClickListener(v -> {
                PopupMenu popupMenu = new PopupMenu(context, holder.overflowButton);
                popupMenu.getMenuInflater().inflate(R.menu.context_dlms, popupMenu.getMenu());

                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        if (item.getItemId() == R.id.delete) {
                            new AlertDialog.Builder(context)
                                    .setTitle(context.getString(R.string.app_name))
                                    .setMessage(context.getString(R.string.message_delete_dlms))
                                    .setPositiveButton(R.string.answer_yes, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(final DialogInterface dialog, final int which) {
                                            // Deleting and refreshing rebinds this row as not
                                            // downloaded, which hides the overflow button and
                                            // shows the download icon again.
                                            file.delete();
                                            notifyDataSetChanged();
                                        }
                                    })
                                    .setNegativeButton(R.string.answer_no, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(final DialogInterface dialogInterface, final int i) {
                                            dialogInterface.dismiss();
                                        }
                                    })
                                    .setCancelable(false)
                                    .show();
                        }
                        // The click counts as handled for any menu item, not just delete.
                        return true;
                    }
                });

                popupMenu.show();
            });
        }

        // The last shown row hides its divider, so a collapsed card with a single row shows none.
        holder.divider.setVisibility(position == displayeDlmsList.size() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public DlmsViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        // Inflated with attachToRoot false so RecyclerView attaches the row itself while the
        // parent's layout params still apply.
        final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listitem_dlms, viewGroup, false);
        return new DlmsViewHolder(view);
    }

    /**
     * A convenience method to make the context accessible
     * from inherited view holders.
     *
     * @return The context of the adapter
     */
    protected Context getContext() {
        return context;
    }

    @Override
    public int getItemCount() {
        // Zero until expand or collapse has run with a non-empty list.
        return displayeDlmsList != null ? displayeDlmsList.size() : 0;
    }

    public void collapse() {
        isExpanded = false;

        if (dlms != null && dlms.size() >= 1) {
            // A new list on each call keeps the full list from being mutated through the shown
            // one.
            displayeDlmsList = new ArrayList<>();
            displayeDlmsList.add(dlms.get(0));

            notifyDataSetChanged();
        }
    }

    public void expand() {
        isExpanded = true;

        if (dlms != null && dlms.size() >= 1) {
            displayeDlmsList = new ArrayList<>();
            displayeDlmsList.addAll(dlms);

            notifyDataSetChanged();
        }
    }
}
