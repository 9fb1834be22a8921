/*
 * Writes one info-level log line tagged LoginUtil, made of the app's package name and the seconds
 * a screen was visible; nothing is stored.
 */
package com.loginmodule.settings;

import android.content.Context;
import android.util.Log;

public class LoginUtil {

    private static final String TAG = "LoginUtil";

    /**
     * Logs how many whole seconds a login-side screen (splash, login) stayed visible.
     */
    public static void measureTime(Context context, long seconds) {
        Log.i(TAG, context.getPackageName() + " screen visible for " + seconds + " s");
    }
}
