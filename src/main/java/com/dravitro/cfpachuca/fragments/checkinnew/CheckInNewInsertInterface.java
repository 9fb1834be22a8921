/*
 * Callback contract for a request returning ExperienceInfo on success, or an error term on
 * failure.
 */
package com.dravitro.cfpachuca.fragments.checkinnew;

import com.dravitro.cfpachuca.fragments.checkinnew.model.ExperienceInfo;

public interface CheckInNewInsertInterface {
    void onResultsReceived(ExperienceInfo experienceInfo);

    void onError(String term);
}
