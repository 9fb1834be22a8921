/*
 * Maps one video element into fields for the uploader, the media urls with their ts values, a gif
 * preview, the text, the approval state and the counters. Most values are strings that default to
 * empty. The exceptions are count_comments, an int converted from the attribute, and approved,
 * which defaults to "1". video_ts and count_views have setters but no getters.
 */
package com.qualania.network.onrequest.usergalleryvideo;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * One video of a user gallery.
 */
@Root(name = "video", strict = false)
public class Video {

    /**
     * Empty when absent; ids and most counters are kept as text.
     */
    @Attribute(name = "id", required = false)
    private String id = "";

    @Attribute(name = "user_id", required = false)
    private String user_id = "";

    /**
     * The uploader's nick and avatar url, with its ts.
     */
    @Attribute(name = "user_nick", required = false)
    private String userNick = "";

    @Attribute(name = "avatar_url", required = false)
    private String avatarUrl = "";

    @Attribute(name = "avatar_ts", required = false)
    private String avatarTs = "";

    /**
     * video_url pairs with video_ts, thumb_url with thumb_ts, and gif_url with gif_ts; each ts is
     * kept as text beside its url.
     */
    @Attribute(name = "video_url", required = false)
    private String video_url = "";

    @Attribute(name = "video_ts", required = false)
    private String video_ts = "";

    @Attribute(name = "thumb_url", required = false)
    private String thumb_url = "";

    @Attribute(name = "thumb_ts", required = false)
    private String thumb_ts = "";

    @Attribute(name = "gif_url", required = false)
    private String gifUrl = "";

    @Attribute(name = "gif_ts", required = false)
    private String gifTs = "";

    /**
     * Description and datetime keep the raw text of their attributes.
     */
    @Attribute(name = "description", required = false)
    private String description = "";

    @Attribute(name = "datetime", required = false)
    private String dateTime = "";

    /**
     * "1" approved, "0" waiting for approval. The home feed's videos come without it: only
     * approved ones are shown there.
     */
    @Attribute(name = "approved", required = false)
    private String approved = "1";

    @Attribute(name = "count_likes", required = false)
    private String countLikes = "";

    /**
     * An int, so Simple converts the attribute text. A missing attribute leaves 0, and a value
     * that is not an integer cannot be converted and fails the read.
     */
    @Attribute(name = "count_comments", required = false)
    private int count_comments;

    @Attribute(name = "count_views", required = false)
    private String count_views = "";

    /**
     * The like id the user set, "0" when not liked.
     */
    @Attribute(name = "user_liked", required = false)
    private String user_liked = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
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

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public void setVideo_ts(String video_ts) {
        this.video_ts = video_ts;
    }

    public String getThumb_url() {
        return thumb_url;
    }

    public void setThumb_url(String thumb_url) {
        this.thumb_url = thumb_url;
    }

    public String getThumb_ts() {
        return thumb_ts;
    }

    public void setThumb_ts(String thumb_ts) {
        this.thumb_ts = thumb_ts;
    }

    public String getGifUrl() {
        return gifUrl;
    }

    public void setGifUrl(String gifUrl) {
        this.gifUrl = gifUrl;
    }

    public String getGifTs() {
        return gifTs;
    }

    public void setGifTs(String gifTs) {
        this.gifTs = gifTs;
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
     * Returns "1" when the element had no approved attribute, so a missing value reads as
     * approved, unlike Picture, whose default is empty.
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
     * Likes stay text, so a likes_count from a like reply can be stored as given.
     */
    public void setCountLikes(String countLikes) {
        this.countLikes = countLikes;
    }

    public int getCount_comments() {
        return count_comments;
    }

    /**
     * Takes an int, so a string count such as PostCommentXml's comments_count must be parsed
     * first. Integer.parseInt("4") gives 4, while an empty string throws NumberFormatException.
     */
    public void setCount_comments(int count_comments) {
        this.count_comments = count_comments;
    }

    public void setCount_views(String count_views) {
        this.count_views = count_views;
    }

    public String getUser_liked() {
        return user_liked;
    }

    /**
     * A like reply's liked value can be stored here: a nonzero like id marks the video liked, and
     * "0" marks it unliked.
     */
    public void setUser_liked(String user_liked) {
        this.user_liked = user_liked;
    }
}
