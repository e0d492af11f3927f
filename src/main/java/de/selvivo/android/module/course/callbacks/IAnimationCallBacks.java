/*
 * A one-method contract; the implementer decides what shakeButton does.
 */
package de.selvivo.android.module.course.callbacks;

public interface IAnimationCallBacks {
    void shakeButton();
}
