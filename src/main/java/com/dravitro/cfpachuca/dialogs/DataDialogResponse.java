/*
 * One-method callback; each implementer defines what the returned boolean means.
 */
package com.dravitro.cfpachuca.dialogs;

/**
 * Retry hook of NoDataDialog. A false argument asks the host to download the data again.
 */
public interface DataDialogResponse {
    boolean checkData(boolean status);
}
