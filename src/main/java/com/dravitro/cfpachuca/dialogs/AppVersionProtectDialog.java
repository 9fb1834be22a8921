/*
 * Shows a blocking dialog that tells the user the app version must change and opens a store link
 * when the button is pressed. The caller passes the header text, the button label, a URL-encoded
 * market link and an image resource. showDialog decodes the link once, fills the views and
 * installs the click handler. If the decoded link cannot be launched, the handler falls back to
 * the Play Store web page for this app's package name.
 */
package com.dravitro.cfpachuca.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravitro.cfpachuca.R;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class AppVersionProtectDialog {

    private Activity activity;
    private Dialog dialog;
    private String marketLink;
    private String header;
    private String buttonText;
    /**
     * Holds the decoded link that the click handler reads; it stays at its initial value until
     * showDialog decodes marketLink.
     */
    private String result = "";
    private int appVersionDrawableImg;

    public AppVersionProtectDialog(Activity activity, String header, String buttonText, String marketLink,
                                   int appVersionDrawableImg) {
        this.activity = activity;
        this.header = header;
        this.buttonText = buttonText;
        this.marketLink = marketLink;
        this.appVersionDrawableImg = appVersionDrawableImg;
    }

    public void showDialog() {
        dialog = new Dialog(activity, R.style.WideDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.app_version_protect_layout);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        ImageView ivAppVersion = (ImageView) dialog.findViewById(R.id.ivAppVersion);
        ivAppVersion.setImageResource(appVersionDrawableImg);

        TextView textView = (TextView) dialog.findViewById(R.id.version_protect_first);
        textView.setText(header);
        Button buttonVersion = (Button) dialog.findViewById(R.id.download_btn);
        buttonVersion.setText(buttonText);

        try {
            // Decodes percent-escapes and plus signs in the supplied link; for example, %3D
            // becomes = and + becomes a space.
            result = URLDecoder.decode(marketLink, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        buttonVersion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A short fade from full to 40% opacity gives press feedback before the store
                // opens.
                AlphaAnimation buttonClick = new AlphaAnimation(1F, 0.4F);
                v.startAnimation(buttonClick);
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(result));
                try {
                    activity.startActivity(i);
                } catch (Exception e) {
                    e.printStackTrace();
                    i.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
                    activity.startActivity(i);
                }
            }
        });
        dialog.show();
    }

    public void removeDialog() {
        if (dialog != null) dialog.dismiss();
    }

}
