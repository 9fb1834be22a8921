package com.dravitro.cfpachuca.adapters.home;

import com.qualania.network.maindata.homepage.HomeRadioDetail;
import com.dravitro.cfpachuca.adapters.general.Item;

/**
 * Home-list entry that wraps radio details; view type TYPE_HOME_RADIO must not collide with any other Item
 * subclass's type.
 */
public class RadioItem extends Item {

    HomeRadioDetail radioDetails;

    private int ordNum;

    public RadioItem(HomeRadioDetail radioDetails, int ordNum) {
        this.radioDetails = radioDetails;
        this.ordNum = ordNum;
    }

    public HomeRadioDetail getRadioDetails() {
        return radioDetails;
    }

    public void setRadioDetails(HomeRadioDetail radioDetails) {
        this.radioDetails = radioDetails;
    }

    @Override
    public int getOrdNum() {
        return ordNum;
    }

    @Override
    public int getTypeItem() {
        return TYPE_HOME_RADIO;
    }
}
