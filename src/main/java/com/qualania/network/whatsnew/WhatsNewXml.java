/*
 * Maps the what's-new reply: a status attribute and the notification entries placed directly under
 * the root. The list keeps the document's order, so the newest-first order comes from the reply
 * itself; nothing here sorts it.
 */
package com.qualania.network.whatsnew;

import java.util.ArrayList;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * Reply to a "what's new" request: the latest activity on the user's media, newest first.
 */
@Root(name = "meritum", strict = false)
public class WhatsNewXml {

    @Attribute(name = "status", required = false)
    private String status = "";

    @ElementList(entry = "notification", inline = true, required = false)
    private ArrayList<WhatsNewNotification> notifications = new ArrayList<>();

    public String getStatus() {
        return status;
    }

    public ArrayList<WhatsNewNotification> getNotifications() {
        return notifications;
    }
}
