/*
 * Shows a full-width, transparent, non-cancellable dialog with a message, an image and a retry
 * control. A retry tap shows the spinner and asks the hosting activity to download its main data
 * again. The downloadDataFinished flag ignores further taps until the host calls removeProgressBar
 * or updateDownloadDataFinished(true). noDataDialog must run before removeProgressBar, which uses
 * the retry view bound there.
 */
package com.dravitro.cfpachuca.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.LoginActivity;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.activities.SplashActivity;

public class NoDataDialog {

    private Dialog dialog = null;
    private TextView tvNoDataMessage;
    private String noDataText;
    private TextView tvRetry;
    private String retryText;
    public RelativeLayout retry;
    private ProgressBar progressBar;
    private Context context;
    public DataDialogResponse delegate = null;
    /**
     * Guards against repeated retries. A tap clears it; the attempt's end (removeProgressBar or
     * updateDownloadDataFinished(true)) re-enables retry.
     */
    private boolean downloadDataFinished = true;
    public ImageView ivNoDataDialog;
    private int drawableRetry;
    /**
     * Drawable resource id shown in ivNoDataDialog.
     */
    private int somethingWrong;

    /**
     * Only stores values; views are built later in noDataDialog.
     */
    public NoDataDialog(Activity context, String noDataText, String retryText, int somethingWrong) {
        this.context = context;
        this.noDataText = noDataText;
        this.retryText = retryText;
        drawableRetry = drawableRetry;
        this.somethingWrong = somethingWrong;
    }

    public void noDataDialog() {

        dialog = new Dialog(context, R.style.WideDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.no_data_dialog_layaout);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // A dim amount of 0 leaves the screen behind the dialog undimmed.
        dialog.getWindow().setDimAmount(0);
        retry = dialog.findViewById(R.id.ivRetry);
        tvNoDataMessage = dialog.findViewById(R.id.tvNoDataMessage);
        tvRetry = dialog.findViewById(R.id.tvRetry);
        progressBar = dialog.findViewById(R.id.progressBar);
        ivNoDataDialog = dialog.findViewById(R.id.ivNoDataDialog);

        tvNoDataMessage.setText(noDataText);
        tvRetry.setText(retryText);
        ivNoDataDialog.setImageResource(somethingWrong);

        retry.setOnClickListener((view) -> {
            // Taps while the flag is false are ignored, so two quick taps start only one download.
            if (downloadDataFinished) {
                downloadDataFinished = false;
                if (progressBar != null) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                // SplashActivity, MainActivity and LoginActivity hosts start their download again.
                if (context instanceof SplashActivity) {
                    ((SplashActivity) context).downloadMainData();
                } else if (context instanceof MainActivity) {
                    ((MainActivity) context).downloadMainData();
                } else if (context instanceof LoginActivity) {
                    ((LoginActivity) context).downloadMainData();
                }
            }
        });

        dialog.show();
    }

    /**
     * Lets the host re-enable retries, for example after data arrives, without the shake
     * animation.
     */
    public void updateDownloadDataFinished(boolean downloadDataFinished) {
        this.downloadDataFinished = downloadDataFinished;
    }

    /**
     * Called when a retry attempt ends without data. It hides the spinner, shakes the retry
     * button and lets the next tap retry.
     */
    public void removeProgressBar() {
        // Reset first, so the next tap can retry even if no spinner was bound.
        downloadDataFinished = true;
        if (progressBar != null) {
            progressBar.setVisibility(View.INVISIBLE);
        }
        if (context != null) {
            Animation shakeAnimation = AnimationUtils.loadAnimation(context, R.anim.btn_shake);
            retry.startAnimation(shakeAnimation);
        }
    }


    /**
     * Does nothing when noDataDialog has not run.
     */
    public void removeNoDataDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
