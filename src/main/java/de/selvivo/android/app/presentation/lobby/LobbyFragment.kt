/*
 * Shows a lobby screen for one test assignment and redraws it whenever the view model's assignment
 * LiveData emits. The assignment id and a serialized AssignmentContent come from the hosting
 * activity's intent. The redraw covers status, dates, limits, attempt counts and the start or
 * resume button. Observers are attached in onCreateView, before onResume asks the view model to
 * reload, so the first result is caught. Separate observers toggle an offline banner, a progress
 * overlay and an error Snackbar. The primary button opens a web view activity that either resumes
 * the last attempt or creates a new attempt.
 */
package de.selvivo.android.app.presentation.lobby

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.R
import de.selvivo.android.app.core.data.lobby.AssignmentContent
import de.selvivo.android.app.core.extentions.minus
import de.selvivo.android.app.core.extentions.secondsToDuration
import de.selvivo.android.app.core.extentions.toFullDateFormat
import de.selvivo.android.app.core.extentions.toLongDateFormat
import de.selvivo.android.app.core.extentions.withinTimeWindow
import de.selvivo.android.app.framework.network.NetworkLiveData
import de.selvivo.android.dao.model.qbank.QbankItem
import de.selvivo.android.databinding.LobbyFragmentBinding
import de.selvivo.android.module.qbank.QOTDWebviewActivity
import de.selvivo.android.module.qbank.model.QbankUrlType
import java.util.Date

class LobbyFragment : Fragment() {

    /**
     * Obtained through createViewModel in onCreateView; being lateinit, any use before that
     * throws.
     */
    private lateinit var viewModel: LobbyViewModel

    private lateinit var binding: LobbyFragmentBinding
    /**
     * Read from the activity intent rather than from the fetched assignment; only its
     * isSingleAttempt flag is used here.
     */
    private lateinit var content: AssignmentContent

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View? {

        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.lobby_fragment, container, false)

        viewModel = createViewModel()
        // Requires the fragment to be attached to an activity that has an intent; a missing extra
        // yields 0 rather than an error.
        viewModel.assignmentId = activity?.intent?.getIntExtra("assignmentId", 0)!!
        // The cast requires the "assignment" extra to be present and to hold an AssignmentContent.
        content = activity?.intent?.getSerializableExtra("assignment") as AssignmentContent

        binding.lobbyviewmodel = viewModel
        // Lets data-binding expressions in the layout follow LiveData from the view model while
        // the view exists.
        binding.lifecycleOwner = viewLifecycleOwner

        // Must run before onResume triggers getTestAssignment, so the first emission reaches these
        // observers.
        attachObserver()
        attachNetworkObserver()

