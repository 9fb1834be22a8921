/*
 * TextView that sets the regular font resource right after construction. Only the two-argument
 * constructor exists, so the view can be created from layout XML.
 */
package com.dravitro.cfpachuca.customviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.dravitro.cfpachuca.R;

/**
 * TextView in the app's normal face, Oswald Regular from res/font.
 */
public class CustomTextViewNormal extends AppCompatTextView {

    public CustomTextViewNormal(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The font is set after super, so it replaces any typeface that the XML attributes set.
        setTypeface(ResourcesCompat.getFont(context, R.font.oswald_regular));
    }
}
