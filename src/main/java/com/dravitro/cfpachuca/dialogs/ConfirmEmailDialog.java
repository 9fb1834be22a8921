/*
 * Shows a non-cancelable dialog that collects an e-mail address and sends it with the same
 * change_email request that ChangeEmailDialog uses. createConfirmDialog works out whether the X
 * may skip, builds the view and wires the button. sendEmail posts asynchronously, and its callback
 * stores the reply in Settings and then hands control to EmailValidationInterface. That is either
 * onEmailValidated(openSponsor) when confirmation is still needed, or onDialogClosed when the
 * start flow continues. openSponsor passes through unchanged.
 */
package com.dravitro.cfpachuca.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.qualania.network.RetrofitClient;
import com.qualania.util.Constants;
import com.qualania.util.Util;
import com.loginmodule.network.email.EmailXml;
import com.loginmodule.network.email.EmailXmlService;
import com.loginmodule.settings.Settings;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.databinding.ConfirmEmailDialogBinding;
import com.dravitro.cfpachuca.settings.AppUtil;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks a user whose account has no e-mail address (needEmail "1", e.g. after a social login) for
 * one. The user may skip it with the X while the confirmation count is below the header's
 * reg_confirm_max; after that the address is mandatory. Once the server stores the address, the
 * validation dialog follows when the address still needs confirming. openSponsor is set at app
 * start, so skipping or finishing then continues the start flow (sponsors).
 */
public class ConfirmEmailDialog {

    /**
     * Typed as MainActivity, so only that activity can host this dialog.
     */
    private MainActivity activity;
    /**
     * Compared against regConfirmMax once, when the dialog is built. It is never changed here.
     */
    private int regConfirm;
    /**
     * Kept as text and parsed with Integer.parseInt, so a non-empty value that is not a number
     * throws NumberFormatException when the dialog is built.
     */
    private String regConfirmMax;
    private Context context;
    private EmailValidationInterface emailValidationInterface;
    private boolean openSponsor;
    private Dialog dialog;
    private ConfirmEmailDialogBinding binding;

    public ConfirmEmailDialog(MainActivity activity, int regConfirm, String regConfirmMax, Context context,
                              EmailValidationInterface emailValidationInterface, boolean openSponsor) {
        this.activity = activity;
        this.regConfirm = regConfirm;
        this.regConfirmMax = regConfirmMax;
        this.context = context;
        this.emailValidationInterface = emailValidationInterface;
        this.openSponsor = openSponsor;
    }

    public void createConfirmDialog() {
        // An empty maximum (no header value) makes the address mandatory at once.
        boolean canSkip = regConfirm < (regConfirmMax.equals("") ? 0 : Integer.parseInt(regConfirmMax));

        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back and outside taps do nothing, so only the X (when shown) or a successful save closes
        // the dialog.
        dialog.setCancelable(false);
        binding = ConfirmEmailDialogBinding.inflate(activity.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        binding.tvConfirmEmailTitle.setText(AppUtil.getTerm("val_email"));
        binding.tvConfirmEmailInfo.setText(AppUtil.getTerm("val_email_info"));
        binding.etConfirmMail.setHint(AppUtil.getTerm("reg_email"));
        binding.btnConfirmEmail.setText(AppUtil.getTerm("done_btn"));
        // The extra info line shows validation and server errors inside the dialog.
        binding.tvValidationExtraInfo.setVisibility(View.GONE);
        binding.tvX.setText("X");
        binding.tvX.setVisibility(canSkip ? View.VISIBLE : View.GONE);

        // Skipping stores nothing. The sponsors follow only when openSponsor was set.
        binding.tvX.setOnClickListener(v -> {
            dismissDialog();
            if (openSponsor) {
                emailValidationInterface.openSponsors();
            }
        });
        binding.btnConfirmEmail.setOnClickListener(v -> {
            String email = binding.etConfirmMail.getText().toString().trim();
            // Input that fails the check stays local and shows the error line without sending a
            // request.
            if (Util.checkRegex(email)) {
                sendEmail(email);
            } else {
                showError(AppUtil.getTerm(Constants.err_wrong_email));
            }
        });

        dialog.show();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // 90% of the screen width, e.g. 972 px on a 1080 px wide screen.
        layoutParams.width = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.9f);
        dialog.getWindow().setAttributes(layoutParams);
    }

    private void sendEmail(String email) {
        // The button stays disabled while the request runs, so it is sent once.
        binding.btnConfirmEmail.setEnabled(false);
        HashMap<String, String> data = new HashMap<>();
        data.put("key", "YOUR_API_KEY");
        data.put("p", "change_email");
        data.put("app_id", "5");
        data.put("user_r", Settings.getUserR(context));
        data.put("token", Settings.getToken(context));
        data.put("email", email);
        EmailXmlService service = RetrofitClient.getXmlClient().create(EmailXmlService.class);
        // The current time in milliseconds travels with the form data, so every request carries a
        // different value.
        service.changeEmail(data, String.valueOf(System.currentTimeMillis())).enqueue(new Callback<EmailXml>() {
            @Override
            public void onResponse(Call<EmailXml> call, Response<EmailXml> response) {
                // Re-enabled first, so every outcome lets the user try again.
                binding.btnConfirmEmail.setEnabled(true);
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equals("OK")) {
                        Settings.setUserEmail(context, email);
                        Settings.setNeedEmail(context, response.body().getNeedEmail());
                        Settings.setNeedConfirm(context, response.body().getNeedConfirm());
                        dismissDialog();
                        // Checks the flag from this reply, not a stored one. "1" hands over to the
                        // validation flow with openSponsor. If no confirmation is needed and
                        // openSponsor is false, nothing follows the dismiss.
                        if (response.body().getNeedConfirm().equals("1")) {
                            emailValidationInterface.onEmailValidated(openSponsor);
                        } else if (openSponsor) {
                            // The start flow goes on with the avatar prompt and the sponsors.
                            emailValidationInterface.onDialogClosed();
                        }
                    } else {
                        // The server's term key becomes the localised error text through
                        // AppUtil.getTerm.
                        showError(AppUtil.getTerm(response.body().getTerm()));
                    }
                } else {
                    showError(AppUtil.getTerm(Constants.basicErrorTxt));
                }
            }

            @Override
            public void onFailure(Call<EmailXml> call, Throwable t) {
                binding.btnConfirmEmail.setEnabled(true);
                // Network or parsing failures show the generic error and keep the mandatory dialog
                // open.
                showError(AppUtil.getTerm(Constants.basicErrorTxt));
            }
        });
    }

    /**
     * One line serves all errors, so each call overwrites the previous message.
     */
    private void showError(String error) {
        binding.tvValidationExtraInfo.setText(error);
        binding.tvValidationExtraInfo.setVisibility(View.VISIBLE);
    }

    /**
     * Can be called before createConfirmDialog(), because a null dialog is ignored.
     */
    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
