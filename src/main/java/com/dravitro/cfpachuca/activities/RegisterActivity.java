/*
 * Runs sign-up as a chain of asynchronous steps, each started from the previous step's callback.
 * The register button checks the form, checkNickname asks the server about the nickname, register
 * creates the account, registerDelegate logs in through UserLogin, userLoginDelegate downloads the
 * main data, and onDownloadCompleted opens the next screen. The button stays disabled and the
 * progress dialog stays open for the whole chain. Any failing step ends in loginFailed, which
 * undoes both and shows the error term. registerMessage is the only state carried between steps,
 * from the register reply to the MainActivity intent.
 */
package com.dravitro.cfpachuca.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.qualania.network.homewidget.HomeWidget;
import com.qualania.network.schedule.Schedule;
import com.qualania.notifications.GFMinimalNotificationStyle;
import com.qualania.util.Constants;
import com.qualania.util.Util;
import com.loginmodule.delegates.MainDelegate;
import com.loginmodule.main.UserLogin;
import com.loginmodule.network.pojo.LoginUserXml;
import com.loginmodule.network.register.CheckNicknameXml;
import com.loginmodule.network.userAdd.DailyOpenApp;
import com.loginmodule.pojo.User;
import com.loginmodule.retrofit.RetrofitUtil;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.databinding.ActivityRegisterBinding;
import com.dravitro.cfpachuca.dialogs.ProgressBarDialog;
import com.dravitro.cfpachuca.download.DownloadMainData;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registration with nickname, e-mail and password. The nickname is checked first (a taken one
 * offers suggestions), then the account is registered and logged in like on the login screen;
 * with the main data downloaded, MainActivity opens with the registration message, which the
 * e-mail confirmation dialog shows.
 */
public class RegisterActivity extends AppCompatActivity implements MainDelegate {

