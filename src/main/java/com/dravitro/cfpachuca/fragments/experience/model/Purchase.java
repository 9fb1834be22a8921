/*
 * Maps one purchase element to text fields, one per attribute. All values stay Strings exactly as
 * sent, so cost, datetime and status are parsed or compared by callers. strict = false skips
 * unknown attributes, and each absent one stays an empty string.
 */
package com.dravitro.cfpachuca.fragments.experience.model;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * One bought experience.
 */
@Root(name = "purchase", strict = false)
public class Purchase {

    @Attribute(name = "experience_id", required = false)
    private String experienceId = "";

    @Attribute(name = "title", required = false)
    private String title = "";

    /**
     * Text, not a number; it is empty when the attribute is missing, so parsing it as a number
     * needs a guard.
     */
    @Attribute(name = "cost", required = false)
    private String cost = "";

    @Attribute(name = "datetime", required = false)
    private String dateTime = "";

    /**
     * "0", "1" or "2": the state of the purchase.
     */
    @Attribute(name = "purchase_status", required = false)
    private String purchaseStatus = "";

    @Attribute(name = "media_type", required = false)
    private String mediaType = "";

    @Attribute(name = "media_url", required = false)
    private String mediaUrl = "";

    @Attribute(name = "media_ts", required = false)
    private String mediaTs = "";

    @Attribute(name = "thumb_url", required = false)
    private String thumbUrl = "";

    @Attribute(name = "thumb_ts", required = false)
    private String thumbTs = "";

    public String getExperienceId() {
        return experienceId;
    }

    public String getTitle() {
        return title;
    }

    public String getCost() {
        return cost;
    }

    public String getDateTime() {
        return dateTime;
    }

    /**
     * Returned as text; an absent attribute gives an empty string, which equals none of the three
     * states.
     */
    public String getPurchaseStatus() {
        return purchaseStatus;
    }

    public String getMediaType() {
        return mediaType;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public String getMediaTs() {
        return mediaTs;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getThumbTs() {
        return thumbTs;
    }
}
