/*
 * Drives the sign-in screen. It labels the views with terms from AppUtil, builds a tappable
 * terms-and-privacy sentence, checks the email and password, and hands them to UserLogin, or
 * starts GoogleLogin. Results come back through userLoginDelegate, which copies the user's data
 * into the MyApplication store and then calls downloadMainData. DownloadMainData answers through
 * onDownloadCompleted, which opens MainActivity or shows a maintenance, version or retry dialog.
 * The callbacks share progressBarDialog, noDataDialog and the login button's enabled state, and
 * onStart and onStop bracket the visible time reported to LoginUtil.
 */
package com.dravitro.cfpachuca.activities;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.qualania.network.DownloadCallback;
import com.qualania.network.homewidget.HomeWidget;
import com.qualania.network.maindata.menu.Header;
import com.qualania.network.schedule.Schedule;
import com.qualania.notifications.GFMinimalNotificationStyle;
import com.qualania.util.Constants;
import com.qualania.util.Util;
import com.loginmodule.delegates.MainDelegate;
import com.loginmodule.main.FacebookLogin;
import com.loginmodule.main.GoogleLogin;
import com.loginmodule.main.UserLogin;
import com.loginmodule.network.pojo.LoginUserXml;
import com.loginmodule.network.userAdd.DailyOpenApp;
import com.loginmodule.pojo.User;
import com.loginmodule.settings.LoginUtil;
import com.loginmodule.settings.Settings;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.databinding.ActivityLoginBinding;
import com.dravitro.cfpachuca.dialogs.AppVersionProtectDialog;
import com.dravitro.cfpachuca.dialogs.DataDialogResponse;
import com.dravitro.cfpachuca.dialogs.DeletedAccountDialog;
import com.dravitro.cfpachuca.dialogs.MaintenanceModeDialog;
import com.dravitro.cfpachuca.dialogs.NoDataDialog;
import com.dravitro.cfpachuca.dialogs.ProgressBarDialog;
import com.dravitro.cfpachuca.download.DownloadMainData;
import com.dravitro.cfpachuca.fragments.tutorial.TutorialDialogFragment;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;
import com.dravitro.cfpachuca.termsweb.WebActivity;

/**
 * Serves as its own MainDelegate for login results, DownloadCallback for the main-data download
 * and DataDialogResponse for the retry dialog's checkData call.
 */
public class LoginActivity extends AppCompatActivity implements MainDelegate, DownloadCallback, DataDialogResponse {
    /**
     * Request code that onActivityResult uses to route a result to googleLogin; every other
     * request code goes to facebookLogin.
     */
    private static final int RC_SIGN_IN = 1;

    /**
     * Built eagerly, so it is non-null whenever onActivityResult forwards a non-RC_SIGN_IN result
     * to it.
     */
    private FacebookLogin facebookLogin = new FacebookLogin();
    /**
     * Built only in the Google button's click listener; onActivityResult calls it for RC_SIGN_IN,
     * so that click must come first.
     */
    private GoogleLogin googleLogin;
    /**
     * Self reference handed to GoogleLogin and UserLogin so their outcomes land in
     * userLoginDelegate.
     */
    private MainDelegate mainDelegate = this;
    /**
     * Created lazily by whichever login button is pressed first and reused afterwards; dismissed
     * on a failed check, a failed login, or when the download completes.
     */
    private ProgressBarDialog progressBarDialog;
    /**
     * Non-null while the retry dialog exists; downloadMainData and onDownloadCompleted test it to
     * choose between creating the dialog and only stopping its progress bar.
     */
    private NoDataDialog noDataDialog;
    private Context context;
    private DownloadMainData downloadMainData;
    private boolean downloadFinished = false;
    /**
     * Milliseconds taken in onStart; onStop subtracts it to get the seconds spent on screen.
     */
    private long currentTime;
    private ActivityLoginBinding binding;
    private FragmentManager fragmentManager;
    private DeletedAccountDialog deletedAccountDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Stored before clickListeners runs because the listeners pass it to GoogleLogin and
        // UserLogin.
        context = this;
        setTerms();

        clickListeners();

        fillConditionString();

        fragmentManager = getSupportFragmentManager();

