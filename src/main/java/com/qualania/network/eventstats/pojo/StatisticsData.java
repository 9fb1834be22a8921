/*
 * Maps an element that shares the statistics root name with Statistics but reads only its optional
 * competitors child, which getCompetitorsData returns.
 */
package com.qualania.network.eventstats.pojo;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "statistics")
public class StatisticsData {
    @Element(name = "competitors", required = false)
    private CompetitorsData competitors;

    public CompetitorsData getCompetitorsData() {
        return competitors;
    }

    public void setCompetitors(CompetitorsData competitors) {
        this.competitors = competitors;
    }
}