        return binding.root
    }

    /**
     * Initialises the shared NetworkLiveData with the application context, then shows the offline
     * banner on false and hides it on true.
     */
    private fun attachNetworkObserver() {
        context?.applicationContext?.let { application ->
            NetworkLiveData.init(application)
            NetworkLiveData.observe(viewLifecycleOwner, Observer {
                if (it) {
                    requireView().findViewById<View>(R.id.noInternetConnectionView).visibility = View.GONE
                } else {
                    requireView().findViewById<View>(R.id.noInternetConnectionView).visibility = View.VISIBLE
                }
            })
        }
    }

    private fun attachObserver() {
        // A null value is ignored, so the overlay keeps its last state.
        viewModel.isLoading.observe(viewLifecycleOwner, {
            it?.run {
                showLoadingDialog(this)
            }
        })

        viewModel.apiError.observe(viewLifecycleOwner, {
            it?.run {
                // The Snackbar is anchored to the testAssignment layout and shows the error's
                // localized message.
                Snackbar.make(
                        requireView().findViewById<ConstraintLayout>(R.id.testAssignment),
                        it.localizedMessage,
                        Snackbar.LENGTH_LONG).show()
            }
        })

        viewModel.assignment.observe(viewLifecycleOwner, {
            it?.let {
                // The inner block works on the LiveData's current value rather than the emitted
                // one. It rebuilds every row from scratch, so each emission fully replaces the
                // earlier screen state.
                viewModel.assignment.value?.let {
                    // Each optional row is shown only when its date is set or its flag is true.
                    requireView().findViewById<TextView>(R.id.date).visibility = if (it.dueDate != null) View.VISIBLE else View.GONE
                    requireView().findViewById<TextView>(R.id.tutorMode).visibility = if (it.isTutorMode) View.VISIBLE else View.GONE
                    requireView().findViewById<TextView>(R.id.hiddenResults).visibility = if (it.isResultsHidden) View.VISIBLE else View.GONE
                    requireView().findViewById<TextView>(R.id.timeLimits).visibility = if (it.isTimeMode) View.VISIBLE else View.GONE
                    requireView().findViewById<TextView>(R.id.pausedAllowed).visibility = if (it.isPauseAllowed) View.VISIBLE else View.GONE

                    requireView().findViewById<TextView>(R.id.startDate).visibility = if (it.startDate != null) View.VISIBLE else View.GONE
                    requireView().findViewById<TextView>(R.id.endDate).visibility = if (it.endDate != null) View.VISIBLE else View.GONE
                    requireView().findViewById<TextView>(R.id.assignmentStatus).visibility = if (it.status != null) View.VISIBLE else View.GONE
                    // The status label and its caption are both tied to status being non-null, so
                    // an empty status still leaves them visible.
                    requireView().findViewById<TextView>(R.id.assignmentStatusText).visibility = if (it.status != null) View.VISIBLE else View.GONE

                    // timeLimit is treated as seconds and turned into a duration string. That
                    // string is put into an HTML string resource, and the result is parsed in
                    // legacy mode so markup in the resource shows as styled text.
                    requireView().findViewById<TextView>(R.id.timeLimits).text = HtmlCompat
                            .fromHtml(
                                    String.format(
                                            getString(R.string.label_test_assignment_time_limit),
                                            it.timeLimit.secondsToDuration()),
                                    HtmlCompat.FROM_HTML_MODE_LEGACY)

                    // A null dueDate still produces text here, but the row was hidden above.
                    requireView().findViewById<TextView>(R.id.date).text =
                            getString(R.string.label_due, it.dueDate?.toLongDateFormat())

                    requireView().findViewById<TextView>(R.id.startDate).text = HtmlCompat.fromHtml(
                            String.format(
                                    getString(R.string.label_test_assignment_start_date),
                                    it.startDate?.toFullDateFormat()),
                            HtmlCompat.FROM_HTML_MODE_LEGACY)

                    requireView().findViewById<TextView>(R.id.endDate).text = HtmlCompat.fromHtml(
                            String.format(
                                    getString(R.string.label_test_assignment_end_date),
                                    it.endDate?.toFullDateFormat()),
                            HtmlCompat.FROM_HTML_MODE_LEGACY)

                    // Only a non-empty status changes the icon and label; an empty status keeps
                    // whatever the layout or an earlier emission set.
                    if (it.status != null && it.status != "") {
                        // Unknown status values fall back to the not-attempted icon and text.
                        // "overdue" uses the not-in-progress icon.
                        when (it.status) {
                            "completed" -> {
                                requireView().findViewById<ImageView>(R.id.assignmentStatusImgResource)
                                        .setImageResource(R.drawable.ic_assignment_completed)
                                requireView().findViewById<TextView>(R.id.assignmentStatus)
                                        .text = getString(R.string.assignment_status_completed)
                            }
                            "not-on-track" -> {
                                requireView().findViewById<ImageView>(R.id.assignmentStatusImgResource)
                                        .setImageResource(R.drawable.ic_assignment_not_on_track)
                                requireView().findViewById<TextView>(R.id.assignmentStatus)
                                        .text = getString(R.string.assignment_status_not_on_track)
                            }
                            "overdue" -> {
                                requireView().findViewById<ImageView>(R.id.assignmentStatusImgResource)
                                        .setImageResource(R.drawable.ic_assignment_not_in_progress)
                                requireView().findViewById<TextView>(R.id.assignmentStatus)
                                        .text = getString(R.string.assignment_status_overdue)
                            }
                            "in-progress" -> {
                                requireView().findViewById<ImageView>(R.id.assignmentStatusImgResource)
                                        .setImageResource(R.drawable.ic_assignment_in_progress)
                                requireView().findViewById<TextView>(R.id.assignmentStatus)
                                        .text = getString(R.string.assignment_status_in_progress)
                            }
                            "not-attempted" -> {
                                requireView().findViewById<ImageView>(R.id.assignmentStatusImgResource)
                                        .setImageResource(R.drawable.ic_assignment_not_attempted)
                                requireView().findViewById<TextView>(R.id.assignmentStatus)
                                        .text = getString(R.string.assignment_status_not_attempted)
                            }
                            else -> {
                                requireView().findViewById<ImageView>(R.id.assignmentStatusImgResource)
                                        .setImageResource(R.drawable.ic_assignment_not_attempted)
                                requireView().findViewById<TextView>(R.id.assignmentStatus)
                                        .text = getString(R.string.assignment_status_not_attempted)
                            }
                        }
                    }


                    // Resets the button and warning before the action-specific cases, so a hidden
                    // button or warning from an earlier emission does not carry over. An action
                    // outside these four cases keeps the button visible with its existing text.
                    requireView().findViewById<Button>(R.id.primaryButton).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.warningTextView).visibility = View.GONE

                    // Only "resume" and "restart" show a warning, each with its own message.
                    when (it.action) {
                        "resume" -> {
                            requireView().findViewById<Button>(R.id.primaryButton).text = getString(R.string.action_resume_test)
                            requireView().findViewById<TextView>(R.id.warningTextView).visibility = View.VISIBLE
                            requireView().findViewById<TextView>(R.id.warningTextView).text = getString(R.string.label_test_assignment_paused_test)
                        }
                        "start" -> {
                            requireView().findViewById<Button>(R.id.primaryButton).text = getString(R.string.action_start_test)
                        }
                        "disabled" -> {
                            requireView().findViewById<Button>(R.id.primaryButton).visibility = View.GONE
                        }
                        "restart" -> {
                            requireView().findViewById<Button>(R.id.primaryButton).text = getString(R.string.action_restart_test)
                            requireView().findViewById<TextView>(R.id.warningTextView).visibility = View.VISIBLE
                            requireView().findViewById<TextView>(R.id.warningTextView).text = getString(R.string.label_test_assignment_restart)
                        }
                    }

                    val date = Date()
                    // The button is enabled when the action is not "disabled" and either now falls
                    // inside the start/end window or the action is "resume". A "start" assignment
                    // whose window opens tomorrow stays disabled, while a paused test can be
                    // resumed outside the window.
                    var enable =
                            it.action != "disabled" && (date.withinTimeWindow(it.startDate, it.endDate) || it.action == "resume")

                    // Schedules view-model timers only for dates still in the future, passing the
                    // remaining gap between that date and now. The timers are started again on
                    // every emission while the date is ahead.
                    if (it.startDate != null && it.startDate!!.after(date))
                        viewModel.startStartDateTimer(it.startDate!! - (date))

                    if (it.endDate != null && it.endDate!!.after(date))
                        viewModel.startEndDateTimer(it.endDate!! - (date))

                    requireView().findViewById<Button>(R.id.primaryButton).isEnabled = enable

                    // Both messages are hidden first and then re-shown only for single-attempt
                    // assignments.
                    requireView().findViewById<TextView>(R.id.errorTextView).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.infoTextView).visibility = View.GONE

                    if (content.isSingleAttempt) {
                        // With 0 attempts left the error shows. With 1 left the one-attempt text
                        // shows; with 3 the formatted text shows 3. A "disabled" action with
                        // attempts left shows neither message.
                        if (it.availableAttempts == 0) {
                            requireView().findViewById<TextView>(R.id.errorTextView).visibility = View.VISIBLE
                        } else if (it.action != "disabled") {
                            requireView().findViewById<TextView>(R.id.infoTextView).visibility = View.VISIBLE
                            requireView().findViewById<TextView>(R.id.infoTextView).text = if (it.availableAttempts == 1) {
                                getString(R.string.label_test_assignment_one_attempt)
                            } else {

                                String.format(
                                        getString(R.string.label_test_assignment_more_attempt),
                                        it.availableAttempts)
                            }
                        }
                    }

                    // The listener captures this emission's assignment and is replaced on each
                    // emission. canResume, not the "resume" action, picks the path. When it is
                    // true, the last attempt id is reopened with RESUME_ASSIGNED_TEST. Otherwise
                    // the test id is sent with CREATE_TEST_ATTEMPT to start a new attempt.
                    requireView().findViewById<Button>(R.id.primaryButton)
                            .setOnClickListener { _ ->
                                if (it.canResume) {

                                    val item = QbankItem()
                                    item.id = it.lastAttemptId


                                    context?.startActivity(
                                            QOTDWebviewActivity.createIntent(
                                                    context, item, QbankUrlType.RESUME_ASSIGNED_TEST))
                                } else {

                                    val item = QbankItem()
                                    item.id = it.testId
                                    context?.startActivity(
                                            QOTDWebviewActivity.createIntent(
                                                    context, item, QbankUrlType.CREATE_TEST_ATTEMPT))
                                }
                            }
                }
            }
        })
    }

    /**
     * Reloads every time the fragment returns to the foreground, for example after the test web
     * view closes, so status, attempts and button state are refreshed.
     */
    override fun onResume() {
        super.onResume()

        viewModel.getTestAssignment()
    }

    /**
     * The view model is scoped to this fragment and then receives its dependencies from the
     * application's component. This requires the application context to be a SelvivoApplication.
     */
    private fun createViewModel(): LobbyViewModel {
        val viewModel = ViewModelProvider(this).get(LobbyViewModel::class.java)
        (context?.applicationContext as SelvivoApplication).component().inject(viewModel)
        return viewModel
    }

    /**
     * The progress bar and its backing overlay view are always shown or hidden together.
     */
    private fun showLoadingDialog(show: Boolean) {
        if (show) {
            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.progressBarView).visibility = View.VISIBLE
        } else {
            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
            requireView().findViewById<View>(R.id.progressBarView).visibility = View.GONE
        }
    }


    companion object {
        /**
         * Stores the id in the fragment arguments under the same key that onCreateView reads from
         * the activity intent.
         */
        fun newInstance(assignmentId: Int) =
                LobbyFragment().apply {
                    arguments = Bundle().apply {
                        putInt("assignmentId", assignmentId)
                    }
                }
    }


}
