/*
 * Holds a push's text and time as read-only strings, "" when missing.
 */
package com.qualania.network.maindata.lastpushes;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * One push notification: its text and when it was sent (UTC, "yyyy-MM-dd HH:mm:ss").
 */
@Root(name = "push", strict = false)
public class PushInfo {

    @Attribute(name = "push_text", required = false)
    private String pushText = "";

    /**
     * Raw text, so turning it into local time needs parsing with the UTC zone, and "" must be
     * handled because it is the default.
     */
    @Attribute(name = "push_time", required = false)
    private String pushTime = "";

    public String getPushText() {
        return pushText;
    }

    public String getPushTime() {
        return pushTime;
    }
}
