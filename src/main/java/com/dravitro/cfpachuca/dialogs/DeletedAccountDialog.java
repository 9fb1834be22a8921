/*
 * Builds and shows one title-less dialog. The constructor keeps the activity and the status.
 * showDialog inflates the layout, fills the header, message and close button with terms from
 * AppUtil.getTerm, picks the message by comparing the status with "OK", and sets the window width
 * once the dialog is shown.
 */
package com.dravitro.cfpachuca.dialogs;

import android.app.Dialog;
import android.view.Window;
import android.view.WindowManager;

import com.qualania.util.Constants;
import com.dravitro.cfpachuca.activities.LoginActivity;
import com.dravitro.cfpachuca.databinding.DialogAccountDeletedBinding;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;

/**
 * Shown on the login screen after an account deletion. The status is the one the delete request
 * returned: "OK" shows the goodbye message, anything else the generic error text, since the user
 * was logged out locally either way.
 */
public class DeletedAccountDialog {

    private LoginActivity activity;
    private String status;
    private Dialog dialog;

    public DeletedAccountDialog(LoginActivity activity, String status) {
        this.activity = activity;
        this.status = status;
    }

    public void showDialog() {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogAccountDeletedBinding binding = DialogAccountDeletedBinding.inflate(activity.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        // A transparent window background lets the layout's own background show without the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        binding.headerTxt.setText(AppUtil.getTerm(AppConstants.deleteAcc_pop2_title));
        // The constant is compared first, so a null status takes the error branch instead of
        // throwing.
        if ("OK".equals(status)) {
            binding.firstTxt.setText(AppUtil.getTerm(AppConstants.deleteAcc_pop2_msg));
        } else {
            binding.firstTxt.setText(AppUtil.getTerm(Constants.basicErrorTxt));
        }
        binding.closeBtn.setText(AppUtil.getTerm(AppConstants.deleteAcc_pop2_close));
        // The listener reads the dialog field, which each showDialog call reassigns, so close
        // always dismisses the newest dialog.
        binding.closeBtn.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // 90% of the screen width, e.g. 972 px on a 1080 px wide screen.
        layoutParams.width = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.9f);
        dialog.getWindow().setAttributes(layoutParams);
    }
}