    /**
     * Inflated in onCreate before setTerms and clickListeners run, because both of them reach
     * every view through it.
     */
    private ActivityRegisterBinding binding;
    /**
     * This activity itself; used for the suggestions adapter, the login call and the screen
     * statistics.
     */
    private Context context;
    /**
     * Made on the first submit that passes validation and reused on later tries, so a retry after
     * an error shows the same dialog again.
     */
    private ProgressBarDialog progressBarDialog;
    /**
     * Set only when registerDelegate receives "OK", to the translated term of the register reply.
     * onDownloadCompleted hands it to MainActivity as "register_message".
     */
    private String registerMessage = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRegisterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        context = this;
        setTerms();
        clickListeners();
    }

    /**
     * Every text is looked up by its term key through AppUtil.getTerm, so the screen shows the
     * app's loaded wording rather than fixed strings.
     */
    private void setTerms() {
        binding.tvHeader.setText(AppUtil.getTerm(AppConstants.reg_popup_title1));
        binding.tvDescription.setText(AppUtil.getTerm(AppConstants.reg_pop_desc));
        binding.etNickname.setHint(AppUtil.getTerm(AppConstants.nick_popup_field));
        binding.etEmail.setHint(AppUtil.getTerm("reg_email"));
        binding.etPassword.setHint(AppUtil.getTerm("login_password"));
        binding.btnRegister.setText(AppUtil.getTerm(AppConstants.reg_popup_btn));
        binding.tvLogin.setText(AppUtil.getTerm(AppConstants.reg_login));
    }

    private void clickListeners() {
        binding.btnRegister.setOnClickListener(view -> {
            String nickname = binding.etNickname.getText().toString().trim();
            String email = binding.etEmail.getText().toString().trim();
            // Nickname and e-mail are trimmed, but the password is not, so its spaces count toward
            // the length check and are sent as typed.
            String password = binding.etPassword.getText().toString();

            // Checks run in this order and stop at the first failure: all three fields filled,
            // then the e-mail format, then a password of 6 to 30 characters inclusive. For
            // example, "abcde" (5) is rejected, and a 30-character password passes while a
            // 31-character one does not.
            if (nickname.equals("") || email.equals("") || password.equals("")) {
                showError(AppConstants.err_mandatory);
            } else if (!Util.checkRegex(email)) {
                showError(Constants.err_wrong_email);
            } else if (password.length() < 6 || password.length() > 30) {
                showError(AppConstants.err_pass_lenght);
            } else {
                // The button stays off until an error is shown or MainActivity opens.
                Util.disableView(binding.btnRegister);
                if (progressBarDialog == null) {
                    progressBarDialog = new ProgressBarDialog(this);
                }
                progressBarDialog.show();
                // The nickname is checked first; register only runs after that check answers "OK".
                checkNickname(nickname, email, password);
            }
        });

        // Back to the login screen, which opened this one.
        binding.tvLogin.setOnClickListener(view -> onBackPressed());
    }

    /**
     * Asks the server whether the nickname is free, sending a form map plus a fresh millisecond
     * timestamp with each request.
     */
    private void checkNickname(String nickname, String email, String password) {
        HashMap<String, String> map = new HashMap<>();
        map.put("p", "check_nickname");
        map.put("app_id", "5");
        map.put("reg_nick", nickname);
        map.put("key", "YOUR_REGISTER_API_KEY");
        RetrofitUtil.getRegisterUserXmlService().checkNickname(map, String.valueOf(System.currentTimeMillis()))
                .enqueue(new Callback<CheckNicknameXml>() {
                    @Override
                    public void onResponse(Call<CheckNicknameXml> call, Response<CheckNicknameXml> response) {
                        // An HTTP error or an empty body is turned into the generic error, and
                        // registerDelegate sends it on to loginFailed.
                        if (!response.isSuccessful() || response.body() == null) {
                            registerDelegate("ERROR", Constants.basicErrorTxt);
                        } else if (response.body().getStatus().equals("OK")) {
                            register(nickname, email, password);
                        } else {
                            // A taken nickname fills the nickname dropdown with the server's
                            // suggestions. Its status is anything but "OK", so registerDelegate
                            // routes the server's term to loginFailed.
                            showSuggestions(response.body().getSuggestions().getSuggestions());
                            registerDelegate(response.body().getStatus(), response.body().getTerm());
                        }
                    }

                    @Override
                    public void onFailure(Call<CheckNicknameXml> call, Throwable t) {
                        registerDelegate("ERROR", Constants.basicErrorTxt);
                    }
                });
    }

    /**
     * Creates the account with the same service and keys as checkNickname, plus the e-mail and
     * password. The reply has the same shape as the nickname check.
     */
    private void register(String nickname, String email, String password) {
        HashMap<String, String> map = new HashMap<>();
        map.put("p", "register");
        map.put("app_id", "5");
        map.put("key", "YOUR_REGISTER_API_KEY");
        map.put("reg_nick", nickname);
        map.put("email", email);
        map.put("password", password);
        RetrofitUtil.getRegisterUserXmlService().registerUser(map, String.valueOf(System.currentTimeMillis()))
                .enqueue(new Callback<CheckNicknameXml>() {
                    @Override
                    public void onResponse(Call<CheckNicknameXml> call, Response<CheckNicknameXml> response) {
                        if (!response.isSuccessful() || response.body() == null) {
                            registerDelegate("ERROR", Constants.basicErrorTxt);
                        } else {
                            // Suggestions are shown whenever the reply carries some, even on
                            // success. The status then decides between logging in and showing the
                            // error.
                            showSuggestions(response.body().getSuggestions().getSuggestions());
                            registerDelegate(response.body().getStatus(), response.body().getTerm());
                        }
                    }

                    @Override
                    public void onFailure(Call<CheckNicknameXml> call, Throwable t) {
                        registerDelegate("ERROR", Constants.basicErrorTxt);
                    }
                });
    }

    /**
     * A registered account logs in with the same e-mail and password; any other answer shows the
     * term of the error.
     */
    @Override
    public void registerDelegate(String appResponse, String message) {
        // Reached from both network callbacks. Only "OK" stores the translated message and starts
        // the login.
        if (appResponse.equals("OK")) {
            registerMessage = AppUtil.getTerm(message);
            User user = new User();
            user.setAction("1");
            // The e-mail and password are read again from the fields, trimmed the same way as at
            // submit.
            user.setEmail(binding.etEmail.getText().toString().trim());
            user.setPassword(binding.etPassword.getText().toString());
            // UserLogin reports back through this MainDelegate, in userLoginDelegate.
            new UserLogin(user, this, context);
        } else {
            loginFailed(message);
        }
    }

    @Override
    public void userLoginDelegate(String appResponse, String message, LoginUserXml loginUserXml, DailyOpenApp dailyOpenApp) {
        if (appResponse.equals("OK")) {
            // The day's first login brings the daily reward; the main data download keeps it.
            if (dailyOpenApp != null) {
                MyApplication.getInstance().set(AppConstants.dailyOpenApp, dailyOpenApp);
            }
            // DownloadMainData gets the application context and reports to onDownloadCompleted.
            // Both outcomes leave this screen.
            new DownloadMainData(getApplicationContext(), this::onDownloadCompleted).downloadMainData();
        } else {
            loginFailed(message);
        }
    }

    /**
     * The user is stored by now: MainActivity opens in place of the login screens. Without the
     * main data the splash takes over, which downloads again and shows the reason of a failure.
     */
    private void onDownloadCompleted(String result, HomeWidget homeWidget, Schedule schedule) {
        if (progressBarDialog != null) {
            progressBarDialog.dismiss();
        }
        Intent intent;
        // Only a full download opens MainActivity with the registration message. Any other result
        // goes to SplashActivity without it.
        if (result.equals("OK")) {
            intent = new Intent(this, MainActivity.class);
            intent.putExtra("register_message", registerMessage);
        } else {
            intent = new Intent(this, SplashActivity.class);
        }
        // NEW_TASK together with CLEAR_TASK empties the task, so Back from the new screen does not
        // lead back to registration or login. finish() closes this screen as well.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    private void showSuggestions(ArrayList<String> suggestions) {
        // An empty list leaves the nickname field's adapter and dropdown as they were.
        if (suggestions.size() > 0) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.nickname_suggestions_layout, suggestions);
            binding.etNickname.setAdapter(adapter);
            binding.etNickname.showDropDown();
        }
    }

    /**
     * The single exit for every failed step. It closes the dialog, shows the term and re-enables
     * the button so the user can try again.
     */
    private void loginFailed(String term) {
        if (progressBarDialog != null) {
            progressBarDialog.dismiss();
        }
        showError(term);
        Util.enableView(binding.btnRegister);
    }

    /**
     * The term is translated here, so callers pass keys, not texts. The message shows in this
     * screen's rlNotification area.
     */
    private void showError(String term) {
        Util.makeNotification(GFMinimalNotificationStyle.ERROR, getApplicationContext(), AppUtil.getTerm(term), binding.rlNotification, 2000, 500);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including a return from the background, so each visit is counted.
        Util.collectUserStats(context, AppConstants.registerScreen);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Swaps the default transition for the fade used when this screen was opened.
        overridePendingTransition(R.anim.fade_in_activity, R.anim.fade_out_activity);
    }
}
