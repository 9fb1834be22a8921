/*
 * Wraps one CampaignPosition as a list item of type TYPE_HOME_ADVERTISING, together with the order
 * number it was created with; the class offers no setters for either value.
 */
package com.dravitro.cfpachuca.adapters.home;

import com.qualania.network.maindata.CampaignPosition;
import com.dravitro.cfpachuca.adapters.general.Item;

public class AdvertisingItem extends Item {
    CampaignPosition campaignPosition;
    private int ordNum;


    public AdvertisingItem(CampaignPosition campaignPosition, int ordNum) {
        this.campaignPosition = campaignPosition;
        this.ordNum = ordNum;
    }

    public CampaignPosition getCampaignPosition() {
        return campaignPosition;
    }

    @Override
    public int getOrdNum() {
        return ordNum;
    }

    @Override
    public int getTypeItem() {
        return TYPE_HOME_ADVERTISING;
    }
}
