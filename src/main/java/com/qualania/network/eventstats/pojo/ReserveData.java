/*
 * Simple XML mapping of the reserve element: its inline player children land in a list that starts
 * empty and keeps document order.
 */
package com.qualania.network.eventstats.pojo;

import java.util.ArrayList;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * The substitutes on the bench, repeated "player" children of "reserve".
 */
@Root(name = "reserve", strict = false)
public class ReserveData {

    @ElementList(name = "player", inline = true, required = false)
    private ArrayList<PlayerData> players = new ArrayList<>();

    public ArrayList<PlayerData> getPlayers() {
        return players;
    }
}
