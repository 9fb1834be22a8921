/*
 * Maps a <lineup> element holding one optional <competitors> child via Simple XML.
 */
package com.qualania.network.eventstats.pojo;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "lineup")
public class LineupData {

    /**
     * Pre-built so getCompetitorsData is non-null when the child is absent; it is read through
     * getCompetitorsData and set through setCompetitors.
     */
    @Element(name = "competitors", required = false)
    private CompetitorsData competitors = new CompetitorsData();

    public LineupData() {}

    public CompetitorsData getCompetitorsData() {
        return competitors;
    }

    public void setCompetitors(CompetitorsData competitors) {
        this.competitors = competitors;
    }
}
