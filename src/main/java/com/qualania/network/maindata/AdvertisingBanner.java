/*
 * Simple XML mapping of a banner element. Every attribute is optional and an absent one reads as
 * "", so callers compare the media type against the strings "1" and "2".
 */
package com.qualania.network.maindata;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * One banner of a campaign position: its picture or video (media type "1" picture, "2" video)
 * and the link it opens.
 */
@Root(name = "banner", strict = false)
public class AdvertisingBanner {

    @Attribute(name = "banner_id", required = false)
    private String bannerId = "";

    /**
     * Text, not a number, so compare with "1" or "2".
     */
    @Attribute(name = "media_type", required = false)
    private String mediaType = "";

    @Attribute(name = "url_source", required = false)
    private String urlSource = "";

    @Attribute(name = "source_ts", required = false)
    private String sourceTs = "";

    /**
     * Read separately from the campaign's and the position's own url_target.
     */
    @Attribute(name = "url_target", required = false)
    private String urlTarget = "";

    public String getBannerId() {
        return bannerId;
    }

    public String getMediaType() {
        return mediaType;
    }

    public String getUrlSource() {
        return urlSource;
    }

    public String getSourceTs() {
        return sourceTs;
    }

    public String getUrlTarget() {
        return urlTarget;
    }
}
