/*
 * Values map to pixels along a bar inset by one thumb radius at each end, so thumbs at the ends
 * are drawn whole; valueToX and xToValue convert between the two. A drag starts with ACTION_DOWN
 * on a thumb, and each ACTION_MOVE turns the finger position into a value. moveMin or moveMax
 * clamps that value, then changed() redraws and notifies the listener. The listener therefore
 * fires on every move and on apply().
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
 * Range seekbar drawn on a Canvas: a bar from 0 to maxValue with two thumbs that select a range,
 * used by the trimmer to pick the part of a video to keep (values in seconds). With a fixed gap
 * the range always has that length and the two thumbs move together; without one each thumb moves
 * on its own and cannot pass the other. The setters only store values; apply() places the range
 * at the start of the bar and redraws.
 */
public class CrystalRangeSeekbar extends View {

    private static final int NO_THUMB = 0;
    private static final int MIN_THUMB = 1;
    private static final int MAX_THUMB = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private final float barHeight;
    private final int barColor;
    private final int rangeColor;

    /**
     * These defaults hold until setMaxValue and apply are called.
     */
    private float maxValue = 100f;
    private float fixGap = 0f;

    private float selectedMin = 0f;
    private float selectedMax = 100f;
    private int pressedThumb = NO_THUMB;
    // Distance between the finger and the centre of the pressed thumb, so the thumb does not jump.
    private float dragOffset;

    private OnRangeSeekbarChangeListener onRangeSeekbarChangeListener;

    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Sizes are in dp; at density 2.0 the thumb radius is 20 px and the bar 8 px high.
        thumbRadius = 10 * density;
        barHeight = 4 * density;
        barColor = ContextCompat.getColor(context, R.color.light_grey);
        rangeColor = ContextCompat.getColor(context, R.color.main_orange_color);
    }

    public CrystalRangeSeekbar setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        return this;
    }

    /**
     * A fixed length for the range; 0 turns it off. A gap longer than the bar covers the bar.
     */
    public CrystalRangeSeekbar setFixGap(float fixGap) {
        this.fixGap = fixGap;
        return this;
    }

    /**
     * Selects the range at the start of the bar (as long as the fixed gap, or the whole bar),
     * redraws and tells the change listener.
     */
    public void apply() {
        selectedMin = 0f;
        // A gap of 15 on a bar of 30 gives 0 to 15; a gap of 40 gives 0 to 30.
        selectedMax = fixGap > 0 ? Math.min(fixGap, maxValue) : maxValue;
        changed();
    }

    public void setOnRangeSeekbarChangeListener(OnRangeSeekbarChangeListener listener) {
        this.onRangeSeekbarChangeListener = listener;
    }

    private void moveMin(float value) {
        if (fixGap > 0) {
            // The length comes from the current range, not from fixGap: with 5 to 20 on a bar of
            // 30, a drag of the min thumb to 25 is clamped to 15, giving 15 to 30.
            float length = selectedMax - selectedMin;
            selectedMin = clamp(value, 0f, maxValue - length);
            selectedMax = selectedMin + length;
        } else {
            // The min thumb can reach the max thumb but not pass it.
            selectedMin = clamp(value, 0f, selectedMax);
        }
    }

    private void moveMax(float value) {
        if (fixGap > 0) {
            float length = selectedMax - selectedMin;
            // The lowest allowed max is the length itself, so the min thumb never goes below 0.
            selectedMax = clamp(value, length, maxValue);
            selectedMin = selectedMax - length;
        } else {
            selectedMax = clamp(value, selectedMin, maxValue);
        }
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    private void changed() {
        invalidate();
        if (onRangeSeekbarChangeListener != null) {
            onRangeSeekbarChangeListener.valueChanged(selectedMin, selectedMax);
        }
    }

    private float barLeft() {
        return getPaddingLeft() + thumbRadius;
    }

    private float barWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight() - 2 * thumbRadius;
    }

    private float valueToX(float value) {
        // A maximum of 0 or less places every value at the left end instead of dividing by zero.
        return maxValue <= 0 ? barLeft() : barLeft() + value / maxValue * barWidth();
    }

    private float xToValue(float x) {
        float width = barWidth();
        // Before layout the width can be 0 or less, which gives 0. With barLeft 20, barWidth 200
        // and maxValue 30, x = 120 gives 15. Values beyond the bar are clamped later by moveMin
        // and moveMax.
        return width <= 0 ? 0f : (x - barLeft()) / width * maxValue;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height fits one thumb diameter plus padding; resolveSize still follows the parent's
        // measure spec.
        int height = (int) Math.ceil(2 * thumbRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The vertical centre of the area inside the padding, shared by the bar, the range and
        // both thumbs.
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float minX = valueToX(selectedMin);
        float maxX = valueToX(selectedMax);
        paint.setColor(barColor);
        canvas.drawRoundRect(barLeft(), cy - barHeight / 2, barLeft() + barWidth(), cy + barHeight / 2,
                barHeight / 2, barHeight / 2, paint);
        paint.setColor(rangeColor);
        // The range is drawn over the grey bar, and the thumbs in the same colour on top of it.
        canvas.drawRect(minX, cy - barHeight / 2, maxX, cy + barHeight / 2, paint);
        canvas.drawCircle(minX, cy, thumbRadius, paint);
        canvas.drawCircle(maxX, cy, thumbRadius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float minX = valueToX(selectedMin);
                float maxX = valueToX(selectedMax);
                float toMin = Math.abs(x - minX);
                float toMax = Math.abs(x - maxX);
                // Thumbs that lie on each other are told apart by the side the finger is on.
                if (toMin < toMax || (toMin == toMax && x < minX)) {
                    // Only a touch within two radii of the nearer thumb counts; otherwise false
                    // leaves the gesture to other views.
                    pressedThumb = toMin <= 2 * thumbRadius ? MIN_THUMB : NO_THUMB;
                    dragOffset = x - minX;
                } else {
                    pressedThumb = toMax <= 2 * thumbRadius ? MAX_THUMB : NO_THUMB;
                    dragOffset = x - maxX;
                }
                if (pressedThumb == NO_THUMB) {
                    return false;
                }
                // Keeps a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pressedThumb == MIN_THUMB) {
                    moveMin(xToValue(x - dragOffset));
                } else if (pressedThumb == MAX_THUMB) {
                    moveMax(xToValue(x - dragOffset));
                } else {
                    return false;
                }
                changed();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean wasPressed = pressedThumb != NO_THUMB;
                pressedThumb = NO_THUMB;
                // A release is consumed only if it ended a drag.
                return wasPressed;
            default:
                // Other actions are consumed only while a thumb is held.
                return pressedThumb != NO_THUMB;
        }
    }
}
