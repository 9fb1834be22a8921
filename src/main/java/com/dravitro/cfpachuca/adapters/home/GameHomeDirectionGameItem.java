/*
 * Plain mutable holder for one GameDetails block and its order number. Both values are set in the
 * constructor and can be replaced through the setters, and getOrdNum returns whatever ordNum was
 * given last. The type id never changes, whatever the details hold.
 */
package com.dravitro.cfpachuca.adapters.home;

import com.qualania.network.maindata.gamedirection.GameDetails;
import com.dravitro.cfpachuca.adapters.general.Item;

/**
 * Home list entry wrapping a game direction block; type id TYPE_DIRECTION_GAME selects its view type in the home
 * adapter.
 */
public class GameHomeDirectionGameItem extends Item {
    private GameDetails gameLinkingDetails;
    private int ordNum;

    public GameHomeDirectionGameItem(GameDetails gameLinkingDetails, int ordNum) {
        this.gameLinkingDetails = gameLinkingDetails;
        this.ordNum = ordNum;
    }

    public GameDetails getGameLinkingDetails() {
        return gameLinkingDetails;
    }

    public void setGameLinkingDetails(GameDetails gameLinkingDetails) {
        this.gameLinkingDetails = gameLinkingDetails;
    }

    /**
     * Used to place this entry among the other home items.
     */
    @Override
    public int getOrdNum() {
        return ordNum;
    }

    public void setOrdNum(int ordNum) {
        this.ordNum = ordNum;
    }

    @Override
    public int getTypeItem() {
        return TYPE_DIRECTION_GAME;
    }
}
