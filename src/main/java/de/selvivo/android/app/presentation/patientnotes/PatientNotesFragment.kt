/*
 * Shows the patient's notes as cards in a RecyclerView and keeps that list in step with
 * PatientNotesViewModel. onCreateView injects the dependencies, then onViewCreated creates the
 * view model and the adapter and attaches the observers. Tapping or editing a card opens the note
 * screen, and deleting a card goes to the view model. The notes are fetched again on every resume,
 * whenever the network observer reports a connection, and on each RefreshPatientNotesEvent
 * received while resumed. A shared empty-state panel, with offline or online texts, covers the
 * cases of no notes and no connection.
 */
package de.selvivo.android.app.presentation.patientnotes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.R
import de.selvivo.android.app.core.data.patientnotes.PatientNote
import de.selvivo.android.app.framework.network.NetworkLiveData
import de.selvivo.android.config.sync.RefreshPatientNotesEvent
import de.selvivo.android.utils.AppSharedPreferences
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PatientNotesFragment : Fragment() {
    @Inject
    lateinit var application: SelvivoApplication

    @Inject
    lateinit var preferences: AppSharedPreferences
    private lateinit var viewModel: PatientNotesViewModel
    private lateinit var patientNotesAdapter: PatientNoteCardViewAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.patient_notes_fragment, container, false)
        (context?.applicationContext as SelvivoApplication).component().inject(this)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as AppCompatActivity).supportActionBar?.title =
            getString(R.string.title_patient_notes)

        // The view model must exist before the adapter's delete callback and attachObserver use
        // it.
        viewModel = createViewModel()

        view.findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = PatientNoteCardViewAdapter(
                context, mutableListOf(),
                object : PatientNoteCardViewAdapter.OnItemClickListener {
                    override fun onItemClick(data: PatientNote) {
                        goToNoteDetails(data)
                    }

                    override fun onItemEdit(data: PatientNote) {
                        goToNoteDetails(data)
                    }

                    override fun onItemDelete(data: PatientNote) {
                        viewModel.deletePatientNote(data)
                    }
                }
            ).also { patientNotesAdapter = it }
        }

        attachObserver()
        attachNetworkObserver()
        attachOnClickListeners()

        // The adapter is still empty here, so with a connection the empty panel shows its online
        // texts until data arrives.
        initEmptyState(application.isConnected())
    }

    private fun attachOnClickListeners() {
        requireView().findViewById<Button>(R.id.add_note_empty_view).setOnClickListener {
            goToNoteDetails(null)
        }
    }

    private fun goToNoteDetails(data: PatientNote?) {
        // The note screen gets the note in two ways: its uuid through preferences and its id as a
        // navigation argument. For a new note, from the add button with null, the id stays 0 and
        // the stored uuid is cleared.
        var noteId = 0

        if (data != null) {
            preferences.setNoteUID(data.uuid)
            noteId = data.id
        } else {
            preferences.setNoteUID(null)
        }

        NavHostFragment.findNavController(this).navigate(
            PatientNotesFragmentDirections
                .actionPatientNotesFragmentToPatientNoteDataFragment()
                .apply {
                    this.noteId = noteId
                }
        )
    }

    private fun attachNetworkObserver() {
        // If the fragment has no context, no network observer is attached.
        context?.applicationContext?.let { context ->
            NetworkLiveData.init(context)
            NetworkLiveData.observe(
                viewLifecycleOwner
            ) { hasInternetConnection ->
                initEmptyState(hasInternetConnection)
                // A false value only updates the empty state. The notes are fetched again only
                // when a connection is reported.
                if (hasInternetConnection) viewModel.getPatientNotes()
            }
        }
    }

    private fun initEmptyState(hasInternetConnection: Boolean) {
        if (hasInternetConnection) {
            // Depends on how many items the adapter holds at the moment, so the result changes
            // with the order in which network and data updates arrive.
            if (patientNotesAdapter.itemCount == 0) {
                requireView().findViewById<TextView>(R.id.patient_note_title).text =
                    getString(R.string.patient_notes_empty_online_view)
                requireView().findViewById<TextView>(R.id.patient_note_subtitle).text =
                    getString(R.string.patient_notes_empty_online_view_body)
                requireView().findViewById<LinearLayout>(R.id.no_patient_notes_view).visibility =
                    View.VISIBLE
            } else {
                requireView().findViewById<LinearLayout>(R.id.no_patient_notes_view).visibility =
                    View.GONE
            }
        } else {
            // Each offline call makes a new indefinite snackbar, which stays until its close
            // action is pressed.
            val snackbar = Snackbar.make(
                requireView().findViewById<ConstraintLayout>(R.id.listview),
                R.string.patient_notes_offline_mode,
                Snackbar.LENGTH_INDEFINITE
            )

            snackbar.setAction(getString(R.string.button_close).uppercase()) {
                snackbar.dismiss()
            }
                .setTextColor(resources.getColor(R.color.raccoon_0))
                .show()

            requireView().findViewById<LinearLayout>(R.id.no_patient_notes_view).visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(R.id.patient_note_title).text =
                getString(R.string.patient_notes_empty_offline_view)
            requireView().findViewById<TextView>(R.id.patient_note_subtitle).text =
                getString(R.string.patient_notes_empty_offline_view_body)
        }
    }

    private fun attachObserver() {
        // Null values are ignored. true shows the progress bar and false hides it.
        viewModel.isLoading.observe(viewLifecycleOwner) {
            if (it != null) {
                showLoadingDialog(it)
            }
        }
        viewModel.apiError.observe(viewLifecycleOwner) { }
        // Replaces the adapter contents and works out again whether the panel is visible. It
        // leaves the title and subtitle as initEmptyState last set them.
        viewModel.data.observe(viewLifecycleOwner) { list ->
            if (list != null) {
                patientNotesAdapter.setData(list)
                requireView().findViewById<LinearLayout>(R.id.no_patient_notes_view).visibility =
                    if (list.isEmpty()) View.VISIBLE else View.GONE
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Registering here and unregistering in onPause means onRefresh only gets events while the
        // fragment is in the foreground.
        EventBus.getDefault().register(this)
        viewModel.getPatientNotes()
    }

    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN delivery lets the handler call the view model on the UI thread whichever thread posted
     * the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(event: RefreshPatientNotesEvent) {
        viewModel.getPatientNotes()
    }

    private fun createViewModel(): PatientNotesViewModel {
        // ViewModelProvider(this) scopes the view model to this fragment. The injection runs on
        // every call, even when an existing instance is returned.
        return ViewModelProvider(this).get(PatientNotesViewModel::class.java).also {
            (context?.applicationContext as SelvivoApplication).component().inject(it)
        }
    }

    private fun showLoadingDialog(show: Boolean) {
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility =
            if (show) View.VISIBLE else View.GONE
    }

    companion object {
        /**
         * Makes a fragment without arguments. Dependencies are injected later, in onCreateView.
         */
        fun newInstance() = PatientNotesFragment()
    }
}
