/*
 * Subclass that only passes the Lato Bold asset path to the protected constructor of
 * AutoResizeLatoTextView; all of the fitting logic is inherited.
 */
package com.qualania.fonts;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Bold variant of AutoResizeLatoTextView: the same shrink-to-fit text, drawn in Lato Bold.
 */
public class AutoResizeBoldTextView extends AutoResizeLatoTextView {

    public AutoResizeBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs, "fonts/Lato-Bold.ttf");
    }
}
