/*
 * Builds and shows a non-cancelable confirmation dialog after a successful scan, showing the
 * points and coins passed to the constructor. The constructor only stores values, so nothing
 * appears until showDialog is called. showDialog inflates the layout, fills in the texts and the
 * OK handler, then sizes the window. closeDialog dismisses the dialog and then notifies the
 * CheckInSuccessfullInterface listener, if one was given.
 */
package com.dravitro.cfpachuca.fragments.scanner;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;

import com.qualania.util.Util;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.databinding.DialogCheckInSuccessfullBinding;
import com.dravitro.cfpachuca.fragments.checkinnew.CheckInSuccessfullInterface;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;

public class ScanSuccesfulDialog {
    private Context context;
    private Dialog dialog;
    private DialogCheckInSuccessfullBinding binding;
    /**
     * Optional listener, notified after the dialog closes through the OK button or closeDialog.
     */
    private CheckInSuccessfullInterface checkInSuccessfullInterface;
    private String coins ;
    private String points;

    public ScanSuccesfulDialog(Context context, String points, String coins, CheckInSuccessfullInterface checkInSuccessfullInterface) {
        this.context = context;
        this.checkInSuccessfullInterface = checkInSuccessfullInterface;
        this.points= points;
        this.coins= coins;
    }

    public void showDialog() {
        dialog = new Dialog(context);
        // Back and outside taps cannot close it; only OK or closeDialog can.
        dialog.setCancelable(false);
        binding = DialogCheckInSuccessfullBinding.inflate(LayoutInflater.from(dialog.getContext()));
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setDimAmount(0.8f);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // A transparent window background means only the layout itself is drawn over the 80% dim.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setTerms();

        // Copies the current window attributes and changes only the animation, gravity and size.
        // For example, on a 1080-pixel-wide screen the width is (int)(1080 × 0.90) = 972 pixels.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialog.getWindow().getAttributes());

        params.windowAnimations = R.style.AnimationForUserLoginLogoutMenu;
        params.gravity = Gravity.CENTER;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.90f);

        dialog.show();
        // The attributes are applied after show so the sizing takes effect on the displayed
        // window.
        dialog.getWindow().setAttributes(params);
    }

    private void setTerms() {
        binding.tvTitle.setText(AppUtil.getTerm(AppConstants.scan_dialog_title));
        binding.tvDesc.setText(AppUtil.getTerm(AppConstants.scan_dialog_desc));
        binding.btnOk.setText(AppUtil.getTerm(AppConstants.xpc_ok));
        binding.ivImage.setImageResource(R.drawable.icon_scan_qr);
        binding.tvCoinAmount.setText(coins);
        binding.tvPointAmount.setText(points);

        binding.btnOk.setOnClickListener(v ->{
            Util.handleMultipleClicks(v);
            closeDialog();
        });
    }

    /**
     * Before showDialog the dialog is null, so only the listener is notified.
     */
    public void closeDialog() {
        if (dialog != null)
            dialog.dismiss();
        if (checkInSuccessfullInterface != null)
            checkInSuccessfullInterface.onBtnAcceptClicked();
    }
}
