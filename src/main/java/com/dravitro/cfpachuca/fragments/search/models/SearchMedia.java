/*
 * Simple XML model for one media result, holding every value as a String read from an attribute of
 * the media element. The numeric-looking values (sizes, counts, ids) are not parsed here, so
 * callers must convert them themselves. Getters and setters only copy fields.
 */
package com.dravitro.cfpachuca.fragments.search.models;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * strict = false lets the parser skip attributes and child elements that have no matching field
 * here.
 */
@Root(name = "media", strict = false)
public class SearchMedia {

    /**
     * None of these attributes sets required = false, so under Simple XML's default each one must
     * be present or reading the element fails, unlike the optional attributes in the page models.
     */
    @Attribute(name = "id")
    private String id;
    @Attribute(name = "user_id")
    private String userId;
    @Attribute(name = "user_nick")
    private String userNick;
    @Attribute(name = "gallery_id")
    private String galleryId;
    /**
     * Kept as the raw attribute text; no comparison or flag logic is applied to it here.
     */
    @Attribute(name = "user_liked")
    private String userLiked;
    @Attribute(name = "avatar_url")
    private String avatarUrl;
    @Attribute(name = "avatar_ts")
    private String avatarTs;
    @Attribute(name = "datetime")
    private String datetime;
    @Attribute(name = "description")
    private String description;
    @Attribute(name = "approved")
    private String approved;
    /**
     * Width and height arrive as text and are passed through unchanged, even though they describe
     * numeric sizes.
     */
    @Attribute(name = "width")
    private String width;
    @Attribute(name = "height")
    private String height;
    @Attribute(name = "media_url")
    private String mediaUrl;
    @Attribute(name = "media_ts")
    private String mediaTs;
    @Attribute(name = "thumb_url")
    private String thumbUrl;
    @Attribute(name = "thumb_ts")
    private String thumbTs;
    @Attribute(name = "gif_url")
    private String gifUrl;
    @Attribute(name = "gif_ts")
    private String gifTs;
    @Attribute(name = "tag")
    private String tag;
    /**
     * The view, comment and like counts stay as strings, so no overflow or format check happens
     * while parsing.
     */
    @Attribute(name = "count_views")
    private String countViews;
    @Attribute(name = "count_comments")
    private String countComments;
    @Attribute(name = "count_likes")
    private String countLikes;
    /**
     * Stored beside countLikes as a separate raw string; this class does not relate the two.
     */
    @Attribute(name = "count_likes_detail")
    private String countLikesDetail;
    @Attribute(name = "media_type")
    private String mediaType;
    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    /**
     * A no-argument constructor lets the parser create the object before filling its fields by
     * reflection.
     */
    public SearchMedia() {
    }

    public String getId() {
        return id;
    }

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

    public String getGalleryId() {
        return galleryId;
    }

    public void setGalleryId(String galleryId) {
        this.galleryId = galleryId;
    }

    public String getUserLiked() {
        return userLiked;
    }

    public void setUserLiked(String userLiked) {
        this.userLiked = userLiked;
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

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getApproved() {
        return approved;
    }

    public void setApproved(String approved) {
        this.approved = approved;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public String getMediaTs() {
        return mediaTs;
    }

    public void setMediaTs(String mediaTs) {
        this.mediaTs = mediaTs;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getThumbTs() {
        return thumbTs;
    }

    public void setThumbTs(String thumbTs) {
        this.thumbTs = thumbTs;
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

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getCountViews() {
        return countViews;
    }

    public void setCountViews(String countViews) {
        this.countViews = countViews;
    }

    public String getCountComments() {
        return countComments;
    }

    public void setCountComments(String countComments) {
        this.countComments = countComments;
    }

    public String getCountLikes() {
        return countLikes;
    }

    public void setCountLikes(String countLikes) {
        this.countLikes = countLikes;
    }

    public String getCountLikesDetail() {
        return countLikesDetail;
    }

    public void setCountLikesDetail(String countLikesDetail) {
        this.countLikesDetail = countLikesDetail;
    }
}
