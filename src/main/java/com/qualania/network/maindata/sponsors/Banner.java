/*
 * Maps one banner element of a sponsor with Simple XML. Numeric flags are read as ints and stay 0
 * when absent, so a banner without sponsor_banner_enabled, integration_type or webview_droid reads
 * as off, with no API step, opening in the browser. Text values default to empty strings. There
 * are only getters, so a banner is filled by the parser and read afterwards.
 */
package com.qualania.network.maindata.sponsors;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * One sponsor banner: where it shows (position "1", "2" or "3"), whether it is on (1), its kind
 * in the home feed (1 picture, the icon; 2 video, from the video url) and place there, the delay
 * before it pops up in seconds, the sponsor's name and icon, and where a click goes (integration
 * type 1 asks the sponsor API for the address; web view 1 opens it in the app, 0 in the browser).
 * Passed to dialogs as JSON.
 */
@Root(name = "banner", strict = false)
public class Banner {

    /**
     * An int id; stays 0 when the attribute is missing.
     */
    @Attribute(name = "id", required = false)
    private int id;

    /**
     * Kept as a string, so compare it with "1", "2" or "3" as text, not as a number; empty when
     * absent.
     */
    @Attribute(name = "banner_position", required = false)
    private String bannerPosition = "";

    @Attribute(name = "sponsor_banner_enabled", required = false)
    private int sponsorBannerEnabled;

    /**
     * 0 when absent, which matches neither the picture value 1 nor the video value 2.
     */
    @Attribute(name = "banner_type", required = false)
    private int bannerType;

    @Attribute(name = "ord_num", required = false)
    private int ordNum;

    /**
     * Counted in seconds; absent gives 0.
     */
    @Attribute(name = "banner_delay", required = false)
    private int bannerDelay;

    @Attribute(name = "sponsor_name", required = false)
    private String sponsorName = "";

    @Attribute(name = "icon_url", required = false)
    private String iconUrl = "";

    @Attribute(name = "icon_ts", required = false)
    private String iconTs = "";

    @Attribute(name = "url_target", required = false)
    private String urlTarget = "";

    @Attribute(name = "video_url", required = false)
    private String videoUrl = "";

    /**
     * Only the value 1 selects the sponsor API lookup; the 0 default does not.
     */
    @Attribute(name = "integration_type", required = false)
    private int integrationType;

    /**
     * The 0 default selects the browser, so only an explicit 1 keeps the click inside the app.
     */
    @Attribute(name = "webview_droid", required = false)
    private int webViewDroid;

    public int getId() {
        return id;
    }

    public String getBannerPosition() {
        return bannerPosition;
    }

    public int getSponsorBannerEnabled() {
        return sponsorBannerEnabled;
    }

    public int getBannerType() {
        return bannerType;
    }

    public int getOrdNum() {
        return ordNum;
    }

    public int getBannerDelay() {
        return bannerDelay;
    }

    public String getSponsorName() {
        return sponsorName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getIconTs() {
        return iconTs;
    }

    public String getUrlTarget() {
        return urlTarget;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getIntegrationType() {
        return integrationType;
    }

    public int getWebViewDroid() {
        return webViewDroid;
    }
}
