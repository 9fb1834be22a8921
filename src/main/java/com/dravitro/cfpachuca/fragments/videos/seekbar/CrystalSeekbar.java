/*
 * Maps between a value in 0..maxValue and an x position on the bar: valueToX is used for drawing
 * and xToValue for touches. Calls from code go through setValue and touches go through
 * onTouchEvent, and both end in moveTo, which clamps the value and asks for a redraw. The dragging
 * flag is the shared state. ACTION_DOWN sets it, and while it is set setValue has no effect.
 * Clearing it on up or cancel is the moment the final value listener fires.
 */
package com.dravitro.cfpachuca.fragments.videos.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dravitro.cfpachuca.R;

/**
 * Single-thumb seekbar drawn on a Canvas, from 0 to maxValue, used by the trimmer to show and move
 * the playback position (in seconds). The part of the bar before the thumb is highlighted. A
 * touch moves the thumb to the finger; letting go reports the value to the final value listener.
 */
public class CrystalSeekbar extends View {

    /**
     * Shared by every shape in onDraw, so its color is set again before each one.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private final float barHeight;
    private final int barColor;
    private final int progressColor;

    private float maxValue = 100f;
    private float selectedValue = 0f;
    private boolean dragging;

    private OnSeekbarFinalValueListener onSeekbarFinalValueListener;

    public CrystalSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // dp turned into pixels: on a density 2 screen the thumb radius is 14 px and the bar is 6
        // px tall.
        thumbRadius = 7 * density;
        barHeight = 3 * density;
        barColor = ContextCompat.getColor(context, R.color.light_grey);
        progressColor = ContextCompat.getColor(context, R.color.main_orange_color);
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    /**
     * Moves the thumb to value, kept on the bar, and redraws; ignored while the finger holds the
     * thumb, so the finger wins over the playback position.
     */
    public void setValue(float value) {
        if (!dragging) {
            moveTo(value);
        }
    }

    public void setOnSeekbarFinalValueListener(OnSeekbarFinalValueListener listener) {
        this.onSeekbarFinalValueListener = listener;
    }

    private void moveTo(float value) {
        // Clamped to [0, maxValue]. With maxValue 100, a touch past the right end that maps to 130
        // stores 100, and one left of the bar that maps to -5 stores 0.
        selectedValue = Math.max(0f, Math.min(maxValue, value));
        invalidate();
    }

    private float barLeft() {
        // The bar starts one thumb radius inside the padding, so a thumb at 0 is drawn whole.
        return getPaddingLeft() + thumbRadius;
    }

    private float barWidth() {
        // The view width minus padding and one thumb radius at each end. For example, width 300,
        // no padding and radius 14 give 272.
        return getWidth() - getPaddingLeft() - getPaddingRight() - 2 * thumbRadius;
    }

    private float valueToX(float value) {
        // Linear map: value 50 of 100 on a 272 px bar starting at 14 gives 14 + 136 = 150. A
        // maxValue of zero or less puts the thumb at the bar start instead of dividing by it.
        return maxValue <= 0 ? barLeft() : barLeft() + value / maxValue * barWidth();
    }

    private float xToValue(float x) {
        float width = barWidth();
        // Inverse of valueToX. The result is not clamped here, because moveTo clamps it. A bar
        // with no width gives 0.
        return width <= 0 ? 0f : (x - barLeft()) / width * maxValue;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Wanted height is the thumb diameter plus vertical padding; resolveSize lets the parent's
        // spec cap or override it.
        int height = (int) Math.ceil(2 * thumbRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Vertical center of the content area, shared by the bar and the thumb.
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float x = valueToX(selectedValue);
        paint.setColor(barColor);
        // Full track in the bar color with rounded ends; the progress is drawn over it afterwards,
        // so this order matters.
        canvas.drawRoundRect(barLeft(), cy - barHeight / 2, barLeft() + barWidth(), cy + barHeight / 2,
                barHeight / 2, barHeight / 2, paint);
        paint.setColor(progressColor);
        // Progress from the bar start to the thumb, with square ends.
        canvas.drawRect(barLeft(), cy - barHeight / 2, x, cy + barHeight / 2, paint);
        // Thumb in the progress color, centered on the end of the progress.
        canvas.drawCircle(x, cy, thumbRadius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets touches on a disabled seekbar reach other views.
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = true;
                // Keeps a scrolling parent from taking over the gesture while the thumb is
                // dragged.
                getParent().requestDisallowInterceptTouchEvent(true);
                moveTo(xToValue(event.getX()));
                // Returning true on down is what makes the later move and up events arrive here.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    moveTo(xToValue(event.getX()));
                }
                // Only a gesture that started here is consumed.
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    return false;
                }
                dragging = false;
                if (onSeekbarFinalValueListener != null) {
                    // Reported once per gesture, when the finger lifts or the gesture is canceled;
                    // moves during the drag are not reported.
                    onSeekbarFinalValueListener.finalValue(selectedValue);
                }
                return true;
            default:
                return dragging;
        }
    }
}
