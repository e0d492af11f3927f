/*
 * Turns one Course into rows for an Android ExpandableListView. setCourse picks one of two shapes.
 * If the course has sub-courses, each sub-course is a group, and its children are its second-level
 * courses, each followed by that course's lectures, or else its own lectures. Otherwise each
 * lecture is a group with no children. getGroupType and getChildType choose one of three row
 * layouts, and getGroupView and getChildView inflate or reuse a ViewHolder, then bind lecture rows
 * through initImage (play or lock icon) and initView (duration, quiz count, download state,
 * offline switch). The setters for network, offline mode, ownership and download percentage store
 * flags read during binding, and the offline switch listener calls OfflineContentManager to save a
 * lecture or, after a confirm dialog, cancel its download.
 */
package de.selvivo.android.module.course.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.CourseLearnProgress;
import de.selvivo.android.model.DownloadState;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.module.course.download.OfflineContentManager;
import de.selvivo.android.ui.image.ImageWrapper;
import de.selvivo.android.utils.FileSizeResolver;
import de.selvivo.android.utils.SecondsUtils;

import io.realm.Realm;
import io.realm.RealmObject;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

public class CourseExpandableListAdapter extends BaseExpandableListAdapter {

    /**
     * View type ids for groups and children. The list view uses them as indexes into its recycled
     * views, so they must stay below getGroupTypeCount (3) and, for children, getChildTypeCount
     * (2); children only ever use 0 and 1.
     */
    protected final static int TYPE_ITEM_BASIC_COURSE = 0;
    protected final static int TYPE_ITEM_LECTURE = 1;
    protected final static int TYPE_ITEM_STICKY_COURSE = 2;

    /**
     * Filled by the component injection in the constructor and used by initImage to load a
     * lecture's learn progress image into the play icon.
     */
    @Inject
    @Named("glide")
    ImageWrapper imageWrapper;

    /**
     * When true, lecture rows bind only title and play icon: the holder never gets the download,
     * duration and quiz views, and initView is never called.
     */
    private final boolean isDiscoverMode;
    private final OfflineContentManager offlineManager;
    private final Context context;
    /**
     * Only ever switches the video progress indicator to visible; false leaves it as the layout or
     * a recycled row had it.
     */
    private final boolean showStates;
    /**
     * One inner list per entry of headerCourses, at the same index, so groupPosition indexes both;
     * inner elements are Course or Lecture objects, told apart by getChildType with instanceof.
     */
    private List<List<RealmObject>> displayedLectures;
    /**
     * Default Realm instance opened in the constructor; initImage uses it to write each lecture's
     * startable flag inside a transaction.
     */
    private Realm realm;
    private List<Course> headerCourses;
    private List<Lecture> headerLectures;
    private boolean hasOnlyLectures;
    private boolean hasOnlyBasicCourses;
    private boolean hasNoNetworkConnection;
    private boolean isOfflineMode;
    /**
     * -1 means no percentage reported yet. The one value is shown on every row whose lecture is
     * downloading, preparing or paused, and only values 0 to 100 are written to the text.
     */
    private int downloadingCoursePercentage = -1;
    /**
     * When true, initImage shows the play icon even for lectures whose startable flag is false.
     */
    private boolean isCourseOwned;
    /**
     * Lectures whose startable flag has already been computed and written to Realm. It survives
     * setCourse and is emptied only by clearStartableCourseMap.
     */
    private Map<Lecture, Boolean> startableCoursesMap;
    private LayoutInflater mLayoutInflater;
    /**
     * Last delete-confirmation dialog. While it is showing, initView does not reset the switch's
     * checked state, so a rebind does not flip the switch the user is answering about.
     */
    private AlertDialog alertDialog;

