/*
 * Callback contract ScanHostFragment implements for scan-list results and errors, the end of the
 * permission check, and scan button presses.
 */
package com.dravitro.cfpachuca.fragments.scanner;

import com.dravitro.cfpachuca.fragments.scanner.model.ScanCategories;

public interface ScanInterface {
    public void onResultsReceived(ScanCategories scanCategories);
    public void onError(String message);
    public void onAllPermissionsChecked();
    public void onBtnScanClicked(ScanDetailsInterface scanDetailsInterface);
}
