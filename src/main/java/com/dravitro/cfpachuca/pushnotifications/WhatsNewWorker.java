/*
 * Runs one blocking request per WorkManager run and turns the outcome into a Result: retry on a
 * connection or HTTP failure, success for every answer the server actually gave. The stored JSON
 * string also detects changes, because the new list is serialized the same way and compared with
 * the saved one before it is overwritten.
 */
package com.dravitro.cfpachuca.pushnotifications;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.gson.Gson;
import com.loginmodule.settings.Settings;
import com.qualania.network.RetrofitUtil;
import com.qualania.network.whatsnew.WhatsNewNotification;
import com.qualania.network.whatsnew.WhatsNewXml;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Response;

/**
 * Periodic job (every 6 hours, enqueued by MainActivity) that fetches the "what's new" activity on
 * the user's media. The list is stored as JSON for the profile screens; when it changed, a
 * notification with the newest message opens MainActivity on the profile ("whats_new_notif").
 */
public class WhatsNewWorker extends Worker {

    public WhatsNewWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        Context context = getApplicationContext();
        // Guests have no media, so there is nothing to fetch.
        if (Settings.getUserR(context).equals("0")) {
            return Result.success();
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("p", "get_whats_new");
        params.put("app_id", "5");
        params.put("user_id", Settings.getUserR(context));
        params.put("key", "YOUR_API_KEY");
        params.put("token", Settings.getToken(context));
        try {
            // execute() blocks, which is allowed here because doWork runs on a background thread.
            Response<WhatsNewXml> response = RetrofitUtil.getWhatsNewService()
                    .getWhatsNewNotifications(params, String.valueOf(System.currentTimeMillis()))
                    .execute();
            if (!response.isSuccessful()) {
                // An HTTP error leaves the stored list alone and lets WorkManager schedule another
                // attempt.
                return Result.retry();
            }
            // A "NOK" answer (e.g. an expired session) leaves the stored list as it is.
            if (!response.body().getStatus().equals("OK")) {
                return Result.success();
            }
            ArrayList<WhatsNewNotification> notifications = response.body().getNotifications();
            String json = new Gson().toJson(notifications);
            // Compared before saving: an unchanged list serializes to the same string, so running
            // again without new activity posts nothing.
            boolean changed = !json.equals(Settings.getWhatsNewNotifications(context));
            Settings.setWhatsNewNotifications(context, json);
            // An empty list is still saved, replacing older entries, but posts nothing.
            if (changed && notifications.size() > 0) {
                Intent intent = new Intent(context, MainActivity.class);
                // CLEAR_TOP brings a MainActivity already in the task to the front instead of
                // stacking another one on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("whats_new_notif", true);
                NotificationUtils.showNotification(context, context.getString(R.string.app_name),
                        notifications.get(0).getMessage(), intent);
            }
            return Result.success();
        } catch (IOException e) {
            // No connection now; WorkManager runs the job again later.
            return Result.retry();
        }
    }
}
