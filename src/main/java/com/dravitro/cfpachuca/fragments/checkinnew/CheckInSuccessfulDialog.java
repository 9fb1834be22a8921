/*
 * Shows a non-cancelable, centred, dimmed dialog that reports the points and coins earned by a
 * check-in, using the title, description and button text passed to the constructor. The caller
 * builds one instance and calls showDialog, which creates a fresh Dialog and binding, fills the
 * views through setTerms and then sizes the window. The OK button calls closeDialog, which
 * dismisses the dialog and then notifies the optional CheckInSuccessfullInterface callback.
 */
package com.dravitro.cfpachuca.fragments.checkinnew;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.qualania.util.Util;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.databinding.DialogCheckInSuccessfullBinding;

public class CheckInSuccessfulDialog {

    private DialogCheckInSuccessfullBinding binding;
    private Context context;
    private Dialog dialog;

    private CheckInSuccessfullInterface checkInSuccessfullInterface;

    private String points;
    private String coins;
    private String title;
    private String desc;
    private String okBtn;


    public CheckInSuccessfulDialog(
            Context context,
            String points,
            String coins,
            String title,
            String desc,
            String okBtn,
            CheckInSuccessfullInterface checkInSuccessfullInterface
    )
    {
        this.context = context;
        this.checkInSuccessfullInterface = checkInSuccessfullInterface;
        this.points = points;
        this.coins = coins;
        this.title = title;
        this.desc = desc;
        this.okBtn = okBtn;
    }
    public void showDialog(){

        dialog = new Dialog(context);
        // Back presses and outside touches do not dismiss it, so it closes only through
        // closeDialog, which the OK button calls.
        dialog.setCancelable(false);
        binding = DialogCheckInSuccessfullBinding.inflate(LayoutInflater.from(dialog.getContext()));
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setDimAmount(0.8f);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        // Replaces the default window background so only the inflated layout's own background
        // shows behind the content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Must run after the binding is inflated above, since it writes straight into the
        // binding's views.
        setTerms();

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();

        // Copying the current attributes keeps the dim amount and dim flag set above, which a bare
        // LayoutParams would drop.
        layoutParams.copyFrom(dialog.getWindow().getAttributes());

        layoutParams.windowAnimations = R.style.AnimationForUserLoginLogoutMenu;
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Ninety percent of the screen width: a 1080 px wide screen gives 972 px.
        layoutParams.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.90f);

        dialog.show();

        dialog.getWindow().setAttributes(layoutParams);
    }


    private void setTerms(){
        binding.tvTitle.setText(title);
        binding.tvDesc.setText(desc);
        binding.btnOk.setText(okBtn);
        binding.tvCoinAmount.setText(coins);
        binding.tvPointAmount.setText(points);

        binding.btnOk.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            closeDialog();
        });
    }



    /**
     * Both steps are null-checked, so this can be called before showDialog; dismissal happens
     * first, then the callback.
     */
    public void closeDialog(){
        if(dialog != null) dialog.dismiss();
        if(checkInSuccessfullInterface != null){
            checkInSuccessfullInterface.onBtnAcceptClicked();
        }

    }

}
