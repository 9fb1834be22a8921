/*
 * Holds gallery data, an order number and a header string for a home list entry. Unlike the other
 * items here, its order number and header can be changed after construction through setters. The
 * gallery data is held by reference and can be swapped through setHomeGalleryData.
 */
package com.dravitro.cfpachuca.adapters.home;

import com.qualania.network.maindata.homepage.HomeGalleryData;
import com.dravitro.cfpachuca.adapters.general.Item;

public class MostLikedPhotosItem extends Item {

    HomeGalleryData homeGalleryData;
    private int ordNum;
    private String header;

    public MostLikedPhotosItem(HomeGalleryData homeGalleryData, int ordNum, String header) {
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

    public void setOrdNum(int ordNum) {
        this.ordNum = ordNum;
    }

    @Override
    public int getOrdNum() {
        return ordNum;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    @Override
    public int getTypeItem() {
        // Returns the literal 209 rather than a named Item constant like the other items.
        return 209;
    }
}
