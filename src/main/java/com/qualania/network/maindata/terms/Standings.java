/*
 * Maps the standings element with Simple XML; each group child becomes a GroupStandings, which
 * builds its own team index once it is parsed.
 */
package com.qualania.network.maindata.terms;

import com.qualania.network.maindata.tournaments.GroupStandings;

import java.util.ArrayList;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * The table of a season, one "group" child per group.
 */
@Root(name = "standings", strict = false)
public class Standings {

    @ElementList(name = "group", inline = true, required = false)
    private ArrayList<GroupStandings> groups = new ArrayList<>();

    public ArrayList<GroupStandings> getGroups() {
        return groups;
    }
}
