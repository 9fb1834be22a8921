/*
 * Holds a single header string with a fixed view type. The players adapter inflates the section
 * header for this item and binds getHeader, which can be empty when the item only fills a grid
 * column.
 */
package com.dravitro.cfpachuca.adapters.playersadapter;

import com.dravitro.cfpachuca.adapters.general.Item;

/**
 * Section header ("starters" or "subs") of the line-up grid; view type TYPE_HEADER_PLAYERS in
 * PlayersDetailsAdapter. An empty header fills the second column of the header row.
 */
public class StartersItem extends Item {
    private String header;

    public StartersItem(String header) {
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
        return TYPE_HEADER_PLAYERS;
    }
}
