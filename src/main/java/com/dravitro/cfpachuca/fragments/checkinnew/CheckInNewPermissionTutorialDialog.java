/*
 * Shows a cancelable, transparent, undimmed dialog about location access, with its title,
 * descriptions and button text looked up through AppUtil.getTerm. The OK button goes through
 * removeDialog, which tells the listener the tutorial closed and then dismisses the dialog.
 */
package com.dravitro.cfpachuca.fragments.checkinnew;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.Window;

import com.qualania.util.Util;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.databinding.DialogCheckInPermissionTutorialBinding;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;

public class CheckInNewPermissionTutorialDialog {
    private Context context;
    private DialogCheckInPermissionTutorialBinding binding;
    private Dialog dialog;
    private CheckInNewInterface checkInNewInterface;

    public CheckInNewPermissionTutorialDialog(Context context, CheckInNewInterface checkInNewInterface){
        this.context = context;
        this.checkInNewInterface = checkInNewInterface;
    }

    public void showDialog(){
        // A new Dialog is built on every call, replacing the reference that removeDialog later
        // dismisses.
        dialog = new Dialog(context, R.style.WideDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        binding = DialogCheckInPermissionTutorialBinding.inflate(LayoutInflater.from(dialog.getContext()));
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Zero dim keeps the screen behind fully visible.
        dialog.getWindow().setDimAmount(0);

        binding.tvTitle.setText(AppUtil.getTerm(AppConstants.xpc_location_title));
        binding.tvDesc1.setText(AppUtil.getTerm(AppConstants.xpc_location_desc1));
        binding.tvDesc2.setText(AppUtil.getTerm(AppConstants.xpc_location_desc2_android));
        binding.btnOk.setText(AppUtil.getTerm(AppConstants.ok_btn));

        binding.btnOk.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            removeDialog();
        });
        dialog.show();
    }

    public void removeDialog(){
        // Dismissal happens only when both the dialog and a listener exist, and the listener is
        // told first. Cancelling with back or an outside tap skips this method entirely.
        if(dialog != null){
            if(checkInNewInterface != null){
                checkInNewInterface.onPermissionTutorialClosed();

                dialog.dismiss();
            }
        }
    }
}
