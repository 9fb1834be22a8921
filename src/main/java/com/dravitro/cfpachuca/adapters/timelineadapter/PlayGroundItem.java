package com.dravitro.cfpachuca.adapters.timelineadapter;

import com.dravitro.cfpachuca.adapters.general.Item;

/**
 * Timeline item with type 10 and no ordering number, signalled by -1.
 */
public class PlayGroundItem extends Item {
    @Override
    public int getTypeItem() {

        return 10;

    }

    @Override
    public int getOrdNum() {
        return -1;
    }
}
