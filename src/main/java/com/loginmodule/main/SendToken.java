/*
 * Keeps the token, status and app id it was given and posts them, together with the stored user
 * id, as one form-encoded request when sendStartToken is called. The user id is read from Settings
 * at send time, so a login that finished before the call is already reflected. The reply is never
 * inspected.
 */
package com.loginmodule.main;

import android.content.Context;

import com.loginmodule.network.pojo.SendTokenService;
import com.loginmodule.settings.Settings;
import com.qualania.network.RetrofitClient;

import java.util.HashMap;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers the device's push token with the backend for the current user (or guest "0").
 */
public class SendToken {

    private final Context context;
    private final String regIdToken;
    private final String status;
    private final String appId;

    /**
     * status is "7" when the app's notifications are enabled and "0" when they are not.
     */
    public SendToken(Context context, String regIdToken, String status, String appId) {
        this.context = context;
        this.regIdToken = regIdToken;
        this.status = status;
        this.appId = appId;
    }

    /**
     * Does nothing while no token was fetched yet ("0"); the next start sends it. A failed send is
     * also left to the next start.
     */
    public void sendStartToken() {
        // regIdToken must not be null, because equals is called on it directly.
        if (regIdToken.equals("0")) {
            return;
        }
        HashMap<String, String> data = new HashMap<>();
        data.put("key", "YOUR_API_KEY");
        data.put("p", "push_token");
        data.put("app_id", appId);
        data.put("user_id", Settings.getUserR(context));
        data.put("reg_id", regIdToken);
        data.put("status", status);

        SendTokenService service = RetrofitClient.getXmlClient().create(SendTokenService.class);
        // The call is enqueued asynchronously and sendStartToken returns before any answer
        // arrives, with the current milliseconds as "ts".
        service.sendToken(data, String.valueOf(System.currentTimeMillis())).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The reply carries nothing the app uses
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }
}
