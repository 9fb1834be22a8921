/*
 * Holds one partner's logo address and its change time, its link and its open flag, all as strings
 * that are "" when missing.
 */
package com.qualania.network.maindata.partners;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * One partner: its logo, its web address and whether that opens in the browser ("1") or in the
 * app.
 */
@Root(name = "partner", strict = false)
public class Partner {

    @Attribute(name = "pic_url", required = false)
    private String picUrl = "";

    @Attribute(name = "pic_change_time", required = false)
    private String picChangeTime = "";

    @Attribute(name = "partner_url", required = false)
    private String partnerUrl = "";

    /**
     * Compared as text, and only "1" picks the browser, so "" from a missing attribute falls to
     * the in-app case.
     */
    @Attribute(name = "open_in_browser", required = false)
    private String openInBrowser = "";

    public String getPicUrl() {
        return picUrl;
    }

    public String getPicChangeTime() {
        return picChangeTime;
    }

    public String getPartnerUrl() {
        return partnerUrl;
    }

    public String getOpenInBrowser() {
        return openInBrowser;
    }
}
