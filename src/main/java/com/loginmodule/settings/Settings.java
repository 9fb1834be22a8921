/*
 * Wraps two private SharedPreferences files behind static getters and setters: the user file for
 * the signed-in account and the app file for device state. Each call opens its file through user()
 * or app(), so there is no instance, no setup step and no call order, and any Context works. Most
 * values are strings, even numbers and flags, while maps are stored as Gson JSON and read back
 * through readMap. Getters fall back to fixed defaults for absent keys, and that is exactly what a
 * cleared user file gives them.
 */
package com.loginmodule.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * The signed-in user and the app's small local state, kept in SharedPreferences.
 * The user's data lives in its own file, so clearSettings (logout, account deletion) drops
 * exactly that and keeps what belongs to the device: the push token, the first-run flag, the
 * screens' remembered tabs and the one-time dialogs.
 * A guest has the user id "0".
 */
public class Settings {

    /**
     * Only this file is wiped by clearSettings. Moving a key between USER_PREFS and APP_PREFS
     * changes whether logout forgets it.
     */
    private static final String USER_PREFS = "loginmodule_user";
    private static final String APP_PREFS = "loginmodule_app";

    /**
     * getSharedPreferences returns the same cached instance per name within a process, so opening
     * it on every access is cheap and all callers see one another's writes.
     */
    private static SharedPreferences user(Context context) {
        return context.getSharedPreferences(USER_PREFS, Context.MODE_PRIVATE);
    }

