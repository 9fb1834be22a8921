/*
 * Binds the game_linking block: an int ord_num for its feed slot and inline game children read as
 * GameLinkingDetails. It has the same shape as GameDirection.
 */
package com.qualania.network.maindata.gamelinking;

import java.util.ArrayList;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * The linking games (match each upper text with its lower text) and their place in the home feed.
 */
@Root(name = "game_linking", strict = false)
public class GameLinking {

    /**
     * Defaults to 0 when absent, so a missing order cannot be told apart from an explicit 0.
     */
    @Attribute(name = "ord_num", required = false)
    private int ordNum;

    @ElementList(name = "game", inline = true, required = false)
    private ArrayList<GameLinkingDetails> gameLinkingDetailsArrayList = new ArrayList<>();

    public int getOrdNum() {
        return ordNum;
    }

    public ArrayList<GameLinkingDetails> getGameLinkingDetailsArrayList() {
        return gameLinkingDetailsArrayList;
    }
}
