/*
 * Two callbacks a betting row sends its host; the answer comes with the Dialog itself.
 */
package com.dravitro.cfpachuca.interfaces;

import android.app.Dialog;

/**
 * Callbacks of the betting rows: a tap on a match without a bet, and the answer of the fantasy
 * push-notification dialog ("1" allow, "0" dismiss).
 */
public interface NoBetsInterface {
    void onEmptyBetClick();

    void onSettingsBtnClick(String value, Dialog dialog);
}
