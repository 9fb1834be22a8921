/*
 * A list item of type TYPE_HOME_LATEST_LINEUP that carries HomeGalleryData, a header string and an
 * order number. The data and header can be replaced later, but the order number is fixed once the
 * item is built.
 */
package com.dravitro.cfpachuca.adapters.home;

import com.qualania.network.maindata.homepage.HomeGalleryData;
import com.dravitro.cfpachuca.adapters.general.Item;

public class GalleryLineupItem extends Item{

    /**
     * Stored and returned as given; the constructor does not check it for null or empty.
     */
    private String header;
    HomeGalleryData homeGalleryData;
    private int ordNum;

    public GalleryLineupItem(HomeGalleryData homeGalleryData, int ordNum, String header) {
        this.homeGalleryData = homeGalleryData;
        this.ordNum = ordNum;
        this.header = header;
    }

    public HomeGalleryData getHomeGalleryData() {
        return homeGalleryData;
    }

    public void setHomeGalleryData(HomeGalleryData homeGalleryData) {
        this.homeGalleryData = homeGalleryData;
    }

    @Override
    public int getOrdNum() {
        return ordNum;
    }

    @Override
    public int getTypeItem() {
        return TYPE_HOME_LATEST_LINEUP;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }
}
