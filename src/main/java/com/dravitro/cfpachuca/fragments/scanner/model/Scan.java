/*
 * Holds one scan entry that the Simple XML library reads from the attributes of a scan element;
 * strict false makes it ignore attributes and elements it does not know. Every attribute is
 * optional. When an attribute is absent, a string field keeps its empty default and a number stays
 * 0, and the getters only return the parsed fields.
 */
package com.dravitro.cfpachuca.fragments.scanner.model;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * A code to scan, with its reward.
 */
@Root(name = "scan", strict = false)
public class Scan {

    /**
     * Stays 0 when the attribute is missing.
     */
    @Attribute(name = "scan_id", required = false)
    private int scanId;

    /**
     * The text the scanned code must hold.
     */
    @Attribute(name = "scan_code", required = false)
    private String scanCode = "";

    @Attribute(name = "title", required = false)
    private String title = "";

    @Attribute(name = "description", required = false)
    private String description = "";

    /**
     * 0 when the code can be scanned anywhere.
     */
    @Attribute(name = "latitude", required = false)
    private double latitude;

    /**
     * Also 0 when missing.
     */
    @Attribute(name = "longitude", required = false)
    private double longitude;

    /**
     * In metres.
     */
    @Attribute(name = "radius", required = false)
    private double radius;

    /**
     * The coin and point quantities are kept as the raw attribute text, not parsed as numbers.
     */
    @Attribute(name = "quantity_coins", required = false)
    private String quantityCoins = "";

    @Attribute(name = "quantity_points", required = false)
    private String quantityPoints = "";

    @Attribute(name = "media_type", required = false)
    private String mediaType = "";

    @Attribute(name = "media_url", required = false)
    private String mediaUrl = "";

    /**
     * The media and the thumbnail each carry a timestamp string beside their URL.
     */
    @Attribute(name = "media_ts", required = false)
    private String mediaTs = "";

    @Attribute(name = "thumb_url", required = false)
    private String thumbUrl = "";

    @Attribute(name = "thumb_ts", required = false)
    private String thumbTs = "";

    public int getScanId() {
        return scanId;
    }

    public String getScanCode() {
        return scanCode;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getRadius() {
        return radius;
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
