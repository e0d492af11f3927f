/*
 * Declares four parameterless actions, with no return value, that an implementing class must
 * provide.
 */
package de.selvivo.android.module.discover;

public interface ICtaFlow {

    void buyCourse();

    void takeFreeCourse();

    void startTestingCourse();

    void startCourse();

}
