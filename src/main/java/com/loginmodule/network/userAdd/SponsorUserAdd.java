/*
 * Parses the attributes of the sponsor element into strings that are only read through getters.
 * Every attribute is optional and non-strict parsing skips unknown ones, so any value the reply
 * leaves out reads as "". Callers must treat "" as absent. Values that look numeric, such as the
 * popup count, stay text and must be parsed by whoever uses them.
 */
package com.loginmodule.network.userAdd;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * The sponsor shown to users (toolbar icon, pop-up, calendar and bet banners) and its integration.
 */
@Root(name = "sponsor", strict = false)
public class SponsorUserAdd {

    @Attribute(name = "sponsor_name", required = false)
    private String sponsorName = "";

    @Attribute(name = "sponsor_icon", required = false)
    private String sponsorIcon = "";

    @Attribute(name = "sponsor_icon_ts", required = false)
    private String sponsorIconTs = "";

    @Attribute(name = "sponsor_banner_small", required = false)
    private String sponsorBannerSmall = "";

    @Attribute(name = "sponsor_banner_small_ts", required = false)
    private String sponsorBannerSmallTs = "";

    /**
     * A count kept as text. A caller that turns it into a number must first check for "", because
     * Integer.parseInt("") throws when the reply has no such attribute.
     */
    @Attribute(name = "sponsor_popup_count", required = false)
    private String sponsorPopupCount = "";

    /**
     * The four placement attributes are read on their own; each one defaults to "" independently
     * of the others and of integrationType.
     */
    @Attribute(name = "placement_popup", required = false)
    private String placementPopup = "";

    @Attribute(name = "placement_navigation", required = false)
    private String placementNavigation = "";

    @Attribute(name = "placement_calendar", required = false)
    private String placementCalendar = "";

    @Attribute(name = "placement_placebet", required = false)
    private String placementPlacebet = "";

    @Attribute(name = "integration_type", required = false)
    private String integrationType = "";

    /**
     * The XML name comes from the annotation, so the field and getSponsor_Url can be renamed
     * without changing what gets parsed.
     */
    @Attribute(name = "sponsor_url", required = false)
    private String sponsor_Url = "";

    @Attribute(name = "sponsor_webview_droid", required = false)
    private String sponsorWebviewDroid = "";

    public String getSponsorName() {
        return sponsorName;
    }

    public String getSponsorIcon() {
        return sponsorIcon;
    }

    public String getSponsorIconTs() {
        return sponsorIconTs;
    }

    public String getSponsorBannerSmall() {
        return sponsorBannerSmall;
    }

    public String getSponsorBannerSmallTs() {
        return sponsorBannerSmallTs;
    }

    public String getSponsorPopupCount() {
        return sponsorPopupCount;
    }

    public String getPlacementPopup() {
        return placementPopup;
    }

    public String getPlacementNavigation() {
        return placementNavigation;
    }

    public String getPlacementCalendar() {
        return placementCalendar;
    }

    public String getPlacementPlacebet() {
        return placementPlacebet;
    }

    public String getIntegrationType() {
        return integrationType;
    }

    public String getSponsor_Url() {
        return sponsor_Url;
    }

    public String getSponsorWebviewDroid() {
        return sponsorWebviewDroid;
    }
}
