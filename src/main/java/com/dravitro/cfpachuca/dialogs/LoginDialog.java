/*
 * Shows a prompt that asks the user to log in or register, with all texts looked up through
 * AppUtil.getTerm. Both buttons run the same steps: clear stored settings, sign out of Facebook
 * and Google, and, if the stored user id then reads "0", finish the current activity and open
 * LoginActivity. showDialog builds a new Dialog on each call. removeDialog and the close icon
 * dismiss the most recent one.
 */
package com.dravitro.cfpachuca.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.loginmodule.settings.Settings;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.LoginActivity;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;

public class LoginDialog {
    private Dialog dialog = null;
    private Button registerBtn;
    private Button loginBtn;
    private TextView tvLoginTitle;
    private TextView tvInfo;
    private TextView tvAlreadyHaveAccount;
    private TextView tvDontHaveAccount;
    private Activity activity;
    private ImageView ivX;

    public LoginDialog(Activity activity) {
        this.activity = activity;
    }

    public void showDialog() {
        // Each call replaces the field, so removeDialog can only reach the last dialog shown.
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.login_dialog);
        // This later call overrides the earlier setCancelable(true). Back presses and outside taps
        // do nothing, and the dialog closes only through ivX, removeDialog or leaving the
        // activity.
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(R.color.dialog_background_color);

        ivX = dialog.findViewById(R.id.ivX);
        tvLoginTitle = dialog.findViewById(R.id.loginTitle);
        tvInfo = dialog.findViewById(R.id.tvInfo);
        tvAlreadyHaveAccount = dialog.findViewById(R.id.tvAlreadyHaveAccount);
        tvDontHaveAccount = dialog.findViewById(R.id.tvDontHaveAccount);

        tvLoginTitle.setText(AppUtil.getTerm(AppConstants.loginreg_popup_title));
        tvInfo.setText(AppUtil.getTerm(AppConstants.loginreg_popup_news_txt));
        tvAlreadyHaveAccount.setText(AppUtil.getTerm(AppConstants.loginreg_popup_login_txt));
        tvDontHaveAccount.setText(AppUtil.getTerm(AppConstants.loginreg_popup_reg_txt));

        registerBtn = dialog.findViewById(R.id.btnRegister);
        loginBtn = dialog.findViewById(R.id.btnLogin);

        registerBtn.setText(AppUtil.getTerm(AppUtil.getTerm("loginreg_popup_reg_btn")));
        loginBtn.setText(AppUtil.getTerm("loginreg_popup_login_btn"));

        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears stored settings before the user-id check below, so the check reads the
                // value left after clearing.
                Settings.clearSettings(activity);
                // logout facebook session
                LoginManager.getInstance().logOut();
                GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build();
                GoogleSignInClient googleSingInClient = GoogleSignIn.getClient(activity, gso);
                googleSingInClient.signOut();
                // LoginActivity opens only when the cleared settings report the user id "0".
                // Otherwise the dialog stays on screen.
                if (Settings.getUserR(activity).equals("0")) {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    // CLEAR_TOP removes any activities above an existing LoginActivity in the task
                    // instead of stacking another copy.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // finish only marks the activity to close, so startActivity still runs from it
                    // on the next line.
                    activity.finish();
                    activity.startActivity(intent);
                }
            }
        });

        registerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Settings.clearSettings(activity);
                // logout facebook session
                LoginManager.getInstance().logOut();
                GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build();
                GoogleSignInClient googleSingInClient = GoogleSignIn.getClient(activity, gso);
                googleSingInClient.signOut();
                if (Settings.getUserR(activity).equals("0")) {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.finish();
                    activity.startActivity(intent);
                }
            }
        });

        ivX.setOnClickListener(click -> {
            if (dialog != null)
                dialog.dismiss();
        });

        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Width is 90% of the screen. A 1080 px wide display gives (int)(1080 × 0.90) = 972 px.
        layoutParams.width = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.90f);
        window.setAttributes(layoutParams);

        dialog.show();
    }

    /**
     * Safe to call before showDialog, because a null dialog is skipped.
     */
    public void removeDialog() {
        if (dialog != null)
            dialog.dismiss();
    }
}
