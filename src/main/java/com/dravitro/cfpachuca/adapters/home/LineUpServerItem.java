/*
 * Holds one ClubLiveLineup and its order number as a home list entry of type
 * TYPE_HOME_LINEUP_SERVER. Both fields have package access and are set only by the constructor.
 */
package com.dravitro.cfpachuca.adapters.home;

import com.qualania.network.maindata.homepage.widgetpojo.ClubLiveLineup;
import com.dravitro.cfpachuca.adapters.general.Item;

public class LineUpServerItem extends Item {


    int ordNum;

    public LineUpServerItem(ClubLiveLineup clubLiveLineup, int ordNum) {
        this.clubLiveLineup = clubLiveLineup;
        this.ordNum = ordNum;
    }

    public ClubLiveLineup getClubLiveLineup() {
        return clubLiveLineup;
    }

    ClubLiveLineup clubLiveLineup;

    @Override
    public int getOrdNum() {
        return ordNum;
    }

    /**
     * A fixed type code; every instance reports TYPE_HOME_LINEUP_SERVER.
     */
    @Override
    public int getTypeItem() {
        return TYPE_HOME_LINEUP_SERVER;

    }
}
