/*
 * Shows a form for creating or editing a patient note. It fills the form from a note the view
 * model loads, and on Save it copies every field back into a PatientNoteData that
 * PatientNotesViewModel creates or updates. onCreateView injects dependencies. onViewCreated then
 * reads the note id from the navigation arguments, may ask the view model for that note, and calls
 * attachObserver, which subscribes to the view model's LiveData and also wires up every widget.
 * Each choice field is an AutoCompleteTextView backed by a string array, and the note stores the
 * choice as its 1-based position in that array, with 0 for none.
 */
package de.selvivo.android.app.presentation.patientnotes

import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.DatePicker
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation

import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import de.selvivo.android.SelvivoApplication
import de.selvivo.android.R
import de.selvivo.android.app.core.data.patientnotes.PatientNoteData
import de.selvivo.android.app.core.extentions.setFocusChanged
import de.selvivo.android.app.core.extentions.toDate
import de.selvivo.android.app.core.extentions.toLongDateFormat
import de.selvivo.android.app.core.extentions.toSimpleDateFormat
import de.selvivo.android.app.framework.network.NetworkLiveData
import de.selvivo.android.utils.AppSharedPreferences

import java.util.Calendar
import java.util.Date

import javax.inject.Inject

/**
 * The injected fields are filled in onCreateView, so they can be read from onViewCreated onward
 * but not earlier.
 */
class PatientNoteDataFragment : Fragment() {

    @Inject
    lateinit var preferences: AppSharedPreferences

    @Inject
    lateinit var application: SelvivoApplication

    /**
     * Note id from the navigation arguments. It stays 0 when the fragment has no arguments, and 0
     * selects the new-note branch in onViewCreated while the device is connected or no note UID is
     * stored.
     */
    private var patientNoteId : Int = 0
    /**
     * Working copy of the note. It is replaced by each note the view model emits and overwritten
     * field by field in mapPatientNoteData. Its id decides between create and update on save, so a
     * fresh instance with id 0 is always sent as a new note.
     */
    private var note : PatientNoteData = PatientNoteData()
    /**
     * Holds the note date. The date picker writes into it, updateDate displays it, the note
     * observer sets it from the loaded note, and mapPatientNoteData reads it instead of the date
     * field's text. It starts at the current date and time.
     */
    private val calendar = Calendar.getInstance()
    private lateinit var viewModel: PatientNotesViewModel
    /**
     * Option lists for the dropdowns, loaded from resources in attachObserver. The note observer
     * and mapPatientNoteData index into them, so they must be loaded first or the lateinit access
     * throws. The entry at array index i is stored in the note as i + 1.
     */
    private lateinit var clerkshipArray: Array<String>
    private lateinit var typeOfVisitArray: Array<String>
    private lateinit var settingsArray: Array<String>
    private lateinit var patientAgeArray: Array<String>
    private lateinit var patientGenderArray: Array<String>
    private lateinit var patientRaceArray: Array<String>
    private lateinit var roleInDiagnosisArray: Array<String>
    private lateinit var levelOfImprovementArray: Array<String>


