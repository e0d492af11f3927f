/*
 * Shows in a modal screen the reviews of the course whose uid comes in the "arg_course_uid"
 * argument, looked up in the default Realm. onCreateView builds a single-column RecyclerView.
 * onActivityCreated then sets a close-style action bar and fills an adapter with the reviews
 * already stored on the course. It also starts a blurred background image load and a
 * ReviewsService request for the "normalized_title" argument. Stored reviews appear first, and
 * onRequestCompleted swaps in the fetched ones, so the adapter must exist before that callback
 * fires.
 */
package de.selvivo.android.module.discover;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.R;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.Review;
import de.selvivo.android.module.discover.adapter.CourseReviewAdapter;
import de.selvivo.android.module.discover.service.ReviewsService;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.BlurredImageViewAsyncTask;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.List;

/**
 * Describes modal window ui, which shows all reviews for given {@link Course} uUId
 */
public class ReviewsModalFragment extends BaseAppFragment implements CommunicationService<List<Review>> {

    /**
     * Gets its layout manager in onCreateView and its adapter in onActivityCreated, so it is
     * configured in two steps across the lifecycle.
     */
    private RecyclerView coursesGridView;
    /**
     * Created only when the course is found; onRequestCompleted relies on it, which holds because
     * the service that calls back is started in the same branch.
     */
    private CourseReviewAdapter courseReviewAdapter;

    private void setupActionBar() {
        this.getActionBar().setDisplayHomeAsUpEnabled(true);
        this.getActionBar().setHomeAsUpIndicator(R.drawable.ic_close_white_24dp);
        getActionBar().setTitle(getString(R.string.title_modal_reviews));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.modal_reviews, container, false);
        this.coursesGridView = (RecyclerView) rootView.findViewById(de.selvivo.android.ul.R.id.grid_view);
        final GridLayoutManager mLayoutManager = new GridLayoutManager(this.getActivity(), 1); //GridLayoutManager with only one column
        coursesGridView.setLayoutManager(mLayoutManager);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        this.setupActionBar();
        String courseUId = this.getArguments().getString("arg_course_uid", "");
        Course course = Course.getCourse(Realm.getDefaultInstance(), courseUId);

        // If no course matches the uid, nothing below runs: no adapter is set, and neither the
        // image task nor the review request starts.
        if (course != null) {
            RealmList<Review> reviews = course.getReview().getReviews();
            this.courseReviewAdapter = new CourseReviewAdapter(this.getActivity(), reviews, R.layout.item_review_converted, this.getArguments().getString("total_reviews"));
            coursesGridView.setAdapter(this.courseReviewAdapter);
            // The blurred image is written into the activity's R.id.image view, not a view of this
            // fragment's layout, so the hosting activity must contain that view.
            new BlurredImageViewAsyncTask(this.getActivity(), (ImageView) this.getActivity().findViewById(R.id.image)).execute(this.getArguments().getString("image_url"));
            new ReviewsService(this.getActivity(), this).execute(this.getArguments().getString("normalized_title"));
        }
    }

    @Override
    public void onRequestCompleted(List<Review> resultData) {
        // A null or empty result keeps the reviews loaded from Realm on screen instead of blanking
        // the list.
        if (resultData != null && !resultData.isEmpty()) {
            this.courseReviewAdapter.setReviews(resultData);
        }
    }
}
