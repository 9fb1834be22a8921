package com.dravitro.cfpachuca.adapters.timelineadapter;

import com.dravitro.cfpachuca.adapters.general.Item;

/**
 * Timeline item with type TYPE_PLAYGROUND and no ordering number, signalled by -1.
 */
public class PlayGroundItem extends Item {
    @Override
    public int getTypeItem() {

        return TYPE_PLAYGROUND;

    }

    @Override
    public int getOrdNum() {
        return -1;
    }
}
