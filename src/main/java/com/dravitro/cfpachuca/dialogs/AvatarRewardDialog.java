/*
 * Shows a centered dialog with the user's nickname, avatar image and, when any were granted,
 * reward point and coin amounts. The amounts come from the application-wide store in
 * MyApplication, and the whole reward section is hidden when both equal "0". Glide loads the
 * avatar URL from the login settings as a circle-cropped 150×150 image, with a placeholder shown
 * while loading and on error. The done button and the close icon both dismiss through
 * removeDialog, which callers may also invoke.
 */
package com.dravitro.cfpachuca.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.qualania.util.Constants;
import com.loginmodule.settings.Settings;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;

public class AvatarRewardDialog {

    private Context context;
    private Dialog dialog;

    public AvatarRewardDialog(Context context) {
        this.context = context;
    }

    public void showDialog() {
        // setCancelable is never called, so the dialog keeps Dialog's default and the back button
        // also closes it.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.avatar_reward_dialog);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        final ImageView imgClose = (ImageView) dialog.findViewById(R.id.img_close);
        ImageView imageAvatarSmall = (ImageView) dialog.findViewById(R.id.image_avatar_small);
        TextView tvAvatarReward = (TextView) dialog.findViewById(R.id.tv_avatar_reward);
        TextView tvAvatarRewardSub = (TextView) dialog.findViewById(R.id.tv_avatar_reward_sub);
        TextView tvAvatarRewardHeader = (TextView) dialog.findViewById(R.id.tv_avatar_reward_header);
        Button btnAvatarDone = (Button) dialog.findViewById(R.id.btn_avatar_done);

        // Rewards
        RelativeLayout rlPoints = (RelativeLayout) dialog.findViewById(R.id.rl_points);
        RelativeLayout rlCoins = (RelativeLayout) dialog.findViewById(R.id.rl_coins);
        TextView tvGeneralPoints = (TextView) dialog.findViewById(R.id.tv_general_points);
        TextView tvGeneralCoinsStatic = (TextView) dialog.findViewById(R.id.tv_general_coins_static);
        TextView tvPointsAmount = (TextView) dialog.findViewById(R.id.tv_points_amount);
        TextView tvGeneralCoins = (TextView) dialog.findViewById(R.id.tv_general_coins);
        // These four texts start as localized labels. When rewards exist, the two amount views are
        // overwritten further down with the stored numbers.
        tvPointsAmount.setText(AppUtil.getTerm("general_points"));
        tvGeneralCoins.setText(AppUtil.getTerm("general_coins"));
        tvGeneralCoinsStatic.setText(AppUtil.getTerm("games_win_coins"));
        tvGeneralPoints.setText(AppUtil.getTerm("games_win_points"));

        btnAvatarDone.setText(AppUtil.getTerm("avatar_done_btn"));
        tvAvatarReward.setText(Settings.getUserNick(context));
        tvAvatarRewardHeader.setText(AppUtil.getTerm(Constants.avatar_reward_header_txt));
        tvAvatarRewardSub.setText(AppUtil.getTerm("avatar_reward_sub_txt"));

        // The reward block is hidden only when both stored values are exactly the string "0". For
        // example, points "0" and coins "5" keep it visible with both amounts shown. equals is
        // called on the stored values, so both keys must be set before the dialog opens.
        if (MyApplication.getInstance().get(AppConstants.rewardPoints).equals("0")
                && MyApplication.getInstance().get(AppConstants.rewardCoins).equals("0")) {
            tvGeneralPoints.setVisibility(View.GONE);
            tvGeneralCoinsStatic.setVisibility(View.GONE);
            rlCoins.setVisibility(View.GONE);
            rlPoints.setVisibility(View.GONE);
            tvPointsAmount.setVisibility(View.GONE);
            tvGeneralCoins.setVisibility(View.GONE);
        } else {
            tvPointsAmount.setText((String) MyApplication.getInstance().get(AppConstants.rewardPoints));
            tvGeneralCoins.setText((String) MyApplication.getInstance().get(AppConstants.rewardCoins));
        }

        // Crossfade lets the placeholder fade into the loaded image. RESOURCE caching keeps the
        // decoded, transformed image on disk, and override fixes the decode size at 150 by 150
        // pixels.
        Glide.with(context)
                .load(Settings.getUserAvatarImageUrl(context))
                .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true)))
                .circleCrop()
                .placeholder(R.drawable.avatar_placeholder)
                .error(R.drawable.avatar_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .override(150, 150)
                .into(imageAvatarSmall);

        // Attributes are copied from the window and applied after show(). The width is 80% of the
        // screen width; on a 1080 px wide display that is 864 px.
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.copyFrom(dialog.getWindow().getAttributes());
        wmlp.windowAnimations = R.style.EntryDialogAnimation;
        wmlp.gravity = Gravity.CENTER;
        wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wmlp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.80f); // for 80 percent of width
        dialog.show();
        dialog.getWindow().setAttributes(wmlp);

        // Both listeners are set after show() and only dismiss the dialog through removeDialog.
        btnAvatarDone.setOnClickListener(v -> removeDialog());
        imgClose.setOnClickListener(view -> {
            removeDialog();
        });

    }

    public void removeDialog() {
        if (dialog != null) dialog.dismiss();
    }

}
