/*
 * Simple XML mapping that reads the inline player elements of players into a list in document
 * order; it starts empty, so an absent lineup yields an empty list.
 */
package com.qualania.network.eventstats.pojo;

import java.util.ArrayList;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * The starting players of a competitor, repeated "player" children of "players".
 */
@Root(name = "players", strict = false)
public class PlayersData {

    @ElementList(name = "player", inline = true, required = false)
    private ArrayList<PlayerData> players = new ArrayList<>();

    public ArrayList<PlayerData> getPlayers() {
        return players;
    }
}
