/*
 * Shows a dialog asking whether to allow push notifications for the fantasy game.
 * createFantasyPushNotificationDialog binds the views, fills their texts and wires the buttons in
 * that order, since setTerms and clickListeners use the fields that initViews sets. Both buttons
 * report the choice and the dialog to NoBetsInterface, and closing the dialog is left to that
 * callback.
 */
package com.dravitro.cfpachuca.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.interfaces.NoBetsInterface;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;

public class FantasyPushNotificationDialog {

    private Context context;
    private NoBetsInterface noBetsInterface;
    private Dialog dialog = null;
    private TextView tvDialogTitle,tvPushTitle ;
    private Button btnAllow, btnDismiss;
    public FantasyPushNotificationDialog(Context context, NoBetsInterface noBetsInterface) {
        this.context = context;
        this.noBetsInterface = noBetsInterface;
    }

    public void createFantasyPushNotificationDialog() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so the back key and outside taps do not close it; the user has to use
        // one of the two buttons.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.fantasy_push_notification_dialog);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        initViews(dialog);
        setTerms();
        clickListeners();

        dialog.show();
    }

    private void clickListeners() {
        // Allow sends "1" and dismiss sends "0". The dialog is passed along because neither
        // listener dismisses it here.
        btnAllow.setOnClickListener(view -> noBetsInterface.onSettingsBtnClick("1",dialog));
        btnDismiss.setOnClickListener(view -> noBetsInterface.onSettingsBtnClick("0",dialog));

    }

    private void setTerms() {
        tvDialogTitle.setText(AppUtil.getTerm(AppConstants.fantasy_title));
        tvPushTitle.setText(AppUtil.getTerm(AppConstants.push_fantasy_game));
        btnAllow.setText(AppUtil.getTerm("allow_btn"));
        btnDismiss.setText(AppUtil.getTerm("dismiss_btn"));
    }

    /**
     * Must run before setTerms and clickListeners, which dereference these fields.
     */
    private void initViews(Dialog dialog) {
        tvDialogTitle = (TextView) dialog.findViewById(R.id.tvDialogTitle);
        tvPushTitle = (TextView) dialog.findViewById(R.id.tvPushTitle);
        btnAllow = (Button) dialog.findViewById(R.id.btnAllow);
        btnDismiss = (Button) dialog.findViewById(R.id.btnDismiss);
    }
}
