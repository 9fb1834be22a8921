/*
 * Shows the final confirmation before the account is deleted and forwards the survey answers. The
 * constructor keeps termsId, optionType, otherTxt and improveReason unchanged. showDialog sets the
 * texts and ties the delete button's enabled state and tint to the checkbox. On delete it
 * dismisses this dialog and the settings fragment, then hands the four values to deleteAccount on
 * the activity stored in MyApplication under AppConstants.mainActivity.
 */
package com.dravitro.cfpachuca.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.fragments.profile.AccountSettingsDialogFragment;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;

/**
 * Last confirmation of the delete-account survey. The delete button is enabled only once the
 * checkbox is ticked; it closes the account settings and lets MainActivity send the deletion with
 * the survey answers. "Stay" closes the dialog only.
 */
public class DeleteMyAccountDialog {

    private Context context;
    /**
     * May be null; the delete path then skips closing it.
     */
    private AccountSettingsDialogFragment accountSettingsDialogFragment;
    /**
     * Survey answers, passed through unchanged and in this order to MainActivity.deleteAccount.
     */
    private String termsId, optionType, otherTxt, improveReason;
    private Dialog dialog;

    public DeleteMyAccountDialog(Context context, AccountSettingsDialogFragment accountSettingsDialogFragment,
                                 String termsId, String optionType, String otherTxt, String improveReason) {
        this.context = context;
        this.accountSettingsDialogFragment = accountSettingsDialogFragment;
        this.termsId = termsId;
        this.optionType = optionType;
        this.otherTxt = otherTxt;
        this.improveReason = improveReason;
    }

    public void showDialog() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_delete_my_account);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        TextView tvTitle = dialog.findViewById(R.id.tv_delete_account_title);
        TextView tvQuestion = dialog.findViewById(R.id.tv_delete_account_question);
        CheckBox cbConfirm = dialog.findViewById(R.id.cb_delete_account);
        TextView tvFinalMsg = dialog.findViewById(R.id.tv_delete_account_final_msg);
        // Its state before the first tick comes from the layout, because the listener below runs
        // only when the checkbox changes.
        Button btnDelete = dialog.findViewById(R.id.btn_delete_account);
        Button btnStay = dialog.findViewById(R.id.btn_delete_account_stay);

        tvTitle.setText(AppUtil.getTerm(AppConstants.deleteAcc_pop_title));
        tvQuestion.setText(AppUtil.getTerm(AppConstants.deleteAcc_pop_deleteQuest));
        cbConfirm.setText(AppUtil.getTerm(AppConstants.deleteAcc_pop_checkbox));
        tvFinalMsg.setText(AppUtil.getTerm(AppConstants.deleteAcc_pop_finalMsg));
        btnDelete.setText(AppUtil.getTerm(AppConstants.deleteAcc_pop_delete));
        btnStay.setText(AppUtil.getTerm(AppConstants.deleteAcc_pop_staying));

        // Each change sets both the enabled state and the colour together: ticked gives
        // main_orange_color and an enabled button, unticked gives disabled_btn_color and a
        // disabled one.
        cbConfirm.setOnCheckedChangeListener((buttonView, isChecked) -> {
            btnDelete.setEnabled(isChecked);
            btnDelete.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context,
                    isChecked ? R.color.main_orange_color : R.color.disabled_btn_color)));
        });

        btnStay.setOnClickListener(v -> dialog.dismiss());
        // Order matters: this dialog closes, then the settings fragment, then the request starts,
        // so no screen of this flow stays open while MainActivity works.
        btnDelete.setOnClickListener(v -> {
            dialog.dismiss();
            if (accountSettingsDialogFragment != null) {
                // dismissAllowingStateLoss avoids the IllegalStateException that dismiss() throws
                // once the fragment's state has been saved.
                accountSettingsDialogFragment.dismissAllowingStateLoss();
            }
            // MainActivity shows the progress dialog, sends the request and logs the user out.
            ((MainActivity) MyApplication.getInstance().get(AppConstants.mainActivity))
                    .deleteAccount(termsId, optionType, otherTxt, improveReason);
        });

        dialog.show();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // 90% of the screen width, e.g. 972 px on a 1080 px wide screen.
        layoutParams.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.9f);
        dialog.getWindow().setAttributes(layoutParams);
    }
}
