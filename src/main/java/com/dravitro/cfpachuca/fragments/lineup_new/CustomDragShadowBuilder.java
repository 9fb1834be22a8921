/*
 * Builds a drag shadow that draws the dragged view at double size. The metrics callback stores the
 * shadow size, and the draw callback then uses it to scale the canvas, so the metrics call has to
 * come first.
 */
package com.dravitro.cfpachuca.fragments.lineup_new;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.View;

public class CustomDragShadowBuilder extends View.DragShadowBuilder {

    private Point mScaleFactor;
    View greyBox;

    public CustomDragShadowBuilder(View v){
        super(v);
        greyBox = v;
    }

    @Override
    public void onDrawShadow(Canvas canvas) {
        // Each axis is scaled by shadow size over view size. For example, a 50x30 view gets a
        // 100x60 shadow and is drawn 2x wider and 2x taller.
        canvas.scale(
                (float)mScaleFactor.x / getView().getWidth(),
                (float)mScaleFactor.y / getView().getHeight());

        greyBox.draw(canvas);
    }

    @Override
    public void onProvideShadowMetrics(Point shadowSize, Point touchPoint) {
        // Shadow is drawn at twice the size of the dragged view
        int width = getView().getWidth() * 2;
        int height = getView().getHeight() * 2;

        shadowSize.set(width, height);
        mScaleFactor = shadowSize;
        // Puts the touch point at the centre of the enlarged shadow.
        touchPoint.set(width / 2, height/ 2);
    }
}
