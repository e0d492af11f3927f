/*
 * Declares an empty class with no fields or methods; instances differ only by identity.
 */
package de.selvivo.android.module.medicalcourse;

public class CourseProgressDetailsEvent {}
