/*
 * Decides, for the course named in its arguments, whether to open the course or a purchase screen,
 * and swaps the matching fragment into the activity's container. Dependencies are injected in
 * onCreateView, and onActivityCreated then calls init. init loads the course from the default
 * Realm or builds an unstored Course from the argument strings. loadUserArea replaces the
 * container content with a LearnCourseFragment for an accessible course, or with a PaymentFragment
 * otherwise.
 */
package de.selvivo.android.module.course;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.model.Course;
import de.selvivo.android.module.payment.PaymentFragment;
import de.selvivo.android.ui.BaseAppFragment;

import io.realm.Realm;

import javax.inject.Inject;

public class CourseDeciderFragment extends BaseAppFragment {

    private static final String LOG_TAG = "CourseDeciderFragment";

    @Inject
    SelvivoApplication application;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_container_course, container, false);

        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);

        return v;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        init();
    }

    private void init() {
        // Arguments are required here; the same three keys are handed on to the payment screen.
        String courseUid = getArguments().getString("arg_course_uid");
        String normalizedTitle = getArguments().getString("normalized_title");
        String title = getArguments().getString("title");

        // loadUserArea runs inside the try so the Realm stays open while a stored course's fields
        // are read; closing it earlier would make those reads fail.
        try(Realm realm = Realm.getDefaultInstance()) {
            Course course = Course.getCourse(realm, courseUid);

            // A course that is not in Realm is built from the argument strings, so the payment
            // screen still gets its id and titles.
            if (course == null) {
                course = new Course();
                course.setUId(courseUid);
                course.setNormalizedTitle(normalizedTitle);
                course.setTitle(title);
            }

            loadUserArea(course);
        }
    }

    private void loadUserArea(Course resultData) {
        // The activity's fragment manager is used, so the replacement happens in the activity's
        // container and not inside this fragment.
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        if (resultData.isAccessible()) {
            // open course
            LearnCourseFragment learnCourseFragment = new LearnCourseFragment();
            Bundle args = new Bundle();
            args.putString("arg_course_uid", resultData.getUId());
            learnCourseFragment.setArguments(args);
            // Both branches use the tag "fragment_course", so the shown screen can be found by one
            // tag whichever branch was chosen.
            transaction.replace(R.id.container, learnCourseFragment, "fragment_course");
        } else {
            // buy course
            PaymentFragment paymentFragment = new PaymentFragment();
            Bundle args = new Bundle();
            args.putString("arg_course_uid", resultData.getUId());
            args.putString("normalized_title", resultData.getNormalizedTitle());
            args.putString("title", resultData.getTitle());
            // open_course is always true on this path; subportal_title is passed on from this
            // fragment's arguments, with a default when the caller gave none.
            args.putBoolean("open_course", true);
            args.putString("subportal_title", getArguments().getString("subportal_title", ""));
            paymentFragment.setArguments(args);
            transaction.replace(R.id.container, paymentFragment, "fragment_course");
        }

        transaction.commit();
    }

}
