/*
 * Builds a login form from a User, enqueues it on Retrofit's XML client and settles the outcome in
 * the callback. The object holds no state, so callers need not keep the instance. Three outcomes
 * reach userLoginDelegate: a transport or parse failure as "ERROR" with the basic error term; "OK"
 * with the reply and its DailyOpenApp; and any other status with the reply's own term and no
 * DailyOpenApp.
 */
package com.loginmodule.main;

import android.content.Context;

import com.loginmodule.delegates.MainDelegate;
import com.loginmodule.network.pojo.LoginUserXml;
import com.loginmodule.network.pojo.LoginUserXmlService;
import com.loginmodule.pojo.User;
import com.loginmodule.settings.Settings;
import com.qualania.network.RetrofitClient;
import com.qualania.util.Constants;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Logs a user in at the backend as soon as it is built; the answer reaches the delegate on the
 * main thread.
 */
public class UserLogin {

    /**
     * Posts the login form at once. The user's action tells the kind of login: "1" e-mail and
     * password, "2" a Google account (its id in the password field). On "OK" the user is stored
     * in Settings before the delegate hears of it, so the delegate already reads the new user id.
     * Any other answer, or no answer, reaches the delegate with an error term.
     */
    public UserLogin(User user, MainDelegate mainDelegate, Context context) {
        // The callback can run after the calling screen has gone, so the Settings writes use the
        // application context instead of the context passed in.
        Context appContext = context.getApplicationContext();
        HashMap<String, String> data = new HashMap<>();
        data.put("key", "YOUR_API_KEY");
        data.put("p", "login");
        data.put("app_id", "5");
        data.put("action", user.getAction());
        data.put("email", user.getEmail());
        data.put("password", user.getPassword());

        LoginUserXmlService service = RetrofitClient.getXmlClient().create(LoginUserXmlService.class);
        service.loginUser(data, String.valueOf(System.currentTimeMillis())).enqueue(new Callback<LoginUserXml>() {
            @Override
            public void onResponse(Call<LoginUserXml> call, Response<LoginUserXml> response) {
                LoginUserXml loginUserXml = response.body();
                // An error HTTP code leaves body() null, so both checks lead to the same generic
                // error report.
                if (!response.isSuccessful() || loginUserXml == null) {
                    mainDelegate.userLoginDelegate("ERROR", Constants.basicErrorTxt, null, null);
                } else if (loginUserXml.getStatus().equals("OK")) {
                    Settings.setUserR(appContext, loginUserXml.getUserId());
                    Settings.setToken(appContext, loginUserXml.getToken());
                    Settings.setUserNick(appContext, loginUserXml.getNick());
                    Settings.setUserEmail(appContext, loginUserXml.getEmail());
                    Settings.setNeedEmail(appContext, loginUserXml.getNeedEmail());
                    Settings.setNeedConfirm(appContext, loginUserXml.getNeedConfirm());
                    Settings.setUserAvatarImageUrl(appContext, loginUserXml.getAvatarUrl());
                    // All eight values are written even when they are empty, because the reply's
                    // defaults are "", so each of them overwrites any earlier user's stored value.
                    Settings.setRegConfirmMax(appContext, loginUserXml.getRegConfirmMax());
                    mainDelegate.userLoginDelegate("OK", loginUserXml.getTerm(), loginUserXml, loginUserXml.getDailyOpenApp());
                } else {
                    // A refused login still passes the parsed reply so that the screen can read
                    // its fields, but DailyOpenApp is dropped and always arrives as null here.
                    mainDelegate.userLoginDelegate(loginUserXml.getStatus(), loginUserXml.getTerm(), loginUserXml, null);
                }
            }

            @Override
            public void onFailure(Call<LoginUserXml> call, Throwable t) {
                mainDelegate.userLoginDelegate("ERROR", Constants.basicErrorTxt, null, null);
            }
        });
    }
}
