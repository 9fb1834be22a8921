/*
 * Simple XML mapping of one substitution element: its inline player children go into a list that
 * keeps document order, and that order decides which player comes first.
 */
package com.qualania.network.eventstats.pojo;

import java.util.ArrayList;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * One substitution: its two "player" children, shown one above the other in the lineup.
 */
@Root(name = "substitution", strict = false)
public class SubstitutionData {

    @ElementList(name = "player", inline = true, required = false)
    private ArrayList<PlayerData> players = new ArrayList<>();

    public ArrayList<PlayerData> getPlayers() {
        return players;
    }
}
