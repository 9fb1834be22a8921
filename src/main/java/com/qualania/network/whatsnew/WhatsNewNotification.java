/*
 * Maps one notification element: who acted (user_id, user_nick and the avatar fields), the media
 * it concerns, its message and its datetime. Each value is a string that defaults to "". The class
 * has no constructor arguments or setters, so instances are filled only by reflective readers such
 * as Simple XML or the JSON library that stores them.
 */
package com.qualania.network.whatsnew;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * A "what's new" notification (a like or comment on the user's media); kept in the settings as
 * JSON.
 */
@Root(name = "notification", strict = false)
public class WhatsNewNotification {

    @Attribute(name = "user_id", required = false)
    private String userId = "";

    @Attribute(name = "user_nick", required = false)
    private String userNick = "";

    @Attribute(name = "avatar_url", required = false)
    private String avatarUrl = "";

    @Attribute(name = "avatar_ts", required = false)
    private String avatarTs = "";

    @Attribute(name = "media_id", required = false)
    private String mediaId = "";

    @Attribute(name = "message", required = false)
    private String message = "";

    /**
     * Kept as the raw text from the reply; any conversion to local time is left to the caller.
     */
    @Attribute(name = "datetime", required = false)
    private String datetime = "";

    public String getUserId() {
        return userId;
    }

    public String getUserNick() {
        return userNick;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getAvatarTs() {
        return avatarTs;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getMessage() {
        return message;
    }

    public String getDatetime() {
        return datetime;
    }
}
