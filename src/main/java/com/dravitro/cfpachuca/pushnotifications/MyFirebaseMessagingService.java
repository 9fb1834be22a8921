/*
 * Handles two FCM callbacks. onNewToken stores the token and announces it by local broadcast, and
 * onMessageReceived routes each message either to the in-app store or to a system notification.
 * For a notification, the data fields are read first and the notification part overrides them
 * field by field. A local "pushNotification" broadcast then carries the text to any screen
 * listening, and NotificationUtils posts the notification with an intent into SplashActivity.
 */
package com.dravitro.cfpachuca.pushnotifications;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.loginmodule.settings.Settings;
import com.qualania.util.Notification;
import com.qualania.util.SharedSettings;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.SplashActivity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Receives the FCM pushes. A push may carry "news_id" (opens that news) or "app_page_index" (opens
 * a screen, e.g. 910 live stream, 920 radio, 930 podcast); the notification starts the app at
 * SplashActivity with them as extras. Title and text come from the notification part, or from the
 * "title" and "message" data of a data-only push. A push with data "type" is an in-app message
 * instead, kept for the app to show.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        // MainActivity sends the stored token to the backend on its next start, and subscribes to
        // the "global" topic on this broadcast while it runs.
        Settings.setRegIdToken(getApplicationContext(), token);
        // A local broadcast reaches only receivers registered in this process at that moment; if
        // none are, nothing receives it.
        Intent registrationComplete = new Intent("registrationComplete");
        registrationComplete.putExtra("token", token);
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Map<String, String> data = remoteMessage.getData();
        // An in-app message (data "type" and the other fields of com.qualania.util.Notification)
        // is kept until the main screen or the home list shows it; the status bar gets nothing.
        if (data.containsKey("type")) {
            // The data map is turned into JSON and back so Gson fills Notification by matching its
            // field names with the data keys.
            Notification notification = new Gson().fromJson(new Gson().toJson(data), Notification.class);
            LinkedHashMap<String, Notification> notifications = SharedSettings.getNotificationsLinkFromGson(this);
            // Keyed by id, so a second message with the same id replaces the first and keeps the
            // first one's place in the LinkedHashMap's insertion order.
            notifications.put(notification.getId(), notification);
            SharedSettings.setNotificationsLinkToGson(this, notifications);
            return;
        }
        // Fallbacks for a push without these keys: a data-only push with only "message" gets the
        // app name as its title, and one without "message" gets empty text.
        String title = data.containsKey("title") ? data.get("title") : getString(R.string.app_name);
        String message = data.containsKey("message") ? data.get("message") : "";
        // The notification part wins field by field; a null title or body there keeps the value
        // taken from data.
        if (remoteMessage.getNotification() != null) {
            if (remoteMessage.getNotification().getTitle() != null) {
                title = remoteMessage.getNotification().getTitle();
            }
            if (remoteMessage.getNotification().getBody() != null) {
                message = remoteMessage.getNotification().getBody();
            }
        }

        Intent pushNotification = new Intent("pushNotification");
        pushNotification.putExtra("message", message);
        // Sent before the notification is posted, for whatever screen is open right now.
        LocalBroadcastManager.getInstance(this).sendBroadcast(pushNotification);

        Intent intent = new Intent(getApplicationContext(), SplashActivity.class);
        // NEW_TASK is needed to start an activity from a service context; CLEAR_TASK replaces any
        // running task, so the app starts over from SplashActivity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Both extras may be present, and each is passed on as the same string it arrived as.
        if (data.containsKey("news_id")) {
            intent.putExtra("news_id", data.get("news_id"));
        }
        if (data.containsKey("app_page_index")) {
            intent.putExtra("app_page_index", data.get("app_page_index"));
        }
        NotificationUtils.showNotification(getApplicationContext(), title, message, intent);
    }
}
