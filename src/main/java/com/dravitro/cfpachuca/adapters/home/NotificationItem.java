/*
 * Wraps a Notification together with an order number given by the caller as a home list item. The
 * adapter reads getTypeItem to choose the notification layout, getOrdNum to place the card and
 * getNotification to bind it.
 */
package com.dravitro.cfpachuca.adapters.home;

import com.qualania.util.Notification;
import com.dravitro.cfpachuca.adapters.general.Item;

/**
 * Home list card for a stored notification of type "3". The card can be closed only when the
 * notification's dismissable value is "2".
 */
public class NotificationItem extends Item {

    private Notification notification;
    private int ordNum;

    public NotificationItem(Notification notification, int ordNum) {
        this.notification = notification;
        this.ordNum = ordNum;
    }

    public Notification getNotification() {
        return notification;
    }

    @Override
    public int getOrdNum() {
        return ordNum;
    }

    @Override
    public int getTypeItem() {
        return TYPE_IN_LIST_HOME_NOTIFICATION;
    }
}