    /**
     * The context's application context must be a SelvivoApplication, or the cast for injection
     * fails; injection and the Realm instance are set up before setCourse builds the rows.
     */
    public CourseExpandableListAdapter(final Context context, final boolean isDiscoverMode,
                                       final OfflineContentManager manager, final Course course, final boolean showStates) {

        this.context = context;
        this.isDiscoverMode = isDiscoverMode;
        this.showStates = showStates;
        offlineManager = manager;

        // inject dependencies manually
        ((SelvivoApplication) context.getApplicationContext()).component().inject(this);

        realm = Realm.getDefaultInstance();

        setCourse(course);
    }

    public void setIsCourseOwned(boolean isCourseOwned) {
        this.isCourseOwned = isCourseOwned;
    }

    /**
     * Replaces both row models and refreshes the list. hasOnlyBasicCourses is only recomputed in
     * the sub-course branch.
     */
    public void setCourse(final Course course) {
        headerCourses = new ArrayList<>();
        displayedLectures = new ArrayList<>();

        // Created once and kept across calls, so lectures seen with an earlier course are not
        // recomputed.
        if (startableCoursesMap == null) startableCoursesMap = new HashMap<>();

        // headerLectures is cleared when a course with sub-courses is set, and headerCourses is
        // only filled in that branch. getGroupCount and getGroupType therefore read whichever
        // list is non-empty.
        if (course.hasCourses()) {
            headerCourses = course.getCourses();
            headerLectures = null;
            hasOnlyLectures = false;
        } else {
            headerLectures = course.getLectures();
            hasOnlyLectures = true;

        }

        // Example: sub-courses A (lectures a1, a2) and B (sub-courses X with lecture x1, Y with
        // none) give displayedLectures [[a1, a2], [X, x1, Y]] and countBasicLectures 1.
        if (!hasOnlyLectures) {

            int countBasicLectures = 0;

            for (final Course courseChild : headerCourses) {

                final List<RealmObject> lectureChildren = new ArrayList<>();

                if (courseChild.hasCourses()) {

                    for (final Course courseLevel2 : courseChild.getCourses()) {

                        lectureChildren.add(courseLevel2);

                        if (courseLevel2.hasLectures()) {
                            lectureChildren.addAll(courseLevel2.getLectures());
                        }
                    }
                } else if (courseChild.hasLectures()) {
                    // Counts only sub-courses that have lectures and no sub-courses of their own.
                    // A sub-course with neither gets an empty child list and is not counted.
                    countBasicLectures++;

                    lectureChildren.addAll(courseChild.getLectures());
                }

                // Added for every header course, even an empty one, to keep the index match with
                // headerCourses.
                displayedLectures.add(lectureChildren);
            }

            // True only when every header course is a plain lecture holder; in the example above 1
            // != 2 gives false, which makes groups use the sticky course layout.
            hasOnlyBasicCourses = countBasicLectures == headerCourses.size();
        }

        notifyDataSetChanged();
    }

    /**
     * Makes initImage recompute and rewrite the startable flag the next time each lecture is
     * bound.
     */
    public void clearStartableCourseMap() {
        startableCoursesMap.clear();
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
        super.onGroupCollapsed(groupPosition);
    }


    /**
     * Caches the network connectivity status used when binding the rows.
     *
     * @param hasNoNetworkConnection TRUE | FALSE if there is no internet connectivity.
     */
    public void setHasNoNetworkConnection(final boolean hasNoNetworkConnection) {
        this.hasNoNetworkConnection = hasNoNetworkConnection;

        notifyDataSetChanged();
    }

    /**
     * The Boolean is unboxed on assignment, so passing null throws a NullPointerException.
     */
    public void setDownloadMode(final Boolean offlineMode) {
        isOfflineMode = offlineMode;
        notifyDataSetChanged();
    }

    public boolean isOfflineMode() {
        return isOfflineMode;
    }

    public boolean isHasOnlyBasicCourses() {
        return hasOnlyBasicCourses;
    }

    public boolean isHasOnlyLectures() {
        return hasOnlyLectures;
    }

