/*
 * Holds one "media" element's attributes as strings, each "" when the attribute is missing, and
 * unknown attributes are ignored because strict is false. Every counter and flag is text as well,
 * so whoever reads a number has to parse it. Every field except userId has a setter, so a held
 * instance can be changed after parsing.
 */
package com.qualania.network.maindata.homepage;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * One photo with its author, date, approval and counters, as the most-liked photos and the photo
 * preview show it. The preview also reads a MediaInfoHome's JSON as this class.
 */
@Root(name = "media", strict = false)
public class MediaInfo {

    @Attribute(name = "media_id", required = false)
    private String mediaId = "";

    @Attribute(name = "user_id", required = false)
    private String userId = "";

    @Attribute(name = "user_nick", required = false)
    private String userNick = "";

    @Attribute(name = "avatar_url", required = false)
    private String avatarUrl = "";

    @Attribute(name = "avatar_ts", required = false)
    private String avatarTs = "";

    @Attribute(name = "pic_url", required = false)
    private String picUrl = "";

    /**
     * "ts" is kept apart from "date_time"; both stay raw text, and no format is checked here.
     */
    @Attribute(name = "ts", required = false)
    private String ts = "";

    @Attribute(name = "desc", required = false)
    private String desc = "";

    @Attribute(name = "date_time", required = false)
    private String dateTime = "";

    /**
     * Raw attribute text, so the flag is compared as a string, and "" means the reply did not
     * carry it.
     */
    @Attribute(name = "approved", required = false)
    private String approved = "";

    /**
     * Counts are strings, so adding a like means parsing, adding one and storing the text back:
     * "12" becomes "13". The "" default makes Integer.parseInt throw, so a missing counter needs
     * its own case.
     */
    @Attribute(name = "count_likes", required = false)
    private String countLikes = "";

    @Attribute(name = "count_comments", required = false)
    private String countComments = "";

    /**
     * Text flag for the current user's like; it can be changed through its setter alongside
     * countLikes.
     */
    @Attribute(name = "user_liked", required = false)
    private String userLiked = "";

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserNick() {
        return userNick;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getAvatarTs() {
        return avatarTs;
    }

    public void setAvatarTs(String avatarTs) {
        this.avatarTs = avatarTs;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getTs() {
        return ts;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getApproved() {
        return approved;
    }

    public void setApproved(String approved) {
        this.approved = approved;
    }

    public String getCountLikes() {
        return countLikes;
    }

    public void setCountLikes(String countLikes) {
        this.countLikes = countLikes;
    }

    public String getCountComments() {
        return countComments;
    }

    public void setCountComments(String countComments) {
        this.countComments = countComments;
    }

    public String getUserLiked() {
        return userLiked;
    }

    public void setUserLiked(String userLiked) {
        this.userLiked = userLiked;
    }
}
