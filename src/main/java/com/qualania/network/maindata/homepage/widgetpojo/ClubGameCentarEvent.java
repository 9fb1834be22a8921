/*
 * Reads one game-centre event from its competitor_id and term attributes, keeping both as strings.
 */
package com.qualania.network.maindata.homepage.widgetpojo;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "event")
public class ClubGameCentarEvent {
    /**
     * Both attributes are optional and start as empty strings, so a missing one reads back as ""
     * rather than null.
     */
    @Attribute(name = "competitor_id", required = false)
    private String competitorId="";
    @Attribute(name = "term", required = false)
    private String term="";

    public String getCompetitorId() {
        return competitorId;
    }

    public void setCompetitorId(String competitorId) {
        this.competitorId = competitorId;
    }

    public String getTerm() {
        return term;
    }

    public void setTerm(String term) {
        this.term = term;
    }


}
