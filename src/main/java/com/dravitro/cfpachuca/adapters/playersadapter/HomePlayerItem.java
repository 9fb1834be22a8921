/*
 * Wraps one home-side StreamPlayer as a list item so PlayersDetailsAdapter can pick its layout and
 * read the player back through getHomePlayer.
 */
package com.dravitro.cfpachuca.adapters.playersadapter;

import com.qualania.network.livestream.StreamPlayer;
import com.dravitro.cfpachuca.adapters.general.Item;

/**
 * Row item for a player of the home side; view type TYPE_PLAYER_HOME in PlayersDetailsAdapter.
 */
public class HomePlayerItem extends Item {
    private StreamPlayer homePlayer;
    @Override
    public int getOrdNum() {
        // Returns -1 for every instance, whatever the player.
        return -1;
    }

    public HomePlayerItem(StreamPlayer homePlayer) {
        this.homePlayer = homePlayer;
    }

    public StreamPlayer getHomePlayer() {
        return homePlayer;
    }

    public void setHomePlayer(StreamPlayer homePlayer) {
        this.homePlayer = homePlayer;
    }

    @Override
    public int getTypeItem() {
        return TYPE_PLAYER_HOME;
    }
}
