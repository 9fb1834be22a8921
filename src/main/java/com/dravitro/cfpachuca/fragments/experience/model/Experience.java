/*
 * Plain data holder for one experience record that Simple XML fills from an element's attribute
 * and child elements. Every mapping is optional, so a missing element leaves its field at the Java
 * default: null for the strings and 0 for the two ints. Numeric-looking values such as cost,
 * quantity and media sizes are kept as the raw text, and callers parse them if they need numbers.
 * The accessors only read and write the fields, with no checks or conversion.
 */
package com.dravitro.cfpachuca.fragments.experience.model;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;

public class Experience {

    /**
     * Taken from the name attribute of the enclosing element, not from a child element like the
     * other fields.
     */
    @Attribute(name = "name", required = false)
    private String name;

    @Element(name = "experience_id", required = false)
    private String experienceId;

    @Element(name = "title", required = false)
    private String title;

    @Element(name = "quantity", required = false)
    private String quantity;

    /**
     * Start and end stay as unparsed strings; nothing here checks their format or that the start
     * comes before the end.
     */
    @Element(name = "datetime_start", required = false)
    private String datetimeStart;

    @Element(name = "datetime_end", required = false)
    private String datetimeEnd;

    /**
     * Kept as text, so any arithmetic or comparison on the price needs parsing by the caller.
     */
    @Element(name = "cost", required = false)
    private String cost;

    @Element(name = "category_id", required = false)
    private String categoryId;

    @Element(name = "category_name", required = false)
    private String categoryName;

    @Element(name = "status", required = false)
    private String status;

    @Element(name = "socio_level", required = false)
    private String socioLevel;

    @Element(name = "app_id", required = false)
    private String appId;

    /**
     * Like the other limits below, held as a string, and null when the element is absent.
     */
    @Element(name = "max_cart_amount", required = false)
    private String maxCartAmount;

    @Element(name = "time_limit", required = false)
    private String timeLimit;

    @Element(name = "time_term_id", required = false)
    private String timeTermId;

    @Element(name = "number_of_purchase", required = false)
    private String numberOfPurchase;

    @Element(name = "desc", required = false)
    private String desc;

    /**
     * Together with the media and thumb URL fields this decides which image a screen shows; the
     * class itself applies no rule between them.
     */
    @Element(name = "media_type", required = false)
    private String mediaType;

    @Element(name = "media_width", required = false)
    private String mediaWidth;

    @Element(name = "media_height", required = false)
    private String mediaHeight;

    @Element(name = "media_url", required = false)
    private String mediaUrl;

    /**
     * Paired with mediaUrl; no link between the two is enforced here.
     */
    @Element(name = "media_ts", required = false)
    private String mediaTs;

    @Element(name = "thumb_url", required = false)
    private String thumbUrl;

    @Element(name = "thumb_ts", required = false)
    private String thumbTs;

    /**
     * One of only two fields bound as int, so the element text must be an integer for parsing to
     * succeed; an absent element leaves 0.
     */
    @Element(name = "video_after_buy", required = false)
    private int videoAfterBuy;

    /**
     * Same int binding as videoAfterBuy: a missing element reads as 0, not null.
     */
    @Element(name = "show_video", required = false)
    private int showVideo;

    /**
     * Has no mapping annotation and starts as an empty string, unlike the mapped strings which
     * start as null, so callers can test it without a null check.
     */
    private String xpError = "";

    /**************************************** Getter and Setter Methods ****************************************/

    public int getVideoAfterBuy() {
        // Returns 0 when the element was missing, which cannot be told apart from an explicit 0 in
        // the XML.
        return videoAfterBuy;
    }

    public void setVideoAfterBuy(int videoAfterBuy) {
        this.videoAfterBuy = videoAfterBuy;
    }

    public int getShowVideo() {
        return showVideo;
    }

    public void setShowVideo(int showVideo) {
        this.showVideo = showVideo;
    }

    public String getXpError() {
        return xpError;
    }

    /**
     * Accepts null, which replaces the empty-string default and makes later callers need a null
     * check.
     */
    public void setXpError(String xpError) {
        this.xpError = xpError;
    }

    /**
     * All remaining accessors return the stored reference or set it unchanged, with no trimming or
     * validation.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getExperienceId() {
        return experienceId;
    }

    public void setExperienceId(String experienceId) {
        this.experienceId = experienceId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getDatetimeStart() {
        return datetimeStart;
    }

    public void setDatetimeStart(String datetimeStart) {
        this.datetimeStart = datetimeStart;
    }

    public String getDatetimeEnd() {
        return datetimeEnd;
    }

    public void setDatetimeEnd(String datetimeEnd) {
        this.datetimeEnd = datetimeEnd;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSocioLevel() {
        return socioLevel;
    }

    public void setSocioLevel(String socioLevel) {
        this.socioLevel = socioLevel;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getMaxCartAmount() {
        return maxCartAmount;
    }

    public void setMaxCartAmount(String maxCartAmount) {
        this.maxCartAmount = maxCartAmount;
    }

    public String getTimeLimit() {
        return timeLimit;
    }

    public void setTimeLimit(String timeLimit) {
        this.timeLimit = timeLimit;
    }

    public String getTimeTermId() {
        return timeTermId;
    }

    public void setTimeTermId(String timeTermId) {
        this.timeTermId = timeTermId;
    }

    public String getNumberOfPurchase() {
        return numberOfPurchase;
    }

    public void setNumberOfPurchase(String numberOfPurchase) {
        this.numberOfPurchase = numberOfPurchase;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public String getMediaWidth() {
        return mediaWidth;
    }

    public void setMediaWidth(String mediaWidth) {
        this.mediaWidth = mediaWidth;
    }

    public String getMediaHeight() {
        return mediaHeight;
    }

    public void setMediaHeight(String mediaHeight) {
        this.mediaHeight = mediaHeight;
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
}
