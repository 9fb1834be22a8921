/*
 * Pairs a background colour with a text colour for each kind of drop-down message: errors on
 * orange, successes on blue, both with white text.
 */
package com.qualania.notifications;

import com.dravitro.cfpachuca.R;

/**
 * Colours of the drop-down message shown by Util.makeNotification.
 */
public enum GFMinimalNotificationStyle {

    /**
     * These are R.color resource ids, not ARGB values, so they must be resolved through the app
     * Resources before being applied to a view.
     */
    ERROR(R.color.main_orange_color, R.color.main_white_color),
    SUCCESS(R.color.main_blue_color, R.color.main_white_color);

    private final int backgroundColor;
    private final int textColor;

    GFMinimalNotificationStyle(int backgroundColor, int textColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
    }

    /**
     * Colour resource of the message background.
     */
    public int getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * Colour resource of the message text.
     */
    public int getTextColor() {
        return textColor;
    }
}
