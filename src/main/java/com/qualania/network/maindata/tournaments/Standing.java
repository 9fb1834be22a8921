/*
 * Maps one standing element of a group table with Simple XML. Every figure, rank and points
 * included, is kept as a string, so sorting or adding them needs parsing first. groupName and
 * view_type are not in the XML. A parsed row is a STANDING with no group name, and a header row is
 * made by setting both.
 */
package com.qualania.network.maindata.tournaments;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * One team's row in a group table, for one kind of table (standing type "0" total, "1" home,
 * "2" away): the team, its rank and figures. A list header row carries only the group name; the
 * app makes those.
 */
@Root(name = "standing", strict = false)
public class Standing {

    /**
     * A parsed row is always STANDING until setView_type changes it.
     */
    public enum VIEW_TYPE {
        STANDING, HEADER
    }

    /**
     * Defaults to "0", so a row without standing_type counts as a total row.
     */
    @Attribute(name = "standing_type", required = false)
    private String standingType = "0";

    /**
     * Key under which GroupStandings files the row; one team's rows of all three types share it.
     */
    @Attribute(name = "team_id", required = false)
    private String teamID = "";

    @Attribute(name = "team_term", required = false)
    private String teamTerm = "";

    @Attribute(name = "team_short", required = false)
    private String teamShort = "";

    @Attribute(name = "team_icon", required = false)
    private String teamIcon = "";

    @Attribute(name = "team_icon_ts", required = false)
    private String teamIconTs = "";

    /**
     * A string: compared as text, "10" sorts before "2", so convert it before ordering rows by
     * rank.
     */
    @Attribute(name = "rank", required = false)
    private String rank = "";

    @Attribute(name = "points", required = false)
    private String points = "";

    @Attribute(name = "played", required = false)
    private String played = "";

    @Attribute(name = "win", required = false)
    private String win = "";

    @Attribute(name = "draw", required = false)
    private String draw = "";

    @Attribute(name = "loss", required = false)
    private String loss = "";

    @Attribute(name = "goals_for", required = false)
    private String goalsFor = "";

    @Attribute(name = "goals_against", required = false)
    private String goalsAgainst = "";

    /**
     * Not in the XML; empty until setGroupName, and it is the only value a header row carries.
     */
    private String groupName = "";

    private VIEW_TYPE view_type = VIEW_TYPE.STANDING;

    public String getStandingType() {
        return standingType;
    }

    public void setStandingType(String standingType) {
        this.standingType = standingType;
    }

    public String getTeamID() {
        return teamID;
    }

    public String getTeamTerm() {
        return teamTerm;
    }

    public String getTeamShort() {
        return teamShort;
    }

    public String getTeamIcon() {
        return teamIcon;
    }

    public String getTeamIconTs() {
        return teamIconTs;
    }

    public String getRank() {
        return rank;
    }

    public String getPoints() {
        return points;
    }

    public String getPlayed() {
        return played;
    }

    public String getWin() {
        return win;
    }

    public String getDraw() {
        return draw;
    }

    public String getLoss() {
        return loss;
    }

    public String getGoalsFor() {
        return goalsFor;
    }

    public String getGoalsAgainst() {
        return goalsAgainst;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public VIEW_TYPE getView_type() {
        return view_type;
    }

    public void setView_type(VIEW_TYPE view_type) {
        this.view_type = view_type;
    }
}
