/*
 * Operations for moving to a lecture by offset, reading the video URI, and replaying.
 */
package de.selvivo.android.module.lecture.player;

public interface IFinishedVideoController {
    boolean hasLectureWithOffset(int offset);
    void loadVideoWithOffset(int lectureOffset);
    String getVideoUri();
    void replay();
}
