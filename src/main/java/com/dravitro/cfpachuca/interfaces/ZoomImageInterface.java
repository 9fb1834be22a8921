/*
 * One callback carrying the picture, the raw MotionEvent and the picture's screen position, so the
 * host can place its overlay over the picture.
 */
package com.dravitro.cfpachuca.interfaces;

import android.view.MotionEvent;

import com.qualania.network.onrequest.usergallerypictures.Picture;

/**
 * Forwards the touch events of a gallery picture to its host, which shows the pinch-zoom overlay.
 * x and y are the picture's position on screen.
 */
public interface ZoomImageInterface {
    void onZoomStarted(Picture picture, MotionEvent event, float x, float y);
}
