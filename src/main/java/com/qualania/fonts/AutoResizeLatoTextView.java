/*
 * Shrink-to-fit text view: a change of text or bounds marks the view, onLayout hands the content
 * box to fitText, and fitText searches by halving for a text size between the layout size and an
 * 8sp floor, testing each size with an off-screen StaticLayout built by fits. Both limits are
 * fixed in the constructor, so the sizes fitText sets never move the ceiling. The size that fits
 * is applied in pixels; needsResize is cleared before that, so the layout pass that setTextSize
 * causes only refits when the bounds changed.
 */
package com.qualania.fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView in Lato Regular whose text shrinks until it fits the view. The text size from the
 * layout is the largest one used; the text never gets smaller than MIN_TEXT_SIZE_SP.
 */
public class AutoResizeLatoTextView extends AppCompatTextView {

    /**
     * Floor in sp; the constructor turns it into pixels for the current display.
     */
    private static final float MIN_TEXT_SIZE_SP = 8f;

    private final float maxTextSize;
    private final float minTextSize;
    // Set when the text or the bounds change, cleared once the size has been fitted again.
    private boolean needsResize;

    public AutoResizeLatoTextView(Context context, AttributeSet attrs) {
        this(context, attrs, "fonts/Lato-Regular.ttf");
    }

    /**
     * For the same view in another face. The font is read from the app assets; a missing file
     * throws here, as Typeface.createFromAsset does.
     */
    protected AutoResizeLatoTextView(Context context, AttributeSet attrs, String fontAsset) {
        super(context, attrs);
        setTypeface(Typeface.createFromAsset(context.getAssets(), fontAsset));
        // Read once here, so the later setTextSize calls made by fitText never change the ceiling.
        maxTextSize = getTextSize();
        // Math.min keeps the floor at or below the ceiling: a 6sp layout size gives min = max =
        // 6sp, the search below never runs, and text that overflows stays at 6sp.
        minTextSize = Math.min(maxTextSize, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                MIN_TEXT_SIZE_SP, getResources().getDisplayMetrics()));
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Also runs from the TextView constructor, before the sizes above are set, so it only
        // marks the view and asks for a layout pass; the fitting happens in onLayout. TextView
        // itself skips that pass when the new text keeps the view's size.
        needsResize = true;
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // changed covers new bounds; needsResize covers a text change that kept the bounds.
        if (changed || needsResize) {
            // Compound padding adds any compound drawables to the plain padding, so the box passed
            // on is the area the text can really use.
            fitText(right - left - getCompoundPaddingLeft() - getCompoundPaddingRight(),
                    bottom - top - getCompoundPaddingTop() - getCompoundPaddingBottom());
        }
    }

    /**
     * Applies the largest size between minTextSize and maxTextSize at which the text fits the
     * given box, found by halving the range. A text that fits at full size gets it back, so a
     * recycled row with a shorter text grows again.
     */
    private void fitText(int width, int height) {
        // Cleared before the early return as well, so an empty text or a zero width doesn't leave
        // the flag set for every later layout.
        needsResize = false;
        CharSequence text = getText();
        // Zero width occurs before the first real layout, and an empty text has nothing to fit; in
        // both cases the current size stays.
        if (width <= 0 || text.length() == 0) {
            return;
        }
        // A wrap_content height follows the text, so only the width and the line limit count.
        boolean boundedHeight = getLayoutParams() == null
                || getLayoutParams().height != ViewGroup.LayoutParams.WRAP_CONTENT;
        // A copy, so the sizes that fits tries never touch the paint the view draws with.
        TextPaint paint = new TextPaint(getPaint());
        float size = maxTextSize;
        // Full size is tried first: the common case costs a single layout, and a shorter text gets
        // the maximum back.
        if (!fits(text, paint, size, width, boundedHeight ? height : Integer.MAX_VALUE)) {
            float low = minTextSize;
            float high = maxTextSize;
            // Stops once the range is half a pixel or less; e.g. max 48px and min 21px take six
            // halvings (27, 13.5, 6.75, 3.4, 1.7, 0.84, 0.42).
            while (high - low > 0.5f) {
                float mid = (low + high) / 2;
                if (fits(text, paint, mid, width, boundedHeight ? height : Integer.MAX_VALUE)) {
                    low = mid;
                } else {
                    high = mid;
                }
            }
            // low is the largest size that was tested and fit, or minTextSize when none did, so
            // the text can still overflow at the floor.
            size = low;
        }
        // Skips a call that would change nothing but still ask for another layout pass.
        if (size != getTextSize()) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }

    private boolean fits(CharSequence text, TextPaint paint, float size, int width, int height) {
        paint.setTextSize(size);
        // Uses the view's own line spacing and font padding, so the measured height matches what
        // the TextView will draw at that size.
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, width)
                .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                .setIncludePad(getIncludeFontPadding())
                .build();
        // getMaxLines is -1 when the limit was given in pixels; the height check covers that.
        int maxLines = getMaxLines();
        // A line limit can reject a size whose height would fit, e.g. text that wraps to two lines
        // while maxLines is 1.
        if (maxLines > 0 && layout.getLineCount() > maxLines) {
            return false;
        }
        // With the Integer.MAX_VALUE that fitText passes for a wrap_content height, only the line
        // limit can fail a size.
        return layout.getHeight() <= height;
    }
}
