/*
 * Builds a plain Dialog for one SponsorUserAdd: it fills the texts through AppUtil.getTerm, sets
 * the sponsor name, and loads the icon and small banner with Glide. Every showDialog call creates
 * a new Dialog and overwrites the field, so removeDialog can dismiss only the most recent one. The
 * card and the banner share one listener, which dismisses first and then calls
 * AppUtil.handleUserAddSponsorClick with the stored context and fragment manager. The width is set
 * only after show(), on the window's live attributes.
 */
package com.dravitro.cfpachuca.useraddsponsors;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.loginmodule.network.userAdd.SponsorUserAdd;
import com.qualania.util.Constants;
import com.dravitro.cfpachuca.databinding.UserAddSponsorDialogBinding;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;

/**
 * Start pop-up of the "user add" sponsor. Tapping the sponsor closes it and runs the same
 * integration as the toolbar icon; "maybe later" only closes it.
 */
public class UserAddSponsorDialog {

    private Context context;
    private FragmentManager fragmentManager;
    private SponsorUserAdd sponsorUserAdd;
    /**
     * Null until showDialog runs, and replaced on each later call.
     */
    private Dialog dialog;

    public UserAddSponsorDialog(Context context, FragmentManager fragmentManager, SponsorUserAdd sponsorUserAdd) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.sponsorUserAdd = sponsorUserAdd;
    }

    public void showDialog() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        UserAddSponsorDialogBinding binding = UserAddSponsorDialogBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        // A transparent window background means only the inflated layout's own background is
        // drawn, without the default dialog frame around it.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        binding.tvTitle.setText(AppUtil.getTerm(Constants.sponsorPopupTitle));
        binding.tvSubtitle.setText(AppUtil.getTerm(Constants.sponsorPopupDesc));
        binding.tvMaybeLater.setText(AppUtil.getTerm(AppConstants.sponsor_maybe_later));
        binding.tvSponsorName.setText(sponsorUserAdd.getSponsorName());
        // Each timestamp goes into the URL and the cache signature, so a changed picture is
        // fetched again.
        Glide.with(context)
                .load(sponsorUserAdd.getSponsorIcon() + "?=" + sponsorUserAdd.getSponsorIconTs())
                .signature(new ObjectKey(sponsorUserAdd.getSponsorIconTs()))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(binding.ivSponsor);
        Glide.with(context)
                .load(sponsorUserAdd.getSponsorBannerSmall() + "?=" + sponsorUserAdd.getSponsorBannerSmallTs())
                .signature(new ObjectKey(sponsorUserAdd.getSponsorBannerSmallTs()))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(binding.ivSponsorBanner);

        // Dismissing before the hand-off keeps the pop-up from staying above whatever the
        // integration opens next.
        View.OnClickListener sponsorClick = v -> {
            removeDialog();
            AppUtil.handleUserAddSponsorClick(context, fragmentManager, null);
        };
        binding.cvSponsor.setOnClickListener(sponsorClick);
        binding.ivSponsorBanner.setOnClickListener(sponsorClick);
        binding.tvMaybeLater.setOnClickListener(v -> removeDialog());

        // The width is changed on the shown window's current attributes, and the height keeps
        // whatever value those attributes already held.
        dialog.show();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // 85% of the screen width, e.g. 918 px on a 1080 px wide screen.
        layoutParams.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85f);
        dialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Safe before showDialog(), because a null dialog is ignored.
     */
    public void removeDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
