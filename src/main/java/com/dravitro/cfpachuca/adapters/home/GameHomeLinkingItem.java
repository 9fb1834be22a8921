package com.dravitro.cfpachuca.adapters.home;

import com.qualania.network.maindata.gamelinking.GameLinkingDetails;
import com.dravitro.cfpachuca.adapters.general.Item;

/**
 * Home list entry wrapping a game linking block; type id TYPE_LINKING_GAME selects its view type in the home
 * adapter, with ordNum giving its order.
 */
public class GameHomeLinkingItem extends Item {
    private GameLinkingDetails gameLinkingDetails;
    private int ordNum;

    public GameHomeLinkingItem(GameLinkingDetails gameLinkingDetails, int ordNum) {
        this.gameLinkingDetails = gameLinkingDetails;
        this.ordNum = ordNum;
    }

    public GameLinkingDetails getGameLinkingDetails() {
        return gameLinkingDetails;
    }

    public void setGameLinkingDetails(GameLinkingDetails gameLinkingDetails) {
        this.gameLinkingDetails = gameLinkingDetails;
    }

    @Override
    public int getOrdNum() {
        return ordNum;
    }

    public void setOrdNum(int ordNum) {
        this.ordNum = ordNum;
    }

    @Override
    public int getTypeItem() {
        // Must stay distinct from the other home item type ids, such as TYPE_DIRECTION_GAME for game direction
        // items.
        return TYPE_LINKING_GAME;
    }
}
