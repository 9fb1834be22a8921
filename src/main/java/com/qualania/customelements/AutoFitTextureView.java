/*
 * Camera preview surface that sizes itself to a fixed aspect ratio: setAspectRatio stores the two
 * terms and asks for a new layout, then onMeasure cuts one side of the offered space so that width
 * to height matches the ratio.
 */
package com.qualania.customelements;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * TextureView for a camera preview that keeps the aspect ratio given to setAspectRatio. It takes
 * the largest size of that ratio that fits the space it is offered.
 */
public class AutoFitTextureView extends TextureView {

    // 0 until setAspectRatio is called; the view then measures like a plain TextureView.
    private int ratioWidth = 0;
    private int ratioHeight = 0;

    public AutoFitTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the ratio from a preview size, e.g. 1920 and 1080. Only the proportion matters.
     */
    public void setAspectRatio(int width, int height) {
        ratioWidth = width;
        ratioHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure runs first, but every branch below replaces its result with
        // setMeasuredDimension.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // A zero in either term would divide by zero below, so the offered size is taken as it is.
        if (ratioWidth == 0 || ratioHeight == 0) {
            setMeasuredDimension(width, height);
        } else if (width < height * ratioWidth / ratioHeight) {
            setMeasuredDimension(width, width * ratioHeight / ratioWidth);
        } else {
            // The offered space is too wide for the ratio, so the width is cut; e.g. 2000x1000
            // offered at 16:9 gives 1000*16/9 = 1777 by 1000.
            setMeasuredDimension(height * ratioWidth / ratioHeight, height);
        }
    }
}
