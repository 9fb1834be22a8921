/*
 * A FrameLayout that clips its children to a rounded rectangle inset on all sides by its left
 * padding. The clip path is rebuilt on each size change and applied before the children draw, so a
 * square view with the huge radius clips to a circle.
 */
package com.dravitro.cfpachuca.fragments.avatars;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RoundedCornerLayout extends FrameLayout {

    Path path;

    /**
     * Only the left padding is read, then applied equally to all four sides.
     */
    Float padding = 0f;

    public RoundedCornerLayout(Context context) {
        super(context);
    }

    public RoundedCornerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedCornerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public RoundedCornerLayout(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    @Override
    protected void onSizeChanged(int w, int h, int ow, int oh) {
        super.onSizeChanged(w, h, ow, oh);
        // Path that will define the view bounds for layout contents
        path = new Path();
        // Corner radius, large enough to make the clip round
        float radius = 1000.0f;
        // padding across all sides
        padding = (float) getPaddingLeft();
        RectF rect = new RectF(
                0.0f + padding,
                0.0f + padding,
                w - padding,
                h - padding);
        // Radii larger than the rectangle are scaled down when drawn, so a 1040 x 1040 view
        // becomes a 1040 px circle.
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Before the first size change the path is null, and children draw unclipped.
        if (path != null) {
            canvas.clipPath(path);
        }
        super.dispatchDraw(canvas);
    }
}
