/*
 * Shows a popup with no title bar that cannot be cancelled; it is 90% of the screen wide over an
 * 80% dim, and its texts come from AppUtil terms. showDialog must run first, because it creates
 * both the dialog and the view binding that setTerms and clickListeners use. The OK button only
 * closes the popup. The other button opens a profile dialog fragment through the stored
 * FragmentManager and then closes the popup, but only when the user check passes. removeDialog
 * lets callers close it from outside.
 */
package com.dravitro.cfpachuca.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;

import com.qualania.util.Util;
import com.dravitro.cfpachuca.databinding.StompNotificationPopupDialogBinding;
import com.dravitro.cfpachuca.fragments.profile.ProfileDialogFragment;
import com.dravitro.cfpachuca.settings.AppUtil;

public class StompNotificationPopupDialog {
    private Context context;
    private Dialog dialog = null;
    private StompNotificationPopupDialogBinding binding;
    private FragmentManager fragmentManager;
    public StompNotificationPopupDialog(FragmentManager fragmentManager, Context context) {
        this.fragmentManager = fragmentManager;
        this.context = context;
    }

    public void showDialog() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        binding = StompNotificationPopupDialogBinding.inflate(LayoutInflater.from(dialog.getContext()));
        dialog.setContentView(binding.getRoot());
        // A transparent window background lets the inflated layout's own background show instead
        // of the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setDimAmount(0.80f);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        final Window window = dialog.getWindow();
        final WindowManager.LayoutParams wlp = window.getAttributes();
        // The width is a fraction of the screen width, for example 1080 px wide gives (int)(1080 *
        // 0.9) = 972 px.
        wlp.width = (int)(context.getResources().getDisplayMetrics().widthPixels * 0.9f);
        window.setAttributes(wlp);
        dialog.show();
        setTerms();
        clickListeners();
    }

    private void setTerms() {
        binding.tvTitle.setText(AppUtil.getTerm("srpopup_title"));
        binding.tvInfo.setText(AppUtil.getTerm("srpopup_desc"));
        binding.btnOk.setText(AppUtil.getTerm("srpopup_ok"));
        binding.btnGameSettings.setText(AppUtil.getTerm("srpopup_goprofile"));
    }

    private void clickListeners() {
        binding.btnOk.setOnClickListener(view -> {
            if (dialog != null) {
                dialog.dismiss();
            }
        });
        binding.btnGameSettings.setOnClickListener(view -> {
            Util.handleMultipleClicks(view);

            // When this check fails nothing happens, and the popup stays open.
            if (AppUtil.checkIfUserIsConfAndLoggedIn()) {
                final Bundle bundle = new Bundle();
                final ProfileDialogFragment profileDialogFragment = new ProfileDialogFragment(null);
                bundle.putString("screen", "");
                profileDialogFragment.setArguments(bundle);
                profileDialogFragment.show(fragmentManager, "profile_dialog");
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Does nothing if showDialog was never called; the field keeps the dismissed dialog
     * afterwards.
     */
    public void removeDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
