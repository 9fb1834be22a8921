/*
 * Builds and shows a centered, title-less popup for a campaign position. It fills the popup with
 * the position's title, message, button text and colors, and with the image of the last entry in
 * its advertising banner list. Showing the popup records a view hit, and pressing its button
 * records a click hit, both for that last banner. The click is then handed to
 * AppUtil.handleAdvertisingShow along with this instance. The dialog field is created only in
 * showDialog, so removeDialog has nothing to dismiss until showDialog has run.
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
import com.qualania.network.maindata.CampaignPosition;
import com.qualania.util.Util;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.settings.AppUtil;

/**
 * Sponsor Advertising dialog
 */
public class SponsorAdvertisingDialog {
    /**
     * Kept from construction; context, campaignPosition and fragmentManager are read when
     * showDialog builds the popup and again when its button is clicked.
     */
    private Context context;
    private CampaignPosition campaignPosition;
    private FragmentManager fragmentManager;
    /**
     * Created anew by each showDialog call and null until then, which removeDialog checks.
     */
    private Dialog dialog;
    /**
     * Hit type codes passed as the last argument of Util.collectAdvertisingStats: "3" when the
     * popup is shown, "4" when its button is clicked.
     */
    private final String HIT_TYPE_CLICK = "4", HIT_TYPE_VIEW = "3";

    public SponsorAdvertisingDialog(Context context, CampaignPosition campaignPosition, FragmentManager fragmentManager) {
        this.context = context;
        this.campaignPosition = campaignPosition;
        this.fragmentManager = fragmentManager;
    }

    /**
     * Dialog show
     */
    public void showDialog() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so a touch outside does not close it; the back key is handled by the key
        // listener instead.
        dialog.setCancelable(false);
        dialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (dialogInterface != null)
                        dialogInterface.dismiss();
                }
                // Returns true for every key code, so all key events stop here, not only back.
                return true;
            }
        });
        dialog.setContentView(R.layout.sponsor_dialog_layout);
        // Clears the default window background so only the layout's own views are drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView title = dialog.findViewById(R.id.title);
        TextView text = dialog.findViewById(R.id.text);
        title.setText(campaignPosition.getPopupTitle());
        text.setText(campaignPosition.getPopupMessage());
        RelativeLayout click = dialog.findViewById(R.id.btn);
        ImageView icon = dialog.findViewById(R.id.icon);
        ImageView onlyIcon = dialog.findViewById(R.id.only_icon);
        TextView sponsor_name = dialog.findViewById(R.id.sponsor_name);
        RelativeLayout exit = dialog.findViewById(R.id.exit);
        // Every banner lookup here uses the last element of the list (index size() - 1) behind a
        // non-empty check. The timestamp appended after "?=" and used as the Glide signature gives
        // each new timestamp its own cache key, so the RESOURCE disk cache does not return an
        // image saved under an older timestamp.
        if (campaignPosition.getAdvertisingBanners().size() > 0) {
            Glide.with(context)
                    .load(campaignPosition.getAdvertisingBanners().get(campaignPosition.getAdvertisingBanners().size() - 1).getUrlSource() + "?=" +
                            campaignPosition.getAdvertisingBanners().get(campaignPosition.getAdvertisingBanners().size() - 1).getSourceTs())
                    .signature(new ObjectKey(campaignPosition.getAdvertisingBanners().get(campaignPosition.getAdvertisingBanners().size() - 1).getSourceTs()))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(icon);
            String bannerId = campaignPosition.getAdvertisingBanners().get(campaignPosition.getAdvertisingBanners().size() - 1).getBannerId();
            // The view hit is recorded each time showDialog runs with at least one banner, before
            // the dialog is actually shown.
            Util.collectAdvertisingStats(context, campaignPosition.getPositionId(), bannerId, "0", HIT_TYPE_VIEW);
        }
        // With empty button text, the name and small icon are hidden and the standalone icon shows
        // the same banner image instead.
        if (!campaignPosition.getPopupBtnTxt().equals("")) {
            sponsor_name.setText(campaignPosition.getPopupBtnTxt());
            //set button text
        } else {
            sponsor_name.setVisibility(View.GONE);
            icon.setVisibility(View.GONE);
            onlyIcon.setVisibility(View.VISIBLE);
            // load advertising logo icon
            if (campaignPosition.getAdvertisingBanners().size() > 0) {
                Glide.with(context)
                        .load(campaignPosition.getAdvertisingBanners().get(campaignPosition.getAdvertisingBanners().size() - 1).getUrlSource() + "?=" +
                                campaignPosition.getAdvertisingBanners().get(campaignPosition.getAdvertisingBanners().size() - 1).getSourceTs())
                        .signature(new ObjectKey(campaignPosition.getAdvertisingBanners().get(campaignPosition.getAdvertisingBanners().size() - 1).getSourceTs()))
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .into(onlyIcon);
            }
        }
        // Colors are parsed only when non-empty; Color.parseColor throws IllegalArgumentException
        // for a string it cannot parse.
        if (campaignPosition.getPopupBtnBackgroundColor().length() > 0) {//Button background color
            click.getBackground().setTint(Color.parseColor(campaignPosition.getPopupBtnBackgroundColor()));
        }
        if (campaignPosition.getPopupBtnColorTxt().length() > 0) {//Button text color
            sponsor_name.setTextColor(Color.parseColor(campaignPosition.getPopupBtnColorTxt()));
        }
        click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click hit for the last banner is recorded before the click is handed on.
                if (campaignPosition.getAdvertisingBanners().size() > 0) {
                    String bannerId = campaignPosition.getAdvertisingBanners().get(campaignPosition.getAdvertisingBanners().size() - 1).getBannerId();
                    Util.collectAdvertisingStats(context, campaignPosition.getPositionId(), bannerId, "0", HIT_TYPE_CLICK);
                }
                // Like the stat call above, this reads the last banner only when the list is not empty.
                if (campaignPosition.getAdvertisingBanners().size() > 0) {
                    AppUtil.handleAdvertisingShow(context, campaignPosition, fragmentManager, SponsorAdvertisingDialog.this,
                            campaignPosition.getAdvertisingBanners().get(campaignPosition.getAdvertisingBanners().size() - 1).getUrlTarget());
                }
            }
        });
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The exit area dismisses through removeDialog and records no stat.
                removeDialog();
            }
        });
        // Starts from a copy of the window's current attributes, so only gravity, height and width
        // change.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.gravity = Gravity.CENTER_VERTICAL;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Width is 85% of the screen width in pixels, truncated: a 1080 px wide display gives 918
        // px.
        lp.width = (int) ((float) (context.getResources().getDisplayMetrics().widthPixels) * 0.85f);
        dialog.show();
        // The computed attributes are applied to the window after show() has been called.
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