        // On the first launch the form is hidden and the tutorial dialog is shown. The flag is
        // cleared first, so later launches go straight to the form; showContent is the public way
        // to make it visible again.
        if (Settings.firstTimeInApp(getApplicationContext())){
            binding.mainLayout.setVisibility(View.GONE);
            Settings.setFirstTimeInApp(getApplicationContext(), false);
            TutorialDialogFragment tutorialDialogFragment = new TutorialDialogFragment(this);
            tutorialDialogFragment.show(getSupportFragmentManager(), "tutorial_fragment");
        } else {
            binding.mainLayout.setVisibility(View.VISIBLE);
        }

        // The extras come from whatever launched this screen; when "show_delete" is true,
        // DeletedAccountDialog shows the text stored under "delete_account_response".
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            boolean show_delete = bundle.getBoolean("show_delete");
            String message = bundle.getString("delete_account_response");
            if(show_delete){
                // Show dialog to delete your account
                deletedAccountDialog = new DeletedAccountDialog(this, message);
                deletedAccountDialog.showDialog();
            }
        }
    }

    private void fillConditionString() {
        // Fetches the four sentence pieces, which are later joined with single spaces; the span
        // offsets below depend on exactly that spacing.
        String continuing = AppUtil.getTerm(Constants.termsCond0);
        String termsAndConditions = AppUtil.getTerm(Constants.termsCond1);
        String and = AppUtil.getTerm(Constants.termsCond2);
        String privacyPolicy = AppUtil.getTerm(Constants.termsCond3);

        // Without a header stored under "mainHeader", the condition text is left untouched and
        // gets no links.
        Header header = (Header) MyApplication.getInstance().get("mainHeader");
        if(header != null) {
            // Opens WebActivity on the header's terms URL and records a stats event for the tap.
            ClickableSpan clickableSpanTerms = new ClickableSpan() {
                @Override
                public void onClick(View textView) {
                    Intent intent = new Intent(getApplicationContext(), WebActivity.class);
                    intent.putExtra("web_link", header.getTermsUrl());
                    startActivity(intent);

                    if (getApplicationContext() != null)
                        Util.collectUserStats(getApplicationContext(), com.dravitro.cfpachuca.settings.AppConstants.termsAndCondStat);
                }
            };

            // Same as the terms span, but it opens the privacy URL and records the privacy stats
            // event.
            ClickableSpan clickableSpanPrivacy = new ClickableSpan() {
                @Override
                public void onClick(View textView) {
                    Intent intent = new Intent(getApplicationContext(), WebActivity.class);
                    intent.putExtra("web_link", header.getPrivacyUrl());
                    startActivity(intent);

                    if (getApplicationContext() != null)
                        Util.collectUserStats(getApplicationContext(), com.dravitro.cfpachuca.settings.AppConstants.privacyPolicy);
                }
            };

            // Offsets worked through with pieces of 13, 5, 3 and 7 characters. The terms word
            // spans 14 to 19 (13+1, plus 5), and the privacy word starts at 13+1+5+1+3+1 = 24 and
            // ends at 31. The end offsets are exclusive, so the spaces are never styled.
            String completedText = continuing + " " + termsAndConditions + " " + and + " " + privacyPolicy;

            SpannableString spannableString = new SpannableString(completedText);
            // Bolds only the two link words; the connecting words keep the view's own style.
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), continuing.length() + 1,
                    continuing.length() + 1 + termsAndConditions.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), continuing.length()  + 1 + termsAndConditions.length() + 1 + and.length() + 1,
                    continuing.length()  + 1 + termsAndConditions.length() + 1 + and.length() + 1 + privacyPolicy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            spannableString.setSpan(clickableSpanTerms, continuing.length() + 1,
                    continuing.length() + 1 + termsAndConditions.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableString.setSpan(clickableSpanPrivacy, continuing.length()  + 1 + termsAndConditions.length() + 1 + and.length() + 1,
                    continuing.length()  + 1 + termsAndConditions.length() + 1 + and.length() + 1 + privacyPolicy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Colours the terms word, and the next call colours the privacy word, so both links
            // stand out from the rest of the sentence.
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getApplicationContext(), R.color.main_white_color)),
                    continuing.length() + 1,
                    continuing.length() + 1 + termsAndConditions.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getApplicationContext(), R.color.main_white_color)),
                    continuing.length()  + 1 + termsAndConditions.length() + 1 + and.length() + 1,
                    continuing.length()  + 1 + termsAndConditions.length() + 1 + and.length() + 1 + privacyPolicy.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            binding.condition.setText(spannableString);
            // Without LinkMovementMethod the TextView does not pass taps to its ClickableSpans, so
            // neither link would open.
            binding.condition.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Every visible label is looked up through AppUtil.getTerm, some by literal key and some by a
     * Constants key.
     */
    private void setTerms() {
        // Edit Text
        binding.tvHeader.setText(AppUtil.getTerm("reg_login_title"));
        binding.etEmail.setHint(AppUtil.getTerm("login_email"));

        //Password
        binding.etPassword.setHint(AppUtil.getTerm("login_password"));

        //Forgot password
        binding.tvForgotPassword.setText(AppUtil.getTerm("reg_pw_forget"));

        //Login button
        binding.btnLogin.setText(AppUtil.getTerm("reg_login_btn"));
        String or = AppUtil.getTerm("reg_or");

        //Or register
        binding.orTxt.setText(or);
        binding.tvRegRegisterText1.setText(AppUtil.getTerm(Constants.reg_register_btn1));
        binding.tvRegister.setText(AppUtil.getTerm(Constants.reg_register_btn2));

        //Register with
        binding.btnRegGoogle.setText(AppUtil.getTerm("reg_google"));

        binding.btFacebookLogin.setText(AppUtil.getTerm("reg_fb"));
        binding.tvContinueAsGuest.setText(AppUtil.getTerm("reg_guest"));
    }

    private void clickListeners() {

        //Facebook login
        binding.btFacebookLogin.setOnClickListener(v -> {
        });
    
        binding.btFacebookLoginReal.setOnClickListener(v -> {
        });

        //Google Login
        binding.btnRegGoogle.setOnClickListener(v -> {
            // Either branch shows the dialog; the null check only avoids building a second one.
            if (progressBarDialog==null) {
                progressBarDialog = new ProgressBarDialog(this);
                progressBarDialog.show();
            } else {
                progressBarDialog.show();
            }
            // GoogleLogin receives the delegate and context. Its result is expected through
            // onActivityResult with RC_SIGN_IN and then userLoginDelegate.
            googleLogin = new GoogleLogin(mainDelegate,context);
        });

        //Button Login
        binding.btnLogin.setOnClickListener(view -> {
            // The button stays disabled until a check fails or the server answers; every failure
            // branch below re-enables it and dismisses the progress dialog.
            binding.btnLogin.setEnabled(false);
            if (progressBarDialog == null) {
                progressBarDialog = new ProgressBarDialog(this);
                progressBarDialog.show();
            } else {
                progressBarDialog.show();
            }

            User user = new User();

            user.setAction("1");
            user.setEmail(binding.etEmail.getText().toString());
            user.setPassword(binding.etPassword.getText().toString());

            // The checks run in order: both fields empty, then the email regex, then the password
            // length. An empty email with a typed password therefore fails the regex check, not
            // the mandatory-field check.
            if (user.getEmail().equals("") && user.getPassword().equals("")) {
                Util.makeNotification(GFMinimalNotificationStyle.ERROR, getApplicationContext(), AppUtil.getTerm(AppConstants.err_mandatory), binding.rlNotification, 2000, 500);
                binding.btnLogin.setEnabled(true);
                if (progressBarDialog != null)
                    progressBarDialog.dismiss();
            } else if (!Util.checkRegex(binding.etEmail.getText().toString())) {
                Util.makeNotification(GFMinimalNotificationStyle.ERROR, getApplicationContext(), AppUtil.getTerm(Constants.err_wrong_email), binding.rlNotification, 2000, 500);
                binding.btnLogin.setEnabled(true);
                if (progressBarDialog != null)
                    progressBarDialog.dismiss();
            } else if (user.getPassword().length() < 6 || user.getPassword().length() > 30) {
                Util.makeNotification(GFMinimalNotificationStyle.ERROR, getApplicationContext(), AppUtil.getTerm(AppConstants.err_pass_lenght), binding.rlNotification, 2000, 500);
                binding.btnLogin.setEnabled(true);
                if (progressBarDialog != null)
                    progressBarDialog.dismiss();
            } else {
                // The UserLogin object is not kept; its outcome arrives through mainDelegate in
                // userLoginDelegate while the progress dialog stays up.
                new UserLogin(user, mainDelegate, context);
            }
        });


        //Forgot Password
        binding.tvForgotPassword.setOnClickListener(v -> {
            Intent intent = new Intent(this, PasswordRecoveryActivity.class);

            ActivityOptionsCompat options = ActivityOptionsCompat.
                    makeCustomAnimation(getApplicationContext(), android.R.anim.fade_in, android.R.anim.fade_out);
            Bundle bundle = options.toBundle();

            // Passes the typed email under "email" so the recovery screen can start from it.
            intent.putExtra("email", binding.etEmail.getText().toString());

            startActivity(intent, bundle);
        });

        //Register
        binding.tvRegister.setOnClickListener(v -> {
            ActivityOptionsCompat options = ActivityOptionsCompat.
                    makeCustomAnimation(getApplicationContext(), android.R.anim.fade_in, android.R.anim.fade_out);
            Bundle bundle = options.toBundle();

            Intent intent = new Intent(this, RegisterActivity.class);
            startActivity(intent, bundle);
        });

        //Continue as a guest
        binding.rlContinue.setOnClickListener(v -> {
            Intent intent = new Intent(this, MainActivity.class);

            ActivityOptionsCompat options = ActivityOptionsCompat.
                    makeCustomAnimation(getApplicationContext(), android.R.anim.fade_in, android.R.anim.fade_out);
            Bundle bundle = options.toBundle();

            startActivity(intent, bundle);
            // finish removes the login screen, so back from MainActivity does not return here.
            finish();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
                                                // Check which request we're responding to
        if (requestCode == RC_SIGN_IN)
                googleLogin.onActivityResult(requestCode, resultCode, data);
        else
                facebookLogin.onActivityResult(requestCode, resultCode, data);
    }

    //App response
    @Override
    public void userLoginDelegate(String appResponse, String message, LoginUserXml loginUserXml, DailyOpenApp dailyOpenApp) {
        // On "OK" every getter below is chained, so loginUserXml and each nested object must be
        // non-null. dailyOpenApp is the only optional value.
        if (appResponse.equals("OK")) {
            if (dailyOpenApp != null) {
                MyApplication.getInstance().set(com.dravitro.cfpachuca.settings.AppConstants.dailyOpenApp, dailyOpenApp);
            }
            MyApplication.getInstance().set("walletCoins", loginUserXml.getWalletCoins().getWalletCoins());
            MyApplication.getInstance().set("virtualPoints", loginUserXml.getVirtualPoints().getVirtualPoints());
            MyApplication.getInstance().set("userAddQuizes", loginUserXml.getQuizess().getQuizIdsList());
            MyApplication.getInstance().set("eventLineUp", loginUserXml.getEventLineup());
            MyApplication.getInstance().set("pollIdArrray", loginUserXml.getPolls().getPollIdArrayList());
            MyApplication.getInstance().set("surveyIds", loginUserXml.getSurveys().getSurveyIds());
            MyApplication.getInstance().set("gameLinkingIds", loginUserXml.getGamesLinking().getGamesLinkingIds());
            MyApplication.getInstance().set("gamesDirectionIds", loginUserXml.getGameDirection().getGamesDirectionIds());
            MyApplication.getInstance().set("newsIds", loginUserXml.getLikedNews().getNewsIdsArrayList());

            // The progress dialog stays visible; it is dismissed in onDownloadCompleted.
            downloadMainData();

        }else {
            // message is a term key resolved through getTerm, not display text.
            Util.makeNotification(GFMinimalNotificationStyle.ERROR, getApplicationContext(), AppUtil.getTerm(message), binding.rlNotification, 2000, 500);
            if (progressBarDialog != null)
                progressBarDialog.dismiss();

            binding.btnLogin.setEnabled(true);
        }
    }

    //Download main data
    public void downloadMainData(){
        // When online, it starts the download and removes any retry dialog. When offline, it shows
        // the retry dialog the first time and only stops its spinner on later attempts, so the
        // user can tap again.
        if (AppUtil.isNetworkConnected(getApplicationContext())) {
            // The callback is this activity's onDownloadCompleted, which receives the response
            // code and the downloaded data.
            downloadMainData = new DownloadMainData(getApplicationContext(), this::onDownloadCompleted);
            downloadMainData.downloadMainData();
            if (noDataDialog != null) {
                noDataDialog.removeNoDataDialog();
                noDataDialog = null;
            }

        } else {
            if(noDataDialog == null) {
                showNoDataDialog();
            } else {
                noDataDialog.removeProgressBar();
            }
        }
    }

    @Override
    public void onDownloadCompleted(String appResponse, HomeWidget homeWidget, Schedule schedule) {
        // Dismissed before the response is examined, so every outcome below runs without the
        // progress dialog.
        if (progressBarDialog != null)
            progressBarDialog.dismiss();

        downloadFinished = true;
        if (noDataDialog != null) {
            noDataDialog.updateDownloadDataFinished(true);
        }
        if (appResponse.equals("OK")) {
            // Moves on only when Settings.getUserR is not "0"; with "0" the screen stays as it is
            // and no dialog is shown.
            if (!Settings.getUserR(context).equals("0")) {
                Intent intent = new Intent(LoginActivity.this, MainActivity.class);

                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(this);

                startActivity(intent, options.toBundle());
                finish();
            }

        } else if (appResponse.equals("app_maintenance_on")) {
            String maintenanceInfo = AppUtil.getTerm("maintenance_info");
            String maintenanceNote = AppUtil.getTerm("maintenance_note");
            MaintenanceModeDialog maintenanceModeDialog = new MaintenanceModeDialog(this, maintenanceInfo, maintenanceNote, R.drawable.maintenance);
            maintenanceModeDialog.showDialog();

        } else if (appResponse.equals("app_version_protect")) {
            // Uses the store link saved under "playStoreLink" when present; otherwise it builds a
            // store page address from this app's package name.
            String linkDownload = "";
            if (MyApplication.getInstance().get("playStoreLink") != null) {
                linkDownload = (String) MyApplication.getInstance().get("playStoreLink");
            } else {
                linkDownload = "https://play.google.com/store/apps/details?id=" + getPackageName();
            }

            String appVersionProtect = AppUtil.getTerm("app_version_protect");
            String downloadFromStore = AppUtil.getTerm("download_from_store");
            AppVersionProtectDialog appVersionProtectDialog = new AppVersionProtectDialog(this, appVersionProtect, downloadFromStore, linkDownload, R.drawable.new_app_version);
            appVersionProtectDialog.showDialog();

        } else {
            // Any other response, including a failed download, goes to the retry dialog, or only
            // stops its spinner if the dialog is already up.
            if (noDataDialog == null) {
                showNoDataDialog();
            } else {
                noDataDialog.removeProgressBar();
            }
        }
    }

    private void showNoDataDialog() {
        noDataDialog = new NoDataDialog(this, "Algo está mal, por favor intente más tarde.", "Volver a cargar", R.drawable.no_internet);
        // Setting the delegate routes the dialog's retry to checkData.
        noDataDialog.delegate = this;
        // The dialog and the window animation are skipped while the activity is finishing, so no
        // window is shown for a closing screen.
        if (!isFinishing()) {
            getWindow().setWindowAnimations(R.style.EntryAnimation);
            noDataDialog.noDataDialog();
        }
    }

    /**
     * Public so code outside this class can reveal the form hidden on the first launch.
     */
    public void showContent() {
        binding.mainLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean checkData(boolean isDataComplete) {
        // Incomplete data starts another download, which either shows the retry dialog again or
        // closes it on success.
        if (!isDataComplete) {
            downloadMainData();
            return false;
        } else {
            return false;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Replaces the default exit animation with the app's fade pair, matching the fades used
        // when opening the other screens.
        overridePendingTransition(R.anim.fade_in_activity, R.anim.fade_out_activity);
    }

    @Override
    public void registerDelegate(String appResponse, String message) {

    }

    @Override
    protected void onResume() {
        super.onResume();

        // The static flag is cleared before downloading, so one return from the background
        // triggers exactly one refresh.
        if (MyApplication.wasInBackground) {
            MyApplication.wasInBackground = false;
            downloadMainData();
        }

        // Records a stats event with code "2" on every resume, including the first.
        if (context != null)
            Util.collectUserStats(context, "2");

    }

    @Override
    protected void onStart() {
        super.onStart();

        currentTime = System.currentTimeMillis();
    }

    @Override
    protected void onStop() {
        super.onStop();

        long currentTotal = System.currentTimeMillis();
        // Integer division truncates to whole seconds; for example, 2500 ms on screen reports 2.
        long totalTime = (currentTotal - currentTime) / 1000;
        LoginUtil.measureTime(getApplicationContext(), totalTime);
    }
}
