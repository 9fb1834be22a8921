/*
 * Pairs a Player with a view type chosen by the caller, so one item class serves both squad
 * layouts. getOrdNum always returns 0, so it gives no order between players.
 */
package com.dravitro.cfpachuca.adapters.squadadapter;

import com.qualania.network.maindata.clubteams.Player;
import com.dravitro.cfpachuca.adapters.general.Item;

/**
 * Row for one player. The view type is passed in (TYPE_MEN_PLAYER men, TYPE_WOMEN_PLAYER women) so the adapter can pick the
 * matching layout.
 */
public class PlayerItem extends Item {

    private Player player;
    private int type;

    public PlayerItem(Player player, int type) {
        this.player = player;
        this.type = type;
    }

    public Player getPlayer() {
        return player;
    }

    @Override
    public int getTypeItem() {
        return type;
    }

    @Override
    public int getOrdNum() {
        return 0;
    }
}
