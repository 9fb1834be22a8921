/*
 * Shows a dialog that asks the user to confirm their email, with actions to close it, change the
 * address, resend the confirmation mail or write to support. createEmailValidationDialog must run
 * first: it builds the Dialog and binds every view and listener, and resendEmail and dismissDialog
 * then act on that same dialog field. A resend posts the stored user id, token and email through
 * Retrofit, updates Settings when the status is OK, closes this dialog and reports the outcome in
 * the host activity's banner. When openSponsor is set, closing the dialog or a successful resend
 * also calls openSponsors on the callback.
 */
package com.dravitro.cfpachuca.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.qualania.network.RetrofitClient;
import com.qualania.notifications.GFMinimalNotificationStyle;
import com.qualania.util.Constants;
import com.qualania.util.Util;
import com.loginmodule.network.email.EmailXml;
import com.loginmodule.network.email.EmailXmlService;
import com.loginmodule.settings.Settings;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmailValidationDialog {

    /**
     * Created in createEmailValidationDialog and null until then, which dismissDialog checks for.
     */
    private Dialog dialog;
    private ImageView ivClose;
    /**
     * MainActivity's banner container; resend results go there because this dialog is already
     * dismissed by the time they are shown.
     */
    private RelativeLayout rlNotificationMain;
    private Activity activity;
    private FragmentManager fragmentManager;
    private EmailValidationInterface emailValidationInterface;
    private Context context;
    private ChangeEmailDialog changeEmailDialog;
    private TextView tvValidateEmailTitle, tvValidateEmailInfo, tvInfo, tvOr;
    private Button btnResendEmail, btnChangeEmail, btnSupport;
    /**
     * Parameters of the latest resend request; the success callback reads the email back from this
     * map rather than from Settings.
     */
    private HashMap<String, String> data;
    /**
     * When true, both the close icon and a successful resend call openSponsors.
     */
    private boolean openSponsor;
    /**
     * Success text shown in the dialog's own banner right after it opens; null or empty shows
     * nothing.
     */
    private String registerMessageText;
    private RelativeLayout rlNotification;

    /**
     * Only stores its arguments; no views exist until createEmailValidationDialog runs. activity
     * must be a MainActivity, because the change-email and resend paths cast it to that type.
     */
    public EmailValidationDialog(Activity activity,
                                 FragmentManager fragmentManager,
                                 EmailValidationInterface emailValidationInterface,
                                 Context context,
                                 boolean openSponsor,
                                 String registerMessageText) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.emailValidationInterface = emailValidationInterface;
        this.context = context;
        this.openSponsor = openSponsor;
        this.registerMessageText = registerMessageText;
    }

    public void createEmailValidationDialog() {

        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.email_validation_dialog);
        dialog.getWindow().setBackgroundDrawableResource(R.color.dialog_background_color);
        // A zero dim amount leaves the activity behind the dialog undarkened.
        dialog.getWindow().setDimAmount(0f);
        ivClose = (ImageView)dialog.findViewById(R.id.ivClose);

        tvValidateEmailTitle = (TextView)dialog.findViewById(R.id.tvValidateEmailTitle);
        tvValidateEmailInfo = (TextView) dialog.findViewById(R.id.tvValidateEmailInfo);
        tvInfo = (TextView)dialog.findViewById(R.id.tvInfo);

        btnResendEmail = (Button) dialog.findViewById(R.id.btnResendEmail);
        btnChangeEmail = (Button) dialog.findViewById(R.id.btnChangeEmail);
        btnSupport = (Button) dialog.findViewById(R.id.btnSupport);

        tvOr = (TextView) dialog.findViewById(R.id.tvOr);
        rlNotification = (RelativeLayout) dialog.findViewById(R.id.rlNotification);
        // Every label comes from the app's term lookup, so the texts follow the loaded terms
        // rather than string resources.
        tvValidateEmailTitle.setText(AppUtil.getTerm("val_email"));
        tvValidateEmailInfo.setText(AppUtil.getTerm("val_email_info"));
        tvInfo.setText(AppUtil.getTerm("val_support_info"));
        btnResendEmail.setText(AppUtil.getTerm("val_resend_email"));
        btnSupport.setText(AppUtil.getTerm("val_support"));
        btnChangeEmail.setText(AppUtil.getTerm("val_change_email"));
        tvOr.setText(AppUtil.getTerm("val_or"));

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (openSponsor) {
                    emailValidationInterface.openSponsors();
                }

                // openSponsors is called before the dismiss, so the callback runs while this
                // dialog is still showing.
                dialog.dismiss();
            }
        });

        btnChangeEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtil.getTerm(Constants.confirm_change_email);
                // Closes this dialog before ChangeEmailDialog opens, and hands the new dialog to
                // MainActivity so the activity holds a reference to it.
                dialog.dismiss();
                changeEmailDialog = new ChangeEmailDialog(activity, context);
                ((MainActivity) activity).setChangeEmailDialog(changeEmailDialog);
                changeEmailDialog.createChangeEmailDialog();
            }
        });

        btnResendEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resendEmail();
            }
        });

        btnSupport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The SENDTO intent with a bare mailto URI acts as the selector, so only email
                // apps are offered. The SEND intent carries the recipient from the support_email
                // setting, plus the subject and body from terms.
                Intent emailSelectorIntent = new Intent(Intent.ACTION_SENDTO);
                emailSelectorIntent.setData(Uri.parse("mailto:"));
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{(String)MyApplication.getInstance().get("support_email")});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, AppUtil.getTerm(Constants.contact_email_subject));
                emailIntent.putExtra(Intent.EXTRA_TEXT, AppUtil.getTerm(Constants.contact_email_body_msg));
                emailIntent.setSelector(emailSelectorIntent);

                try {
                    // The flag is set before the activity starts. If no email app exists, the
                    // exception is caught, nothing opens, and the flag remains true.
                    MyApplication.getInstance().set("openedWebView", true);
                    context.startActivity(emailIntent);
                } catch (ActivityNotFoundException e) {

                }
            }
        });

        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        // The width is 90% of the screen width in pixels; for example, a 1080 px wide display
        // gives 972 px.
        int width = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.90f);
        wlp.width = width;
        window.setAttributes(wlp);

        dialog.show();

        // Posted after show(), so the message appears inside the now visible dialog.
        if(registerMessageText != null && !registerMessageText.equals("")){
            Util.makeNotification(GFMinimalNotificationStyle.SUCCESS, context, registerMessageText, rlNotification, 2000, 500);
        }

    }

    /**
     * Sends the resend request built from the stored user id, token and email, and handles the
     * reply asynchronously. Requires createEmailValidationDialog to have run, because both
     * callbacks dismiss dialog.
     */
    private void resendEmail() {
        // Captured here because every outcome dismisses this dialog, so results are shown in the
        // activity's banner instead.
        rlNotificationMain = ((MainActivity) activity).getRlNotification();
        data = new HashMap<>();
        data.put("key", "YOUR_API_KEY");
        data.put("p", "resend_email");
        data.put("app_id", "5");
        data.put("user_r", Settings.getUserR(context));
        data.put("token", Settings.getToken(context));
        data.put("email", Settings.getUserEmail(context));
        EmailXmlService service = RetrofitClient.getXmlClient().create(EmailXmlService.class);

        // The current time in milliseconds travels with the map, so each call carries a value that
        // differs from the previous call.
        String extra = String.valueOf(System.currentTimeMillis());

        Call<EmailXml> call = service.resendEmail(data, extra);
        call.enqueue(new Callback<EmailXml>() {
            @Override
            public void onResponse(Call<EmailXml> call, Response<EmailXml> response) {
                // The dialog is dismissed on every response, before the outcome is shown.
                dialog.dismiss();
                if (response.isSuccessful()) {
                    // Only the status "OK" counts as success; any other status shows the term key
                    // returned by the server, looked up through getTerm.
                    if (response.body().getStatus().equals("OK")) {
                        // Writes back the same email that was sent, then saves the need-confirm
                        // and need-email flags from the reply.
                        Settings.setUserEmail(context, data.get("email"));
                        Settings.setNeedConfirm(context, response.body().getNeedConfirm());
                        Settings.setNeedEmail(context, response.body().getNeedEmail());

                        if(openSponsor){
                            emailValidationInterface.openSponsors();
                        }

                        String notifMsg = AppUtil.getTerm(Constants.conf_email).replace("##email##", data.get("email"));
                        Util.makeNotification(GFMinimalNotificationStyle.SUCCESS, context, notifMsg, rlNotificationMain, 2000, 500);

                    } else {
                        Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(response.body().getTerm()), rlNotificationMain, 2000, 500);
                    }
                } else {
                    // An unsuccessful HTTP status shows the generic error term.
                    Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(Constants.basicErrorTxt), rlNotificationMain, 2000, 500);
                }
            }

            @Override
            public void onFailure(Call<EmailXml> call, Throwable t) {
                dialog.dismiss();
                // A network or conversion failure shows the same generic error as an unsuccessful
                // HTTP status.
                Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(Constants.basicErrorTxt), rlNotificationMain, 2000, 500);
            }
        });
    }

    /**
     * Does nothing if createEmailValidationDialog has not yet built the dialog.
     */
    public void dismissDialog(){
        if(dialog != null){
            dialog.dismiss();
        }
    }
}
