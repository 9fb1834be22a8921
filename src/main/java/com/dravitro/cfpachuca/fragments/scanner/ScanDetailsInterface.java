/*
 * The results a scan handler reports back: data refreshed, or an error.
 */
package com.dravitro.cfpachuca.fragments.scanner;

public interface ScanDetailsInterface {
    void onDataRefreshed();
    void onError();
}
