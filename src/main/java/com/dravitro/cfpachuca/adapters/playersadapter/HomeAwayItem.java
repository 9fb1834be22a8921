/*
 * Holds only a header string for the players grid. The adapter uses the fixed view type to inflate
 * the home/away header layout and calls getHeader to fill in its text.
 */
package com.dravitro.cfpachuca.adapters.playersadapter;

import com.dravitro.cfpachuca.adapters.general.Item;

/**
 * Column header ("home" or "away") above the players of one side; view type TYPE_HEADER_HOME_AWAY in
 * PlayersDetailsAdapter.
 */
public class HomeAwayItem extends Item {
    private String header;

    public HomeAwayItem(String header) {
        this.header = header;
    }

    public String getHeader() {
        return header;
    }

    @Override
    public int getOrdNum() {
        // Always -1; these items carry no order number.
        return -1;
    }

    @Override
    public int getTypeItem() {
        return TYPE_HEADER_HOME_AWAY;
    }
}
