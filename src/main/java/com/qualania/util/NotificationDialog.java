/*
 * Builds and shows a Dialog for one Notification. It fills the title, text and close button with
 * term texts through Util.getTerm and loads an optional image with Glide. showDialog drives the
 * whole flow; createDialog and register are the two steps NotificationFullScreenDialog overrides
 * to change the window style and the delegate method. Only showDialog sets the dialog field, so
 * closeDialog must come after it.
 */
package com.qualania.util;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dravitro.cfpachuca.R;

import java.util.LinkedHashMap;

/**
 * Pop-up of an in-app notification (type "2"): optional image, title, text and a close button.
 * Closing it marks a notification that stays until closed (dismissable "2") as shown.
 */
public class NotificationDialog {

    protected final Activity activity;
    protected final NotificationDelegate delegate;
    private final Notification notification;
    private final LinkedHashMap<String, String> terms;
    private Dialog dialog;

    public NotificationDialog(Activity activity, Notification notification,
                              LinkedHashMap<String, String> terms, NotificationDelegate delegate) {
        this.activity = activity;
        this.notification = notification;
        this.terms = terms;
        this.delegate = delegate;
    }

    public void showDialog() {
        // The window feature has to be requested before setContentView, or the platform throws
        // AndroidRuntimeException, so the dialog is created and configured in this order.
        dialog = createDialog();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A dialog that cannot be cancelled ignores back presses and outside taps, so the close
        // button is the only way out and the dismissable "2" marking cannot be skipped.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.util_notification_dialog);

        ImageView ivImage = dialog.findViewById(R.id.ivNotificationImage);
        TextView tvTitle = dialog.findViewById(R.id.tvNotificationTitle);
        TextView tvText = dialog.findViewById(R.id.tvNotificationText);
        Button btnClose = dialog.findViewById(R.id.btnNotificationClose);

        tvTitle.setText(Util.getTerm(terms, notification.getTitle()));
        tvText.setText(Util.getTerm(terms, notification.getDescription()));
        btnClose.setText(Util.getTerm(terms, "ok"));
        // An empty image url leaves the image view at the visibility the layout gives it.
        if (!notification.getImageUrl().equals("")) {
            ivImage.setVisibility(View.VISIBLE);
            Glide.with(activity).load(notification.getImageUrl()).into(ivImage);
        }
        btnClose.setOnClickListener(v -> {
            // Only dismissable "2" is marked here; showNotification marked "1" when the dialog
            // opened, and "0" is never marked, so that notification returns every time.
            if (notification.getDismissable().equals("2")) {
                Util.editNotification(activity, notification, "1");
            }
            closeDialog();
        });

        // The dialog is registered before it is shown, so the host holds it from the moment it
        // appears.
        register();
        dialog.show();
    }

    /**
     * A floating dialog over the dimmed screen, as wide as the other pop-up cards.
     */
    protected Dialog createDialog() {
        Dialog floatingDialog = new Dialog(activity, R.style.WideDialog);
        floatingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return floatingDialog;
    }

    /**
     * Hands the dialog to the delegate, which closes it when the activity stops.
     */
    protected void register() {
        delegate.registerNotificationDialog(this);
    }

    public void closeDialog() {
        dialog.dismiss();
    }
}
