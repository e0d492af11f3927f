/*
 * Shows the final exam screen for one course: it loads the course's questions, then the course's
 * exam result, stores that result in Realm and shows the pass or fail state, the percentages and a
 * button that opens QuizActivity. onCreateView binds the views and opens the Realm instance that
 * every later step reads through, and onDestroy closes it. onActivityCreated, onRefresh and
 * onStart each run init, which chains the two service calls so the exam callback always sees the
 * questions already collected. Each callback first checks that the Realm is still open, since a
 * reply can arrive after the fragment is destroyed.
 */
package de.selvivo.android.module.lecture.quiz;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.dao.model.quiz.QuizQuestion;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.Exam;
import de.selvivo.android.model.Question;
import de.selvivo.android.module.course.service.GetCourseExamService;
import de.selvivo.android.module.lecture.service.LectureQuestionsService;
import de.selvivo.android.ui.BaseAppFragment;

import io.realm.Realm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FinalExamFragment extends BaseAppFragment {
    public final String LOG_TAG = FinalExamFragment.class.getSimpleName();

    @BindView(R.id.action_cta)
    Button quizButton;
    @BindView(R.id.exam_status_image)
    ImageView examStateImageView;
    @BindView(R.id.exam_status_view)
    TextView examStateTextView;
    @BindView(R.id.exam_passes_percentages_view)
    TextView examStatePercentagesTextView;
    @BindView(R.id.exam_percentages_threshold_view)
    TextView examSPercentagesThresholdTextView;
    @BindView(de.selvivo.android.ul.R.id.progress)
    View progressView;
    @BindView(R.id.title)
    TextView titleTextView;

    @Inject
    SelvivoApplication application;

    /**
     * Null until the first questions callback runs, then holds the first non-empty list found; it
     * is also the list handed to the quiz.
     */
    private List<Question> questions;
    /**
     * Opened in onCreateView and closed in onDestroy; every course read and write in this fragment
     * goes through it.
     */
    private Realm realm;
    private View rootView;

    private Course course;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        //get the view for the layout
        rootView = inflater.inflate(R.layout.fragment_final_exam, container, false);
        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);
        ButterKnife.bind(this, rootView);
        realm = Realm.getDefaultInstance();
        // Wires up the pull-to-refresh layout in rootView, which leads to onRefresh.
        getSwipeLayout(rootView);
        //return the view
        return rootView;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        startSwipeRefreshing(rootView);
        // A pull-to-refresh runs the full two-step load again; the questions list keeps its value
        // unless it was empty.
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closing here is why both service callbacks test realm.isClosed() before touching the
        // course.
        realm.close();
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupActionBar();
        quizButton.setText(getString(R.string.action_start_exam));
        // This is the first load; onStart skips its own reload because questions is still null at
        // this point.
        init();
    }


    @Override
    public void onStart() {
        super.onStart();
        // questions stays null until a questions callback has run, so this reloads only on later
        // starts, such as coming back from QuizActivity, to show the new exam result.
        if (questions != null) {
            init();
        }
    }

    private void setupActionBar() {
        getActionBar().setDisplayHomeAsUpEnabled(true);
        getActionBar().setHomeAsUpIndicator(R.drawable.ic_close_black_24dp);
        getActionBar().setTitle(getResources().getString(R.string.title_activity_final_exam));
    }

    private void init() {
        progressView.setVisibility(View.VISIBLE);
        application.getLoggedInUser();

        // The Realm lookup of the course and its title both depend on this argument.
        String courseUid = getArguments().getString("arg_course_uid");
        course = Course.getCourse(realm, courseUid);

        titleTextView.setText(course.getTitle());

        //load the course questions first, then fetch the exam state of the course
        new LectureQuestionsService(
                (list) -> {
                    if (realm.isClosed()) {
                        return;
                    }
                    // The course is read again after the questions request, and its questions are
                    // taken from this copy; the list the service passes in is not used.
                    this.course = Course.getCourse(realm, courseUid);
                    generateQuizData(course);

                    // Runs only after the questions are in, so updateQuizButtonState below can
                    // rely on questions being non-null.
                    new GetCourseExamService(
                            (resultData) -> {
                                // Skips everything, including hiding the progress view, once the
                                // fragment is detached or the Realm is closed.
                                if (getActivity() != null && !realm.isClosed()) {
                                    if(resultData != null){
                                        // Realm writes must happen inside a transaction. The
                                        // stored exam is reused if there is one, otherwise a new
                                        // one is made, and copyToRealmOrUpdate returns the managed
                                        // copy that is then attached to the course.
                                        realm.executeTransaction(innerRealm -> {
                                            if(course != null){
                                                Exam exam = course.getExam() != null ? course.getExam() : new Exam();
                                                exam.saveExamState(resultData.getExam().getExamState());
                                                exam.setPercentage(resultData.getExam().getPercentage());
                                                exam.setPercentageThreshold(resultData.getExam().getPercentageThreshold());
                                                course.setExam(innerRealm.copyToRealmOrUpdate(exam));
                                            }

                                        });
                                    }

                                    updateQuizButtonState(course);
                                    addListeners();

                                    // Offline, the state just drawn from stored data is
                                    // overwritten with an offline notice, and the button always
                                    // reads as a repeat.
                                    if (!application.haveNetworkConnection()) {
                                        examStateImageView.setImageResource(R.drawable.ic_check_circle_24px);
                                        examStateImageView.setImageTintList(ContextCompat.getColorStateList(getActivity(), R.color.raccoon_300));
                                        examStateTextView.setText("");
                                        examStatePercentagesTextView.setText(getString(R.string.label_course_exam_offline));
                                        examSPercentagesThresholdTextView.setText(getString(R.string.message_exam_offline_explanation));
                                        quizButton.setText(getString(R.string.action_repeat_exam));
                                        addListeners();
                                    }

                                    progressView.setVisibility(View.GONE);
                                }
                            }
                            , getActivity()
                    ).execute(getArguments().getString("normalized_title"));
                },
                getActivity(),
                course.getUId(),
                "course/questions/%s.json",
                true).execute(getArguments().getString("normalized_title"));

    }

    /**
     * Fills questions until a non-empty list is found; later refreshes keep that list. An
     * empty course yields an empty list, which leaves the exam button doing nothing until a later
     * load finds questions.
     */
    private void generateQuizData(final Course resultData) {
        // Replaces the list only while it is missing or empty. A course without questions yields a
        // new empty list rather than null.
        if (questions == null || questions.isEmpty()) {
            questions = (resultData.getQuestions() != null && !resultData.getQuestions().isEmpty()) ? resultData.getQuestions() : new ArrayList<>();
        }
    }

    /**
     * Draws the stored exam state and sets the button text. If there is no exam or no state, the
     * labels are left as they are and the button reads as a repeat.
     */
    public void updateQuizButtonState(Course course) {
        final Exam exam = course.getExam();
        Resources res = getResources();
        String buttonText = res.getString(R.string.action_repeat_exam);

        if (exam != null) {

            if(exam.getExamState() != null){
                switch (exam.getExamState()) {
                    case COMPLETED:
                        examStateImageView.setImageResource(R.drawable.ic_check_circle_24px);
                        examStateImageView.setImageTintList(ContextCompat.getColorStateList(getActivity(), R.color.le_frog_600));
                        examStateTextView.setText(getString(R.string.label_exam_state_passed));
                        // %% prints a literal percent sign, so a percentage of 85 is shown as "85%
                        // " followed by the label text.
                        examStatePercentagesTextView.setText(String.format("%s%% %s", exam.getPercentage(), getString(R.string.label_exam_state_percentages)));
                        examSPercentagesThresholdTextView.setText("");
                        buttonText = res.getString(R.string.action_repeat_exam);
                        break;
                    case FAILED:
                        examStateImageView.setImageResource(R.drawable.ic_cancel_24px);
                        examStateImageView.setImageTintList(ContextCompat.getColorStateList(getActivity(), R.color.cosmopolitan_600));
                        examStateTextView.setText(getString(R.string.label_exam_state_failed));
                        examStatePercentagesTextView.setText(String.format("%s%% %s", exam.getPercentage(), getString(R.string.label_exam_state_percentages)));
                        // The threshold string resource itself holds the format pattern that
                        // receives the threshold value.
                        examSPercentagesThresholdTextView.setText(String.format(getString(R.string.label_exam_state_percentages_threshold), exam.getPercentageThreshold()));
                        buttonText = res.getString(R.string.action_repeat_exam);
                        break;
                    case NON_COMPLETED:
                        examStateImageView.setImageResource(R.drawable.ic_check_circle_24px);
                        examStateImageView.setImageTintList(ContextCompat.getColorStateList(getActivity(), R.color.raccoon_300));
                        examStateTextView.setText("");
                        // Shows the number of questions found, for example "20 " followed by the
                        // label; questions was set just before by generateQuizData.
                        examStatePercentagesTextView.setText(String.format("%s %s", questions.size(), getString(R.string.label_questions_count)));
                        examSPercentagesThresholdTextView.setText("");
                        buttonText = res.getString(R.string.action_start_exam);
                        break;
                }
            }

        }
        quizButton.setText(buttonText);
        quizButton.setVisibility(View.VISIBLE);
    }

    private void addListeners() {
        // The lambda reads the questions field when it is clicked, not when it is registered, so
        // it picks up a later reload of the list.
        quizButton.setOnClickListener(view -> openQuizQuestionView(getQuestions()));
    }

    private void openQuizQuestionView(List<Question> userQuestions) {
        // A null or empty list opens nothing, so the button does nothing until questions are
        // found.
        if (userQuestions != null && !userQuestions.isEmpty()) {
            Intent intent = new Intent(getActivity(), QuizActivity.class);
            Bundle bundle = new Bundle();
            List<Integer> questionsIds = new ArrayList<>();
            // Two lists are built in the same order: the plain question ids and a QuizQuestion
            // wrapper for each question.
            for (Question question : userQuestions) {
                questionsIds.add(question.getQuestionId());
            }
            // The cast works because the list is an ArrayList, which implements Serializable.
            bundle.putSerializable("question_ids_lis", (Serializable) questionsIds);
            List<QuizQuestion> questionsDb = new ArrayList<>();
            for (Question question : userQuestions) {
                questionsDb.add(new QuizQuestion(question));
            }
            bundle.putSerializable("lecture_question", (Serializable) questionsDb);
            bundle.putBoolean("use_old_quiz", true);
            bundle.putBoolean("final_exam_view", true);
            bundle.putString("arg_lecture_uid", getArguments().getString("arg_lecture_uid"));
            bundle.putBoolean("param_quiz_overview_available", true);
            bundle.putBoolean("param_is_course_exam", true);
            bundle.putString("normalized_title", getArguments().getString("normalized_title"));
            // Here userQuestions is the questions field itself, so this count equals the size of
            // the list just sent.
            bundle.putInt("param_quiz_questions_count", questions != null ? questions.size() : 0);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    private List<Question> getQuestions() {
        return questions;
    }
}
