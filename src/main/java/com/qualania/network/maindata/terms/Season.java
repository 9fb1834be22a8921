/*
 * Maps one season element: season_term is its name, and the standings child becomes a Standings
 * holding one table per group.
 */
package com.qualania.network.maindata.terms;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * One season of a tournament: its name and its table.
 */
@Root(name = "season", strict = false)
public class Season {

    @Attribute(name = "season_term", required = false)
    private String seasonTerm = "";

    /**
     * Starts as an empty Standings, so a season without a table still returns a non-null one with
     * no groups.
     */
    @Element(name = "standings", required = false)
    private Standings standings = new Standings();

    public String getSeasonTerm() {
        return seasonTerm;
    }

    public Standings getStandings() {
        return standings;
    }
}
