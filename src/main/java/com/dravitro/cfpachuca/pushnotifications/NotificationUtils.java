/*
 * One static helper builds and posts a notification whose tap opens an intent the caller supplies,
 * and another cancels them all. The push service and the periodic worker both go through
 * showNotification, so the channel, icon, color and priority are set in one place.
 */
package com.dravitro.cfpachuca.pushnotifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.dravitro.cfpachuca.R;

/**
 * System notifications of the app (push messages and "what's new"), all on one channel.
 */
public class NotificationUtils {

    private static final String CHANNEL_ID = "cfpachuca_notifications";

    /**
     * Posts a notification that opens the given intent when tapped. Each call gets its own id and
     * request code, so notifications with different extras do not replace each other.
     */
    public static void showNotification(Context context, String title, String message, Intent intent) {
        // Channels exist only from Android 8. Creating a channel that already exists leaves the
        // user's settings for it unchanged, so it is done on every call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Notificaciones",
                    NotificationManager.IMPORTANCE_HIGH);
            context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
        int id = (int) System.currentTimeMillis();
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.notif_silhouette_icon)
                .setColor(ContextCompat.getColor(context, R.color.main_blue_color))
                .setContentTitle(title)
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        NotificationManagerCompat.from(context).notify(id, builder.build());
    }

    /**
     * Removes the app's notifications from the status bar, e.g. once the app is opened.
     */
    public static void clearNotifications(Context context) {
        // Cancels every notification of the app, not only the ones posted by showNotification.
        NotificationManagerCompat.from(context).cancelAll();
    }
}
