/*
 * Root of the club teams tree: ClubTeams holds TeamCategories, each team has two Squad objects,
 * each Squad holds Positions, and each position holds Player or Manager entries with InfoField
 * details.
 */
package com.qualania.network.maindata.clubteams;

import java.util.ArrayList;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * The club's teams (men, women, ...), repeated "team_category" children.
 */
@Root(name = "club_teams", strict = false)
public class ClubTeams {

    @ElementList(name = "team_category", inline = true, required = false)
    private ArrayList<TeamCategories> teamCategories = new ArrayList<>();

    public ArrayList<TeamCategories> getTeamCategories() {
        return teamCategories;
    }
}
