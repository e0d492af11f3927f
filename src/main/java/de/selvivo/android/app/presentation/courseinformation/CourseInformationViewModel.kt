/*
 * Holds a course id that starts at 0 and a LiveData for one CourseAuthor, which starts with no
 * value.
 */
package de.selvivo.android.app.presentation.courseinformation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import de.selvivo.android.model.CourseAuthor

class CourseInformationViewModel : ViewModel() {

    var courseId: Int = 0
    var courseAuthor= MutableLiveData<CourseAuthor>()

}
