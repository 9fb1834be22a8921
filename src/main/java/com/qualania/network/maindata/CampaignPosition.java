/*
 * Simple XML mapping of a position element, ignoring unknown attributes. Absent texts read as ""
 * and absent delays as 0. The four schedule fields default to "*", so a position without schedule
 * attributes covers every month, day and hour. Only videoPosition has a setter; every other field
 * is fixed once parsed.
 */
package com.qualania.network.maindata;

import java.util.ArrayList;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * Where and when a campaign shows: position type "1" pop-up, "2" home feed, "3" full screen; the
 * active period ("start|end", either side may be empty), months, days and hours ("*" = all, else
 * comma lists); the pop-up texts and colours, delays in seconds, and its banners. Passed to the
 * full-screen dialog as JSON.
 */
@Root(name = "position", strict = false)
public class CampaignPosition {

    @Attribute(name = "position_id", required = false)
    private String positionId = "";

    /**
     * Text compared with "1", "2" or "3", as listed in the class comment.
     */
    @Attribute(name = "position_type", required = false)
    private String positionType = "";

    @Attribute(name = "status", required = false)
    private String status = "";

    @Attribute(name = "url_target", required = false)
    private String urlTarget = "";

    /**
     * Defaults to "", so no period limit applies unless one is sent. Examples: "|end" has no start
     * and "start|" has no end.
     */
    @Attribute(name = "active_period", required = false)
    private String activePeriod = "";

    /**
     * Example: "1,6,12" limits the position to those months, while the default "*" allows all.
     */
    @Attribute(name = "active_months", required = false)
    private String activeMonths = "*";

    @Attribute(name = "active_days_in_month", required = false)
    private String activeDaysInMonth = "*";

    @Attribute(name = "active_days_in_week", required = false)
    private String activeDaysInWeek = "*";

    /**
     * Defaults to "*", every hour, like the other schedule fields.
     */
    @Attribute(name = "active_hours", required = false)
    private String activeHours = "*";

    /**
     * In seconds; 0 when absent.
     */
    @Attribute(name = "popup_delay", required = false)
    private int popupDelay;

    @Attribute(name = "popup_title", required = false)
    private String popupTitle = "";

    @Attribute(name = "popup_message", required = false)
    private String popupMessage = "";

    @Attribute(name = "popup_btn_txt", required = false)
    private String popupBtnTxt = "";

    @Attribute(name = "popup_btn_color_txt", required = false)
    private String popupBtnColorTxt = "";

    @Attribute(name = "popup_btn_background_color", required = false)
    private String popupBtnBackgroundColor = "";

    @Attribute(name = "popup_html", required = false)
    private String popupHtml = "";

    /**
     * In seconds; 0 when absent.
     */
    @Attribute(name = "close_delay", required = false)
    private int closeDelay;

    @Attribute(name = "background_url", required = false)
    private String backgroundUrl = "";

    @Attribute(name = "background_ts", required = false)
    private String backgroundTs = "";

    /**
     * Defaults to "0". It is the only field that can change after parsing, through
     * setVideoPosition.
     */
    @Attribute(name = "video_position", required = false)
    private String videoPosition = "0";

    /**
     * Inline banner children; an empty list when none are sent.
     */
    @ElementList(name = "banner", inline = true, required = false)
    private ArrayList<AdvertisingBanner> advertisingBanners = new ArrayList<>();

    public String getPositionId() {
        return positionId;
    }

    public String getPositionType() {
        return positionType;
    }

    public String getStatus() {
        return status;
    }

    public String getUrlTarget() {
        return urlTarget;
    }

    public String getActivePeriod() {
        return activePeriod;
    }

    public String getActiveMonths() {
        return activeMonths;
    }

    public String getActiveDaysInMonth() {
        return activeDaysInMonth;
    }

    public String getActiveDaysInWeek() {
        return activeDaysInWeek;
    }

    public String getActiveHours() {
        return activeHours;
    }

    public int getPopupDelay() {
        return popupDelay;
    }

    public String getPopupTitle() {
        return popupTitle;
    }

    public String getPopupMessage() {
        return popupMessage;
    }

    public String getPopupBtnTxt() {
        return popupBtnTxt;
    }

    public String getPopupBtnColorTxt() {
        return popupBtnColorTxt;
    }

    public String getPopupBtnBackgroundColor() {
        return popupBtnBackgroundColor;
    }

    public String getPopupHtml() {
        return popupHtml;
    }

    public int getCloseDelay() {
        return closeDelay;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public String getBackgroundTs() {
        return backgroundTs;
    }

    public String getVideoPosition() {
        return videoPosition;
    }

    public void setVideoPosition(String videoPosition) {
        this.videoPosition = videoPosition;
    }

    public ArrayList<AdvertisingBanner> getAdvertisingBanners() {
        return advertisingBanners;
    }
}
