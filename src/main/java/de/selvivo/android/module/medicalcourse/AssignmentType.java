/*
 * Declares two constants, LECTURE and COURSE, with no fields or behavior attached.
 */
package de.selvivo.android.module.medicalcourse;

public enum AssignmentType {
	LECTURE,
	COURSE
}
