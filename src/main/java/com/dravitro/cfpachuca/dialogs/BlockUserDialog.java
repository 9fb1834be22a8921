/*
 * Asks the user to confirm blocking another user, who is identified by ID and nickname. showDialog
 * inflates the view binding and configures a non-cancelable dimmed dialog. setTerms then fills the
 * localized texts and shows the dialog, and clickListeners wires the buttons. Confirming stores
 * the blocked user through SharedSettings, opens MainActivity and finishes the current activity,
 * while cancel only dismisses.
 */
package com.dravitro.cfpachuca.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.Window;

import com.qualania.util.SharedSettings;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.databinding.DialogBlockUserBinding;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;

public class BlockUserDialog {

    private Dialog dialog = null;
    private Context context;
    private Activity activity;
    private DialogBlockUserBinding binding;

    private String userId;
    private String userNickname;

    public BlockUserDialog(Context context, String userId, String userNickname, Activity activity) {
        this.context = context;
        this.userId = userId;
        this.activity = activity;
        this.userNickname = userNickname;
    }

    public void showDialog() {

        binding = DialogBlockUserBinding.inflate(LayoutInflater.from(context), null, false);
        dialog = new Dialog(context, R.style.WideDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(binding.getRoot());
        // Darkens the content behind the dialog with an 80% dim.
        dialog.getWindow().setDimAmount(0.8f);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setTerms();
        clickListeners();

    }

    private void clickListeners() {
        binding.btnCancel.setOnClickListener(v -> {
            if (dialog != null) dialog.dismiss();
        });

        binding.btnBlock.setOnClickListener(v -> {
            // The block is saved before navigating away. Finishing the current activity removes it
            // from the back stack, so pressing back does not return to it.
            SharedSettings.setBlockedUserIds(context, userId, userNickname);
            if (dialog != null) dialog.dismiss();
            Intent intent = new Intent(context, MainActivity.class);
            context.startActivity(intent);
            activity.finish();
        });
    }

    private void setTerms() {
        binding.tvBlockInfo.setText(AppUtil.getTerm(AppConstants.block_user_info));
        binding.btnCancel.setText(AppUtil.getTerm(AppConstants.block_btn_cancel));
        binding.btnBlock.setText(AppUtil.getTerm(AppConstants.block_btn_confirm));
        // setTerms also shows the dialog, so it must run after showDialog has created both the
        // binding and the dialog.
        dialog.show();
    }

}
