/*
 * Reuses the whole NotificationDialog flow and changes only its two hooks: the window uses the
 * FullScreen style over the dialog background colour, and the dialog registers through the
 * full-screen delegate method.
 */
package com.qualania.util;

import android.app.Activity;
import android.app.Dialog;

import com.dravitro.cfpachuca.R;

import java.util.LinkedHashMap;

/**
 * Full-screen form of the in-app notification pop-up (type "4"): the same content over a darkened
 * screen that covers the whole window.
 */
public class NotificationFullScreenDialog extends NotificationDialog {

    public NotificationFullScreenDialog(Activity activity, Notification notification,
                                        LinkedHashMap<String, String> terms, NotificationDelegate delegate) {
        super(activity, notification, terms, delegate);
    }

    @Override
    protected Dialog createDialog() {
        // The background comes from a colour resource instead of the pop-up's transparent
        // drawable, so the window itself provides the darkening.
        Dialog fullScreenDialog = new Dialog(activity, R.style.FullScreen);
        fullScreenDialog.getWindow().setBackgroundDrawableResource(R.color.dialog_background_color);
        return fullScreenDialog;
    }

    @Override
    protected void register() {
        delegate.registerNotificationFullScreenDialog(this);
    }
}
