/*
 * Callbacks CheckInNewHostFragment implements: loaded categories or an error term, check-in button
 * taps, and the permission tutorial and permission-chain steps.
 */
package com.dravitro.cfpachuca.fragments.checkinnew;

import com.dravitro.cfpachuca.fragments.checkinnew.model.CheckIn;
import com.dravitro.cfpachuca.fragments.checkinnew.model.CheckInCategories;

public interface CheckInNewInterface {
    void onResultsReceived(CheckInCategories checkInCategories);
    void onError(String term);
    void onBtnCheckInClicked(boolean isAlreadyChecked, CheckIn checkIn, CheckInNewDetailsInterface interfaceListener);
    void onPermissionTutorialClosed();
    void onAllPermissionsChecked();
}
