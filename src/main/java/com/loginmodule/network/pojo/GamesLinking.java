/*
 * Each game_id child's text is one list item; a missing element leaves the initial empty list in
 * place, so it is never null.
 */
package com.loginmodule.network.pojo;

import java.util.ArrayList;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * Ids of the linking games the user already solved.
 */
@Root(name = "games_linking", strict = false)
public class GamesLinking {

    @ElementList(entry = "game_id", inline = true, required = false)
    private ArrayList<String> gamesLinkingIds = new ArrayList<>();

    public ArrayList<String> getGamesLinkingIds() {
        return gamesLinkingIds;
    }
}
