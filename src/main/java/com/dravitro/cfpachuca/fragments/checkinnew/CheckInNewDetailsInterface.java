/*
 * Lets the check-in handler report an error or a refresh back to the details dialog.
 */
package com.dravitro.cfpachuca.fragments.checkinnew;

public interface CheckInNewDetailsInterface {
    void onError();
    void onDataRefreshed();
}
