/*
 * Turns a row's RelativeLayout into a loading overlay. The constructor adds a centred, tinted,
 * indeterminate spinner once and hides the layout. showProgressBar and hideProgressBar only switch
 * the layout's visibility, which getVisibility reports back to callers.
 */
package com.dravitro.cfpachuca.customviews;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.dravitro.cfpachuca.R;

/**
 * Loading spinner shown over a match row while its live data downloads. The row's progress layout
 * holds the spinner and its visibility is the state: GONE means no download is running, so the
 * rows start one only then.
 */
public class ProgressBar {

    /**
     * The wrapper keeps no state of its own; the state lives in this view, so several wrappers
     * over the same layout agree.
     */
    private final RelativeLayout progressLayout;

    public ProgressBar(Context context, RelativeLayout progressLayout) {
        this.progressLayout = progressLayout;
        // Rows build a new wrapper on every bind. The spinner is added only the first time, so a
        // row bound again while loading keeps its visible state.
        if (progressLayout.getChildCount() == 0) {
            android.widget.ProgressBar spinner = new android.widget.ProgressBar(context);
            spinner.setIndeterminate(true);
            spinner.setIndeterminateTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.main_orange_color)));
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            progressLayout.addView(spinner, params);
            // Clickable so taps on the row do not go through while it is loading.
            progressLayout.setClickable(true);
            // Starts hidden, so getVisibility returns GONE until showProgressBar is called.
            progressLayout.setVisibility(View.GONE);
        }
    }

    public void showProgressBar() {
        progressLayout.setVisibility(View.VISIBLE);
    }

    public void hideProgressBar() {
        progressLayout.setVisibility(View.GONE);
    }

    public int getVisibility() {
        return progressLayout.getVisibility();
    }
}
