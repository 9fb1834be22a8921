/*
 * Binds one position element that may hold player children, manager children, or both; each kind
 * goes into its own list.
 */
package com.qualania.network.maindata.clubteams;

import java.util.ArrayList;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * One position of a squad (goalkeepers, defenders, ... or coaches) with its "player" or "manager"
 * children.
 */
@Root(name = "position", strict = false)
public class Positions {

    @Attribute(name = "term", required = false)
    private String term = "";

    /**
     * Both lists are inline and optional, so a position of players leaves the managers list empty,
     * and the reverse, never null.
     */
    @ElementList(name = "player", inline = true, required = false)
    private ArrayList<Player> players = new ArrayList<>();

    @ElementList(name = "manager", inline = true, required = false)
    private ArrayList<Manager> managers = new ArrayList<>();

    public String getTerm() {
        return term;
    }

    public ArrayList<Player> getPlayers() {
        return players;
    }

    public ArrayList<Manager> getManagers() {
        return managers;
    }
}
