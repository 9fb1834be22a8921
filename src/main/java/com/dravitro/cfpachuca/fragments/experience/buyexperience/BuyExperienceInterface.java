/*
 * Callbacks for a purchase request: one takes ExperienceCategories on completion, the other an
 * error string.
 */
package com.dravitro.cfpachuca.fragments.experience.buyexperience;

import com.dravitro.cfpachuca.fragments.experience.model.ExperienceCategories;

public interface BuyExperienceInterface {
    void onExperiencesPurchased(ExperienceCategories experienceCategories);
    void onPurchaseError(String err);
}