    private static SharedPreferences app(Context context) {
        return context.getSharedPreferences(APP_PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Turns a stored JSON object into a new HashMap. A key that was never written yields "", which
     * returns an empty map instead of going to Gson. Example: the stored text {"12":"3"} reads
     * back as a map from "12" to "3". Each call builds a new map, so changes only persist through
     * the matching setter.
     */
    private static HashMap<String, String> readMap(SharedPreferences prefs, String key) {
        String json = prefs.getString(key, "");
        if (json.equals("")) {
            return new HashMap<>();
        }
        return new Gson().fromJson(json, new TypeToken<HashMap<String, String>>() {
        }.getType());
    }

    /**
     * Signs the user out: committed at once, so the next getUserR already gives "0".
     */
    public static void clearSettings(Context context) {
        // clear() touches only the user file, so the getters fall back to their defaults: getToken
        // "", getNeedEmail "0" and getCoins "". commit() writes synchronously, unlike the apply()
        // used by every setter.
        user(context).edit().clear().commit();
    }

    //-----------------------------user

    public static String getUserR(Context context) {
        // "0" is both the default and the guest id, so a missing key and a guest read the same.
        return user(context).getString("user_r", "0");
    }

    public static void setUserR(Context context, String userR) {
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // getter called right after already sees the new value.
        user(context).edit().putString("user_r", userR).apply();
    }

    public static String getToken(Context context) {
        // "" while no user is signed in, and again after clearSettings.
        return user(context).getString("token", "");
    }

    public static void setToken(Context context, String token) {
        user(context).edit().putString("token", token).apply();
    }

    public static String getUserNick(Context context) {
        return user(context).getString("user_nick", "");
    }

    public static void setUserNick(Context context, String nick) {
        user(context).edit().putString("user_nick", nick).apply();
    }

    public static String getUserEmail(Context context) {
        return user(context).getString("user_email", "");
    }

    public static void setUserEmail(Context context, String email) {
        user(context).edit().putString("user_email", email).apply();
    }

    /**
     * "" while the user has no avatar.
     */
    public static String getUserAvatarImageUrl(Context context) {
        return user(context).getString("user_avatar_image_url", "");
    }

    public static void setUserAvatarImageUrl(Context context, String url) {
        user(context).edit().putString("user_avatar_image_url", url).apply();
    }

    /**
     * "1" while the account still has to give an e-mail address.
     */
    public static String getNeedEmail(Context context) {
        // The default "0" makes a new or cleared user file count as not needing an e-mail.
        return user(context).getString("need_email", "0");
    }

    public static void setNeedEmail(Context context, String needEmail) {
        user(context).edit().putString("need_email", needEmail).apply();
    }

    /**
     * "1" while the e-mail address is not confirmed.
     */
    public static String getNeedConfirm(Context context) {
        return user(context).getString("need_confirm", "0");
    }

    public static void setNeedConfirm(Context context, String needConfirm) {
        user(context).edit().putString("need_confirm", needConfirm).apply();
    }

    /**
     * The user's e-mail confirmation count from the login answer, as a number; the confirmation
     * dialog sets it against the header's reg_confirm_max.
     */
    public static String getRegConfirmMax(Context context) {
        // Kept as text, so a caller comparing it with the header value must parse it; a cleared
        // file gives "0".
        return user(context).getString("reg_confirm_max", "0");
    }

    public static void setRegConfirmMax(Context context, String regConfirmMax) {
        user(context).edit().putString("reg_confirm_max", regConfirmMax).apply();
    }

    /**
     * The coin balance saved when the app was last paused, "" before the first save.
     */
    public static String getCoins(Context context) {
        return user(context).getString("coins", "");
    }

    public static void setCoins(Context context, String coins) {
        user(context).edit().putString("coins", coins).apply();
    }

    /**
     * The point balance saved when the app was last paused, "" before the first save.
     */
    public static String getPoints(Context context) {
        return user(context).getString("points", "");
    }

    public static void setPoints(Context context, String points) {
        user(context).edit().putString("points", points).apply();
    }

    /**
     * Comma-separated experience ids in the cart, one per unit; "" when empty.
     */
    public static String getCartIds(Context context) {
        // Example: two units of experience 5 and one of 7 are stored as "5,5,7". Because the empty
        // cart is "", "".split(",") gives one empty element, so callers must check for "" before
        // splitting.
        return user(context).getString("cart_ids", "");
    }

    public static void setCartIds(Context context, String cartIds) {
        user(context).edit().putString("cart_ids", cartIds).apply();
    }

    /**
     * The cart's experiences as a JSON list; "" when nothing was ever added.
     */
    public static String getExperiencesCart(Context context) {
        return user(context).getString("experiences_cart", "");
    }

    public static void setExperiencesCart(Context context, String experiencesCart) {
        user(context).edit().putString("experiences_cart", experiencesCart).apply();
    }

    /**
     * Poll id to the id of the answer the user chose.
     */
    public static HashMap<String, String> getPollAnswerIds(Context context) {
        // Example: {"3":"9"} means poll 3 was answered with answer 9. The map lives in the user
        // file, so logout forgets the answers.
        return readMap(user(context), "poll_answer_ids");
    }

    public static void setPollAnswerIds(Context context, HashMap<String, String> pollAnswerIds) {
        // Serialises the whole map and replaces what was stored, so a caller must read, change and
        // write back rather than add one entry.
        user(context).edit().putString("poll_answer_ids", new Gson().toJson(pollAnswerIds)).apply();
    }

    //-----------------------------device

    public static boolean firstTimeInApp(Context context) {
        // Defaults to true, so a flag that was never set counts as the first run. It is in the app
        // file, so logout does not reset it.
        return app(context).getBoolean("first_time_in_app", true);
    }

    public static void setFirstTimeInApp(Context context, boolean firstTime) {
        app(context).edit().putBoolean("first_time_in_app", firstTime).apply();
    }

    /**
     * The FCM registration token, "0" until one is fetched.
     */
    public static String getRegIdToken(Context context) {
        // Kept in the app file, so the token survives logout and account deletion.
        return app(context).getString("reg_id_token", "0");
    }

    public static void setRegIdToken(Context context, String token) {
        app(context).edit().putString("reg_id_token", token).apply();
    }

    /**
     * User ids that were already offered the avatar creation, each mapped to "1".
     */
    public static HashMap<String, String> getShowAvatar(Context context) {
        // Keyed by user id and kept per device, so after logout and a new login the same user is
        // not offered avatar creation again, while another user on the device still is.
        return readMap(app(context), "show_avatar");
    }

    public static void setShowAvatar(Context context, HashMap<String, String> showAvatar) {
        app(context).edit().putString("show_avatar", new Gson().toJson(showAvatar)).apply();
    }

    public static boolean getFantasyDialogShowed(Context context) {
        return app(context).getBoolean("fantasy_dialog_showed", false);
    }

    public static void setFantasyDialogShowed(Context context, boolean showed) {
        app(context).edit().putBoolean("fantasy_dialog_showed", showed).apply();
    }

    /**
     * The last selected gallery tab position, as a number.
     */
    public static String getGalleryTab(Context context) {
        // Kept as text such as "2", which callers parse into a position; the default "0" is the
        // first tab.
        return app(context).getString("gallery_tab", "0");
    }

    public static void setGalleryTab(Context context, String tab) {
        app(context).edit().putString("gallery_tab", tab).apply();
    }

    /**
     * The last selected news tab position, as a number.
     */
    public static String getNewsTab(Context context) {
        // Works like getGalleryTab under its own key, so each screen remembers its own tab.
        return app(context).getString("news_tab", "0");
    }

    public static void setNewsTab(Context context, String tab) {
        app(context).edit().putString("news_tab", tab).apply();
    }

    /**
     * The "what's new" notifications as a JSON list; "" while none arrived.
     */
    public static String getWhatsNewNotifications(Context context) {
        // Kept in the app file, so the stored notifications outlive a logout.
        return app(context).getString("whats_new_notifications", "");
    }

    public static void setWhatsNewNotifications(Context context, String notifications) {
        app(context).edit().putString("whats_new_notifications", notifications).apply();
    }

    /**
     * Defaults to false; the app file makes this once per device rather than once per user.
     */
    public static boolean wasCheckInTutorialDisplayed(Context context) {
        return app(context).getBoolean("check_in_tutorial_displayed", false);
    }

    public static void setWasCheckInTutorialDisplayed(Context context, boolean displayed) {
        app(context).edit().putBoolean("check_in_tutorial_displayed", displayed).apply();
    }

    public static boolean wasStompPopupDialogDisplayed(Context context) {
        // Defaults to false and survives logout, like the other one-time dialog flags.
        return app(context).getBoolean("stomp_popup_dialog_displayed", false);
    }

    public static void setWasStompPopupDialogDisplayed(Context context, boolean displayed) {
        app(context).edit().putBoolean("stomp_popup_dialog_displayed", displayed).apply();
    }
}
