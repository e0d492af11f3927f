/*
 * Shows the questions card of a lecture: a header with the question count and a child
 * SRQuizQuestionsFragment that holds the dashboard. onCreateView reads the scope id and calls
 * loadQuestions. loadQuestions opens a short-lived Realm and looks up the lecture; only if the
 * lecture exists does it place the child fragment and fill the header.
 */
package de.selvivo.android.module.lecture.cards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.R;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.ui.BaseAppFragment;

import io.realm.Realm;

import java.util.Locale;

public class SpacedRepetitionCardFragment extends BaseAppFragment {

    private static final String LOG_TAG = SpacedRepetitionCardFragment.class.getSimpleName();

    /**
     * The same key carries the scope id to the child fragment, which reads it back with this
     * constant.
     */
    public static final String ARG_UID = "arg_course_uid";

    @BindView(R.id.header_sub_title)
    TextView headerSubTitle;
    @BindView(R.id.header_title)
    TextView headerTitle;


    private int scopeId;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_card_spaced_repetiotion_quiz, container, false);

        ButterKnife.bind(this, view);

        scopeId = getArguments().getInt(ARG_UID, 0);
        loadQuestions();

        return view;
    }

    private void loadQuestions() {
        if (scopeId != 0) {
            String luid = Lecture.getLuid(scopeId);
            // try-with-resources closes this Realm at the end of the block; the child fragment
            // opens its own instance.
            try (Realm realm = Realm.getDefaultInstance()) {
                Lecture lecture = Lecture.getLecture(realm, luid);
                if (lecture != null) {
                    SRQuizQuestionsFragment cardFragment = new SRQuizQuestionsFragment();

                    Bundle bundle = new Bundle();
                    bundle.putInt(ARG_UID, scopeId);
                    cardFragment.setArguments(bundle);

                    FragmentManager fm = getChildFragmentManager();

                    if (fm != null) {
                        // replace removes any earlier child in R.id.quiz. commitAllowingStateLoss
                        // lets the transaction go through even after state has been saved, though
                        // the change may then not be restored.
                        fm.beginTransaction()
                                .replace(R.id.quiz, cardFragment)
                                .commitAllowingStateLoss();
                    }

                    // Picks the plural form for the question count and inserts the count into it,
                    // e.g. 5 questions gives the plural text for 5 with 5 filled in.
                    String title = String.format(Locale.US, String.format(Locale.US, getResources().getQuantityString(R.plurals.number_of_questions, lecture.getQuestions().size()), lecture.getQuestions().size()));
                    headerSubTitle.setText(title);
                    headerTitle.setText(getString(R.string.title_tab_questions));
                }
            }
        }
    }
}
