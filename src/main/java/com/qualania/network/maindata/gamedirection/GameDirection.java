/*
 * Binds the game_direction block: an int ord_num giving its slot in the home feed, and inline game
 * children read as GameDetails.
 */
package com.qualania.network.maindata.gamedirection;

import java.util.ArrayList;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * The direction games of the home feed and their place in it.
 */
@Root(name = "game_direction", strict = false)
public class GameDirection {

    /**
     * An absent ord_num leaves 0, the same value as an explicit first slot.
     */
    @Attribute(name = "ord_num", required = false)
    private int ordNum;

    @ElementList(name = "game", inline = true, required = false)
    private ArrayList<GameDetails> gameDetails = new ArrayList<>();

    public int getOrdNum() {
        return ordNum;
    }

    public ArrayList<GameDetails> getGameDetails() {
        return gameDetails;
    }
}
