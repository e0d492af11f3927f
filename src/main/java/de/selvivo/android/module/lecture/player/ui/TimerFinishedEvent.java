/*
 * An empty marker event that NextLectureView subscribes to in order to load the next lecture.
 */
package de.selvivo.android.module.lecture.player.ui;

public class TimerFinishedEvent {
}
