/*
 * Keeps one Matrix as the whole picture transform. fitImage resets it to a centre crop whenever
 * the bitmap or the view size changes. The scale listener and the drag path post changes onto it,
 * and keepCovered then shifts it back so the picture's edges stay outside the view, and applies
 * it. The zoom field tracks only the pinch factor on top of the fit, which is how the 1 to
 * MAX_ZOOM clamp is applied.
 */
package com.dravitro.cfpachuca.fragments.avatars;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView for framing a photo: the picture first fills the view (centre crop), then a pinch
 * zooms it up to MAX_ZOOM and a drag moves it. The picture always covers the whole view, so what
 * the view draws, for example into its drawing cache, has no empty border.
 */
public class TouchImageView extends AppCompatImageView {

    private static final float MAX_ZOOM = 4f;

    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final PointF lastTouch = new PointF();
    // Zoom on top of the fitted scale: 1 is the fitted picture.
    private float zoom = 1f;

    /**
     * Only the layout-inflation constructor exists, so the view is made from XML.
     */
    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context,
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        // Clamps the running zoom to 1 to MAX_ZOOM and scales by the ratio
                        // actually allowed. From zoom 3.5, a pinch factor of 1.5 would give 5.25,
                        // which is clamped to 4, so the matrix is scaled by 4 / 3.5, about 1.14,
                        // around the pinch focus.
                        float target = Math.max(1f, Math.min(MAX_ZOOM, zoom * detector.getScaleFactor()));
                        float factor = target / zoom;
                        zoom = target;
                        matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                        keepCovered();
                        return true;
                    }
                });
    }

    /**
     * A new picture starts again from the fitted, unzoomed position.
     */
    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The picture is often set while the view is still gone and has no size yet.
        fitImage();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking the gesture over once a touch starts.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastTouch.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                // Only one finger drags; while two pinch, the scale listener moves the picture.
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    matrix.postTranslate(event.getX() - lastTouch.x, event.getY() - lastTouch.y);
                    keepCovered();
                }
                // The last point is updated on every move, also during a pinch, so the first drag
                // step after a pinch does not jump.
                lastTouch.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The drag goes on from the finger that stays down.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastTouch.set(event.getX(remaining), event.getY(remaining));
                break;
            default:
                break;
        }
        // Every event is consumed, so the view keeps receiving the rest of the gesture.
        return true;
    }

    private void fitImage() {
        Drawable drawable = getDrawable();
        if (drawable == null || getWidth() == 0 || getHeight() == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        // The larger of the two ratios covers both sides. A 1000 by 1000 picture in a 1080 by 1920
        // view gets max(1.08, 1.92) = 1.92 and becomes 1920 square. It is then shifted by (1080 -
        // 1920) / 2 = -420 in x and by 0 in y.
        float scale = Math.max((float) getWidth() / drawable.getIntrinsicWidth(),
                (float) getHeight() / drawable.getIntrinsicHeight());
        zoom = 1f;
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - drawable.getIntrinsicWidth() * scale) / 2f,
                (getHeight() - drawable.getIntrinsicHeight() * scale) / 2f);
        setImageMatrix(matrix);
    }

    // Moves the picture back so that no edge of it lies inside the view, then applies the matrix.
    private void keepCovered() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        RectF bounds = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        matrix.mapRect(bounds);
        float dx = 0;
        float dy = 0;
        // The scale never drops under the fit, so the picture is at least as wide and tall as the
        // view, and at most one edge per axis can lie inside it. A 1500 wide picture dragged until
        // its left edge sits at 200 is moved by -200, back to 0.
        if (bounds.left > 0) {
            dx = -bounds.left;
        } else if (bounds.right < getWidth()) {
            dx = getWidth() - bounds.right;
        }
        if (bounds.top > 0) {
            dy = -bounds.top;
        } else if (bounds.bottom < getHeight()) {
            dy = getHeight() - bounds.bottom;
        }
        matrix.postTranslate(dx, dy);
        setImageMatrix(matrix);
    }
}
