/*
 * Shows a non-cancelable prompt that offers an immediate in-app update before the splash screen
 * continues. The caller supplies the update manager and the update info it already obtained.
 * showDialog builds the view, fills its texts from localized terms and wires two buttons.
 * Downloading hands control to the Play Core immediate-update flow, with the splash activity as
 * the result receiver. Skipping, or failing to launch that flow, calls startNoUpdateNavigation on
 * the activity and dismisses the dialog. removeDialog does nothing if showDialog has not run.
 */
package com.dravitro.cfpachuca.dialogs;

import android.app.Dialog;
import android.content.IntentSender;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.qualania.util.Constants;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.SplashActivity;
import com.dravitro.cfpachuca.settings.AppUtil;

public class AppUpdateDialog {

    private AppUpdateManager appUpdateManager;
    private AppUpdateInfo appUpdateInfo;
    private SplashActivity activity;
    private Dialog dialog;

    private Button btnDownloadFromStore;
    private TextView btnStartWithoutUpdate;
    private TextView tvAppUpdateInfo, tvAppUpdateTitle;

    private TextView tvX, tvOr;

    public AppUpdateDialog(SplashActivity activity,
                           AppUpdateManager appUpdateManager,
                           AppUpdateInfo appUpdateInfo) {
        this.activity = activity;
        this.appUpdateManager = appUpdateManager;
        this.appUpdateInfo = appUpdateInfo;
    }

    public void showDialog() {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog is not cancelable, so the back button and outside taps cannot close it and
        // the user must choose one of the two buttons.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.app_update_dialog);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        tvAppUpdateTitle = (TextView) dialog.findViewById(R.id.tvAppUpdateTitle);
        tvAppUpdateInfo = (TextView) dialog.findViewById(R.id.tvAppUpdateInfo);
        btnDownloadFromStore = (Button) dialog.findViewById(R.id.btnDownloadFromStore);
        btnStartWithoutUpdate = (TextView) dialog.findViewById(R.id.btnStartWithoutUpdate);

        tvAppUpdateTitle.setText(AppUtil.getTerm(Constants.app_update_title));
        tvAppUpdateInfo.setText(AppUtil.getTerm(Constants.app_update_description));
        btnDownloadFromStore.setText(AppUtil.getTerm(Constants.app_update_download));
        btnStartWithoutUpdate.setText(AppUtil.getTerm(Constants.app_update_not_now));

        btnDownloadFromStore.setOnClickListener(v -> {
            try {
                // Starts the immediate update flow. Its result is delivered to the activity with
                // the given request code, and the dialog is left open on this path.
                appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        AppUpdateType.IMMEDIATE,
                        activity,
                        100);
            } catch (IntentSender.SendIntentException e) {
                // If the flow cannot be launched, the app continues without updating, exactly as
                // the skip button does.
                e.printStackTrace();
                activity.startNoUpdateNavigation();
                dialog.dismiss();
            }
        });
        btnStartWithoutUpdate.setOnClickListener(v -> {
            activity.startNoUpdateNavigation();
            dialog.dismiss();
        });

        dialog.show();

    }

    public void removeDialog() {
        if (dialog != null) dialog.dismiss();
    }
}
