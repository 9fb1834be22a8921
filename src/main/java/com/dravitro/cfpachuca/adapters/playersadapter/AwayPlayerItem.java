package com.dravitro.cfpachuca.adapters.playersadapter;

import com.qualania.network.livestream.StreamPlayer;
import com.dravitro.cfpachuca.adapters.general.Item;

/**
 * Row item for a player of the away side; view type TYPE_PLAYER_AWAY in PlayersDetailsAdapter.
 */
public class AwayPlayerItem extends Item {

    StreamPlayer awayPlayer;
    @Override
    public int getOrdNum() {
        // Always -1; these items carry no order number.
        return -1;
    }

    public AwayPlayerItem(StreamPlayer awayPlayer) {
        this.awayPlayer = awayPlayer;
    }

    public StreamPlayer getAwayPlayer() {
        return awayPlayer;
    }

    public void setAwayPlayer(StreamPlayer awayPlayer) {
        this.awayPlayer = awayPlayer;
    }

    @Override
    public int getTypeItem() {
        return TYPE_PLAYER_AWAY;
    }
}
