/*
 * Holds one gallery "media" element's attributes, "" (or 0 for the comment count) when missing.
 * The picture shown is stored in picUrl and ts but read through getThumbnailUrl and
 * getThumbnailTs, and the gif and video pairs sit beside it. Only the like count, the comment
 * count and the like flag can be changed after parsing.
 */
package com.qualania.network.maindata.homepage;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * One photo or video of a home gallery block: the picture shown (the thumbnail), the gif and video
 * of a video, the author and the counters. Its JSON is read as a MediaInfo by the photo preview,
 * so the fields they share have the same names.
 */
@Root(name = "media", strict = false)
public class MediaInfoHome {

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

    /**
     * The field keeps MediaInfo's name, picUrl, while the getter carries the thumbnail name. The
     * shared JSON depends on the field names matching, so a rename belongs on the getter, not
     * here.
     */
    @Attribute(name = "pic_url", required = false)
    private String picUrl = "";

    @Attribute(name = "ts", required = false)
    private String ts = "";

    /**
     * The gif and the video each pair an address with their own change-time attribute; when the
     * reply leaves them out, both stay "".
     */
    @Attribute(name = "gif_url", required = false)
    private String gifUrl = "";

    @Attribute(name = "gif_ts", required = false)
    private String gifTs = "";

    @Attribute(name = "video_url", required = false)
    private String videoUrl = "";

    @Attribute(name = "video_ts", required = false)
    private String videoTs = "";

    @Attribute(name = "desc", required = false)
    private String desc = "";

    /**
     * Likes come as text while comments come as an int, so the like count needs parsing before
     * arithmetic, and the comment count is 0 when the attribute is missing.
     */
    @Attribute(name = "count_likes", required = false)
    private String countLikes = "";

    /**
     * The XML reader converts this to int, so non-numeric count_comments text fails the whole
     * parse instead of leaving the default.
     */
    @Attribute(name = "count_comments", required = false)
    private int countComments;

    @Attribute(name = "user_liked", required = false)
    private String userLiked = "";

    public String getMediaId() {
        return mediaId;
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

    public String getThumbnailUrl() {
        return picUrl;
    }

    public String getThumbnailTs() {
        return ts;
    }

    public String getGifUrl() {
        return gifUrl;
    }

    public String getGifTs() {
        return gifTs;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoTs() {
        return videoTs;
    }

    public String getDesc() {
        return desc;
    }

    public String getCountLikes() {
        return countLikes;
    }

    public void setCountLikes(String countLikes) {
        this.countLikes = countLikes;
    }

    public int getCountComments() {
        return countComments;
    }

    public void setCountComments(int countComments) {
        this.countComments = countComments;
    }

    public String getUserLiked() {
        return userLiked;
    }

    public void setUserLiked(String userLiked) {
        this.userLiked = userLiked;
    }
}