    @Override
    public int getGroupCount() {

        // Sub-courses take priority. With no sub-courses the count is the number of lectures, and
        // 0 when headerLectures is null.
        return headerCourses != null && !headerCourses.isEmpty() ?
                headerCourses.size() : headerLectures == null ? 0 : headerLectures.size();
    }

    @Override
    public Object getGroup(final int groupPosition) {
        // Uses hasOnlyLectures rather than the emptiness checks in getGroupCount, which agree
        // after any setCourse call.
        return hasOnlyLectures ? headerLectures.get(groupPosition) : headerCourses.get(groupPosition);
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, final ViewGroup parent) {

        // getGroupType ignores the position, so every group in the list has the same type and
        // layout.
        final int groupType = getGroupType(groupPosition);
        Lecture lecture = null;
        Course course = null;

        switch (groupType) {
            case TYPE_ITEM_LECTURE:
                lecture = (Lecture) getGroup(groupPosition);
                break;
            case TYPE_ITEM_BASIC_COURSE:
                course = (Course) getGroup(groupPosition);
                break;
            case TYPE_ITEM_STICKY_COURSE:
                course = (Course) getGroup(groupPosition);
                break;
        }

        ViewHolder viewHolder;

        // New row: inflate the layout for the type and cache its views in a ViewHolder kept as the
        // view's tag.
        if (convertView == null) {

            mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            switch (groupType) {
                case TYPE_ITEM_BASIC_COURSE:
                    convertView = mLayoutInflater.inflate(R.layout.listitem_basic_course, parent, false);
                    break;
                case TYPE_ITEM_LECTURE:
                    convertView = mLayoutInflater.inflate(R.layout.listitem_learn_lecture, parent, false);
                    break;
                case TYPE_ITEM_STICKY_COURSE:
                    convertView = mLayoutInflater.inflate(R.layout.listitem_sticky_course, parent, false);
                    break;
            }

            viewHolder = new ViewHolder();

            viewHolder.setTitleView(convertView.findViewById(R.id.title));
            viewHolder.setExpandedImageView(convertView.findViewById(R.id.image_arrow));
            viewHolder.setToggleButton(convertView.findViewById(R.id.offline_on_off));
            viewHolder.setPlayIconImage(convertView.findViewById(R.id.play_icon_image));

            // Download and progress views are looked up only for lecture groups outside discover
            // mode, matching the only case in which initView runs.
            if (!isDiscoverMode && lecture != null) {

                viewHolder.setFileSizeView(convertView.findViewById(R.id.lectureSizeView));
                viewHolder.setProgressTextView(convertView.findViewById(R.id.progressView));
                viewHolder.setWaitingView(convertView.findViewById(R.id.inQueueView));
                viewHolder.setCompletedView(convertView.findViewById(R.id.downloaded_icon_view));
                viewHolder.setOverlayView(convertView.findViewById(R.id.diasabled_overlay_view));
                viewHolder.setProgressBar(convertView.findViewById(R.id.download_progressbar));
                viewHolder.setDurationView(convertView.findViewById(R.id.duration));
                viewHolder.setAmountQuizQuestionsView(convertView.findViewById(R.id.quiz_questions));
                viewHolder.setVideoProgressView(convertView.findViewById(R.id.video_progress_view));
                viewHolder.setDownloadPausedView(convertView.findViewById(R.id.download_paused));
            }

            convertView.setTag(viewHolder);

        } else {

            // Reused row: the list view only hands back a view created for the same group type, so
            // the cached holder matches the layout.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // initialize the UI components with the data

        final String title;

        if (lecture != null) {
            title = lecture.getTitle();
        } else if (course != null) {
            title = course.getTitle();
        } else {
            title = "";
        }

        viewHolder.getTitleView().setText(title);

        // Only lecture groups get image and state binding; course groups show just their title.
        if (lecture != null) {

            initImage(viewHolder, lecture);

            if (displayedLectures != null && !displayedLectures.isEmpty()) {

                final int drawable = isExpanded ? R.drawable.ic_expand_less_24px : R.drawable.ic_expand_more_24px;

                viewHolder.getExpandedImageView().setVisibility(View.VISIBLE);
                viewHolder.getExpandedImageView().setImageResource(drawable);
                viewHolder.getExpandedImageView().setImageTintList(ContextCompat.getColorStateList(context, R.color.raccoon_600));
            }

            if (!isDiscoverMode) {
                initView(viewHolder, lecture);
            }
        }

        return convertView;
    }

    @Override
    public int getChildrenCount(final int groupPosition) {

        // Lecture groups report no children, so they cannot expand; course groups return the size
        // of their flattened child list.
        return hasOnlyLectures || displayedLectures == null || displayedLectures.isEmpty() ?
                0 : displayedLectures.get(groupPosition).size();
    }

    @Override
    public Object getChild(final int groupPosition, final int childPosition) {

        return hasOnlyLectures || displayedLectures == null || displayedLectures.isEmpty() ?
                null : displayedLectures.get(groupPosition).get(childPosition);
    }

    public void setDownloadingCoursePercentage(final int downloadingCoursePercentage) {
        this.downloadingCoursePercentage = downloadingCoursePercentage;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupType(final int groupPosition) {
        // Result depends only on the state set by setCourse: any lectures mean lecture rows, else
        // all-basic sub-courses mean basic rows, else sticky rows.
        if (headerLectures != null && !headerLectures.isEmpty()) {
            return TYPE_ITEM_LECTURE;
        } else if (hasOnlyBasicCourses) {
            return TYPE_ITEM_BASIC_COURSE;
        } else {
            return TYPE_ITEM_STICKY_COURSE;
        }
    }

    @Override
    public int getChildType(final int groupPosition, final int childPosition) {
        // Second-level courses inside a child list use the basic course layout and show only their
        // title; everything else is bound as a lecture.
        return displayedLectures == null || displayedLectures.isEmpty() || !(displayedLectures.get(groupPosition)
                .get(childPosition) instanceof Course) ? TYPE_ITEM_LECTURE : TYPE_ITEM_BASIC_COURSE;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, final boolean isLastChild,
                             View convertView, final ViewGroup parent) {

        final Lecture lecture;
        final Course course;
        final int childType = getChildType(groupPosition, childPosition);

        switch (childType) {
            case TYPE_ITEM_LECTURE:
                lecture = (Lecture) getChild(groupPosition, childPosition);
                course = null;
                break;
            case TYPE_ITEM_BASIC_COURSE:
                lecture = null;
                course = (Course) getChild(groupPosition, childPosition);
                break;
            default:
                lecture = null;
                course = null;
                break;
        }

        ViewHolder viewHolder;

        if (convertView == null) {

            viewHolder = new ViewHolder();

            mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            switch (childType) {
                case TYPE_ITEM_BASIC_COURSE:
                    convertView = mLayoutInflater.inflate(R.layout.listitem_basic_course, parent, false);
                    break;
                case TYPE_ITEM_LECTURE:
                    convertView = mLayoutInflater.inflate(R.layout.listitem_learn_lecture, parent, false);

                    // The play icon is looked up even in discover mode, so initImage can show the
                    // lock or progress icon there too.
                    viewHolder.setPlayIconImage(convertView.findViewById(R.id.play_icon_image));

                    if (!isDiscoverMode) {
                        viewHolder.setToggleButton(convertView.findViewById(R.id.offline_on_off));
                        viewHolder.setFileSizeView(convertView.findViewById(R.id.lectureSizeView));
                        viewHolder.setProgressTextView(convertView.findViewById(R.id.progressView));
                        viewHolder.setWaitingView(convertView.findViewById(R.id.inQueueView));
                        viewHolder.setCompletedView(convertView.findViewById(R.id.downloaded_icon_view));
                        viewHolder.setOverlayView(convertView.findViewById(R.id.diasabled_overlay_view));
                        viewHolder.setProgressBar(convertView.findViewById(R.id.download_progressbar));
                        viewHolder.setDurationView(convertView.findViewById(R.id.duration));
                        viewHolder.setAmountQuizQuestionsView(convertView.findViewById(R.id.quiz_questions));
                        viewHolder.setVideoProgressView(convertView.findViewById(R.id.video_progress_view));
                        viewHolder.setDownloadPausedView(convertView.findViewById(R.id.download_paused));
                    }

                    break;
            }

            // Every child layout gets its title looked up; course children get nothing else.
            viewHolder.setTitleView(convertView.findViewById(R.id.title));

            convertView.setTag(viewHolder);

        } else {

            viewHolder = (ViewHolder) convertView.getTag();
        }

        // initialize the UI components with the data

        final String title;

        if (lecture != null) {
            title = lecture.getTitle();
        } else if (course != null) {
            title = course.getTitle();
        } else {
            title = "";
        }

        viewHolder.getTitleView().setText(title);

        if (lecture != null) {

            initImage(viewHolder, lecture);

            if (!isDiscoverMode) {
                initView(viewHolder, lecture);
            }
        }

        return convertView;
    }

    /**
     * Chooses the play icon: a lock when the lecture may not be started and the course is not
     * owned, otherwise a learn progress image, decoded from stored bytes when offline or loaded
     * through imageWrapper, falling back to default icons.
     */
    private void initImage(final ViewHolder viewHolder, final Lecture lecture) {

        final CourseLearnProgress courseLearnProgress = lecture.getCourseLearnProgress();

        if (viewHolder.getPlayIconImage() != null) {

            // compute the startable flag only once per lecture
            if (!startableCoursesMap.containsKey(lecture)) {

                // A lecture may be started when it is accessible or owned.
                final boolean isAccessAllowed = lecture.isAccessible() || lecture.isOwned();

                // remember whether the lecture is accessible or owned
                startableCoursesMap.put(lecture, isAccessAllowed);

                // Realm only allows changes to managed objects inside a write transaction;
                // executeTransaction runs it on the calling thread before the flag is read below.
                realm.executeTransaction(realm -> lecture.setStartrable(isAccessAllowed));
            }

            // Reads the persisted startable flag. isCourseOwned true skips the lock for every
            // lecture.
            if (!isCourseOwned && !lecture.isStartrable()) {
                viewHolder.getPlayIconImage().setImageResource(R.drawable.ic_lock_circle_gray);
                viewHolder.getPlayIconImage().setBackgroundResource(R.drawable.button_learn_progress_transparent);

            } else {

                if (courseLearnProgress != null) {

                    // while offline, use the stored learn progress image instead of loading one
                    if (hasNoNetworkConnection && courseLearnProgress.getLearnProgressImage() != null) {

                        // decodeStream returns null for bytes it cannot decode, which the next
                        // check turns into the green default icon.
                        final Bitmap btImage = BitmapFactory.decodeStream(new ByteArrayInputStream(courseLearnProgress.getLearnProgressImage()));

                        if (btImage != null) {
                            viewHolder.getPlayIconImage().setImageBitmap(btImage);
                            viewHolder.getPlayIconImage().setBackgroundResource(R.drawable.button_learn_progress_organization);
                        } else {
                            viewHolder.getPlayIconImage().setImageResource(R.drawable.ic_learn_progress_green);
                        }
                    } else if (courseLearnProgress.getImage() != null) {
                        // load the image and display it as a button
                        imageWrapper.load(viewHolder.getPlayIconImage(), courseLearnProgress.getImage());

                        viewHolder.getPlayIconImage().setBackgroundResource(R.drawable.button_learn_progress_organization);
                    } else {
                        // if there is not an image present, set the default icon
                        viewHolder.getPlayIconImage().setImageResource(R.drawable.ic_learn_progress_gray);
                    }
                } else {
                    viewHolder.getPlayIconImage().setImageResource(R.drawable.ic_learn_progress_gray);
                }
            }
        }
    }

    /**
     * Binds the download and learn state of a lecture row. It needs the views cached only outside
     * discover mode, so callers call it only then.
     */
    private void initView(final ViewHolder viewHolder, final Lecture lecture) {

        viewHolder.getDurationView().setVisibility(View.VISIBLE);
        // Duration text is the SecondsUtils result for the lecture's duration followed by the
        // minutes label.
        viewHolder.getDurationView().setText(String.format("%s %s",
                SecondsUtils.convertSecondsToHMmSs(lecture.getDuration()),
                context.getResources().getString(R.string.label_minutes)));


        // highlight the video progress indicator once the video has been started
        final CourseLearnProgress courseLearnProgress = lecture.getCourseLearnProgress();
        final View videoProgressView = viewHolder.getVideoProgressView();

        if (showStates) videoProgressView.setVisibility(View.VISIBLE);

        // Grey when there is no learn progress or its video value is 0, the application colour
        // otherwise.
        if (courseLearnProgress == null || courseLearnProgress.getVideo() == 0) {
            videoProgressView.setBackgroundColor(ContextCompat.getColor(context, R.color.grey));
        } else {
            videoProgressView.setBackgroundColor(ContextCompat.getColor(context, R.color.application));
        }

        final DownloadState downloadState = lecture.getDownloadState();

        // in offline mode, activate the toggle button for configuring offline units
        if (!isOfflineMode || !lecture.isStartrable()) {
            // The size label and switch are hidden unless offline mode is on and the lecture is
            // startable.
            viewHolder.getFileSizeView().setVisibility(View.GONE);
            viewHolder.getToggleButton().setVisibility(View.GONE);

        } else {

            final SwitchCompat downloadButton = viewHolder.getToggleButton();
            // Always VISIBLE here, since this branch runs only for startable lectures.
            downloadButton.setVisibility(lecture.isStartrable() ? View.VISIBLE : View.GONE);

            if (alertDialog == null || !alertDialog.isShowing()) {
                // The listener is removed first so setting the checked state in code does not
                // start a save or the delete dialog.
                downloadButton.setOnCheckedChangeListener(null);
                downloadButton.setChecked(downloadState != DownloadState.NONE);
            }

            // Reattached on every bind because a recycled switch may still hold the listener of
            // the lecture it showed before.
            downloadButton.setOnCheckedChangeListener(getDownloadButtonOnClickListener(lecture));

            if (hasNoNetworkConnection) {
                // Without a network, only completed downloads keep the switch usable, so they can
                // still be removed.
                downloadButton.setEnabled(lecture.getDownloadState() == DownloadState.COMPLETED);
            } else {
                downloadButton.setEnabled(true);
            }

            final TextView fileSizeView = viewHolder.getFileSizeView();
            // The size is shown only before any download has started.
            fileSizeView.setVisibility(downloadState == DownloadState.NONE && lecture.isStartrable() ? View.VISIBLE : View.GONE);

            final String fileSize = FileSizeResolver.getReadableFileSize(lecture.getFileSize());

            // When the resolver gives "0", the text is left as it was.
            if (!fileSize.equals("0")) {
                fileSizeView.setText(fileSize);
            }
        }

        final TextView progressView = viewHolder.getProgressTextView();
        final ProgressBar downloadProgressbar = viewHolder.getProgressBar();

        final boolean isPreparing = downloadState.equals(DownloadState.PREPARING);
        // The percentage and bar show while downloading or paused, and also while preparing (see
        // the next check).
        final boolean showProgressView = downloadState.equals(DownloadState.DOWNLOADING)
                || lecture.getDownloadState().equals(DownloadState.PAUSED);
        final TextView quizzesTextView = viewHolder.getAmountQuizQuestionsView();

        if (!showProgressView && !isPreparing) {
            progressView.setVisibility(View.GONE);
            downloadProgressbar.setVisibility(View.GONE);
        } else {

            if (downloadingCoursePercentage >= 0 && downloadingCoursePercentage <= 100) {
                progressView.setText(String.valueOf(downloadingCoursePercentage) + "%");
            }

            progressView.setVisibility(View.VISIBLE);
            downloadProgressbar.setVisibility(View.VISIBLE);
        }

        View downloadPausedView = viewHolder.getDownloadPausedView();

        // The quiz text view is reused to show the preparing message.
        if (isPreparing) {
            quizzesTextView.setVisibility(View.VISIBLE);
            quizzesTextView.setText(context.getString(R.string.action_preparing_download));
        } else if (lecture.getDownloadState() == DownloadState.PAUSED) {
            quizzesTextView.setVisibility(View.GONE);
            downloadPausedView.setVisibility(View.VISIBLE);
            downloadProgressbar.setVisibility(View.GONE);

            if (downloadingCoursePercentage == -1) {
                progressView.setText("0%");
            }

        } else {
            // Example: 3 answered of 5 gives "3 <from> 5 <answers>"; a total of 1 uses the
            // singular label and 0 hides the view. Without learn progress the view is left
            // unchanged.
            if (courseLearnProgress != null) {
                final int totalQuestions = courseLearnProgress.getTotalQuestions();

                if (totalQuestions == 0) {

                    quizzesTextView.setText("");
                    quizzesTextView.setVisibility(View.GONE);
                } else {
                    quizzesTextView.setVisibility(View.VISIBLE);
                    quizzesTextView.setText(String.format("%d %s %d %s", courseLearnProgress.getAnsweredQuestions(),
                            context.getResources().getString(R.string.label_learn_progress_from),
                            totalQuestions, totalQuestions > 1 ?
                                    context.getResources().getString(R.string.label_learn_progress_quiz_answers) :
                                    context.getResources().getString(R.string.label_learn_progress_quiz_answer)));
                }
            }

            downloadPausedView.setVisibility(View.GONE);
        }

        // Completed downloads show the downloaded icon.
        viewHolder.getCompletedView().setVisibility(downloadState.equals(DownloadState.COMPLETED) ? View.VISIBLE : View.GONE);

        // show the waiting view for every download state other than completed or none
        viewHolder.getWaitingView().setVisibility(
                downloadState != DownloadState.COMPLETED && downloadState != DownloadState.NONE ? View.VISIBLE : View.GONE);

        // The disabled overlay appears only when offline and the lecture is not downloaded,
        // marking rows that cannot be played.
        viewHolder.getOverlayView().setVisibility(
                !hasNoNetworkConnection || downloadState == DownloadState.COMPLETED ? View.GONE : View.VISIBLE);
    }

    /**
     * Acts on the lecture's stored download state, not on the new checked value: NONE starts a
     * save; any other state asks to delete.
     */
    private CompoundButton.OnCheckedChangeListener getDownloadButtonOnClickListener(final Lecture lecture) {
        return (button, isChecked) -> {

            if (lecture.getDownloadState() == DownloadState.NONE) {
                // activate offline mode
                final boolean saveOfflineSuccessful = offlineManager.saveOffline(context, lecture);

                // The switch is set to the save result with the listener detached, so it shows the
                // outcome without firing again, then a fresh listener is attached.
                button.setOnCheckedChangeListener(null);
                button.setChecked(saveOfflineSuccessful);
                button.setOnCheckedChangeListener(getDownloadButtonOnClickListener(lecture));

            } else {

                // Not cancelable, so one of the two buttons always runs. Kept in alertDialog so
                // rebinds during display leave the switch alone.
                alertDialog = new AlertDialog.Builder(context)
                        .setTitle(context.getResources().getString(R.string.app_name))
                        .setMessage(context.getResources().getString(R.string.message_delete_offline_unit))
                        .setPositiveButton(R.string.answer_yes, (dialog, which) -> {
                            // After cancelling, the refresh makes initView bind each row again
                            // from its current download state.
                            offlineManager.cancelDownload(lecture);

                            notifyDataSetChanged();
                        })
                        .setNegativeButton(R.string.answer_no, (dialog, which) -> {
                            // Declining puts the switch back on without firing the listener.
                            button.setOnCheckedChangeListener(null);
                            button.setChecked(true);
                            button.setOnCheckedChangeListener(getDownloadButtonOnClickListener(lecture));
                        })
                        .setCancelable(false)
                        .show();
            }
        };
    }

    @Override
    public boolean isChildSelectable(final int groupPosition, final int childPosition) {
        return true;
    }

    @Override
    public long getGroupId(final int groupPosition) {
        // Ids are positions only; with hasStableIds false the list does not rely on them across
        // data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(final int groupPosition, final int childPosition) {
        // The child id is only its position within its group, so ids repeat between groups.
        return childPosition;
    }

    @Override
    public int getGroupTypeCount() {
        return 3;
    }

    @Override
    public int getChildTypeCount() {
        return 2;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Cache of a row's views, kept as the row's tag. Views a layout or lookup did not provide stay
     * null, so callers check the mode or the null before use.
     */
    public class ViewHolder {

        private TextView titleView;
        private TextView fileSizeView;
        private TextView progressTextView;
        private TextView durationView;
        private View waitingView; // = inQueueView
        private View completedView;
        private View overlayView;
        private View videoProgressView;
        private View videoProgressViewSecondary;
        private ProgressBar progressBar;
        private ImageView playIconImage;
        private ImageView expandedImageView;
        private SwitchCompat toggleButton;
        private TextView amountQuizQuestionsView;
        private View downloadPausedView;

        public TextView getTitleView() {
            return titleView;
        }

        public void setTitleView(final TextView titleView) {
            this.titleView = titleView;
        }

        public ImageView getExpandedImageView() {
            return expandedImageView;
        }

        public void setExpandedImageView(final ImageView expandedImageView) {
            this.expandedImageView = expandedImageView;
        }

        public SwitchCompat getToggleButton() {
            return toggleButton;
        }

        public void setToggleButton(final SwitchCompat toggleButton) {
            this.toggleButton = toggleButton;
        }

        public TextView getFileSizeView() {
            return fileSizeView;
        }

        public void setFileSizeView(final TextView fileSizeView) {
            this.fileSizeView = fileSizeView;
        }

        public TextView getProgressTextView() {
            return progressTextView;
        }

        public void setProgressTextView(final TextView progressTextView) {
            this.progressTextView = progressTextView;
        }

        public View getCompletedView() {
            return completedView;
        }

        public void setCompletedView(final View completedView) {
            this.completedView = completedView;
        }

        public View getWaitingView() {
            return waitingView;
        }

        public void setWaitingView(final View waitingView) {
            this.waitingView = waitingView;
        }

        public View getOverlayView() {
            return overlayView;
        }

        public void setOverlayView(final View overlayView) {
            this.overlayView = overlayView;
        }

        public ProgressBar getProgressBar() {
            return progressBar;
        }

        public void setProgressBar(final ProgressBar progressBar) {
            this.progressBar = progressBar;
        }

        public ImageView getPlayIconImage() {
            return playIconImage;
        }

        public void setPlayIconImage(final ImageView playIconImage) {
            this.playIconImage = playIconImage;
        }

        public TextView getDurationView() {
            return durationView;
        }

        public void setDurationView(final TextView durationView) {
            this.durationView = durationView;
        }

        public TextView getAmountQuizQuestionsView() {
            return amountQuizQuestionsView;
        }

        public void setAmountQuizQuestionsView(final TextView amountQuizQuestionsView) {
            this.amountQuizQuestionsView = amountQuizQuestionsView;
        }

        public View getVideoProgressView() {
            return videoProgressView;
        }

        public void setVideoProgressView(final View videoProgressView) {
            this.videoProgressView = videoProgressView;
        }

        public View getDownloadPausedView() {
            return downloadPausedView;
        }

        public void setDownloadPausedView(View downloadPausedView) {
            this.downloadPausedView = downloadPausedView;
        }
    }
}
