/*
 * Callbacks through which a reason list reports the chosen option and the typed reason text.
 */
package com.dravitro.cfpachuca.adapters.profile.deleteaccountreasons;

public interface ItemClickListener {

    void onClick(String id, String optionType);

    void updateReasonTxt(String enteredReason);
}
