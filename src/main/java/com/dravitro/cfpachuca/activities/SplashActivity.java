/*
 * Runs the launch screen: it plays a bundled intro video while the main data downloads and a push
 * token is fetched, and moves on only once both the video and the download have finished. The
 * download callback and the video completion listener each call navigateToApp, so whichever
 * finishes second opens the gate. What follows depends on the server result string: the main or
 * login screen, or a maintenance, version-protection or retry dialog. A successful result first
 * passes through an in-app update check that runs on every tenth launch. Push payload ids and the
 * screen size are stored in the application singleton.
 */
package com.dravitro.cfpachuca.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;

import com.qualania.network.DownloadCallback;
import com.qualania.network.homewidget.HomeWidget;
import com.qualania.network.schedule.Schedule;
import com.qualania.util.Constants;
import com.qualania.util.Util;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.messaging.FirebaseMessaging;
import com.loginmodule.settings.LoginUtil;
import com.loginmodule.settings.Settings;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.databinding.ActivitySplashBinding;
import com.dravitro.cfpachuca.dialogs.AppUpdateDialog;
import com.dravitro.cfpachuca.dialogs.AppVersionProtectDialog;
import com.dravitro.cfpachuca.dialogs.DataDialogResponse;
import com.dravitro.cfpachuca.dialogs.MaintenanceModeDialog;
import com.dravitro.cfpachuca.dialogs.NoDataDialog;
import com.dravitro.cfpachuca.download.DownloadMainData;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Splash screen that plays the intro video while the main data downloads,
 * then routes to the main or login screen.
 */

public class SplashActivity extends AppCompatActivity implements DownloadCallback, DataDialogResponse {

    private ActivitySplashBinding binding;
    private NoDataDialog noDataDialog;
    /**
     * Navigation gate: navigateToApp does nothing until downloadFinished and videoFinished are
     * both true, and chekForUpdateFinished decides whether a successful result goes straight to
     * the next screen or first through chekIfUpdateExists.
     */
    private boolean downloadFinished =false, videoFinished=false, chekForUpdateFinished =false;
    private Context context;
    private AppUpdateManager appUpdateManager;
    /**
     * Result string from the last download; navigateToApp branches on "OK", "app_maintenance_on"
     * and "app_version_protect", and treats any other value as a failure.
     */
    private String response="";
    /**
     * Set in onStart and read in onStop to measure time spent on this screen.
     */
    private long currentTime;
    private DownloadMainData downloadMainData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Remove title bar
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        context = getApplicationContext();
       // Check if there's a notification

        Bundle b = getIntent().getExtras();
        // Extras are present when the launch carries a push payload; a missing key is stored as an
        // empty string, so the stored value is never null.
        if(b != null) {
            //get data from remote push

            MyApplication.getInstance().set(Constants.push_news_id, b.getString("news_id")!=null?b.getString("news_id"):"");
            MyApplication.getInstance().set(Constants.push_app_page_index, b.getString("app_page_index")!=null?b.getString("app_page_index"):"");

        }

        // The screen size is stored and the video started before the network check, so the intro
        // plays even offline; without connectivity no download starts, and downloadFinished stays
        // false until a retry succeeds.
        createDimensions();
        setVideo();
        Log.i("user_id", Settings.getUserR(getApplicationContext()));

        if(AppUtil.isNetworkConnected(context)) {
            downloadMainData();
            getFirebaseToken();
        } else {
            String strError = "Algo está mal, por favor intente más tarde.";
            // Offline path: the retry dialog gets this activity as its delegate, so its response
            // arrives in checkData.
            noDataDialog = new NoDataDialog(SplashActivity.this, strError, "Volver a cargar", R.drawable.no_internet);
            noDataDialog.delegate = SplashActivity.this;
            if (!isFinishing()) {
                //show dialog
                this.getWindow().setWindowAnimations(R.style.EntryAnimation);
                noDataDialog.noDataDialog();
            }
        }


