/*
 * Callback for a scan insert request, receiving either the resulting experience info or an error
 * message.
 */
package com.dravitro.cfpachuca.fragments.scanner;

import com.dravitro.cfpachuca.fragments.checkinnew.model.ExperienceInfo;

public interface ScanInsertInterface {
    public void onResultsReceived(ExperienceInfo insertExperience);
    public void onError(String message);
}
