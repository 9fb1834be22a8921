/*
 * Collects the ClubCompetitorId entries listed under a competitor_ids element, and Simple XML
 * fills them in when the root document is read.
 */
package com.qualania.network.maindata.homepage.widgetpojo;

import java.util.ArrayList;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "competitor_ids")
public class ClubCompetitorsIds {
    /**
     * Starts as an empty list, so a competitor_ids element with no entries gives size zero rather
     * than null.
     */
    @ElementList(name = "competitor_id", inline = true,required = false)
    private ArrayList<ClubCompetitorId> competitorIdList=new ArrayList<>();

    public ArrayList<ClubCompetitorId> getCompetitorIdList() {
        return competitorIdList;
    }

    public void setCompetitorIdList(ArrayList<ClubCompetitorId> competitorIdList) {
        this.competitorIdList = competitorIdList;
    }
}
