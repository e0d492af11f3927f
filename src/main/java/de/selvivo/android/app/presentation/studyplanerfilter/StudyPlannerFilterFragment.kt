/*
 * Shows chips for picking a task type and a task status, then hands the choice back to the host
 * activity as a result. The fragment arguments set the starting choice. The "type" and "status"
 * strings check the matching chips and seed a StudyPlannerFilterViewModel, and the "assignments"
 * flag decides whether the type section shows. Chip group listeners keep the view model in step
 * with each pick, and the type listener also sets StudyPlannerChart.taskType. Apply returns the
 * two view model strings as "status" and "type" extras with RESULT_OK and finishes the activity.
 */
package de.selvivo.android.app.presentation.studyplanerfilter

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

import de.selvivo.android.R
import de.selvivo.android.app.presentation.StudyPlannerChart

/**
 * Needs arguments holding "assignments", "type" and "status". newInstance sets no arguments, so
 * the caller must add them before the view is built, or requireArguments throws.
 */
class StudyPlannerFilterFragment : Fragment() {
    companion object {
        fun newInstance() = StudyPlannerFilterFragment()
    }

    /**
     * Set in onActivityCreated before setSelectedChips and the listeners use it; touching it
     * earlier throws for an uninitialised lateinit.
     */
    private lateinit var viewModel: StudyPlannerFilterViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.study_planner_filter_fragment, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProviders.of(this).get(StudyPlannerFilterViewModel::class.java)

        setChipColor()

        // A missing "assignments" key yields null and the cast throws. When the flag is false,
        // only the type views are hidden: setSelectedChips still checks a type chip, and apply
        // still returns the type.
        val checkForTypeFilter = requireArguments().get("assignments") as Boolean
        if (!checkForTypeFilter) {
            requireView().findViewById<RelativeLayout>(R.id.type).visibility = View.GONE
            requireView().findViewById<RelativeLayout>(R.id.type_divider).visibility = View.GONE
        }

        // Runs before the listeners below are attached, so checking chips here fires nothing. The
        // starting type therefore leaves StudyPlannerChart.taskType alone; only a later tap sets
        // it.
        setSelectedChips()

        requireView().findViewById<ChipGroup>(R.id.type_group)
            .setOnCheckedChangeListener { group, checkedId ->
                when (checkedId) {
                    requireView().findViewById<Chip>(R.id.type_all).id -> {
                        viewModel.typeFilter = Types.ALL.type
                        StudyPlannerChart.taskType = 3
                    }
                    requireView().findViewById<Chip>(R.id.type_assignments).id -> {
                        viewModel.typeFilter = Types.ASSIGNED.type
                        StudyPlannerChart.taskType = 2
                    }
                    requireView().findViewById<Chip>(R.id.type_personal_tasks).id -> {
                        viewModel.typeFilter = Types.SELF_ASSIGNED.type
                        StudyPlannerChart.taskType = 1
                    }
                }
            }

        requireView().findViewById<ChipGroup>(R.id.status_group)
            .setOnCheckedChangeListener { group, checkedId ->
                when (checkedId) {
                    requireView().findViewById<Chip>(R.id.status_all).id -> {
                        viewModel.statusFilter = Status.ALL.status
                    }
                    requireView().findViewById<Chip>(R.id.status_only_active).id -> {
                        viewModel.statusFilter = Status.ACTIVE.status
                    }
                    requireView().findViewById<Chip>(R.id.status_overdue).id -> {
                        viewModel.statusFilter = Status.OVERDUE.status
                    }
                    requireView().findViewById<Chip>(R.id.status_not_on_track).id -> {
                        viewModel.statusFilter = Status.NOT_ON_TRACK.status
                    }
                    requireView().findViewById<Chip>(R.id.status_in_progress).id -> {
                        viewModel.statusFilter = Status.IN_PROGRESS.status
                    }
                    requireView().findViewById<Chip>(R.id.status_not_started).id -> {
                        viewModel.statusFilter = Status.NOT_ATTEMPTED.status
                    }
                    requireView().findViewById<Chip>(R.id.status_completed).id -> {
                        viewModel.statusFilter = Status.COMPLETED.status
                    }
                }
            }

