/*
 * Shows a modal dialog that confirms a purchase, using translated terms. A videoAfterBuy value of
 * exactly 1 selects the video wording; any other value, such as -1, selects the standard wording.
 * The dialog cannot be cancelled by back or outside taps, so only the OK button, through
 * closeDialog, dismisses it.
 */
package com.dravitro.cfpachuca.fragments.experience.buyexperience;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;

import com.dravitro.cfpachuca.databinding.DialogExperiencePurchaseCompletedBinding;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;

public class ExperiencePurchaseCompletedDialog {
    private Context context;
    private Dialog dialog;
    private int videoAfterBuy;
    DialogExperiencePurchaseCompletedBinding binding;

    public ExperiencePurchaseCompletedDialog(Context context, int videoAfterBuy) {
        this.context = context;
        this.videoAfterBuy = videoAfterBuy;
    }

    public void showDialog() {
        // A new Dialog is built on every call, and only the latest one is kept for closeDialog.
        dialog = new Dialog(context);
        dialog.setCancelable(false);
        binding = DialogExperiencePurchaseCompletedBinding.inflate(LayoutInflater.from(dialog.getContext()));
        dialog.setContentView(binding.getRoot());

        // The window is dimmed strongly and given a transparent background, so only the inflated
        // layout's own shapes are visible.
        dialog.getWindow().setDimAmount(0.8f);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setTerms();
        dialog.show();
    }

    private void setTerms() {
        if (videoAfterBuy == 1) {
            binding.tvDesc.setText(AppUtil.getTerm(AppConstants.xp_purchase_desc1_video));
            binding.tvInfo.setText(AppUtil.getTerm(AppConstants.xp_purchase_desc2_video));
        } else {
            binding.tvDesc.setText(AppUtil.getTerm(AppConstants.xp_purchase_desc1));
            binding.tvInfo.setText(AppUtil.getTerm(AppConstants.xp_purchase_desc2));
        }

        binding.tvTitle.setText(AppUtil.getTerm(AppConstants.xp_purchase_title));

        binding.btnOk.setText(AppUtil.getTerm(AppConstants.ok_btn));
        binding.btnOk.setOnClickListener(v -> closeDialog());
    }

    public void closeDialog() {
        // Does nothing if showDialog was never called.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
