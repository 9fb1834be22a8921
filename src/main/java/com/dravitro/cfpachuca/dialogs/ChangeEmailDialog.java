/*
 * Shows a modal form that replaces the stored e-mail address and posts the new one to the server.
 * createChangeEmailDialog builds the dialog from ChangeEmailDialogBinding and wires the close icon
 * and the confirm button. The confirm path checks the text locally, then changeEmail sends the
 * request asynchronously. Its callback either updates Settings and closes the dialog, or writes
 * the error into the dialog through showError. The dialog and binding fields are set only in
 * createChangeEmailDialog, so it must run before any button can fire.
 */
package com.dravitro.cfpachuca.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.qualania.network.RetrofitClient;
import com.qualania.notifications.GFMinimalNotificationStyle;
import com.qualania.util.Constants;
import com.qualania.util.Util;
import com.loginmodule.network.email.EmailXml;
import com.loginmodule.network.email.EmailXmlService;
import com.loginmodule.settings.Settings;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.databinding.ChangeEmailDialogBinding;
import com.dravitro.cfpachuca.settings.AppUtil;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lets a user whose e-mail is not confirmed yet replace the address. The server stores the new
 * address and sends the confirmation e-mail to it; the activity must be a MainActivity, whose
 * notification area shows the result once the dialog is gone.
 */
public class ChangeEmailDialog {

    /**
     * Used for the Dialog, inflation, the screen width and, on success, the cast to MainActivity.
     * context is used only for Settings and the notification.
     */
    private Activity activity;
    private Context context;
    private Dialog dialog;
    private ChangeEmailDialogBinding binding;

    public ChangeEmailDialog(Activity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    public void createChangeEmailDialog() {
        dialog = new Dialog(activity);
        // Must come before setContentView, since Android only accepts window features before
        // content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back press and outside taps dismiss this dialog, unlike ConfirmEmailDialog, which cannot
        // be cancelled.
        dialog.setCancelable(true);
        binding = ChangeEmailDialogBinding.inflate(activity.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        binding.tvChangeEmailTitle.setText(AppUtil.getTerm("val_change_email"));
        binding.tvChangeEmailInfo.setText(AppUtil.getTerm(Constants.confirm_change_email));
        // The current address is filled in, so the user only corrects it.
        binding.etChangeMail.setText(Settings.getUserEmail(context));
        binding.etChangeMail.setHint(AppUtil.getTerm("reg_email"));
        binding.btnConfirmChangeEmail.setText(AppUtil.getTerm("done_btn"));
        // The extra info line shows validation and server errors inside the dialog.
        binding.tvValidationExtraInfo.setVisibility(View.GONE);

        binding.ivClose.setOnClickListener(v -> removeDialog());
        binding.btnConfirmChangeEmail.setOnClickListener(v -> {
            String email = binding.etChangeMail.getText().toString().trim();
            // Util.checkRegex decides validity. Text it rejects never reaches the server and only
            // shows the error line.
            if (Util.checkRegex(email)) {
                changeEmail(email);
            } else {
                showError(AppUtil.getTerm(Constants.err_wrong_email));
            }
        });

        // The width is changed only after show(), so the shown window is resized to the computed
        // value.
        dialog.show();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // 90% of the screen width, e.g. 972 px on a 1080 px wide screen.
        layoutParams.width = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.9f);
        dialog.getWindow().setAttributes(layoutParams);
    }

    private void changeEmail(String email) {
        // The button stays disabled while the request runs, so it is sent once.
        binding.btnConfirmChangeEmail.setEnabled(false);
        HashMap<String, String> data = new HashMap<>();
        data.put("key", "YOUR_API_KEY");
        data.put("p", "change_email");
        data.put("app_id", "5");
        data.put("user_r", Settings.getUserR(context));
        data.put("token", Settings.getToken(context));
        data.put("email", email);
        EmailXmlService service = RetrofitClient.getXmlClient().create(EmailXmlService.class);
        // The current time in milliseconds is sent alongside the form data, so each call carries a
        // different value.
        service.changeEmail(data, String.valueOf(System.currentTimeMillis())).enqueue(new Callback<EmailXml>() {
            @Override
            public void onResponse(Call<EmailXml> call, Response<EmailXml> response) {
                // Re-enabled before any branch, so both success and every error path leave the
                // button usable for another try.
                binding.btnConfirmChangeEmail.setEnabled(true);
                if (response.isSuccessful()) {
                    // The HTTP call can succeed while the server rejects the change. Only status
                    // OK stores the new address.
                    if (response.body().getStatus().equals("OK")) {
                        Settings.setUserEmail(context, email);
                        // Both flags are taken from the server reply, so the stored state matches
                        // whatever the server now reports for the account.
                        Settings.setNeedEmail(context, response.body().getNeedEmail());
                        Settings.setNeedConfirm(context, response.body().getNeedConfirm());
                        removeDialog();
                        String notifMsg = AppUtil.getTerm(Constants.conf_email).replace("##email##", email);
                        Util.makeNotification(GFMinimalNotificationStyle.SUCCESS, context, notifMsg,
                                ((MainActivity) activity).getRlNotification(), 2000, 500);
                    } else {
                        // The server returns a term key, which AppUtil.getTerm turns into the
                        // localised message shown in the dialog.
                        showError(AppUtil.getTerm(response.body().getTerm()));
                    }
                } else {
                    showError(AppUtil.getTerm(Constants.basicErrorTxt));
                }
            }

            @Override
            public void onFailure(Call<EmailXml> call, Throwable t) {
                binding.btnConfirmChangeEmail.setEnabled(true);
                // Network or parsing failures show the generic error and keep the dialog open.
                showError(AppUtil.getTerm(Constants.basicErrorTxt));
            }
        });
    }

    /**
     * The same line is reused, so a new error replaces the previous one. The line stays visible
     * while the dialog is open, because only dialog creation hides it.
     */
    private void showError(String error) {
        binding.tvValidationExtraInfo.setText(error);
        binding.tvValidationExtraInfo.setVisibility(View.VISIBLE);
    }

    /**
     * Can be called before createChangeEmailDialog(), because a null dialog is ignored.
     */
    public void removeDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
