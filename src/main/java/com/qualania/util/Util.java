/*
 * Static helpers used across the screens, with no instance state; anything kept lives in
 * SharedPreferences through SharedSettings.getPreferences. In-app notifications go from
 * showNotification to makeNotification or the dialog classes, and editNotification saves the shown
 * state back. The stats helpers each build one hit map; addStat stamps it with UTC time and
 * appends it to the pending list, and sendUserStats posts that list and trims what was sent.
 * Avatar faces are saved and loaded as Gson JSON under two keys, and the upload helpers build
 * multipart parts, partly through ImageDataUtil.
 */
package com.qualania.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qualania.CameraUtils;
import com.qualania.network.RetrofitUtil;
import com.qualania.network.maindata.avatars.FaceItem;
import com.qualania.notifications.GFMinimalNotificationStyle;

import java.io.File;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Cross-cutting helpers of the screens: in-app messages, click guards and small view animations,
 * usage statistics, counts and the upload parts.
 */
public class Util {

    /**
     * How long a view stays disabled after a click handled by handleMultipleClicks.
     */
    private static final long MULTIPLE_CLICKS_DELAY = 1000;
    /**
     * Flight time, in ms, of the coin and circle animations.
     */
    private static final long FLYING_ANIMATION_DURATION = 800;

    /**
     * These keys live in the SharedSettings file, so they must not collide with the keys
     * SharedSettings uses itself.
     */
    private static final String PENDING_STATS = "pending_stats";
    private static final String AVATAR_FACES_MEN = "avatar_faces_men";
    private static final String AVATAR_FACES_FEMALE = "avatar_faces_female";

    // ---------------------------------------------------------------- in-app messages

    /**
     * Slides a message in at the top of the layout, coloured by the style; after duration ms it
     * slides out again and is removed. Each slide takes animationDuration ms.
     */
    public static void makeNotification(GFMinimalNotificationStyle style, Context context, String message,
                                        RelativeLayout layout, int duration, int animationDuration) {
        TextView messageView = new TextView(context);
        messageView.setText(message);
        messageView.setGravity(Gravity.CENTER);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        messageView.setTextColor(ContextCompat.getColor(context, style.getTextColor()));
        messageView.setBackgroundColor(ContextCompat.getColor(context, style.getBackgroundColor()));
        // 12 dp in pixels; at density 2.0 this gives 24 px on every side.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        messageView.setPadding(padding, padding, padding, padding);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        // ALIGN_PARENT_TOP with a MATCH_PARENT width stretches the message across the top of the
        // relative layout.
        layout.addView(messageView, params);
        layout.setVisibility(View.VISIBLE);

        // The height is known only after the layout pass, so the slide starts from there.
        messageView.post(() -> {
            // Starting one full height up puts the message just above its resting place before it
            // slides down.
            messageView.setTranslationY(-messageView.getHeight());
            // The slide-out is chained as the end action of the slide-in and held back by
            // setStartDelay. With duration 4000 and animationDuration 500, the message is gone
            // 5000 ms after it starts to slide, and removing it then keeps repeated messages from
            // piling up in the layout.
            messageView.animate()
                    .translationY(0)
                    .setDuration(animationDuration)
                    .withEndAction(() -> messageView.animate()
                            .translationY(-messageView.getHeight())
                            .setStartDelay(duration)
                            .setDuration(animationDuration)
                            .withEndAction(() -> layout.removeView(messageView)));
        });
    }