    companion object {
        // Builds the fragment without arguments, so patientNoteId stays 0 and the form opens as a
        // new note.
        fun newInstance() = PatientNoteDataFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called, and the Save
        // action never appears.
        setHasOptionsMenu(true)
        // Injection runs right after inflation because onViewCreated reads preferences and
        // application right away.
        val view = inflater.inflate(R.layout.patient_note_data_fragment, container, false)
        (context?.applicationContext as SelvivoApplication).component().inject(this)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).supportActionBar?.setTitle(getString(R.string.action_add_patient_note))
        // The view model must exist before attachObserver subscribes to it and before
        // getPatientNote is called.
        viewModel = createViewModel()
        // With no arguments bundle, patientNoteId keeps its default of 0.
        arguments?.let {
            val args: PatientNoteDataFragmentArgs = PatientNoteDataFragmentArgs.fromBundle(it)
            patientNoteId = args.noteId
        }
        // Trace: id 0 while connected opens an empty form without a fetch. So does id 0 while
        // offline with no note UID in preferences. Any other id, or id 0 offline with a stored
        // UID, goes to the else branch and requests that id, which can be 0. Both branches hide
        // the progress bar and attach the same observers.
        if (patientNoteId == 0 && application.isConnected || patientNoteId == 0 && preferences.getNoteUID() == null) {
            showLoadingDialog(false)
            attachObserver()
            attachNetworkObserver()
        } else {
            showLoadingDialog(false)
            // The request goes out before the observers are attached. LiveData hands its latest
            // value to an observer once that observer becomes active, so a result set before
            // observe still reaches the note observer.
            viewModel.getPatientNote(patientNoteId)
            attachObserver()
            attachNetworkObserver()
        }
    }

    /**
     * NetworkLiveData is initialised with the application context each time a view is created. The
     * observer is bound to viewLifecycleOwner, so it stops when the view is destroyed.
     */
    private fun attachNetworkObserver() {
        context?.applicationContext?.let {
            NetworkLiveData.init(it)
            NetworkLiveData.observe(viewLifecycleOwner, {
                // Only a false value reacts. Each false emission builds a new indefinite snackbar
                // that stays until the user taps its close action. A true or null value leaves any
                // snackbar already shown as it is.
                if (it == false) {
                    val snackbar = Snackbar.make(
                        requireView().findViewById<RelativeLayout>(R.id.main_container),
                        R.string.patient_notes_offline_mode,
                        Snackbar.LENGTH_INDEFINITE
                    )
                    snackbar.setTextColor(
                        resources.getColor(R.color.raccoon_0)
                    )
                    // The action label is the close string in upper case, and tapping it dismisses
                    // only this snackbar.
                    snackbar.setAction(getString(R.string.button_close).uppercase(), View.OnClickListener {
                        snackbar.dismiss()
                    })
                    snackbar.show()
                }
            })
        }
    }

    /**
     * Does more than observe. It loads the option arrays, attaches the adapters, focus handlers
     * and text watchers, and sets default values. The defaults are set before the note observer is
     * registered, so a loaded note overwrites today's date and the first clerkship entry. It runs
     * once per created view, after viewModel is assigned.
     */
    private fun attachObserver() {
        // Null values are ignored. True shows the progress bar and false hides it.
        viewModel.isLoading.observe(viewLifecycleOwner, {
            if (it != null) {
                showLoadingDialog(it)
            }
        })
        // The error's localized message is shown in a long snackbar created from the date field.
        viewModel.apiError.observe(viewLifecycleOwner, {
            if (it != null) {
                Snackbar.make(requireView().findViewById<TextInputEditText>(R.id.date), it.localizedMessage, Snackbar.LENGTH_LONG).show()
            }
        })
        // True means the create or update succeeded, and the form pops back to the previous
        // destination. False shows a toast and leaves the form and its entered values in place.
        viewModel.noteCreated.observe(viewLifecycleOwner, {
            if (it != null) {
                if (it)
                    Navigation.findNavController(requireView().findViewById<AutoCompleteTextView>(R.id.clerkship)).popBackStack()
                else
                    Toast.makeText(context, R.string.patient_note_can_not_create_note, Toast.LENGTH_LONG).show()
            }
        })
        // The order of entries in each resource array defines the numbers stored in notes.
        // Reordering an array changes what already stored numbers display as.
        clerkshipArray = resources.getStringArray(R.array.patient_note_clerkship)
        typeOfVisitArray = resources.getStringArray(R.array.patient_note_type_of_visit)
        settingsArray = resources.getStringArray(R.array.patient_note_settings)
        patientAgeArray = resources.getStringArray(R.array.patient_note_patient_age)
        patientGenderArray = resources.getStringArray(R.array.patient_note_patient_gender)
        patientRaceArray = resources.getStringArray(R.array.patient_note_patient_race)
        roleInDiagnosisArray = resources.getStringArray(R.array.patient_note_role_in_diagnosis)
        // Loaded from the level-of-involvement array and shared by all three procedure level
        // fields.
        levelOfImprovementArray = resources.getStringArray(R.array.patient_note_level_of_involvement)

        // The picker's month is 0-based, like Calendar.MONTH, so it is stored unchanged; picking
        // March gives 2. Only year, month and day change, so the time of day from the calendar is
        // kept.
        val dateSetListener = DatePickerDialog.OnDateSetListener { _: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int ->
            calendar[Calendar.YEAR] = year
            calendar[Calendar.MONTH] = monthOfYear
            calendar[Calendar.DAY_OF_MONTH] = dayOfMonth
            updateDate(calendar.time)
        }

        (requireView().findViewById<TextInputEditText>(R.id.date)).setOnClickListener {
            // The dialog opens on the calendar's current date, which is the last picked or loaded
            // date, or today for a new note.
            DatePickerDialog(
                requireActivity(),
                dateSetListener,
                calendar[Calendar.YEAR],
                calendar[Calendar.MONTH],
                calendar[Calendar.DAY_OF_MONTH]
            ).show()
            // Hides any soft keyboard that tapping the date field may have opened behind the
            // dialog.
            hideKeyBoard()
        }

        (requireView().findViewById<AutoCompleteTextView>(R.id.clerkship)).setAdapter(ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, clerkshipArray))

        (requireView().findViewById<AutoCompleteTextView>(R.id.type_of_visit)).setAdapter(ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, typeOfVisitArray))

        (requireView().findViewById<AutoCompleteTextView>(R.id.settings)).setAdapter(ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, settingsArray))

        (requireView().findViewById<AutoCompleteTextView>(R.id.patient_age)).setAdapter(ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, patientAgeArray))

        (requireView().findViewById<AutoCompleteTextView>(R.id.patient_gender)).setAdapter(ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, patientGenderArray))

        (requireView().findViewById<AutoCompleteTextView>(R.id.patient_race)).setAdapter(ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, patientRaceArray))

        (requireView().findViewById<AutoCompleteTextView>(R.id.role_in_diagnosis_1)).setAdapter(ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, roleInDiagnosisArray))

        (requireView().findViewById<AutoCompleteTextView>(R.id.role_in_diagnosis_2)).setAdapter(ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, roleInDiagnosisArray))

        (requireView().findViewById<AutoCompleteTextView>(R.id.role_in_diagnosis_3)).setAdapter(ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, roleInDiagnosisArray))

        (requireView().findViewById<AutoCompleteTextView>(R.id.procedure_1_level_of_involvement)).setAdapter(ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, levelOfImprovementArray))

        (requireView().findViewById<AutoCompleteTextView>(R.id.procedure_2_level_of_involvement)).setAdapter(ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, levelOfImprovementArray))

        (requireView().findViewById<AutoCompleteTextView>(R.id.procedure_3_level_of_involvement)).setAdapter(ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, levelOfImprovementArray))

        (requireView().findViewById<TextInputEditText>(R.id.location)).setFocusChanged()
        (requireView().findViewById<TextInputEditText>(R.id.date)).setFocusChanged()
        (requireView().findViewById<TextInputEditText>(R.id.history)).setFocusChanged()
        (requireView().findViewById<TextInputEditText>(R.id.physical_examination)).setFocusChanged()
        (requireView().findViewById<TextInputEditText>(R.id.diagnosis_1)).setFocusChanged()
        (requireView().findViewById<TextInputEditText>(R.id.diagnosis_1_history_findings)).setFocusChanged()
        (requireView().findViewById<TextInputEditText>(R.id.diagnosis_1_physical_exam_findings)).setFocusChanged()
        (requireView().findViewById<TextInputEditText>(R.id.diagnosis_2)).setFocusChanged()
        (requireView().findViewById<TextInputEditText>(R.id.diagnosis_2_history_findings)).setFocusChanged()
        (requireView().findViewById<TextInputEditText>(R.id.diagnosis_2_physical_exam_findings)).setFocusChanged()
        (requireView().findViewById<TextInputEditText>(R.id.diagnosis_3)).setFocusChanged()
        (requireView().findViewById<TextInputEditText>(R.id.diagnosis_3_history_findings)).setFocusChanged()
        (requireView().findViewById<TextInputEditText>(R.id.diagnosis_3_physical_exam_findings)).setFocusChanged()
        (requireView().findViewById<TextInputEditText>(R.id.diagnostic_studies)).setText(note.diagnostic_studies)
        (requireView().findViewById<TextInputEditText>(R.id.procedure_1)).setFocusChanged()
        (requireView().findViewById<TextInputEditText>(R.id.procedure_1_history_findings)).setFocusChanged()
        (requireView().findViewById<TextInputEditText>(R.id.procedure_1_physical_exam_findings)).setFocusChanged()
        (requireView().findViewById<TextInputEditText>(R.id.procedure_2)).setFocusChanged()
        (requireView().findViewById<TextInputEditText>(R.id.procedure_2_history_findings)).setFocusChanged()
        (requireView().findViewById<TextInputEditText>(R.id.procedure_2_physical_exam_findings)).setFocusChanged()
        (requireView().findViewById<TextInputEditText>(R.id.procedure_3)).setFocusChanged()
        (requireView().findViewById<TextInputEditText>(R.id.procedure_3_history_findings)).setFocusChanged()
        (requireView().findViewById<TextInputEditText>(R.id.procedure_3_physical_exam_findings)).setFocusChanged()
        (requireView().findViewById<TextInputEditText>(R.id.notes)).setFocusChanged()
        (requireView().findViewById<CardView>(R.id.card_view_basic_infomation)).setFocusChanged()

        // Empty text turns on the layout's error state and any text turns it off. The error
        // message that onOptionsItemSelected sets therefore hides once the field is filled and
        // shows again if it is emptied.
        requireView().findViewById<AutoCompleteTextView>(R.id.clerkship).addTextChangedListener (object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val textForWatch = requireView().findViewById<TextInputLayout>(R.id.clerkship_layout)
                if (s.isNullOrEmpty())
                    textForWatch.isErrorEnabled = true
                else
                    textForWatch.isErrorEnabled = false
            }
        })
        // The date text only changes through updateDate, so picking a date clears a required-field
        // error on the date layout.
        requireView().findViewById<TextInputEditText>(R.id.date).addTextChangedListener (object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val textForWatch = requireView().findViewById<TextInputLayout>(R.id.date_layout)
                if (s.isNullOrEmpty())
                    textForWatch.isErrorEnabled = true
                else
                    textForWatch.isErrorEnabled = false
            }
        })
        // Defaults for a new note: today's date and the first clerkship entry. These also show
        // briefly before a loaded note replaces them.
        updateDate(calendar.time)
        // Passing false for filtering sets the text without opening the dropdown list.
        requireView().findViewById<AutoCompleteTextView>(R.id.clerkship).setText(clerkshipArray[0],  false)

        // Maps each stored code back to an entry. A value n in 1..size shows array[n - 1], so
        // clerkship 2 shows the second entry. For clerkship, 0 or any value above the array size
        // passes null instead of an entry. Free-text fields are copied as they are.
        viewModel.note.observe(viewLifecycleOwner, {
            if (it != null) {
                note = it
                // The string that mapPatientNoteData writes with toSimpleDateFormat is read back
                // here with the yyyy-MM-dd pattern, so the two formats have to agree for a saved
                // date to reload.
                calendar.time = note.note_date.toDate("yyyy-MM-dd")
                updateDate(calendar.time)
                (requireView().findViewById<AutoCompleteTextView>(R.id.clerkship)).setText(
                    if (note.clerkship in 1..clerkshipArray.size)
                        clerkshipArray[note.clerkship - 1]
                    else
                        null
                    , false)
                // Unlike the other choice fields, an out-of-range type of visit falls back to the
                // first entry. A note stored with 0 is therefore saved back with 1 after editing.
                requireView().findViewById<AutoCompleteTextView>(R.id.type_of_visit).setText(
                    if (note.type_of_visit in 1..typeOfVisitArray.size)
                        typeOfVisitArray[note.type_of_visit - 1]
                    else
                        typeOfVisitArray[0]
                    , false)
                (requireView().findViewById<AutoCompleteTextView>(R.id.settings)).setText(
                    if (note.setting in 1..settingsArray.size)
                        settingsArray[note.setting - 1]
                    else
                        null
                    , false)
                (requireView().findViewById<TextInputEditText>(R.id.location)).setText(note.specific_location)
               // The checkbox reflects is_seen_before directly, with no array lookup.
               requireView().findViewById<CheckBox>(R.id.patient_seen_before).isChecked = note.is_seen_before
                (requireView().findViewById<AutoCompleteTextView>(R.id.patient_age)).setText(
                    if (note.age > 0 && note.age <= patientAgeArray.size)
                        patientAgeArray[note.age - 1]
                    else
                        null
                    , false)
                (requireView().findViewById<AutoCompleteTextView>(R.id.patient_gender)).setText(
                    if (note.gender > 0 && note.gender <= patientGenderArray.size)
                        patientGenderArray[note.gender - 1]
                    else
                        null
                    , false)
                (requireView().findViewById<AutoCompleteTextView>(R.id.patient_race)).setText(
                    if (note.race > 0 && note.race <= patientRaceArray.size)
                        patientRaceArray[note.race - 1]
                    else
                        null
                    , false)
                (requireView().findViewById<TextInputEditText>(R.id.history)).setText(note.history)
                (requireView().findViewById<TextInputEditText>(R.id.physical_examination)).setText(note.physical_examination)
                (requireView().findViewById<TextInputEditText>(R.id.diagnosis_1)).setText(note.diagnosis_1)
                (requireView().findViewById<TextInputEditText>(R.id.diagnosis_1_history_findings)).setText(note.diagnosis_1_history_findings)
                (requireView().findViewById<TextInputEditText>(R.id.diagnosis_1_physical_exam_findings)).setText(note.diagnosis_1_physical_exam_findings)
                (requireView().findViewById<AutoCompleteTextView>(R.id.role_in_diagnosis_1)).setText(
                    if (note.role_in_diagnosis_1 > 0 && note.role_in_diagnosis_1 <= roleInDiagnosisArray.size)
                        roleInDiagnosisArray[note.role_in_diagnosis_1 - 1]
                    else
                        null
                    , false)
                (requireView().findViewById<TextInputEditText>(R.id.diagnosis_2)).setText(note.diagnosis_2)
                (requireView().findViewById<TextInputEditText>(R.id.diagnosis_2_history_findings)).setText(note.diagnosis_2_history_findings)
                (requireView().findViewById<TextInputEditText>(R.id.diagnosis_2_physical_exam_findings)).setText(note.diagnosis_2_physical_exam_findings)
                (requireView().findViewById<AutoCompleteTextView>(R.id.role_in_diagnosis_2)).setText(
                    if (note.role_in_diagnosis_2 > 0 && note.role_in_diagnosis_2 <= roleInDiagnosisArray.size)
                        roleInDiagnosisArray[note.role_in_diagnosis_2 - 1]
                    else
                        null
                    , false)
                (requireView().findViewById<TextInputEditText>(R.id.diagnosis_3)).setText(note.diagnosis_3)
                (requireView().findViewById<TextInputEditText>(R.id.diagnosis_3_history_findings)).setText(note.diagnosis_3_history_findings)
                (requireView().findViewById<TextInputEditText>(R.id.diagnosis_3_physical_exam_findings)).setText(note.diagnosis_3_physical_exam_findings)
                (requireView().findViewById<AutoCompleteTextView>(R.id.role_in_diagnosis_3)).setText(
                    if (note.role_in_diagnosis_3 > 0 && note.role_in_diagnosis_3 <= roleInDiagnosisArray.size)
                        roleInDiagnosisArray[note.role_in_diagnosis_3 - 1]
                    else
                        null
                    , false)
                (requireView().findViewById<TextInputEditText>(R.id.diagnostic_studies)).setText(note.diagnostic_studies)
                (requireView().findViewById<TextInputEditText>(R.id.procedure_1)).setText(note.procedure_1)
                (requireView().findViewById<TextInputEditText>(R.id.procedure_1_history_findings)).setText(note.procedure_1_history_findings)
                (requireView().findViewById<TextInputEditText>(R.id.procedure_1_physical_exam_findings)).setText(note.procedure_1_physical_exam_findings)
                (requireView().findViewById<AutoCompleteTextView>(R.id.procedure_1_level_of_involvement)).setText(
                    if (note.procedure_1_level_of_involvement > 0 && note.procedure_1_level_of_involvement <= levelOfImprovementArray.size)
                        levelOfImprovementArray[note.procedure_1_level_of_involvement - 1]
                    else
                        null
                    , false)
                (requireView().findViewById<TextInputEditText>(R.id.procedure_2)).setText(note.procedure_2)
                (requireView().findViewById<TextInputEditText>(R.id.procedure_2_history_findings)).setText(note.procedure_2_history_findings)
                (requireView().findViewById<TextInputEditText>(R.id.procedure_2_physical_exam_findings)).setText(note.procedure_2_physical_exam_findings)
                (requireView().findViewById<AutoCompleteTextView>(R.id.procedure_2_level_of_involvement)).setText(
                    if (note.procedure_2_level_of_involvement > 0 && note.procedure_2_level_of_involvement <= levelOfImprovementArray.size)
                        levelOfImprovementArray[note.procedure_2_level_of_involvement - 1]
                    else
                        null
                    , false)
                (requireView().findViewById<TextInputEditText>(R.id.procedure_3)).setText(note.procedure_3)
                (requireView().findViewById<TextInputEditText>(R.id.procedure_3_history_findings)).setText(note.procedure_3_history_findings)
                (requireView().findViewById<TextInputEditText>(R.id.procedure_3_physical_exam_findings)).setText(note.procedure_3_physical_exam_findings)
                (requireView().findViewById<AutoCompleteTextView>(R.id.procedure_3_level_of_involvement)).setText(
                    if (note.procedure_3_level_of_involvement > 0 && note.procedure_3_level_of_involvement <= levelOfImprovementArray.size)
                        levelOfImprovementArray[note.procedure_3_level_of_involvement - 1]
                    else
                        null
                    , false)
                (requireView().findViewById<TextInputEditText>(R.id.notes)).setText(note.notes)
            }
        })

    }

    /**
     * Only for display: the date field shows the long format, and changing its text triggers the
     * date watcher.
     */
    private fun updateDate(currentDate: Date) {
        (requireView().findViewById<TextInputEditText>(R.id.date)).setText(currentDate.toLongDateFormat())
    }

    /**
     * ViewModelProvider(this) returns the same instance for this fragment across configuration
     * changes. Injection into it repeats each time onViewCreated calls this.
     */
    private fun createViewModel(): PatientNotesViewModel {
        val model = ViewModelProvider(this).get(PatientNotesViewModel::class.java)
        (context?.applicationContext as SelvivoApplication).component().inject(model)
        return model
    }

    /**
     * True makes the progress bar visible. False removes it from layout entirely with GONE.
     */
    private fun showLoadingDialog(isLoading: Boolean) {
        if (isLoading)
            requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
        else
            requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE

    }

    /**
     * Clearing first drops items other components added to this menu before this screen's menu is
     * inflated. The item with id patientNoteDataFragment is then hidden so it does not show on
     * this screen.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
        inflater.inflate(R.menu.context_patient_note, menu)
        val item = menu.findItem(R.id.patientNoteDataFragment)
        item.isVisible = false
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Hides the soft keyboard whenever the fragment leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        hideKeyBoard()
    }

    /**
     * Requires an attached context: the cast of the system service result is not null-checked.
     */
    fun hideKeyBoard() {
        val imm: InputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    /**
     * Only the save item is handled here. Every item, save included, is still passed on to the
     * superclass, whose result is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.save -> {
                // Clerkship and date are both required. Each empty one gets the required-field
                // error on its layout, and nothing is mapped or sent. The text watchers later
                // toggle those errors as the user types.
                if (requireView().findViewById<AutoCompleteTextView>(R.id.clerkship).text.toString().isEmpty() || requireView().findViewById<TextInputEditText>(R.id.date).text.toString().isEmpty()) {
                    if (requireView().findViewById<TextInputEditText>(R.id.date).text.toString().isEmpty()) {
                        requireView().findViewById<TextInputLayout>(R.id.date_layout).error = getString(R.string.patient_note_required_field)
                        requireView().findViewById<TextInputLayout>(R.id.clerkship_layout).requestFocus()
                    }
                    if (requireView().findViewById<AutoCompleteTextView>(R.id.clerkship).text.toString().isEmpty()) {
                        requireView().findViewById<TextInputLayout>(R.id.clerkship_layout).error = getString(R.string.patient_note_required_field)
                        requireView().findViewById<TextInputLayout>(R.id.clerkship_layout).requestFocus()
                    }
                } else {
                    // With both required fields filled, the form is copied into note and sent. The
                    // outcome arrives later through the noteCreated observer.
                    mapPatientNoteData()
                    // A note loaded through the view model keeps its id, so it is updated. A new
                    // note still has id 0 and is created.
                    if (note.id == 0) {
                        viewModel.savePatientNote(note)
                    } else {
                        viewModel.editPatientNote(note)
                    }
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Copies the form into note in place, so fields the form lacks keep their loaded values. A
     * choice becomes its array index plus one: text equal to the second entry gives 2. Text that
     * matches no entry, typed freely or left empty, gives indexOf -1 and thus 0. Free-text fields
     * are stored as their current text.
     */
    fun mapPatientNoteData() {
        // The date comes from the calendar, not from the displayed date text.
        note.note_date = calendar.time.toSimpleDateFormat()
        note.clerkship = clerkshipArray.indexOf(requireView().findViewById<AutoCompleteTextView>(R.id.clerkship).text.toString()) + 1
        note.type_of_visit = typeOfVisitArray.indexOf(requireView().findViewById<AutoCompleteTextView>(R.id.type_of_visit).text.toString()) + 1
        note.setting = settingsArray.indexOf(requireView().findViewById<AutoCompleteTextView>(R.id.settings).text.toString()) + 1
        note.specific_location = requireView().findViewById<TextInputEditText>(R.id.location).text.toString()
        note.is_seen_before = requireView().findViewById<CheckBox>(R.id.patient_seen_before).isChecked
        note.age = patientAgeArray.indexOf(requireView().findViewById<AutoCompleteTextView>(R.id.patient_age).text.toString()) + 1
        note.gender = patientGenderArray.indexOf(requireView().findViewById<AutoCompleteTextView>(R.id.patient_gender).text.toString()) + 1
        note.race = patientRaceArray.indexOf(requireView().findViewById<AutoCompleteTextView>(R.id.patient_race).text.toString()) + 1
        note.history = requireView().findViewById<TextInputEditText>(R.id.history).text.toString()
        note.physical_examination = requireView().findViewById<TextInputEditText>(R.id.physical_examination).text.toString()
        note.diagnosis_1 = requireView().findViewById<TextInputEditText>(R.id.diagnosis_1).text.toString()
        note.diagnosis_1_history_findings = requireView().findViewById<TextInputEditText>(R.id.diagnosis_1_history_findings).text.toString()
        note.diagnosis_1_physical_exam_findings = requireView().findViewById<TextInputEditText>(R.id.diagnosis_1_physical_exam_findings).text.toString()
        note.role_in_diagnosis_1 = roleInDiagnosisArray.indexOf(requireView().findViewById<AutoCompleteTextView>(R.id.role_in_diagnosis_1).text.toString()) + 1
        note.diagnosis_2 = requireView().findViewById<TextInputEditText>(R.id.diagnosis_2).text.toString()
        note.diagnosis_2_history_findings = requireView().findViewById<TextInputEditText>(R.id.diagnosis_2_history_findings).text.toString()
        note.diagnosis_2_physical_exam_findings = requireView().findViewById<TextInputEditText>(R.id.diagnosis_2_physical_exam_findings).text.toString()
        note.role_in_diagnosis_2 = roleInDiagnosisArray.indexOf(requireView().findViewById<AutoCompleteTextView>(R.id.role_in_diagnosis_2).text.toString()) + 1
        note.diagnosis_3 = requireView().findViewById<TextInputEditText>(R.id.diagnosis_3).text.toString()
        note.diagnosis_3_history_findings = requireView().findViewById<TextInputEditText>(R.id.diagnosis_3_history_findings).text.toString()
        note.diagnosis_3_physical_exam_findings = requireView().findViewById<TextInputEditText>(R.id.diagnosis_3_physical_exam_findings).text.toString()
        note.role_in_diagnosis_3 = roleInDiagnosisArray.indexOf(requireView().findViewById<AutoCompleteTextView>(R.id.role_in_diagnosis_3).text.toString()) + 1
        note.diagnostic_studies = requireView().findViewById<TextInputEditText>(R.id.diagnostic_studies).text.toString()
        note.procedure_1 = requireView().findViewById<TextInputEditText>(R.id.procedure_1).text.toString()
        note.procedure_1_history_findings = requireView().findViewById<TextInputEditText>(R.id.procedure_1_history_findings).text.toString()
        note.procedure_1_physical_exam_findings = requireView().findViewById<TextInputEditText>(R.id.procedure_1_physical_exam_findings).text.toString()
        note.procedure_1_level_of_involvement = levelOfImprovementArray.indexOf(requireView().findViewById<AutoCompleteTextView>(R.id.procedure_1_level_of_involvement).text.toString()) + 1
        note.procedure_2 = requireView().findViewById<TextInputEditText>(R.id.procedure_2).text.toString()
        note.procedure_2_history_findings = requireView().findViewById<TextInputEditText>(R.id.procedure_2_history_findings).text.toString()
        note.procedure_2_physical_exam_findings = requireView().findViewById<TextInputEditText>(R.id.procedure_2_physical_exam_findings).text.toString()
        note.procedure_2_level_of_involvement = levelOfImprovementArray.indexOf(requireView().findViewById<AutoCompleteTextView>(R.id.procedure_2_level_of_involvement).text.toString()) + 1
        note.procedure_3 = requireView().findViewById<TextInputEditText>(R.id.procedure_3).text.toString()
        note.procedure_3_history_findings = requireView().findViewById<TextInputEditText>(R.id.procedure_3_history_findings).text.toString()
        note.procedure_3_physical_exam_findings = requireView().findViewById<TextInputEditText>(R.id.procedure_3_physical_exam_findings).text.toString()
        note.procedure_3_level_of_involvement = levelOfImprovementArray.indexOf(requireView().findViewById<AutoCompleteTextView>(R.id.procedure_3_level_of_involvement).text.toString()) + 1
        note.notes = requireView().findViewById<TextInputEditText>(R.id.notes).text.toString()
    }

}
