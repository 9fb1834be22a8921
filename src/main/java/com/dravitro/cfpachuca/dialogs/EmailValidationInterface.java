/*
 * Callbacks for email validation results, opening sponsors, and the dialog closing.
 */
package com.dravitro.cfpachuca.dialogs;

public interface EmailValidationInterface {
    void onEmailValidated(boolean isSponsorEnabled);
    void openSponsors();
    void onDialogClosed();
}
