/*
 * Single callback that receives the experience list once the confirmation step approves it.
 */
package com.dravitro.cfpachuca.fragments.experience.buyexperience;

import com.dravitro.cfpachuca.fragments.experience.model.Experience;

import java.util.ArrayList;

public interface ConfirmationInfoInterface {
    void onInfoConfirmed(ArrayList<Experience> experiences);
}
