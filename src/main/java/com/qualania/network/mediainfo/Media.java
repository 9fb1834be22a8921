/*
 * Maps one media element of a reply into strings. Simple XML fills each field from the attribute
 * with the annotated name and ignores any other attribute because the root is non-strict. A
 * missing attribute keeps its empty-string default, so no getter returns null for an absent value.
 * Counts, flags and timestamps all stay text, so callers must parse them, and an empty string is
 * not a number.
 */
package com.qualania.network.mediainfo;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * One picture or video, as returned for a notification.
 */
@Root(name = "media", strict = false)
public class Media {

    @Attribute(name = "id", required = false)
    private String id = "";

    /**
     * "1" picture, "2" video.
     */
    @Attribute(name = "media_type", required = false)
    private String mediaType = "";

    @Attribute(name = "user_id", required = false)
    private String userId = "";

    @Attribute(name = "user_nick", required = false)
    private String userNick = "";

    @Attribute(name = "avatar_url", required = false)
    private String avatarUrl = "";

    /**
     * Each url comes with its own ts attribute. The two are read independently, so one can be
     * present while the other is empty.
     */
    @Attribute(name = "avatar_ts", required = false)
    private String avatarTs = "";

    @Attribute(name = "url", required = false)
    private String url = "";

    @Attribute(name = "ts", required = false)
    private String ts = "";

    @Attribute(name = "thumb_url", required = false)
    private String thumbUrl = "";

    @Attribute(name = "thumb_ts", required = false)
    private String thumbTs = "";

    @Attribute(name = "gif_url", required = false)
    private String gifUrl = "";

    @Attribute(name = "gif_ts", required = false)
    private String gifTs = "";

    @Attribute(name = "description", required = false)
    private String description = "";

    /**
     * The date is kept exactly as sent. No parsing or time-zone handling happens in this class.
     */
    @Attribute(name = "datetime", required = false)
    private String datetime = "";

    @Attribute(name = "approved", required = false)
    private String approved = "";

    @Attribute(name = "count_likes", required = false)
    private String countLikes = "";

    @Attribute(name = "count_comments", required = false)
    private String countComments = "";

    @Attribute(name = "count_views", required = false)
    private String countViews = "";

    /**
     * Read as plain text with no boolean conversion, so callers compare the string themselves.
     */
    @Attribute(name = "user_liked", required = false)
    private String userLiked = "";

    public String getId() {
        return id;
    }

    public String getMediaType() {
        return mediaType;
    }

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

    public String getUrl() {
        return url;
    }

    public String getTs() {
        return ts;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getThumbTs() {
        return thumbTs;
    }

    public String getGifUrl() {
        return gifUrl;
    }

    public String getGifTs() {
        return gifTs;
    }

    public String getDescription() {
        return description;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getApproved() {
        return approved;
    }

    public String getCountLikes() {
        return countLikes;
    }

    public String getCountComments() {
        return countComments;
    }

    public String getCountViews() {
        return countViews;
    }

    public String getUserLiked() {
        return userLiked;
    }
}
