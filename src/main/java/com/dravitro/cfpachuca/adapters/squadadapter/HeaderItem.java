package com.dravitro.cfpachuca.adapters.squadadapter;

import com.dravitro.cfpachuca.adapters.general.Item;

/**
 * Header row in the squad grid. Its type TYPE_SQUAD_HEADER is the value SquadAdapter checks to inflate the
 * header layout and span both columns.
 */
public class HeaderItem extends Item {

    private String headerTxt;

    public HeaderItem(String headerTxt){
        this.headerTxt = headerTxt;
    }

    public String getHeaderTxt() {
        return headerTxt;
    }

    public void setHeaderTxt(String headerTxt) {
        this.headerTxt = headerTxt;
    }

    @Override
    public int getOrdNum() {
        return 0;
    }

    @Override
    public int getTypeItem() {
        // Must stay equal to the TYPE_SQUAD_HEADER that SquadAdapter switches on, or headers get no layout.
        return TYPE_SQUAD_HEADER;
    }
}
