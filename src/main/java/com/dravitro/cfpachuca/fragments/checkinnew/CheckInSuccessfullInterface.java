/*
 * Callback that CheckInSuccessfulDialog invokes after dismissing its dialog.
 */
package com.dravitro.cfpachuca.fragments.checkinnew;

public interface CheckInSuccessfullInterface {
    void onBtnAcceptClicked();
}
