/*
 * Maps one group element, reading its standing children into a flat list and then indexing those
 * rows by team id. Simple XML calls the Commit method only after the list is filled, so the index
 * matches the parsed rows. The map holds its own lists, so later edits to the flat list do not
 * reach it.
 */
package com.qualania.network.maindata.tournaments;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.core.Commit;

/**
 * One group of a season's table: its name and its rows of every standing type. The rows are also
 * kept by team id (all types of one team together), built once after parsing, so they stay whole
 * when a screen filters the row list in place.
 */
@Root(name = "group", strict = false)
public class GroupStandings {

    @Attribute(name = "group_term", required = false)
    private String groupTerm = "";

    @ElementList(name = "standing", inline = true, required = false)
    private ArrayList<Standing> standingArrayList = new ArrayList<>();

    /**
     * Not mapped to XML; a LinkedHashMap keeps teams in the order their first row appears.
     */
    private LinkedHashMap<String, ArrayList<Standing>> stringArrayListLinkedHashMap = new LinkedHashMap<>();

    @Commit
    private void groupByTeam() {
        // Example: rows A total, B total, A home give A -> [total, home] and B -> [total], with A
        // listed first.
        for (Standing standing : standingArrayList) {
            ArrayList<Standing> teamStandings = stringArrayListLinkedHashMap.get(standing.getTeamID());
            if (teamStandings == null) {
                teamStandings = new ArrayList<>();
                stringArrayListLinkedHashMap.put(standing.getTeamID(), teamStandings);
            }
            teamStandings.add(standing);
        }
    }

    public String getGroupTerm() {
        return groupTerm;
    }

    public ArrayList<Standing> getStandingArrayList() {
        return standingArrayList;
    }

    public LinkedHashMap<String, ArrayList<Standing>> getStringArrayListLinkedHashMap() {
        return stringArrayListLinkedHashMap;
    }
}
