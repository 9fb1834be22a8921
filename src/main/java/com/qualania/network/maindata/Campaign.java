/*
 * Simple XML mapping of a campaign element. Its status is text, compared with "1", and its
 * position elements are listed inline directly beneath it.
 */
package com.qualania.network.maindata;

import java.util.ArrayList;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * One advertising campaign ("1" = active) with the positions where it shows.
 */
@Root(name = "campaign", strict = false)
public class Campaign {

    /**
     * Absent reads as "", which is not "1", so such a campaign counts as inactive.
     */
    @Attribute(name = "status", required = false)
    private String status = "";

    @Attribute(name = "url_target", required = false)
    private String urlTarget = "";

    /**
     * An empty list when the campaign has no positions.
     */
    @ElementList(name = "position", inline = true, required = false)
    private ArrayList<CampaignPosition> campaignPositions = new ArrayList<>();

    public String getStatus() {
        return status;
    }

    public String getUrlTarget() {
        return urlTarget;
    }

    public ArrayList<CampaignPosition> getCampaignPositions() {
        return campaignPositions;
    }
}
