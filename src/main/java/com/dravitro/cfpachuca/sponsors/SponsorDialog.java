/*
 * Builds and shows a centered, title-less popup for a sponsor banner. Its title and description
 * come from AppUtil term lookups, and it shows the banner's sponsor name and icon. Showing the
 * popup records a view hit through Util.collectSponsorStats. Pressing the button records a click
 * hit, then hands the banner and this instance to AppUtil.handleSponsorShow. The dialog exists
 * only after showDialog, which removeDialog relies on.
 */
package com.dravitro.cfpachuca.sponsors;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.qualania.network.maindata.sponsors.Banner;
import com.qualania.util.Constants;
import com.qualania.util.Util;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.settings.AppUtil;

/**
 * Sponsor dialog
 */
public class SponsorDialog {
    private Context context;
    private Banner banner;
    private FragmentManager fragmentManager;
    private Dialog dialog;
    /**
     * Hit type codes passed as the last argument of Util.collectSponsorStats: "3" on show, "4" on
     * button click.
     */
    private final String HIT_TYPE_CLICK = "4", HIT_TYPE_VIEW = "3";

    public SponsorDialog(Context context, Banner banner, FragmentManager fragmentManager) {
        this.context = context;
        this.banner = banner;
        this.fragmentManager = fragmentManager;
    }

    /**
     * Dialog show
     */
    public void showDialog() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so outside touches are ignored; the key listener dismisses on back and
        // returns true, consuming every key.
        dialog.setCancelable(false);
        dialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (dialogInterface != null)
                        dialogInterface.dismiss();
                }
                return true;
            }
        });
        dialog.setContentView(R.layout.sponsor_dialog_layout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView title = dialog.findViewById(R.id.title);
        TextView text = dialog.findViewById(R.id.text);
        // Title and description come from AppUtil term lookups, not from the banner.
        title.setText(AppUtil.getTerm(Constants.sponsorPopupTitle));
        text.setText(AppUtil.getTerm(Constants.sponsorPopupDesc));
        RelativeLayout click = dialog.findViewById(R.id.btn);
        ImageView icon = dialog.findViewById(R.id.icon);
        ImageView onlyIcon = dialog.findViewById(R.id.only_icon);
        TextView sponsor_name = dialog.findViewById(R.id.sponsor_name);
        RelativeLayout exit = dialog.findViewById(R.id.exit);
        // A non-empty sponsor name shows the name with the small icon; an empty one hides both and
        // loads the icon into the standalone view. The icon timestamp after "?=" and as the Glide
        // signature gives each new timestamp its own cache entry.
        if (!banner.getSponsorName().equals("")) {
            Glide.with(context)
                    .load(banner.getIconUrl() + "?=" + banner.getIconTs())
                    .signature(new ObjectKey(banner.getIconTs()))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(icon);
            sponsor_name.setText(banner.getSponsorName());
        } else {
            sponsor_name.setVisibility(View.GONE);
            icon.setVisibility(View.GONE);
            onlyIcon.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(banner.getIconUrl() + "?=" + banner.getIconTs())
                    .signature(new ObjectKey(banner.getIconTs()))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(onlyIcon);
        }
        // The view hit is recorded on every show, with no list check, using the banner's integer
        // id as a string and its banner position.
        String bannerId = Integer.toString(banner.getId());
        Util.collectSponsorStats(context, bannerId, banner.getBannerPosition(), HIT_TYPE_VIEW);
        click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String bannerId = Integer.toString(banner.getId());
                Util.collectSponsorStats(context, bannerId, banner.getBannerPosition(), HIT_TYPE_CLICK);
                // The click hit is recorded first; then the banner and this dialog go to
                // AppUtil.handleSponsorShow.
                AppUtil.handleSponsorShow(context, banner, fragmentManager, SponsorDialog.this);
            }
        });
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeDialog();
            }
        });
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.gravity = Gravity.CENTER_VERTICAL;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Width is 85% of the screen's pixel width, truncated: 720 px gives 612 px; height wraps
        // the content.
        lp.width = (int) ((float) (context.getResources().getDisplayMetrics().widthPixels) * 0.85f);
        dialog.show();
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Dialog remove
     */
    public void removeDialog() {
        // Does nothing if showDialog has not yet created the dialog.
        if (dialog != null)
            dialog.dismiss();
    }
}
