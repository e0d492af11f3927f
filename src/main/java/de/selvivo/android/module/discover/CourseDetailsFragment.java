/*
 * Shows one course's details: promo video, description, lecture, quiz and download counts, total
 * duration and reviews. It runs inside a parent fragment that must implement both
 * ICourseOperationCallBacks and ISwipeRefreshCallbacks. onCreateView inflates the layout, injects
 * imageWrapper and caches the views. onActivityCreated then reads the course from Realm by the uid
 * argument, or builds a placeholder, and hands it to init. init either fills the views through
 * loadCourseDetails or, while the course has no description, hides the content and asks the parent
 * to reload through onPullDown.
 */
package de.selvivo.android.module.discover;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.CourseDetails;
import de.selvivo.android.model.Review;
import de.selvivo.android.module.course.callbacks.ICourseOperationCallBacks;
import de.selvivo.android.module.course.callbacks.ISwipeRefreshCallbacks;
import de.selvivo.android.module.discover.adapter.CourseReviewAdapter;
import de.selvivo.android.module.lecture.PromoVideoView;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.ui.image.ImageWrapper;

import io.realm.Realm;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class CourseDetailsFragment  extends BaseAppFragment {

    private final String LOT_TAG = CourseDetailsFragment.class.getSimpleName();
    @Inject
    @Named("glide")
    ImageWrapper imageWrapper;

    private View contentView;
    private TextView description;
    private TextView lectures;
    private TextView courseDuration;
    private TextView downloadMaterial;
    private TextView quizQuestions;
    private View actionShowReviews;
    private View readFullDescription;
    private ImageView promoVideoImageView;
    private View promoVideoContainer;
    private View descriptionContainer;
    private View reviewsContainer;
    private LinearLayout gridView;

    public View rootView;
    private ICourseOperationCallBacks courseOperationCallBacks;
    private ISwipeRefreshCallbacks swipeRefreshCallbacks;

    private Course course;

    /**
     * Picks a format by size: hours and minutes from one hour up, minutes and seconds from one
     * minute up, otherwise "-". For 3725 seconds h=1 and m=2, giving "1h 02m" with the seconds
     * dropped; 125 gives "02m 05s"; 45 gives "-".
     */
    public static String convertSecondsToHMmSs(final int seconds) {
        int h = seconds / 3600;
        int m = (seconds % 3600) / 60;
        int s = seconds % 60;
        return h > 0 ? String.format("%dh %02dm", h, m) : m > 0 ? String.format("%02dm %02ds", m, s) : "-";
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The inflated view is kept in rootView because onActivityCreated passes it to init;
        // injection must come before init, since loadCourseDetails uses imageWrapper.
        rootView = inflater.inflate(R.layout.fragment_course_details, container, false);
        ((SelvivoApplication)getActivity().getApplication()).component().inject(this);
        // Both casts throw ClassCastException unless the parent fragment implements the interface.
        initView(rootView, (ICourseOperationCallBacks) getParentFragment());
        swipeRefreshCallbacks = (ISwipeRefreshCallbacks) getParentFragment();
        getSwipeLayout(rootView);
        return rootView;
    }

    /**
     * Must run before init and loadCourseDetails, which use these fields directly.
     */
    protected void initView(final View rootView, final ICourseOperationCallBacks coursesCallbacks) {
        description = rootView.findViewById(R.id.description);
        lectures = rootView.findViewById(R.id.lectures);
        courseDuration = rootView.findViewById(R.id.course_duration);
        downloadMaterial = rootView.findViewById(R.id.download_material);
        quizQuestions = rootView.findViewById(R.id.quiz_questions);
        actionShowReviews = rootView.findViewById(R.id.action_show_reviews);
        readFullDescription = rootView.findViewById(R.id.action_read_full_description);
        promoVideoImageView = rootView.findViewById(R.id.image);
        promoVideoContainer = rootView.findViewById(R.id.promo_video_view);
        reviewsContainer = rootView.findViewById(R.id.container_reviews);
        contentView = rootView.findViewById(R.id.content_view);
        descriptionContainer = rootView.findViewById(R.id.description_container);
        gridView = rootView.findViewById(de.selvivo.android.ul.R.id.grid_view);
        courseOperationCallBacks = coursesCallbacks;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Missing arguments fall back to empty strings, so the query below always receives a
        // non-null uid.
        final String courseUid = getArguments().getString("arg_course_uid", "");
        final String normalizedTitle = getArguments().getString("normalized_title", "");
        final String title = getArguments().getString("title", "");

        Realm realm = Realm.getDefaultInstance();
        course = realm.where(Course.class).equalTo("uId", courseUid).findFirst();

        // With no stored course, a placeholder carrying only the uid and titles goes to init,
        // which then decides by its description whether to show content or request a reload.
        if (course == null) {
            course = new Course();
            course.setUId(courseUid);
            course.setNormalizedTitle(normalizedTitle);
            course.setTitle(title);
        }

        init(course, rootView);
    }

    /**
     * Reassigns rootView and course, so a caller may pass a course other than the one loaded in
     * onActivityCreated. With a description present it stops the indicator, fills and shows the
     * content, and disables pull-to-refresh when "is_purchase_wall" is true (an absent key reads
     * as false). Without one it shows the indicator, hides the content and asks the parent to load
     * via onPullDown.
     */
    protected void init(final Course course, final View rootView) {
        this.rootView = rootView;
        this.course = course;

        if (course.getDescription() != null) {
            stopSwipeRefreshing(rootView);
            loadCourseDetails();
            contentView.setVisibility(View.VISIBLE);

            if (getArguments().getBoolean("is_purchase_wall")) {
                getSwipeRefreshLayout(rootView).setEnabled(false);
            }
        } else {
            startSwipeRefreshing(rootView);
            contentView.setVisibility(View.GONE);
            swipeRefreshCallbacks.onPullDown();
        }
    }

    /**
     * Each optional section (promo video, description, reviews) switches its container between
     * VISIBLE and GONE, so a section left empty stays hidden. The counts are left untouched when
     * getCourseDetails is null.
     */
    private void loadCourseDetails() {
        if (course.getPromoVideo() != null) {
            promoVideoContainer.setVisibility(View.VISIBLE);
            imageWrapper.load(promoVideoImageView, course.getImageURL());
            // The lambda reads the course field when clicked and starts PromoVideoView with the
            // promo video's long uid under "arg_course_uid".
            promoVideoContainer.setOnClickListener(v -> {
                Intent intent;
                intent = new Intent(getActivity(), PromoVideoView.class);
                intent.putExtra("arg_course_uid", course.getPromoVideo().getUidLong());
                startActivity(intent);
            });
        } else {
            promoVideoContainer.setVisibility(View.GONE);
        }

        Log.d("http", "c" +course.getDescription().isEmpty() + "c" );
        // An empty description hides the container just as null does.
        if (course.getDescription() != null && !course.getDescription().isEmpty()) {
            description.setText(course.getDescription());
            descriptionContainer.setVisibility(View.VISIBLE);
        } else {
            descriptionContainer.setVisibility(View.GONE);
        }

        CourseDetails courseDetails = course.getCourseDetails();
        if (courseDetails != null) {
            lectures.setText(String.valueOf(courseDetails.getLecturesCount()));
            quizQuestions.setText(String.valueOf(courseDetails.getQuestionsCount()));
            downloadMaterial.setText(String.valueOf(courseDetails.getDlmCount()));
            courseDuration.setText(String.valueOf(courseDetails.getLecturesDuration()));
            courseDuration.setText(convertSecondsToHMmSs(courseDetails.getLecturesDuration()));
        }


        readFullDescription.setOnClickListener(v -> {
            courseOperationCallBacks.openDescription();
        });

        // Reviews show only when the review object, its list and at least one entry exist; only
        // then is the show-reviews action wired to the parent.
        if (course.getReview() != null && course.getReview().getReviews() != null && !course.getReview().getReviews().isEmpty()) {
            reviewsContainer.setVisibility(View.VISIBLE);
            addListItems(course.getReview().getReviews());
            actionShowReviews.setOnClickListener(v -> courseOperationCallBacks.openReviews());
        } else  {
            reviewsContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Appends one item_review row per review to gridView, filled through a
     * CourseReviewAdapter.ReviewViewHolder. Existing children are not removed, so each call adds
     * to what is already there, and an empty list adds nothing.
     */
    public void addListItems(List<Review> reviewList) {

        // Pass false so the inflater doesn't attach the view to its parent
        for (Review review : reviewList) {
            final LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
            View view;
            // Passing gridView as the parent lets the row's layout attributes resolve against it.
            view = layoutInflater.inflate(R.layout.item_review, gridView, false);

            CourseReviewAdapter.ReviewViewHolder reviewViewHolder = new CourseReviewAdapter.ReviewViewHolder(view);

            reviewViewHolder.getHeadline().setText(review.getHeadline());
            reviewViewHolder.getDescription().setText(review.getContent());
            reviewViewHolder.getRatingBar().setRating(review.getRating());
            // The text starts with a space and joins the creator and the created-since value with
            // one space.
            reviewViewHolder.getCreator().setText(String.format(" %s %s", review.getCreator(), review.getCreatedSince()));

            //attach view to container view
            gridView.addView(view);
        }

    }

    /**
     * Shows the indicator and leaves the reload to the parent through onPullDown.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        startSwipeRefreshing(rootView);
        swipeRefreshCallbacks.onPullDown();
    }
}
