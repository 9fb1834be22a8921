/*
 * Shows a sponsor campaign's popup page in a dialog that appears only after the page has fully
 * loaded. showDialog builds the dialog, records a view hit for the campaign's last banner, loads
 * the popup URL in a WebView and calls show from the progress callback. A tap on the clickable
 * overlay records a click hit and hands the last banner's target to AppUtil.handleAdvertisingShow.
 * The closed flag, set by the dismiss listener, keeps a late page load from reopening a dismissed
 * dialog, and removeDialog dismisses it from outside.
 */
package com.dravitro.cfpachuca.sponsors;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentManager;

import com.qualania.network.maindata.CampaignPosition;
import com.qualania.util.Util;
import com.dravitro.cfpachuca.databinding.AdvertisingWebDialogBinding;
import com.dravitro.cfpachuca.settings.AppUtil;

import java.util.Objects;

public class AdvertisingWebDialog {
    private AdvertisingWebDialogBinding binding;
    private final String HIT_TYPE_VIEW = "3";
    private final String HIT_TYPE_CLICK = "4";
    private Dialog dialog;
    private Context context;
    private FragmentManager fragmentManager;
    private CampaignPosition campaignPosition;
    /**
     * True from dismissal until the next showDialog. It is checked before show, so a load that
     * finishes after dismissal does nothing.
     */
    private boolean closed;

    public AdvertisingWebDialog(Context context, CampaignPosition campaignPosition, FragmentManager fragmentManager) {
        this.context = context;
        this.campaignPosition = campaignPosition;
        this.fragmentManager = fragmentManager;
    }
    public void showDialog(){
        dialog = new Dialog(context);
        closed = false;
        dialog.setOnDismissListener(d -> closed = true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable: back presses and outside touches do not close it, which leaves the
        // dialogBack button and removeDialog.
        dialog.setCancelable(false);
        binding = AdvertisingWebDialogBinding.inflate(LayoutInflater.from(dialog.getContext()));
        dialog.setContentView(binding.getRoot());

        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The view hit is counted when the dialog is built, before the page has loaded or the
        // dialog is visible.
        if (campaignPosition.getAdvertisingBanners().size() > 0) {
            String bannerId = campaignPosition.getAdvertisingBanners().get(campaignPosition.getAdvertisingBanners().size() - 1).getBannerId();
            Util.collectAdvertisingStats(context, campaignPosition.getPositionId(), bannerId, "0", HIT_TYPE_VIEW);
        }

        binding.dialogBack.setOnClickListener(v -> dialog.dismiss());
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        binding.webView.setWebViewClient(new WebViewClient());

        // The current time in milliseconds, sent as ts, makes each load's URL differ, so a copy
        // cached under an earlier URL is not reused.
        String urlParameter = String.valueOf(System.currentTimeMillis());
        binding.webView.loadUrl(campaignPosition.getPopupHtml() + "?ts=" + urlParameter);
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Showing a dialog on the window of a finishing or destroyed Activity fails with
                // BadTokenException, so those states are skipped along with a dismissed dialog.
                if (newProgress == 100 && !closed && !(context instanceof Activity
                        && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed()))) {
                    dialog.show();
                }
            }
        });

        // An empty colour keeps the layout's text colour. A non-empty one must be a format
        // Color.parseColor accepts, such as "#RRGGBB", or it throws.
        if (campaignPosition.getPopupBtnColorTxt().length() > 0){
            binding.dialogBack.setTextColor(Color.parseColor(campaignPosition.getPopupBtnColorTxt()));
        }


        binding.clickableView.setOnClickListener(v -> {

            if (campaignPosition.getAdvertisingBanners().size() > 0) {
                String bannerId = campaignPosition.getAdvertisingBanners().get(campaignPosition.getAdvertisingBanners().size() - 1).getBannerId();
                Util.collectAdvertisingStats(context, campaignPosition.getPositionId(), bannerId, "0", HIT_TYPE_CLICK);
            }
            // Like the stats call above, this reads the last banner only when the list is not empty.
            if (campaignPosition.getAdvertisingBanners().size() > 0) {
                AppUtil.handleAdvertisingShow(context, campaignPosition, fragmentManager, null, campaignPosition.getAdvertisingBanners().get(campaignPosition.getAdvertisingBanners().size() - 1).getUrlTarget());
            }
        });

    }

    public void removeDialog(){
        // Does nothing before showDialog has created the dialog.
        if (dialog != null) dialog.dismiss();
    }
}
