/*
 * Measures every current child page and takes the tallest when the parent does not fix the pager's
 * height. It then turns that height into an exact spec and passes it on to the standard ViewPager
 * measuring.
 */
package com.dravitro.cfpachuca.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose height follows its pages: with a wrap_content (or unbounded) height it takes
 * the height of its tallest page, so it can sit in a list row. An exact height is kept as given.
 */
public class HeightWrappingViewPager extends ViewPager {

    public HeightWrappingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // Pages are measured at the pager's width with no height limit. Only the pages the
            // pager currently holds (the shown one and its neighbours) are children here.
            int childWidthSpec = MeasureSpec.makeMeasureSpec(
                    MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight(),
                    MeasureSpec.EXACTLY);
            // Stays 0 when there are no children, so an empty pager's height is just its top and
            // bottom padding.
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            // For example, pages of 300 and 420 px with 16 px top and bottom padding give an exact
            // height of 452 px.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                    height + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY);
        }
        // The width spec goes through as the parent gave it, and ViewPager then lays out its pages
        // within these final sizes.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
