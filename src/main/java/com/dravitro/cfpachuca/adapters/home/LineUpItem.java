/*
 * Carries one HomeLineUpDetail and its order number as a home list entry of type TYPE_HOME_LINEUP.
 * The detail object is held by reference and can be replaced through setHomeLineUpDetail, while
 * the order number stays fixed from construction.
 */
package com.dravitro.cfpachuca.adapters.home;

import com.qualania.network.maindata.homepage.HomeLineUpDetail;
import com.dravitro.cfpachuca.adapters.general.Item;

public class LineUpItem extends Item{


    private HomeLineUpDetail homeLineUpDetail;
    private int ordNum;


    public LineUpItem(HomeLineUpDetail homeLineUpDetail, int ordNum) {
        this.homeLineUpDetail = homeLineUpDetail;
        this.ordNum = ordNum;
    }

    public HomeLineUpDetail getHomeLineUpDetail() {
        return homeLineUpDetail;
    }

    public void setHomeLineUpDetail(HomeLineUpDetail homeLineUpDetail) {
        this.homeLineUpDetail = homeLineUpDetail;
    }

    @Override
    public int getOrdNum() {
        return ordNum;
    }

    /**
     * A fixed type code; every instance reports TYPE_HOME_LINEUP.
     */
    @Override
    public int getTypeItem() {
        return TYPE_HOME_LINEUP;
    }
}
