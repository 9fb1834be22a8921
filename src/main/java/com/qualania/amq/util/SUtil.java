/*
 * Static helper that reports whether the device has an active network that is connected or still
 * connecting.
 */
package com.qualania.amq.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class SUtil {

    public static boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager cm =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            // Without an active network the device counts as offline.
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            // A network that is still being set up already counts as online, so a request made
            // right after this can still fail.
            return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
        }

        // A null context gives no way to reach ConnectivityManager, so the answer is offline.
        return false;
    }
}
