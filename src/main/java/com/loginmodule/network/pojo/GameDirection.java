/*
 * A game_id entry's text becomes one String; with no entries the list keeps its empty default, so
 * the getter never returns null.
 */
package com.loginmodule.network.pojo;

import java.util.ArrayList;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * Ids of the direction games the user already solved.
 */
@Root(name = "games_direction", strict = false)
public class GameDirection {

    @ElementList(entry = "game_id", inline = true, required = false)
    private ArrayList<String> gamesDirectionIds = new ArrayList<>();

    public ArrayList<String> getGamesDirectionIds() {
        return gamesDirectionIds;
    }
}
