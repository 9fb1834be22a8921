/*
 * Adds pinch zoom and one-finger panning to the view it is attached to. onTouch stores the view
 * and passes every event to a ScaleGestureDetector, which calls back onScaleBegin to set the pivot
 * and onScale to apply a clamped scale. onTouch moves the view for one-finger drags by changing
 * its translation. The detector callbacks use the stored view, so they depend on onTouch having
 * run first. onTouch always returns true, which keeps the whole gesture coming to this listener.
 */
package com.dravitro.cfpachuca.customviews;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * Touch listener for the zoom overlay: two fingers scale the view (1x to 5x) around the point
 * between them, one finger drags it. A new instance is set for each zoom, so every zoom
 * starts at scale 1.
 */
public class MyScaleGestures implements View.OnTouchListener, ScaleGestureDetector.OnScaleGestureListener {

    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 5f;

    private final ScaleGestureDetector scaleGestureDetector;
    private View view;
    /**
     * Kept across the gestures of one instance, so a second pinch carries on from the last zoom
     * level rather than from 1.
     */
    private float scaleFactor = MIN_SCALE;
    private float lastRawX, lastRawY;
    /**
     * The drag check compares the current first finger with this id. If the first finger of a
     * pinch lifts, the finger left has a different id, so its first move only records its position
     * and the view does not jump.
     */
    private int lastPointerId;

    public MyScaleGestures(Context context) {
        scaleGestureDetector = new ScaleGestureDetector(context, this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (this.view == null) {
            // The hosts shrink the view to scale 0 when a zoom ends; the first event restores it
            // and drops the sideways drag of the last zoom (the hosts place it vertically).
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
            view.setTranslationX(0);
        }
        this.view = view;
        // The detector is fed before the switch, so isInProgress below already reflects this
        // event.
        scaleGestureDetector.onTouchEvent(event);

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                lastPointerId = event.getPointerId(0);
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw coordinates are used because the view moves under the finger.
                if (event.getPointerCount() == 1 && !scaleGestureDetector.isInProgress()
                        && event.getPointerId(0) == lastPointerId) {
                    // For example, a raw x that moves from 200 to 230 adds 30 px to the
                    // translation, whatever the current scale.
                    view.setTranslationX(view.getTranslationX() + event.getRawX() - lastRawX);
                    view.setTranslationY(view.getTranslationY() + event.getRawY() - lastRawY);
                }
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                lastPointerId = event.getPointerId(0);
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // The pivot is set once when a pinch begins. Moving the fingers during the pinch changes
        // the scale but not this centre.
        view.setPivotX(detector.getFocusX());
        view.setPivotY(detector.getFocusY());
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // The new scale is the old one times the pinch factor, clamped. At 4 a factor of 1.5 gives
        // 6, which is capped to 5; at 1 a factor of 0.8 stays at 1.
        scaleFactor = Math.max(MIN_SCALE, Math.min(scaleFactor * detector.getScaleFactor(), MAX_SCALE));
        view.setScaleX(scaleFactor);
        view.setScaleY(scaleFactor);
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }
}
