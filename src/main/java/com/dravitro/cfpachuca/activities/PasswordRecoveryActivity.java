/*
 * Lets the user request a password-recovery email. onCreate binds the layout, wires the recover
 * button, fills labels through AppUtil.getTerm, builds a terms/privacy sentence with tappable
 * links, and prefills the email from the launching intent. Tapping the button validates the field,
 * disables the button and sends an asynchronous Retrofit request. Each error path shows a
 * notification in rlNotification and re-enables the button. An "OK" status shows a success message
 * and closes the screen after a delay.
 */
package com.dravitro.cfpachuca.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.qualania.network.maindata.menu.Header;
import com.qualania.notifications.GFMinimalNotificationStyle;
import com.qualania.util.Constants;
import com.qualania.util.Util;
import com.loginmodule.network.passrecovery.PassRecoveryXmlService;
import com.loginmodule.network.passrecovery.RecoverPasswordXml;
import com.loginmodule.retrofit.RetrofitUtil;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.databinding.ActivityPasswordRecoveryBinding;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;
import com.dravitro.cfpachuca.termsweb.WebActivity;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PasswordRecoveryActivity extends AppCompatActivity {

    private ActivityPasswordRecoveryBinding binding;
    /**
     * Set to this activity in onCreate. onResume and the delayed finish check it before use.
     */
    private Context context;
    /**
     * Request parameters. prepareData builds a new map for every send.
     */
    private HashMap<String, String> data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPasswordRecoveryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        context = PasswordRecoveryActivity.this;
        // These helpers touch views through binding, so they must run after binding is assigned
        // above.
        clickListeners();
        setTerms();
        fillConditionString();

        // The launching intent is expected to carry an "email" extra. Its value prefills the
        // field.
        Bundle bundle = getIntent().getExtras();
        String email = bundle.getString("email");
        binding.etEmail.setText(email);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (context != null)
            Util.collectUserStats(context, "5");
    }

    /**
     * Joins four terms with single spaces and makes term1 and term3 bold, white and clickable. If
     * no "mainHeader" is stored in MyApplication, the whole step is skipped and the condition text
     * is left unchanged.
     */
    private void fillConditionString() {
        String term0 = AppUtil.getTerm(Constants.termsCond0);
        String term1 = AppUtil.getTerm(Constants.termsCond1);
        String term2 = AppUtil.getTerm(Constants.termsCond2);
        String term3 = AppUtil.getTerm(Constants.termsCond3);

        final Header header = (Header) MyApplication.getInstance().get("mainHeader");
        if (header != null) {
            // Opens WebActivity with the header's terms URL and records a usage stat.
            ClickableSpan termsClick = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(getApplicationContext(), WebActivity.class);
                    intent.putExtra("web_link", header.getTermsUrl());
                    startActivity(intent);
                    if (getApplicationContext() != null)
                        Util.collectUserStats(getApplicationContext(), AppConstants.termsAndCondStat);
                }
            };

            // Same as termsClick, but with the privacy URL and the privacy stat key.
            ClickableSpan privacyClick = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(getApplicationContext(), WebActivity.class);
                    intent.putExtra("web_link", header.getPrivacyUrl());
                    startActivity(intent);
                    if (getApplicationContext() != null)
                        Util.collectUserStats(getApplicationContext(), AppConstants.privacyPolicy);
                }
            };

            // term1 links to the terms page, term3 to the privacy page
            String value = term0 + " " + term1 + " " + term2 + " " + term3;
            // Offsets worked through with term0="By", term1="Terms", term2="and", term3="Privacy":
            // term1 spans 3 to 8 and term3 spans 13 to 20, which is the full length of value.
            SpannableString spannableString = new SpannableString(value);
            // Each start skips the earlier terms plus one space after each of them. Each end is
            // that start plus the term's own length.
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), (term0.length() + 1), (term0.length() + 1 + term1.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), (term0.length() + 1 + term1.length() + 1 + term2.length() + 1), ((term0.length() + 1 + term1.length() + 1 + term2.length() + 1) + term3.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(termsClick, (term0.length() + 1), (term0.length() + 1 + term1.length()), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableString.setSpan(privacyClick, (term0.length() + 1 + term1.length() + 1 + term2.length() + 1), ((term0.length() + 1 + term1.length() + 1 + term2.length() + 1) + term3.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getApplicationContext(), R.color.main_white_color)), (term0.length() + 1), (term0.length() + 1 + term1.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getApplicationContext(), R.color.main_white_color)), (term0.length() + 1 + term1.length() + 1 + term2.length() + 1), ((term0.length() + 1 + term1.length() + 1 + term2.length() + 1) + term3.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            binding.condition.setText(spannableString);
            // The ClickableSpans only receive taps with LinkMovementMethod set. Without it the
            // styled text shows, but tapping does nothing.
            binding.condition.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    private void setTerms() {
        binding.tvHeader.setText(AppUtil.getTerm("recover_title"));
        binding.etEmail.setHint(AppUtil.getTerm("reg_email"));
        binding.btnRecover.setText(AppUtil.getTerm("recover_btn"));
    }

    private void clickListeners() {
        // An empty field is checked before Util.checkRegex, so each case shows its own error term.
        // Only input that passes both checks reaches the request.
        binding.btnRecover.setOnClickListener(view -> {
            if (binding.etEmail.getText().toString().equals("")) {
                Util.makeNotification(GFMinimalNotificationStyle.ERROR, getApplicationContext(),
                        AppUtil.getTerm(AppConstants.err_mandatory), binding.rlNotification, 2000, 500);
            } else {
                String regex = binding.etEmail.getText().toString();
                if (!Util.checkRegex(binding.etEmail.getText().toString())) {
                    Util.makeNotification(GFMinimalNotificationStyle.ERROR, getApplicationContext(),
                            AppUtil.getTerm(Constants.err_wrong_email), binding.rlNotification, 2000, 500);
                } else {
                    // The button is disabled before sending so a second tap cannot start another
                    // request. Every failure path re-enables it. On success it stays disabled
                    // until the activity finishes.
                    Util.disableView(binding.btnRecover);
                    prepareData();
                }
            }
        });
    }

    /**
     * Builds the form map from the current field text and sends it through the pass-recovery
     * service, together with the current time in milliseconds.
     */
    private void prepareData() {
        data = new HashMap<>();
        data.put("p", "recover_password");
        data.put("email", binding.etEmail.getText().toString());
        data.put("app_id", "5");
        data.put("key", "YOUR_API_KEY");

        PassRecoveryXmlService service = RetrofitUtil.getPassRecoveryXmlService();
        String timeStamp = String.valueOf(System.currentTimeMillis());
        Call<RecoverPasswordXml> objectCall = service.recoverPassword(data, timeStamp);
        // Callbacks arrive after this method returns. Non-successful HTTP responses and transport
        // failures both show the generic basicErrorTxt message.
        objectCall.enqueue(new Callback<RecoverPasswordXml>() {
            @Override
            public void onResponse(Call<RecoverPasswordXml> call, Response<RecoverPasswordXml> response) {
                if (response.isSuccessful()) {
                    // Only responses that Retrofit marks successful reach handleResponse, with the
                    // parsed body.
                    handleResponse(response.body());
                } else {
                    Util.makeNotification(GFMinimalNotificationStyle.ERROR, getApplicationContext(),
                            AppUtil.getTerm(Constants.basicErrorTxt), binding.rlNotification, 2000, 500);
                    Util.enableView(binding.btnRecover);
                }
            }

            @Override
            public void onFailure(Call<RecoverPasswordXml> call, Throwable t) {
                Util.makeNotification(GFMinimalNotificationStyle.ERROR, getApplicationContext(),
                        AppUtil.getTerm(Constants.basicErrorTxt), binding.rlNotification, 2000, 500);
                Util.enableView(binding.btnRecover);
            }
        });
    }

    /**
     * The status must equal "OK" exactly. Any other status is treated as a failure, and the
     * server's term key is shown through AppUtil.getTerm.
     */
    private void handleResponse(RecoverPasswordXml body) {
        if (body.getStatus().equals("OK")) {
            Util.makeNotification(GFMinimalNotificationStyle.SUCCESS, getApplicationContext(),
                    AppUtil.getTerm("pass_recover_sent") + " " + binding.etEmail.getText().toString(),
                    binding.rlNotification, 2000, 500);
            // Closes the screen 2400 ms later so the success message stays visible first.
            new Handler().postDelayed(() -> {
                if (context != null)
                    finish();
            }, 2400);
        } else {
            Util.makeNotification(GFMinimalNotificationStyle.ERROR, getApplicationContext(),
                    AppUtil.getTerm(body.getTerm()), binding.rlNotification, 2000, 500);
            Util.enableView(binding.btnRecover);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super so the fade animations replace the default exit transition.
        overridePendingTransition(R.anim.fade_in_activity,R.anim.fade_out_activity);
    }
}
