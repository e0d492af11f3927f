/*
 * Hosts a toolbar screen that puts an ExamPreparationCatalogsFragment into
 * child_fragment_container and passes its own arguments on to it. newInstance stores the
 * SHOW_BACK_NAV flag in those arguments. onCreateView reads the flag, and onViewCreated then makes
 * the toolbar the activity's action bar and shows or hides the up button to match.
 */
package de.selvivo.android.module.qbank

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import de.selvivo.android.R
import de.selvivo.android.ui.BaseAppFragment
import javax.inject.Inject

class ExamPrepContainerFragment @Inject constructor() : BaseAppFragment() {
    private lateinit var rootView: View
    /**
     * Stays false when there are no arguments or the key is missing, since getBoolean returns
     * false by default.
     */
    private var showBackNavigation = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        rootView = inflater.inflate(R.layout.fragment_exam_prep_container, container, false)

        arguments?.let { bundle ->
            showBackNavigation = bundle.getBoolean(SHOW_BACK_NAV)
        }

        val examPreparationCatalogsFragment =
            ExamPreparationCatalogsFragment()
        examPreparationCatalogsFragment.arguments = arguments

        // Runs on every onCreateView; a child already in the container is kept rather than added
        // again.
        if (parentFragmentManager.findFragmentById(R.id.child_fragment_container) == null) {
            loadFragment(examPreparationCatalogsFragment)
        }

        return rootView
    }

    /**
     * The host must be an AppCompatActivity, or these casts throw.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as AppCompatActivity).setSupportActionBar(
            requireView().findViewById(R.id.toolbar_exam_prep)
        )
        val actionBar = (activity as AppCompatActivity).supportActionBar

        actionBar?.setDisplayHomeAsUpEnabled(showBackNavigation)
    }

    private fun loadFragment(fragment: Fragment) {
        // The child is added through the parent fragment manager and tagged with this class's
        // simple name. commit only schedules the add and does not run it at once.
        parentFragmentManager.beginTransaction()
            .add(R.id.child_fragment_container, fragment, LOG_TAG)
            .commit()
    }

    companion object {
        val LOG_TAG: String = ExamPrepContainerFragment::class.java.simpleName
        const val SHOW_BACK_NAV = "SHOW_BACK_NAV"

        /**
         * For example, newInstance(true) gives arguments holding SHOW_BACK_NAV=true, so the up
         * button is shown.
         */
        @JvmStatic
        fun newInstance(showBackNavigation: Boolean): ExamPrepContainerFragment {
            val examPrepContainerFragment = ExamPrepContainerFragment()
            val args = Bundle()
            args.putBoolean(
                SHOW_BACK_NAV,
                showBackNavigation
            )
            examPrepContainerFragment.arguments = args

            return examPrepContainerFragment
        }
    }
}
