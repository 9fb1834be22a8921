/*
 * Reads and writes small values in one private SharedPreferences file: blocked users and in-app
 * notifications as Gson JSON, and the pop-up counter as a string. Every setter loads, changes and
 * writes back the whole value. apply() updates the in-memory copy at once, so a read right after a
 * write sees the new value. Util keeps its pending stats and avatar faces in the same file through
 * getPreferences.
 */
package com.qualania.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Device-local settings of the qualania modules, kept in their own SharedPreferences file. Maps are
 * stored as Gson JSON strings.
 */
public class SharedSettings {

    private static final String PREFS_NAME = "qualania_shared_settings";
    private static final String BLOCKED_USERS = "blocked_users";
    private static final String NOTIFICATIONS = "notifications";
    private static final String POPUP_COUNTER = "popup_counter";

    /**
     * Package-private so Util can use the same file; MODE_PRIVATE keeps the file to this app.
     */
    static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Blocked users as user id to nickname; empty when nobody is blocked.
     */
    public static HashMap<String, String> getBlockedUsersIds(Context context) {
        String json = getPreferences(context).getString(BLOCKED_USERS, "");
        // A missing key reads as an empty string, so the caller always gets a map it can change
        // and write back.
        if (json.equals("")) {
            return new HashMap<>();
        }
        Type type = new TypeToken<HashMap<String, String>>() {}.getType();
        return new Gson().fromJson(json, type);
    }

    public static void setBlockedUserIds(Context context, String userId, String userNick) {
        HashMap<String, String> blockedUsers = getBlockedUsersIds(context);
        // A user already in the map keeps a single entry, and only the nickname is replaced.
        blockedUsers.put(userId, userNick);
        getPreferences(context).edit().putString(BLOCKED_USERS, new Gson().toJson(blockedUsers)).apply();
    }

    /**
     * The stored in-app notifications by notification id, in the order they were stored; empty
     * when there are none.
     */
    public static LinkedHashMap<String, Notification> getNotificationsLinkFromGson(Context context) {
        String json = getPreferences(context).getString(NOTIFICATIONS, "");
        if (json.equals("")) {
            return new LinkedHashMap<>();
        }
        Type type = new TypeToken<LinkedHashMap<String, Notification>>() {}.getType();
        // The LinkedHashMap keeps the stored order, and editNotification keeps that order because
        // put on an existing id does not move the entry.
        return new Gson().fromJson(json, type);
    }

    public static void setNotificationsLinkToGson(Context context, LinkedHashMap<String, Notification> notifications) {
        // Replaces the whole stored map, so the caller must pass every notification it wants to
        // keep.
        getPreferences(context).edit().putString(NOTIFICATIONS, new Gson().toJson(notifications)).apply();
    }

    /**
     * How many times the user-add sponsor pop-up has been counted, as a number string ("0" at
     * first).
     */
    public static String getPopUpCounter(Context context) {
        // The counter is stored as text, so callers parse it before counting and format it again
        // for setPopupCounter.
        return getPreferences(context).getString(POPUP_COUNTER, "0");
    }

    public static void setPopupCounter(Context context, String counter) {
        getPreferences(context).edit().putString(POPUP_COUNTER, counter).apply();
    }
}