    /**
     * Shows a stored notification by its type: "1" as a drop-down message in dropDownLayout, "2"
     * as a pop-up and "4" as a full-screen pop-up (type "3" cards are shown by the home list).
     * Title and description are term ids looked up in terms. A notification already marked shown
     * is skipped; one shown once (dismissable "1") is marked shown here, and so is a drop-down
     * message, which closes by itself.
     */
    public static void showNotification(Activity activity, Notification notification, RelativeLayout dropDownLayout,
                                        LinkedHashMap<String, String> terms, NotificationDelegate delegate) {
        // isShowed "1" is final for the stored entry, because nothing here sets it back to "0".
        if (notification.getIsShowed().equals("1")) {
            return;
        }
        switch (notification.getType()) {
            case "1":
                // Title and description are joined as two lines of a single message.
                String message = getTerm(terms, notification.getTitle()) + "\n" + getTerm(terms, notification.getDescription());
                // Drop-down messages always use the SUCCESS style, stay for 4000 ms and slide for
                // 500 ms.
                makeNotification(GFMinimalNotificationStyle.SUCCESS, activity, message, dropDownLayout, 4000, 500);
                // A drop-down has no close button, so both "1" and "2" are marked as shown at
                // once.
                if (!notification.getDismissable().equals("0")) {
                    editNotification(activity, notification, "1");
                }
                // return instead of break skips the dismissable "1" check below, which this branch
                // has already handled.
                return;
            case "2":
                new NotificationDialog(activity, notification, terms, delegate).showDialog();
                break;
            case "4":
                new NotificationFullScreenDialog(activity, notification, terms, delegate).showDialog();
                break;
            // Type "3" and unknown types do nothing here.
            default:
                return;
        }
        // For pop-ups, dismissable "1" is marked as soon as the dialog is shown, while "2" waits
        // for the close button.
        if (notification.getDismissable().equals("1")) {
            editNotification(activity, notification, "1");
        }
    }

    /**
     * Stores the new shown state of the notification.
     */
    public static void editNotification(Context context, Notification notification, String isShowed) {
        // The passed object changes as well, so the caller's copy matches what is stored.
        notification.setIsShowed(isShowed);
        // The stored map is reloaded rather than taken from the caller, and put replaces the entry
        // under the same id without changing its place in the order.
        LinkedHashMap<String, Notification> notifications = SharedSettings.getNotificationsLinkFromGson(context);
        notifications.put(notification.getId(), notification);
        SharedSettings.setNotificationsLinkToGson(context, notifications);
    }

