/*
 * Shows a full-screen welcome message over a LoginActivity, with no dim behind it, taking the
 * message and button label from AppUtil terms. Closing it, either by the button or by a cancel
 * such as the back key, goes through removeDialog. removeDialog dismisses the dialog and then
 * calls showContent on the activity.
 */
package com.dravitro.cfpachuca.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.LoginActivity;
import com.dravitro.cfpachuca.settings.AppUtil;

public class WelcomeDialog {

    private LoginActivity context;
    private Dialog dialog;


    public WelcomeDialog(LoginActivity context) {
        this.context = context;
    }

    public void showDialog() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.welcome_dialog);

        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setDimAmount(0f);
        TextView tvMessage = dialog.findViewById(R.id.tvMessage);
        TextView btnOk = dialog.findViewById(R.id.button_done);
        tvMessage.setText(AppUtil.getTerm("reg_manifesto_desc"));
        btnOk.setText(AppUtil.getTerm("reg_manifesto_btn"));
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View view){
                removeDialog();
            }
        });
        // The current window attributes are copied first, so that only the animation, height and
        // width change when they are set after show().
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.windowAnimations = R.style.EntryDialogAnimation;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.show();
        dialog.getWindow().setAttributes( layoutParams );
        // Outside touches do not cancel, so onCancel fires only for other cancels such as the back
        // key.
        dialog.setCanceledOnTouchOutside( false );
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                removeDialog();
            }
        });

    }
    /**
     * The button path calls dismiss, which does not trigger onCancel, so each close runs
     * showContent once.
     */
    public void removeDialog() {
        if (dialog!= null)
            dialog.dismiss();
        if (context!= null)
            context.showContent();
    }
}
