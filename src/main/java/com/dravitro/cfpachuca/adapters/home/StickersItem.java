package com.dravitro.cfpachuca.adapters.home;

import com.dravitro.cfpachuca.adapters.general.Item;

/**
 * Home-list entry with no payload beyond its position; view type TYPE_HOME_STICKERS.
 */
public class StickersItem extends Item {


    private int ordNum;

    public StickersItem(int ordNum) {
        this.ordNum = ordNum;
    }
    @Override
    public int getOrdNum() {
        return ordNum;
    }

    @Override
    public int getTypeItem() {
        return TYPE_HOME_STICKERS;
    }
}
