/*
 * Maps one check_in element from attributes only. strict = false lets unknown attributes and
 * children pass. required = false leaves a field at its initial value when its attribute is
 * missing, so text fields stay "" and numbers stay 0.
 */
package com.dravitro.cfpachuca.fragments.checkinnew.model;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * A place to check in at, with its reward.
 */
@Root(name = "check_in", strict = false)
public class CheckIn {

    /**
     * 0 when the attribute is absent.
     */
    @Attribute(name = "check_in_id", required = false)
    private int checkInId;

    @Attribute(name = "title", required = false)
    private String title = "";

    @Attribute(name = "desc", required = false)
    private String desc = "";

    @Attribute(name = "latitude", required = false)
    private double latitude;

    @Attribute(name = "longitude", required = false)
    private double longitude;

    /**
     * In metres.
     */
    @Attribute(name = "radius", required = false)
    private float radius;

    /**
     * 1 when the user already checked in here today.
     */
    @Attribute(name = "already_checked_today", required = false)
    private int alreadyCheckedToday;

    /**
     * The reward amounts stay as the text that was sent, so callers convert them when they need
     * numbers.
     */
    @Attribute(name = "quantity_coins", required = false)
    private String quantityCoins = "";

    @Attribute(name = "quantity_points", required = false)
    private String quantityPoints = "";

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

    public int getCheckInId() {
        return checkInId;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public int getAlreadyCheckedToday() {
        return alreadyCheckedToday;
    }

    public String getQuantityCoins() {
        return quantityCoins;
    }

    public String getQuantityPoints() {
        return quantityPoints;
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
