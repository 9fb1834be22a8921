/*
 * Two calls with no arguments. Dialogs hold only this interface, not the screen's own type.
 */
package com.dravitro.cfpachuca.interfaces;

/**
 * Implemented by the screens that play a video, so dialogs opened over them can pause and resume
 * the playback.
 */
public interface VideoGalleryInterface {
    void pauseVideoPlayback();

    void resumeVideoPlayback();
}
