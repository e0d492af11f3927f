/*
 * Binds search-result learning materials to list rows and drives each row's download cycle.
 * onBindViewHolder sets the row's icons, progress bar and status text from two sources: the file
 * on disk for the logged-in user, and the item's preparing and downloading flags. A row tap goes
 * to downloadOrOpenFile, which either opens the existing file or fetches a download address and
 * enqueues it. The delete icon leads through a popup menu to showDeleteDialog. Each step that
 * changes a flag or a file calls notifyItemChanged, so the row is rebound and re-derives its look.
 * The owning fragment appends pages through appendData and rebinds all rows when download progress
 * is reported.
 */
package de.selvivo.android.module.search;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.model.LearnMaterial;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.module.lecture.service.DownloadDmlsService;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.utils.FileUtils;
import de.selvivo.android.utils.UIMessagesHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DocumentSearchResultAdapter extends RecyclerView.Adapter<DocumentSearchResultViewHolder> {
    /**
     * Backing list. appendData adds to it in place, while clearData swaps in a new empty list, so
     * after clearData the list the caller passed in is no longer the one shown.
     */
    private List<LearnMaterial> documentResultList;
    /**
     * Used as the context for the file lookup, popup menus, dialogs, string resources and opening
     * documents.
     */
    private Activity activity;

    /**
     * Supplies the logged-in user's id, which keys both the downloaded-file lookup and the
     * download enqueue, and answers the connectivity check.
     */
    SelvivoApplication application;

    ApplicationDownloadManager fileDownloadManager;

    protected UIMessagesHandler uiMessagesHandler;

    public DocumentSearchResultAdapter(Activity activity, List<LearnMaterial> documentResultList,
                                       SelvivoApplication application, ApplicationDownloadManager fileDownloadManager,
                                       UIMessagesHandler uiMessagesHandler) {
        this.documentResultList = documentResultList;
        this.activity = activity;
        this.application = application;
        this.fileDownloadManager = fileDownloadManager;
        this.uiMessagesHandler = uiMessagesHandler;
    }

    @Override
    public DocumentSearchResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                                      .inflate(R.layout.listitem_document_search_result, parent, false);
        return new DocumentSearchResultViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final DocumentSearchResultViewHolder holder, int position) {
        LearnMaterial dlms = documentResultList.get(position);
        holder.documentTitleTextView.setText(dlms.getName());

        // Looked up on every bind rather than cached, so a file that appears or is deleted is
        // reflected at the next rebind.
        File downloadedMedia = dlms.getDownloadedMedia(activity, application.getLoggedInUser().getUId());
        // A file on disk overrides the busy flags, which are cleared here so a finished download
        // stops showing progress. For example, after a DownloadFileProgressEvent the fragment
        // rebinds every row, and a row whose file now exists switches to the delete icon.
        if (downloadedMedia != null && downloadedMedia.exists()) {
            dlms.setPreparing(false);
            dlms.setDownloading(false);
            holder.downloadImageView.setVisibility(View.GONE);
        } else {
            // Without a file, the download icon shows only while the item is idle, so it and the
            // progress bar below are never visible at the same time.
            holder.downloadImageView.setVisibility(!dlms.isDownloading() && !dlms.isPreparing() ?
                View.VISIBLE : View.GONE);
        }

        if (downloadedMedia != null && downloadedMedia.exists()) {
            holder.deleteImageView.setVisibility(View.VISIBLE);
        } else {
            holder.deleteImageView.setVisibility(View.GONE);
        }

        holder.deleteImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built on each tap and anchored to the delete icon. The menu's delete item passes
                // the file captured at bind time to the confirmation dialog.
                PopupMenu popupMenu = new PopupMenu(activity, holder.deleteImageView);
                popupMenu.inflate(R.menu.context_dlms);

                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        if (item.getItemId() == R.id.delete) {
                            showDeleteDialog(downloadedMedia, holder);
                            return false;
                        }
                        return false;
                    }
                });

                popupMenu.show();
            }
        });

        holder.progressBar.setVisibility(dlms.isDownloading() || dlms.isPreparing() ?
            View.VISIBLE : View.GONE);

        // Preparing is checked before downloading, so a row with both flags set reads as
        // preparing. An idle row shows the size with one decimal followed by the metric, e.g. 2.46
        // and MB give 2.5MB; Locale.US forces a dot as the decimal separator.
        if (dlms.isPreparing()) {
            holder.statusTextView.setText(activity.getResources().getString(R.string.action_preparing_download));
        } else if (dlms.isDownloading()) {
            holder.statusTextView.setText(activity.getResources().getString(R.string.action_downloading));
        } else {
            holder.statusTextView.setText(String.format(Locale.US, "%2.1f%s", dlms.getSize(), dlms.getSizeMetric()));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadOrOpenFile(dlms, holder);
            }
        });
    }

    /**
     * Picks one of four outcomes in order: no download URL shows the disabled alert, an existing
     * file is opened, being offline shows the no-connection alert, and otherwise the URL is
     * resolved and queued.
     */
    private void downloadOrOpenFile(final LearnMaterial dlms, final DocumentSearchResultViewHolder holder) {

        File downloadedMedia = dlms.getDownloadedMedia(activity, application.getLoggedInUser().getUId());
        if (dlms.getDownloadUrl() != null) {
            if (downloadedMedia != null && downloadedMedia.exists()) {
                FileUtils.openDocument(activity, downloadedMedia);
            } else {
                if (application.isConnected()) {
                    // The preparing flag and the rebind come before the request, so the row shows
                    // the progress bar and hides the download icon while it waits.
                    dlms.setPreparing(true);
                    notifyItemChanged(holder.getAdapterPosition());
                    // The callback clears preparing first. A non-null result is passed to the
                    // download manager's enqueue along with the item name and user id, while null
                    // raises the error alert; in both cases the row is rebound afterwards.
                    new DownloadDmlsService(new CommunicationService<String>() {
                        @Override
                        public void onRequestCompleted(String resultData) {
                            dlms.setPreparing(false);

                            if (resultData != null) {
                                dlms.setDownloading(true);
                                fileDownloadManager.enqueue(resultData, dlms.getName(), application.getLoggedInUser().getUId());
                            } else {
                                dlms.setDownloading(false);
                                uiMessagesHandler
                                    .setAlert(activity,
                                        activity.getString(R.string.title_error_dialog),
                                        activity.getString(R.string.error_downloading_learning_material));
                            }

                            // The position is read when the callback runs, not when the request
                            // started, because rows may have moved in the meantime.
                            notifyItemChanged(holder.getAdapterPosition());

                        }
                    }, activity).execute(dlms.getDownloadUrl());
                } else {
                    uiMessagesHandler.setAlert(activity, activity.getString(R.string.no_internet_connection));
                }
            }
        } else {
            uiMessagesHandler.setAlert(activity, activity.getString(R.string.error_learning_material_download_disabled));
        }
    }

    /**
     * The dialog is non-cancelable, so the user must pick yes or no. Yes deletes the file and
     * rebinds the row, which then re-derives its icons from what is on disk.
     */
    private void showDeleteDialog(final File downloadedMedia, final DocumentSearchResultViewHolder holder) {
        new AlertDialog.Builder(activity)
            .setTitle(activity.getResources().getString(R.string.app_name))
            .setMessage(activity.getResources().getString(R.string.message_delete_dlms))
            .setPositiveButton(R.string.answer_yes, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(final DialogInterface dialog, final int which) {
                    downloadedMedia.delete();
                    notifyItemChanged(holder.getAdapterPosition());
                }
            })
            .setNegativeButton(R.string.answer_no, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(final DialogInterface dialog, final int which) {
                    dialog.dismiss();
                }
            })
            .setCancelable(false)
            .show();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return documentResultList != null ? documentResultList.size() : 0;
    }

    /**
     * Does not notify the view; the caller must report the inserted range, as the fragment does
     * with notifyItemRangeInserted.
     */
    public void appendData(ArrayList<LearnMaterial> dlms) {
        documentResultList.addAll(dlms);
    }

    /**
     * Does not notify either, so the caller must call notifyDataSetChanged right after.
     */
    public void clearData() {
        documentResultList = new ArrayList<>();
    }
}
