/*
 * The contract for delivering experience results: either parsed categories or an error string.
 */
package com.dravitro.cfpachuca.fragments.experience;

import com.dravitro.cfpachuca.fragments.experience.model.ExperienceCategories;

public interface ExperienceInterface {
    void onResultsReceived(ExperienceCategories experienceCategories);
    void onError(String error);
}
