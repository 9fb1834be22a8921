/*
 * The notification dialogs use this callback to hand themselves to their host, which keeps them so
 * it can close them later; the full-screen kind has its own method so the host can track it
 * separately.
 */
package com.qualania.util;

/**
 * Told about each notification dialog when it is shown, so the host can close it when it stops.
 */
public interface NotificationDelegate {

    void registerNotificationDialog(NotificationDialog notificationDialog);

    void registerNotificationFullScreenDialog(NotificationFullScreenDialog notificationFullScreenDialog);
}
