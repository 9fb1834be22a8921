/*
 * Binds one team_category element: three string attributes and two nested Squad elements, players
 * and managers.
 */
package com.qualania.network.maindata.clubteams;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * One team: its tab title, its kind ("1" men, "2" women) and the design of its squad page, with
 * its players and its staff, each grouped by position.
 */
@Root(name = "team_category", strict = false)
public class TeamCategories {

    @Attribute(name = "term", required = false)
    private String term = "";

    /**
     * Kept as a string, so callers compare against the text "1" or "2"; an absent attribute leaves
     * an empty string, which matches neither.
     */
    @Attribute(name = "kind", required = false)
    private String kind = "";

    @Attribute(name = "design_index", required = false)
    private String designIndex = "";

    /**
     * Starts as an empty Squad, so a team without a players or managers element still returns an
     * object, one with no positions.
     */
    @Element(name = "players", required = false)
    private Squad players = new Squad();

    @Element(name = "managers", required = false)
    private Squad managers = new Squad();

    public String getTerm() {
        return term;
    }

    public String getKind() {
        return kind;
    }

    public String getDesignIndex() {
        return designIndex;
    }

    public Squad getPlayers() {
        return players;
    }

    public Squad getManagers() {
        return managers;
    }
}
