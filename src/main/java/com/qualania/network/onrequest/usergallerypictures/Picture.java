/*
 * Maps one picture element into string fields and adds view_type, a row kind the XML never sets.
 * This lets a single list of Picture hold plain pictures, a loading row and a header. Every
 * attribute is optional and defaults to an empty string, so numbers such as width, height and the
 * counts arrive as text and must be parsed. Most fields have setters, while thumbnailUrl,
 * thumbnailTs, width and height have getters only and keep whatever the XML gave.
 */
package com.qualania.network.onrequest.usergallerypictures;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * One photo of a user or club gallery.
 */
@Root(name = "picture", strict = false)
public class Picture {

    /**
     * Row types besides a plain picture (0).
     */
    public static final class VIEW_TYPE {
        /**
         * Compared against view_type; a plain picture needs no constant because 0 is the field
         * default.
         */
        public static final int NEXT = 1;
        public static final int HEADER = 3;
    }

    /**
     * Empty when absent; ids and counts all stay text in this class.
     */
    @Attribute(name = "id", required = false)
    private String id = "";

    @Attribute(name = "user_id", required = false)
    private String userId = "";

    @Attribute(name = "user_nick", required = false)
    private String userNick = "";

    /**
     * The avatar fields describe the uploader, separate from the picture's own url and ts; each
     * url has a matching ts string.
     */
    @Attribute(name = "avatar_url", required = false)
    private String avatarUrl = "";

    @Attribute(name = "avatar_ts", required = false)
    private String avatarTs = "";

    @Attribute(name = "url", required = false)
    private String url = "";

    @Attribute(name = "ts", required = false)
    private String ts = "";

    @Attribute(name = "thumbnail_url", required = false)
    private String thumbnailUrl = "";

    @Attribute(name = "thumbnail_ts", required = false)
    private String thumbnailTs = "";

    /**
     * Width and height are read as text and have no setters. A caller must parse them and handle
     * the empty default before using them as numbers.
     */
    @Attribute(name = "width", required = false)
    private String width = "";

    @Attribute(name = "height", required = false)
    private String height = "";

    @Attribute(name = "picture_name", required = false)
    private String pictureName = "";

    @Attribute(name = "description", required = false)
    private String description = "";

    /**
     * The datetime text is stored unparsed, in whatever format the reply sends.
     */
    @Attribute(name = "datetime", required = false)
    private String dateTime = "";

    /**
     * "0" while the picture waits for approval.
     */
    @Attribute(name = "approved", required = false)
    private String approved = "";

    /**
     * The counters are text. setCountLikes lets a caller store a fresh count, such as the
     * likes_count of UserCountLikesXml, without downloading the picture again.
     */
    @Attribute(name = "count_likes", required = false)
    private String countLikes = "";

    @Attribute(name = "count_comments", required = false)
    private String countComments = "";

    @Attribute(name = "count_views", required = false)
    private String countViews = "";

    /**
     * The like id the user set, "0" when not liked.
     */
    @Attribute(name = "user_liked", required = false)
    private String userLiked = "";

    /**
     * Row type for the picture lists: 0 is a picture, VIEW_TYPE.NEXT the loading row,
     * VIEW_TYPE.HEADER the gallery header. Not part of the XML.
     */
    private Integer view_type = 0;

    public String getId() {
        return id;
    }

    /**
     * Every setter simply assigns, with no validation, so empty or null values are stored as
     * given.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTs() {
        return ts;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getThumbnailTs() {
        return thumbnailTs;
    }

    public String getWidth() {
        return width;
    }

    public String getHeight() {
        return height;
    }

    public String getPictureName() {
        return pictureName;
    }

    public void setPictureName(String pictureName) {
        this.pictureName = pictureName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    /**
     * A missing attribute leaves an empty string, which is not "0". A check for "0" therefore
     * treats such a picture as not waiting, and unlike Video the default is not "1".
     */
    public String getApproved() {
        return approved;
    }

    public void setApproved(String approved) {
        this.approved = approved;
    }

    public String getCountLikes() {
        return countLikes;
    }

    /**
     * Stores the count as given. For example, a likes_count of "5" from a like reply replaces the
     * old text directly.
     */
    public void setCountLikes(String countLikes) {
        this.countLikes = countLikes;
    }

    public String getCountComments() {
        return countComments;
    }

    public void setCountComments(String countComments) {
        this.countComments = countComments;
    }

    public String getCountViews() {
        return countViews;
    }

    public void setCountViews(String countViews) {
        this.countViews = countViews;
    }

    public String getUserLiked() {
        return userLiked;
    }

    /**
     * A like reply's liked value can be stored here: a nonzero like id marks the picture liked,
     * and "0" marks it unliked.
     */
    public void setUserLiked(String userLiked) {
        this.userLiked = userLiked;
    }

    /**
     * Returns 0 for every parsed picture, since the XML never sets this field; only setView_type
     * changes it.
     */
    public Integer getView_type() {
        return view_type;
    }

    public void setView_type(Integer view_type) {
        this.view_type = view_type;
    }
}