        // Computes a SHA digest of each signing certificate of the installed package and logs it
        // Base64-encoded; a lookup or algorithm failure is only printed, and the launch continues.
        try {
            PackageInfo info = getPackageManager().getPackageInfo("com.dravitro.cfpachuca", PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.d("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }


    }

    private void getFirebaseToken() {

        // A stored value of "0" means no token has been saved yet; the fetch is asynchronous and a
        // failed task stores nothing, so the next launch tries again.
        if(Settings.getRegIdToken(getApplicationContext()).equals("0")) {
            FirebaseMessaging.getInstance().getToken()
                    .addOnCompleteListener(new OnCompleteListener<String>() {
                        @Override
                        public void onComplete(@NonNull Task<String> task) {
                            if (task.isSuccessful()) {
                                // Get new FCM registration token
                                String token = task.getResult();
                                Settings.setRegIdToken(getApplicationContext(), token);

                            }

                        }
                    });
        }

    }


    private void chekIfUpdateExists() {

        // The cast expects runCount to be stored as an Integer. The update check runs only when it
        // is a multiple of ten, e.g. 0, 10 or 20; a count of 13 goes straight to navigation.
        int val = (Integer) MyApplication.getInstance().get("runCount");

        if(val%10==0){  // => x%10 - check for update every 10 runs
            appUpdateManager = AppUpdateManagerFactory.create(this);

            // Ask Play for the current update availability.
            Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

            // An available update that allows the immediate flow shows the update dialog and
            // leaves chekForUpdateFinished false, so navigation waits; any other answer, or a
            // failed query below, marks the check done and re-enters navigateToApp.
            appUpdateInfoTask.addOnSuccessListener((appUpdateInfo) -> {
                if ( (appUpdateInfo.updateAvailability()
                        == UpdateAvailability.UPDATE_AVAILABLE)
                        && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
                ) {
                    AppUpdateDialog appUpdateDialog = new AppUpdateDialog(SplashActivity.this,appUpdateManager, appUpdateInfo);
                    appUpdateDialog.showDialog();
                } else {
                    chekForUpdateFinished =true;
                    navigateToApp();

                }
            });

            appUpdateInfoTask.addOnFailureListener(e -> {
                chekForUpdateFinished =true;
                navigateToApp();
            });

        }else{

            chekForUpdateFinished =true;
            navigateToApp();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reports a stats event with code "1" on every resume; context is assigned in onCreate,
        // before the first resume.
        if(context!=null)
        Util.collectUserStats(context, "1");

    }

    @Override
    public boolean checkData(boolean status) {
        // DataDialogResponse callback: a false status starts a fresh download. The return value is
        // always false.
        if(!status){
            downloadMainData();
        }

        return false;
    }


    /**
     * Each call builds a new DownloadMainData with this activity as its DownloadCallback, so
     * results arrive in onDownloadCompleted.
     */
    public void downloadMainData(){
        downloadMainData = new DownloadMainData(getApplicationContext(), SplashActivity.this);
        downloadMainData.downloadMainData();
    }


    @Override
    public void onDownloadCompleted(String result, HomeWidget homeWidget, Schedule schedule) {

        // Navigation runs before the dialog is told the download finished. On a non-OK result with
        // a dialog already shown, navigateToApp only removes that dialog's progress bar.
        response=result;
        downloadFinished = true;
        navigateToApp();
        if(noDataDialog!=null){
            noDataDialog.updateDownloadDataFinished(downloadFinished);
        }


    }




    private void setVideo() {

        AlphaAnimation animation2 = new AlphaAnimation(1.0f, 0.0f);
        animation2.setDuration(500);
        animation2.setFillAfter(true);

        // An android.resource URI lets VideoView play the raw video bundled in the package.
        Uri videoUri = Uri.parse("android.resource://" +getPackageName() + "/" + R.raw.cfpachuca_app_video);

        binding.videoView.setVideoURI(videoUri);

        binding.videoView.start();
        binding.videoView.setVisibility(View.VISIBLE);

        binding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {


            @Override
            public void onPrepared(MediaPlayer mp) {

                // Scales the view so the video fills it: scale is the video's aspect ratio divided
                // by the view's. A 1920x1080 video in a 1080x1920 view gives 1.778 / 0.5625 ≈
                // 3.16, so X is stretched 3.16 times. A scale below one stretches Y by its
                // inverse, e.g. 0.8 gives 1.25.
                float videoProportion = (float) mp.getVideoWidth() / (float) mp.getVideoHeight();
                float screenProportion = (float) binding.videoView.getWidth() / (float) binding.videoView.getHeight();


                float scale = videoProportion / screenProportion;
                if (scale >= 1.0f) {

                    binding.videoView.setScaleX(scale);

                } else {
                    binding.videoView.setScaleY(1.0f / scale);

                }


            }
        });

        binding.videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {

                // Returning false leaves the error unhandled, which under the MediaPlayer contract
                // leads on to the completion listener, so videoFinished can still be set.
                return false;
            }
        });

        binding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {

               // The progress bar signals that the video is over while the download may still be
               // running.
               binding.progressBar.setVisibility(View.VISIBLE);
                videoFinished = true;
                navigateToApp();

            }
        });


    }

    private void navigateToApp() {

        if (downloadFinished && videoFinished) {

            if (response.equals("OK")) {

                if (chekForUpdateFinished) {

                    // navigate to main or login activity
                    Intent mainIntent;
                    // A stored user id above zero counts as logged in, and the id string must
                    // parse as an integer. The fade animations replace the default transition, and
                    // onStop then finishes this activity.
                    if (Integer.valueOf(Settings.getUserR(getApplicationContext())) > 0) {
                        // navigate to main activity
                        mainIntent = new Intent(SplashActivity.this, MainActivity.class);
                    } else {
                        // navigate to login
                        mainIntent = new Intent(SplashActivity.this, LoginActivity.class);
                    }
                    ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(getApplicationContext(), android.R.anim.fade_in, android.R.anim.fade_out);

                    // start the new activity
                    startActivity(mainIntent, options.toBundle());
                } else {

                    // chekIfUpdateExists either shows the update dialog and leaves the flag false,
                    // or sets the flag and calls this method again, which then takes the branch
                    // above.
                    chekIfUpdateExists();

                }
            } else if (response.equals("app_maintenance_on")) {

                String t1 = AppUtil.getTerm("maintenance_info");
                String t2 = AppUtil.getTerm("maintenance_note");
                MaintenanceModeDialog maintenanceModeDialog = new MaintenanceModeDialog(SplashActivity.this, t1, t2, R.drawable.maintenance);
                maintenanceModeDialog.showDialog();

            } else if (response.equals("app_version_protect")) {

                // Uses the store link kept in the application singleton, or otherwise a store
                // listing URL built from this package name.
                String storeLink = MyApplication.getInstance().get("playStoreLink") != null ? (String) MyApplication.getInstance().get("playStoreLink") : "https://play.google.com/store/apps/details?id=" + getPackageName();
                String msg = AppUtil.getTerm("app_version_protect");
                String btnTxt = AppUtil.getTerm("download_from_store");
                AppVersionProtectDialog newAppVersionDialog = new AppVersionProtectDialog(SplashActivity.this, msg, btnTxt, storeLink, R.drawable.new_app_version);
                newAppVersionDialog.showDialog();

            } else {

                // The first failure creates and shows the retry dialog; a later failure only
                // removes the progress bar of the existing dialog.
                if(noDataDialog==null){
                    showNoDataDialog();
                }else {
                    noDataDialog.removeProgressBar();
                }

            }

        }

    }

    @Override
    protected void onStart() {
        super.onStart();

        currentTime = System.currentTimeMillis();

    }

    @Override
    protected void onStop() {
        super.onStop();
        long startTime = currentTime;
        long endTime = System.currentTimeMillis();
        // Seconds are truncated by integer division, e.g. 4500 ms on screen reports 4.
        long timeInMillis = (endTime - startTime);
        long timeInSeconds = timeInMillis / 1000;
        LoginUtil.measureTime(getApplicationContext(), timeInSeconds);

        // Finishing on every stop keeps the splash out of the back stack, whether the next screen
        // was opened or the user left the app.
        finish();
    }

    private void createDimensions() {

        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Pixel width and height of the default display are written to the application singleton.
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;

        MyApplication.getInstance().set(Constants.screenHeight, height);
        MyApplication.getInstance().set(Constants.screenWidth, width);

    }

    private void showNoDataDialog() {

        // Hides the progress bar that the video completion listener showed.
        binding.progressBar.setVisibility(View.GONE);

        String messageTxt =  "Algo está mal, por favor intente más tarde.";

        String actionBtnTxt = "Volver a cargar";

        noDataDialog = new NoDataDialog(SplashActivity.this, messageTxt, actionBtnTxt, R.drawable.no_internet);

        noDataDialog.delegate = this;  // retry requests come back through checkData
        if (!isFinishing()) {
            //show dialog
            this.getWindow().setWindowAnimations(R.style.EntryAnimation);
            noDataDialog.noDataDialog();
        }
    }

    /**
     * Marks the update check as done and re-enters navigateToApp; with the download and video
     * finished and an OK result, this starts the next screen.
     */
    public void startNoUpdateNavigation() {
        chekForUpdateFinished =true;
        navigateToApp();
    }
}
