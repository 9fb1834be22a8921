/*
 * Top-level mapping of a <root> element, bound with Simple XML. It holds sport event id
 * attributes, an optional statistics section and a lineup section.
 */
package com.qualania.network.eventstats.pojo;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "root")
public class RootData {

    /**
     * No initializer, so this stays null when the document has no <statistics> child.
     */
    @Element(name = "statistics", required = false)
    private StatisticsData statistics;
    /**
     * Pre-built, and LineupData pre-builds its competitors, so getLineup().getCompetitorsData() is
     * non-null when both elements are absent, unless a setter stores null.
     */
    @Element(name = "lineup", required = false)
    private LineupData lineup = new LineupData();
    /**
     * Both event ids are kept as text and stay null when their attributes are absent.
     */
    @Attribute(name = "sport_event_id", required = false)
    private String sportEventId;
    @Attribute(name = "sport_event_srid", required = false)
    private String sportEventSrid;

    public RootData() {}

    public String getSportEventId() {
        return sportEventId;
    }

    public void setSportEventId(String sportEventId) {
        this.sportEventId = sportEventId;
    }

    public String getSportEventSrid() {
        return sportEventSrid;
    }

    public void setSportEventSrid(String sportEventSrid) {
        this.sportEventSrid = sportEventSrid;
    }

    public StatisticsData getStatistics() {
        return statistics;
    }

    public void setStatistics(StatisticsData statistics) {
        this.statistics = statistics;
    }

    public LineupData getLineup() {
        return lineup;
    }

    public void setLineup(LineupData lineup) {
        this.lineup = lineup;
    }
}