    /**
     * The term text of key, or the key itself when terms has no text for it.
     */
    static String getTerm(Map<String, String> terms, String key) {
        String term = terms.get(key);
        // Falling back to the key shows the raw term id instead of null when a text is missing.
        return term != null ? term : key;
    }

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * Whether the app's process is in the foreground.
     */
    public static boolean isAppRunning(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        // The list is null when no process is running, per the platform docs.
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Matching on the package name finds the app's main process; a process that is only
            // visible, not IMPORTANCE_FOREGROUND, does not count.
            if (process.processName.equals(context.getPackageName())
                    && process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- views

    /**
     * Disables the clicked view for a second, so a quick second tap does not run its action again.
     */
    public static void handleMultipleClicks(View view) {
        // Disabling drops further clicks at once, and the re-enable is posted on the view, so it
        // runs on the main thread after the delay.
        view.setEnabled(false);
        view.postDelayed(() -> view.setEnabled(true), MULTIPLE_CLICKS_DELAY);
    }

    public static void disableView(View view) {
        view.setEnabled(false);
        // Half alpha shows the disabled state, and enableView restores both the state and the
        // alpha.
        view.setAlpha(0.5f);
    }

    public static void enableView(View view) {
        view.setEnabled(true);
        view.setAlpha(1f);
    }

    /**
     * Fades the view in (VISIBLE) or out (INVISIBLE / GONE) over duration ms.
     */
    public static void fadeVisibility(View view, int visibility, long duration) {
        // Cancelling first stops an earlier fade, and its end action does not run on cancel, so a
        // pending fade-out cannot hide a view that is now fading in.
        view.animate().cancel();
        if (visibility == View.VISIBLE) {
            view.setAlpha(0f);
            view.setVisibility(View.VISIBLE);
            view.animate().alpha(1f).setDuration(duration);
        } else {
            view.animate().alpha(0f).setDuration(duration).withEndAction(() -> {
                view.setVisibility(visibility);
                // Alpha goes back to 1 after hiding, so a later plain setVisibility(VISIBLE) shows
                // the view fully opaque.
                view.setAlpha(1f);
            });
        }
    }

    /**
     * Flies the coin image from the clicked view to the user's avatar (its screen location).
     */
    public static void startCoinPointAnimation(ImageView flyingCoin, int[] avatarLocation, View startView) {
        flyFromViewTo(flyingCoin, avatarLocation, startView);
    }

    /**
     * Flies the circle image from the clicked view to the experiences cart (its screen location).
     */
    public static void startExperienceAddAnimation(ImageView flyingCircle, int[] cartLocation, View startView) {
        flyFromViewTo(flyingCircle, cartLocation, startView);
    }

    private static void flyFromViewTo(ImageView flyingView, int[] targetLocation, View startView) {
        // The flying view is placed in its parent's coordinates, so the screen locations are
        // taken relative to the parent.
        int[] parentLocation = new int[2];
        ((View) flyingView.getParent()).getLocationOnScreen(parentLocation);
        int[] startLocation = new int[2];
        startView.getLocationOnScreen(startLocation);

        // Cancelling and resetting the scale undo a flight that is still running or that the
        // previous call left at half size.
        flyingView.animate().cancel();
        flyingView.setScaleX(1f);
        flyingView.setScaleY(1f);
        // Centres the flying view on the start view: with the parent at screen x 0, a start view
        // at x 300 and 100 px wide, and a flying view 40 px wide, x = 300 - 0 + (100 - 40) / 2 =
        // 330.
        flyingView.setX(startLocation[0] - parentLocation[0] + (startView.getWidth() - flyingView.getWidth()) / 2f);
        flyingView.setY(startLocation[1] - parentLocation[1] + (startView.getHeight() - flyingView.getHeight()) / 2f);
        flyingView.setVisibility(View.VISIBLE);
        // The target location is where the flying view's left and top edges end up, and scaling
        // happens around its pivot, which is its centre by default. INVISIBLE rather than GONE
        // keeps its size, which the next call uses for centring.
        flyingView.animate()
                .x(targetLocation[0] - parentLocation[0])
                .y(targetLocation[1] - parentLocation[1])
                .scaleX(0.5f)
                .scaleY(0.5f)
                .setDuration(FLYING_ANIMATION_DURATION)
                .withEndAction(() -> flyingView.setVisibility(View.INVISIBLE));
    }

    /**
     * Height that keeps the picture's ratio at the given width, e.g. (600, 800, 1080) gives 810.
     */
    public static int getImageRatio(float height, float width, int screenWidth) {
        // height comes first. A width of 0 makes the float quotient infinite, or NaN for 0/0,
        // which the cast turns into Integer.MAX_VALUE, or 0.
        return (int) (height / width * screenWidth);
    }

    /**
     * Short form of a count: 999 stays "999", 1500 gives "1.5K", 2000000 gives "2M".
     */
    public static String formaCounts(String count) {
        // Throws NumberFormatException for text that is not a whole number; values below 1000,
        // negative ones included, come back unchanged.
        long value = Long.parseLong(count);
        if (value < 1000) {
            return String.valueOf(value);
        }
        if (value < 1000000) {
            // Rounds down, not to the nearest tenth: 1550 gives 1.55, then floor(15.5) / 10 = 1.5,
            // so "1.5K"; 999999 gives "999.9K" rather than "1000K".
            return shortCount(value / 1000.0) + "K";
        }
        return shortCount(value / 1000000.0) + "M";
    }

    private static String shortCount(double value) {
        // Locale.US forces a dot as the decimal separator whatever the device language is.
        String text = String.format(Locale.US, "%.1f", Math.floor(value * 10) / 10);
        // A trailing ".0" is cut off, so 2000 becomes "2K" rather than "2.0K".
        return text.endsWith(".0") ? text.substring(0, text.length() - 2) : text;
    }

    public static boolean checkRegex(String email) {
        // matches() requires the whole string to fit the platform email pattern, so leading or
        // trailing spaces fail.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    // ---------------------------------------------------------------- usage statistics

    /**
     * Records a visit of the screen with the given stats code; recorded hits are sent by
     * sendUserStats.
     */
    public static void collectUserStats(Context context, String pageId) {
        HashMap<String, String> hit = new HashMap<>();
        hit.put("stat_type", "page");
        hit.put("page_id", pageId);
        // Hits stay in the pending list until a send of them succeeds.
        addStat(context, hit);
    }

    /**
     * Records how long a media item was played (mediaType "1" live/audio, "2" video).
     */
    public static void collectMediaDurationStats(Context context, String mediaId, String mediaType,
                                                 String subType, String seconds) {
        HashMap<String, String> hit = new HashMap<>();
        hit.put("stat_type", "media");
        hit.put("media_id", mediaId);
        hit.put("media_type", mediaType);
        hit.put("sub_type", subType);
        hit.put("duration", seconds);
        addStat(context, hit);
    }

    /**
     * Records a view ("3") or click ("4") of an advertising campaign banner.
     */
    public static void collectAdvertisingStats(Context context, String positionId, String bannerId,
                                               String subType, String hitType) {
        HashMap<String, String> hit = new HashMap<>();
        hit.put("stat_type", "advertising");
        hit.put("position_id", positionId);
        hit.put("banner_id", bannerId);
        hit.put("sub_type", subType);
        hit.put("hit_type", hitType);
        addStat(context, hit);
    }

    /**
     * Records a view ("3") or click ("4") of a sponsor banner.
     */
    public static void collectSponsorStats(Context context, String bannerId, String bannerPosition, String hitType) {
        HashMap<String, String> hit = new HashMap<>();
        hit.put("stat_type", "sponsor");
        hit.put("banner_id", bannerId);
        hit.put("banner_position", bannerPosition);
        hit.put("hit_type", hitType);
        addStat(context, hit);
    }

    /**
     * Posts the recorded hits for the user and forgets them once the backend has them.
     */
    public static void sendUserStats(Context context, String userId) {
        // The callback holds only the application context, so a finished activity is not kept
        // alive until the response arrives.
        Context appContext = context.getApplicationContext();
        List<HashMap<String, String>> stats = getStats(appContext);
        if (stats.isEmpty()) {
            return;
        }
        // The count of hits sent is kept because more hits can be recorded while the request is
        // running.
        int sentCount = stats.size();
        HashMap<String, String> data = new HashMap<>();
        data.put("key", "YOUR_API_KEY");
        data.put("app_id", "5");
        data.put("user_id", userId);
        // All hits go as one JSON array string in a single form field.
        data.put("stats", new Gson().toJson(stats));
        RetrofitUtil.sendUsersStats().sendStats(data, String.valueOf(System.currentTimeMillis()))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // On an error status or a failure nothing is removed, so the same hits go
                        // out again with the next send.
                        if (response.isSuccessful()) {
                            // Hits recorded while the request was running stay for the next send.
                            List<HashMap<String, String>> current = getStats(appContext);
                            // Only the first sentCount hits are dropped: with 5 sent and 2
                            // recorded meanwhile, the list holds 7 and the last 2 are kept. min
                            // guards against a list shorter than sentCount.
                            saveStats(appContext, new ArrayList<>(current.subList(Math.min(sentCount, current.size()), current.size())));
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        t.printStackTrace();
                    }
                });
    }

    private static void addStat(Context context, HashMap<String, String> hit) {
        // A new formatter on every call, because SimpleDateFormat is not thread-safe; the UTC zone
        // and the US locale make the stamp the same whatever the device settings.
        SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        hit.put("datetime", utcFormat.format(new Date()));
        // The whole list is loaded, appended to and saved; apply() updates memory at once, so
        // calls made one after another on one thread each see the previous hit.
        List<HashMap<String, String>> stats = getStats(context);
        stats.add(hit);
        saveStats(context, stats);
    }

    private static List<HashMap<String, String>> getStats(Context context) {
        String json = SharedSettings.getPreferences(context).getString(PENDING_STATS, "");
        if (json.equals("")) {
            return new ArrayList<>();
        }
        Type type = new TypeToken<ArrayList<HashMap<String, String>>>() {}.getType();
        // The ArrayList type lets addStat append to the result.
        return new Gson().fromJson(json, type);
    }

    private static void saveStats(Context context, List<HashMap<String, String>> stats) {
        SharedSettings.getPreferences(context).edit().putString(PENDING_STATS, new Gson().toJson(stats)).apply();
    }

    // ---------------------------------------------------------------- avatar faces

    /**
     * The face layers last saved for the male avatar, by layer key; empty when none were saved.
     */
    public static LinkedHashMap<String, FaceItem> getAvatarFacesMen(Context context) {
        return getAvatarFaces(context, AVATAR_FACES_MEN);
    }

    public static LinkedHashMap<String, FaceItem> getAvatarFacesFemale(Context context) {
        return getAvatarFaces(context, AVATAR_FACES_FEMALE);
    }

    public static void saveAvatarFaceItemsMen(Context context, LinkedHashMap<String, FaceItem> faceItems) {
        SharedSettings.getPreferences(context).edit().putString(AVATAR_FACES_MEN, new Gson().toJson(faceItems)).apply();
    }

    public static void saveAvatarFaceItemsFemale(Context context, LinkedHashMap<String, FaceItem> faceItems) {
        SharedSettings.getPreferences(context).edit().putString(AVATAR_FACES_FEMALE, new Gson().toJson(faceItems)).apply();
    }

    private static LinkedHashMap<String, FaceItem> getAvatarFaces(Context context, String key) {
        String json = SharedSettings.getPreferences(context).getString(key, "");
        // A key that was never saved gives an empty map, so callers can add layers to it and save
        // it back.
        if (json.equals("")) {
            return new LinkedHashMap<>();
        }
        Type type = new TypeToken<LinkedHashMap<String, FaceItem>>() {}.getType();
        return new Gson().fromJson(json, type);
    }

    // ---------------------------------------------------------------- uploads

    /**
     * Resized JPEG copy of the bitmap (at most maxWidth wide) in the cache directory.
     */
    public static String getResizedImagePath(Bitmap bitmap, int maxWidth, Context context) {
        return CameraUtils.getResizedImagePath(bitmap, String.valueOf(System.currentTimeMillis()), maxWidth, context);
    }

    public static MultipartBody.Part getPhotoFileMultiPart(String filePath, String partName) {
        // Delegates unchanged to ImageDataUtil.
        return ImageDataUtil.getPhotoFileMultiPart(filePath, partName);
    }

    /**
     * The video at filePath as the multipart part partName; its upload progress goes to
     * callbacks.
     */
    public static MultipartBody.Part getVideoFileMultiPart(String filePath, String partName,
                                                           ProgressRequestBody.UploadCallbacks callbacks) {
        File file = new File(filePath);
        ProgressRequestBody requestBody = new ProgressRequestBody(file, MediaType.parse("video/*"), callbacks);
        return MultipartBody.Part.createFormData(partName, file.getName(), requestBody);
    }

    public static HashMap<String, RequestBody> getPartMapFromFieldMap(HashMap<String, String> fields) {
        // Delegates unchanged to ImageDataUtil.
        return ImageDataUtil.getPartMapFromFieldMap(fields);
    }
}