        requireView().findViewById<Button>(R.id.action_apply)
            .setOnClickListener {
                // Reads the view model at press time, so the extras hold the last pick in each
                // group, or the starting values if nothing was tapped.
                val intent = Intent()
                intent.putExtra("status", viewModel.statusFilter)
                intent.putExtra("type", viewModel.typeFilter)
                activity?.setResult(Activity.RESULT_OK, intent)
                activity?.finish()
            }
    }

    private fun setChipColor() {
        // The entries are tried in order, and the first spec that matches the chip's state wins.
        // For an enabled, checked, unpressed chip, the first three rows fail, so it gets the
        // fourth colour.
        val states: Array<IntArray> = arrayOf(
            intArrayOf(-android.R.attr.state_enabled), //disabled
            intArrayOf(-android.R.attr.state_enabled), //disabled
            intArrayOf(-android.R.attr.state_checked), //unchecked
            intArrayOf(-android.R.attr.state_pressed)  //not pressed
        )
        val colors = intArrayOf(
            ContextCompat.getColor(requireContext(), R.color.transparent),
            ContextCompat.getColor(requireContext(), R.color.transparent),
            ContextCompat.getColor(requireContext(), R.color.transparent),
            ColorUtils.setAlphaComponent(ContextCompat.getColor(requireContext(), R.color.application), 21)
        )
        val myList = ColorStateList(states, colors)

        // The same list goes to every type and status chip, so all chips tint alike.
        requireView().findViewById<Chip>(R.id.type_all).chipBackgroundColor = myList
        requireView().findViewById<Chip>(R.id.type_assignments).chipBackgroundColor = myList
        requireView().findViewById<Chip>(R.id.type_personal_tasks).chipBackgroundColor = myList
        requireView().findViewById<Chip>(R.id.status_all).chipBackgroundColor = myList
        requireView().findViewById<Chip>(R.id.status_only_active).chipBackgroundColor = myList
        requireView().findViewById<Chip>(R.id.status_overdue).chipBackgroundColor = myList
        requireView().findViewById<Chip>(R.id.status_not_on_track).chipBackgroundColor = myList
        requireView().findViewById<Chip>(R.id.status_in_progress).chipBackgroundColor = myList
        requireView().findViewById<Chip>(R.id.status_not_started).chipBackgroundColor = myList
        requireView().findViewById<Chip>(R.id.status_completed).chipBackgroundColor = myList
        requireView().findViewById<Chip>(R.id.status_overdue).chipBackgroundColor = myList
    }

    private fun setSelectedChips() {
        // get returns an untyped value, which when compares by equality with each Types string. A
        // missing or unknown value checks no chip and leaves typeFilter unchanged, which is ALL on
        // a fresh view model.
        val typeFilter = requireArguments().get("type")
        when (typeFilter) {
            Types.ALL.type -> {
                requireView().findViewById<Chip>(R.id.type_all).isChecked = true
                viewModel.typeFilter = Types.ALL.type
            }
            Types.SELF_ASSIGNED.type -> {
                requireView().findViewById<Chip>(R.id.type_personal_tasks).isChecked = true
                viewModel.typeFilter = Types.SELF_ASSIGNED.type
            }
            Types.ASSIGNED.type -> {
                requireView().findViewById<Chip>(R.id.type_assignments).isChecked = true
                viewModel.typeFilter = Types.ASSIGNED.type
            }
        }

        val statusFilter = requireArguments().get("status")
        // The status works the same way: the argument sets both the view model value and the chip
        // to check, and an unmatched value leaves both as they were.
        when (statusFilter) {
            Status.ALL.status -> {
                viewModel.statusFilter = Status.ALL.status
                requireView().findViewById<Chip>(R.id.status_all).isChecked = true
            }
            Status.ACTIVE.status -> {
                viewModel.statusFilter = Status.ACTIVE.status
                requireView().findViewById<Chip>(R.id.status_only_active).isChecked = true
            }
            Status.OVERDUE.status -> {
                viewModel.statusFilter = Status.OVERDUE.status
                requireView().findViewById<Chip>(R.id.status_overdue).isChecked = true
            }
            Status.NOT_ON_TRACK.status -> {
                viewModel.statusFilter = Status.NOT_ON_TRACK.status
                requireView().findViewById<Chip>(R.id.status_not_on_track).isChecked = true
            }
            Status.IN_PROGRESS.status -> {
                viewModel.statusFilter = Status.IN_PROGRESS.status
                requireView().findViewById<Chip>(R.id.status_in_progress).isChecked = true
            }
            Status.NOT_ATTEMPTED.status -> {
                viewModel.statusFilter = Status.NOT_ATTEMPTED.status
                requireView().findViewById<Chip>(R.id.status_not_started).isChecked = true
            }
            Status.COMPLETED.status -> {
                viewModel.statusFilter = Status.COMPLETED.status
                requireView().findViewById<Chip>(R.id.status_completed).isChecked = true
            }
        }
    }
}
