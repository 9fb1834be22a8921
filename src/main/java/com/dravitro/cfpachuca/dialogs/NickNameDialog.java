/*
 * Shows a non-cancellable dialog that asks the user for a nickname, checks it with one service and
 * saves it with a second. A TextWatcher copies each edit into nicknameEntered, and the Done button
 * sends that value to checkNickname. A status of "OK" leads to checkNickNameAndSendToServer, which
 * posts the field's text as the user's nickname. A status of "NOK" fills the shared
 * nicknameSuggestions list, opens the dropdown and shows the returned error term. showDialog must
 * run first, because it creates the dialog and binds every view the other methods use.
 */
package com.dravitro.cfpachuca.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualania.network.avatars.AvatarMeritum;
import com.qualania.notifications.GFMinimalNotificationStyle;
import com.qualania.util.Constants;
import com.qualania.util.Util;
import com.loginmodule.network.register.CheckNicknameXml;
import com.loginmodule.settings.Settings;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NickNameDialog {

    /**
     * Created only in showDialog, so removeDialog does nothing before the dialog has been shown.
     */
    private Dialog dialog;
    private Context context;
    private MainActivity activity;
    private TextView tvX, tvNickTitle, tvNickInfo;
    private Button btnDone;
    private RelativeLayout rlNotification;
    private ProgressBar progressBar;
    private AutoCompleteTextView nickAutoCompleteView;
    /**
     * Backing list for both suggestion adapters. checkNickname clears it on each check and refills
     * it from a "NOK" response.
     */
    ArrayList<String> nicknameSuggestions = new ArrayList<>();
    /**
     * Mirrors the field's text through onTextChanged. Done sends this value rather than reading
     * the view, and it stays "" until the user types.
     */
    private String nicknameEntered = "";

    public NickNameDialog(MainActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    /**
     * Builds the dialog, binds views, fills texts from term lookups, installs listeners, sets the
     * window to 90% of the screen width and shows it.
     */
    public void showDialog() {
        if (activity != null) {
            dialog = new Dialog(activity);
        }

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses cannot close it, so only the X label or a successful save dismisses the
        // dialog.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.email_nick_dialog);
        dialog.getWindow().setBackgroundDrawableResource(R.color.dialog_background_color);

        tvX = dialog.findViewById(R.id.tvX);
        tvNickTitle = dialog.findViewById(R.id.tvNickTitle);
        tvNickInfo = dialog.findViewById(R.id.tvNickInfo);
        nickAutoCompleteView = dialog.findViewById(R.id.nickAutoCompleteView);
        btnDone = dialog.findViewById(R.id.btnDone);
        rlNotification = dialog.findViewById(R.id.rlSplashScreenMessageNotification);
        progressBar = dialog.findViewById(R.id.progress_bar);

        tvX.setText("X");
        tvNickTitle.setText(AppUtil.getTerm(AppConstants.nick_popup_title));
        tvNickInfo.setText(AppUtil.getTerm(AppConstants.nick_popup_msg));

        nickAutoCompleteView.setHint(AppUtil.getTerm(AppConstants.nick_popup_field));
        btnDone.setText(AppUtil.getTerm("done_btn"));
        // The "reg_nick" argument becomes the field's tag; the save request uses the same key for
        // the nickname parameter.
        addAutoCompleteNicknameField("reg_nick");

        // setTextCursorDrawable(int) exists only from API 29 (Q), so older devices keep the
        // default cursor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            nickAutoCompleteView.setTextCursorDrawable(R.drawable.nickname_cursor);
        }

        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkNickname(nicknameEntered);
            }
        });

        tvX.setOnClickListener(view -> removeDialog());

        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Width example: on a 1080 px wide screen, 1080 * 0.9 gives 972 px.
        layoutParams.width = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.9F);
        window.setAttributes(layoutParams);

        dialog.show();

    }

    /**
     * Runs only after the check returns "OK". Blank input gets a warning instead; otherwise the
     * untrimmed text is posted with action "1", the stored user id and token, and the current time
     * in milliseconds.
     */
    private void checkNickNameAndSendToServer(AutoCompleteTextView etNickName) {
        if (etNickName.getText().toString().trim().length() > 0) {

            // A LinkedHashMap keeps the parameters in insertion order.
            LinkedHashMap<String, String> changeUserParamsMap = new LinkedHashMap<>();
            changeUserParamsMap.put("key", "YOUR_USER_INFO_API_KEY");
            changeUserParamsMap.put("app_id", "5");
            changeUserParamsMap.put("user_id", Settings.getUserR(activity));
            changeUserParamsMap.put("action", "1");
            changeUserParamsMap.put("token", Settings.getToken(activity));
            changeUserParamsMap.put("reg_nick", etNickName.getText().toString());

            com.qualania.network.RetrofitUtil
                    .getUserInfoService()
                    .sendData(changeUserParamsMap, String.valueOf(System.currentTimeMillis()))
                    .enqueue(new Callback<AvatarMeritum>() {
                        @Override
                        public void onResponse(Call<AvatarMeritum> call, Response<AvatarMeritum> response) {
                            progressBar.setVisibility(View.GONE);
                            if (response.isSuccessful()) {
                                // Reads the field at response time, so edits made during the
                                // request change the value that is stored.
                                Settings.setUserNick(activity, etNickName.getText().toString());
                                removeDialog();
                                // The success notice goes to the activity's notification area,
                                // because the dialog has just been dismissed; error notices use
                                // the dialog's own rlNotification.
                                Util.makeNotification(GFMinimalNotificationStyle.SUCCESS,
                                        activity,
                                        AppUtil.getTerm(Constants.profile_update_user_data),
                                        activity.getRlNotification(),
                                        2000,
                                        500);
                            } else {
                                // unsuccessful responses carry no parsed body
                                String term = response.body() != null
                                        ? response.body().getTermId()
                                        : Constants.basicErrorTxt;
                                // Falls back to the generic error term when the response has no
                                // body.
                                Util.makeNotification(GFMinimalNotificationStyle.ERROR,
                                        activity,
                                        AppUtil.getTerm(term),
                                        rlNotification,
                                        2000,
                                        500);
                            }
                        }

                        @Override
                        public void onFailure(Call<AvatarMeritum> call, Throwable t) {
                            // Network or parsing failure: hides the progress bar and shows the
                            // generic error in the dialog.
                            t.printStackTrace();
                            progressBar.setVisibility(View.GONE);
                            Util.makeNotification(GFMinimalNotificationStyle.ERROR, activity, AppUtil.getTerm(Constants.basicErrorTxt), rlNotification, 2000, 500);
                        }
                    });
        } else {
            // Reached when the trimmed text is empty, for example "   ", which trims to length 0.
            Util.makeNotification(GFMinimalNotificationStyle.ERROR, activity, AppUtil.getTerm(AppConstants.nick_popup_warning), rlNotification, 2000, 500);
        }

    }

    /**
     * First of the two requests. Any status other than "OK" or "NOK", an unsuccessful response or
     * a null body leaves the dialog unchanged, with no notice shown.
     */
    private void checkNickname(String nickname) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("p", "check_nickname");
        map.put("app_id", "5");
        map.put("reg_nick", nickname);
        map.put("key", "YOUR_REGISTER_API_KEY");

        // Cleared before the request so old suggestions are not mixed with the new ones.
        nicknameSuggestions.clear();
        com.loginmodule.retrofit.RetrofitUtil
                .getRegisterUserXmlService()
                .checkNickname(map, String.valueOf(System.currentTimeMillis()))
                .enqueue(new Callback<CheckNicknameXml>() {
                    @Override
                    public void onResponse(Call<CheckNicknameXml> call, Response<CheckNicknameXml> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            if (response.body().getStatus().equals("OK")) {
                                // Passes the view, so the save step checks and stores the field's
                                // current text, not the string that was checked.
                                checkNickNameAndSendToServer(nickAutoCompleteView);
                            } else if (response.body().getStatus().equals("NOK")) {
                                // The dropdown opens only when the list is non-empty; the error
                                // term is shown either way.
                                if (response.body().getSuggestions().getSuggestions().size() > 0) {
                                    nicknameSuggestions.addAll(response.body().getSuggestions().getSuggestions());
                                    // A new adapter over the refilled list, so the dropdown shows
                                    // the new entries; showDropDown opens it without waiting for
                                    // typing.
                                    ArrayAdapter adapter = new ArrayAdapter(context, R.layout.nickname_suggestions_layout, nicknameSuggestions);
                                    nickAutoCompleteView.setAdapter(adapter);
                                    nickAutoCompleteView.showDropDown();
                                }
                                Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(response.body().getTerm()), rlNotification, 2000, 500);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<CheckNicknameXml> call, Throwable t) {
                        Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(Constants.basicErrorTxt), rlNotification, 2000, 500);
                    }
                });
    }

    /**
     * Attaches an adapter over the shared list, which is still empty at this point, sets the tag
     * and dropdown background, and adds the watcher that keeps nicknameEntered in step with the
     * field.
     */
    private void addAutoCompleteNicknameField(String nickname) {
        ArrayAdapter adapter = new ArrayAdapter(context, R.layout.nickname_suggestions_layout, nicknameSuggestions);
        nickAutoCompleteView.setAdapter(adapter);
        nickAutoCompleteView.setTag(nickname);
        nickAutoCompleteView.setDropDownBackgroundResource(R.drawable.suggestions_dropdown);
        nickAutoCompleteView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                nicknameEntered = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Does nothing when no dialog was created.
     */
    public void removeDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

}
