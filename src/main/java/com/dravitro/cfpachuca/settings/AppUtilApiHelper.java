/*
 * Thin static wrappers that request runtime permissions on a MainActivity and construct
 * NotificationChannel and ExifInterface objects, each passing its arguments straight to the
 * platform call.
 */
package com.dravitro.cfpachuca.settings;

import android.app.NotificationChannel;
import android.media.ExifInterface;

import androidx.annotation.NonNull;

import com.dravitro.cfpachuca.activities.MainActivity;

import java.io.IOException;
import java.io.InputStream;

public final class AppUtilApiHelper {


    /**
     * The result arrives in the activity's onRequestPermissionsResult with the same requestCode.
     */
    public static void requestActivityPermissions(@NonNull final MainActivity activity, @NonNull final String[] permissions, final int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }

    public static NotificationChannel createNotificationChannel(String CHANNEL_ID, CharSequence name, int importance) {

        return new NotificationChannel(CHANNEL_ID, name, importance);
    }

    public static void placeholder(){

    }

    public static ExifInterface createExifInterface(InputStream in) throws IOException{

        return new ExifInterface(in);
    }

}
