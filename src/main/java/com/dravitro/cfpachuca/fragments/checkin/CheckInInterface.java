/*
 * Callback that a caller implements to learn that a check-in succeeded.
 */
package com.dravitro.cfpachuca.fragments.checkin;

public interface CheckInInterface {
    void onCheckInSuccess();
}
