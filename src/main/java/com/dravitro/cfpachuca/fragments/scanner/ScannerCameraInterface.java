/*
 * Callback run once a location permission check has finished.
 */
package com.dravitro.cfpachuca.fragments.scanner;

public interface ScannerCameraInterface {
    void onAllPermissionsChecked();
}
