/*
 * Callback with a single method that signals that all permissions have been checked.
 */
package com.dravitro.cfpachuca.fragments.profile;

public interface SettingsPermissionsInterface {
    public void onAllPermissionsChecked();
}
