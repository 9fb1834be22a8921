/*
 * Simple XML mapping of the advertising element. strict = false ignores unknown attributes and
 * children. Every attribute is optional, so a missing one keeps its initial value: "" for the
 * status texts, "0" for ord_num and 0 for the run counts.
 */
package com.qualania.network.maindata;

import java.util.ArrayList;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * The advertising block of the main data: whether advertising runs for registered users and
 * guests, after how many runs (above 100: after that many days minus 100), whether links open in
 * the in-app web view, its place in the home feed and the campaigns.
 */
@Root(name = "advertising", strict = false)
public class Advertising {

    @Attribute(name = "status", required = false)
    private String advertisingStatus = "";

    @Attribute(name = "regis_status_droid", required = false)
    private String regisStatusDroid = "";

    /**
     * Example of the rule in the class comment: 3 means after 3 runs, and 107 means after 7 days.
     * An absent attribute leaves 0.
     */
    @Attribute(name = "regis_after_run_droid", required = false)
    private int regisAfterRunDroid;

    @Attribute(name = "guest_status_droid", required = false)
    private String guestStatusDroid = "";

    /**
     * Follows the same above-100 rule as regisAfterRunDroid, but for guests.
     */
    @Attribute(name = "guest_after_run_droid", required = false)
    private int guestAfterRunDroid;

    @Attribute(name = "webview_droid", required = false)
    private String webviewDroid = "";

    /**
     * Kept as text and defaults to "0"; callers convert it if they need a number.
     */
    @Attribute(name = "ord_num", required = false)
    private String ordNum = "0";

    /**
     * Inline, so campaign elements sit directly under advertising with no wrapper. It is an empty
     * list when there are none.
     */
    @ElementList(name = "campaign", inline = true, required = false)
    private ArrayList<Campaign> campaigns = new ArrayList<>();

    public String getAdvertisingStatus() {
        return advertisingStatus;
    }

    public String getRegisStatusDroid() {
        return regisStatusDroid;
    }

    public int getRegisAfterRunDroid() {
        return regisAfterRunDroid;
    }

    public String getGuestStatusDroid() {
        return guestStatusDroid;
    }

    public int getGuestAfterRunDroid() {
        return guestAfterRunDroid;
    }

    public String getWebviewDroid() {
        return webviewDroid;
    }

    public String getOrdNum() {
        return ordNum;
    }

    public ArrayList<Campaign> getCampaigns() {
        return campaigns;
    }
}
