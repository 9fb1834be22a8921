package com.qualania.util;

/**
 * Told about each notification dialog when it is shown, so the host can close it when it stops.
 */
public interface NotificationDelegate {

    void removeNotificationDialog(NotificationDialog notificationDialog);

    void removeNotificationFullScreenDialog(NotificationFullScreenDialog notificationFullScreenDialog);
}
