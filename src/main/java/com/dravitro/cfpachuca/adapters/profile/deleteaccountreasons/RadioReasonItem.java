/*
 * Wraps one DeleteAccountReasonTerm as a mutable list item that is read and replaced through its
 * getter and setter.
 */
package com.dravitro.cfpachuca.adapters.profile.deleteaccountreasons;

import com.qualania.network.maindata.DeleteAccountReasonTerm;

public class RadioReasonItem {

    private DeleteAccountReasonTerm surveyInfo;

    public RadioReasonItem(DeleteAccountReasonTerm surveyInfo) {
        this.surveyInfo = surveyInfo;
    }

    public DeleteAccountReasonTerm getSurveyInfo() {
        return surveyInfo;
    }

    public void setSurveyInfo(DeleteAccountReasonTerm surveyInfo) {
        this.surveyInfo = surveyInfo;
    }
}
