/*
 * Loads one exam assignment by id from the repository into LiveData for the lobby screen, and can
 * schedule delayed reloads for its start and end times. Each timer fires on its own thread and
 * hands the reload to viewModelScope; onCleared cancels both pending tasks.
 */
package de.selvivo.android.app.presentation.lobby

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import de.selvivo.android.app.core.data.lobby.ExamAssignment
import de.selvivo.android.app.core.repository.lobby.AssignmentDataSource

import java.util.Timer
import java.util.TimerTask

import javax.inject.Inject

import kotlin.concurrent.schedule

import kotlinx.coroutines.launch

class LobbyViewModel : ViewModel() {
    @Inject lateinit var repository: AssignmentDataSource

    var startTimer: TimerTask? = null
    var endTimer: TimerTask? = null
    /**
     * Set this before calling getTestAssignment or starting a timer, since every reload reads it;
     * it defaults to 0.
     */
    var assignmentId: Int = 0

    var assignment = MutableLiveData<ExamAssignment>()
    var isLoading = MutableLiveData<Boolean>()
    var apiError = MutableLiveData<Throwable>()

    fun getTestAssignment() {
        isLoading.value = true

        repository.getExamAssignment(assignmentId, {
            assignment.value = it
            isLoading.value = false
        }, {
            apiError.value = it
            isLoading.value = false
        })
    }

    // Reloads the assignment once the delay has passed, back on the view model's scope
    fun startStartDateTimer(time: Long) {
        startTimer = Timer("startDate", true).schedule(time) {
            viewModelScope.launch {
                getTestAssignment()
            }
        }
    }

    fun startEndDateTimer(time: Long) {
        endTimer = Timer("endDate", false).schedule(time) {
            // Setting LiveData.value must happen on the main thread, so the reload goes through
            // viewModelScope rather than running on the timer's thread.
            viewModelScope.launch {
                getTestAssignment()
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling stops a pending reload after the view model is gone; each task is null if its
        // timer was never started.
        startTimer?.cancel()
        endTimer?.cancel()
    }
}
