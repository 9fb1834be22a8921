/*
 * Holds a user gallery block, its section header and its ordNum for the home list. The getters
 * return the stored references, and the setters replace them without checks, so a null value is
 * stored as given.
 */
package com.dravitro.cfpachuca.adapters.home;

import com.qualania.network.maindata.homepage.HomeGalleryData;
import com.dravitro.cfpachuca.adapters.general.Item;

/**
 * Same shape as LatestGalleryItem but with type TYPE_HOME_LATEST_USER_GALLERY, so the adapter can lay out user galleries
 * separately.
 */
public class LatestUserGalleryItem extends Item{
    /**
     * Package-private, so code in this package can access it without the accessors.
     */
    HomeGalleryData homeGalleryData;
    private int ordNum;
    private String header;

    public LatestUserGalleryItem(HomeGalleryData homeGalleryData, int ordNum, String header) {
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

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    @Override
    public int getTypeItem() {
        return TYPE_HOME_LATEST_USER_GALLERY;
    }
}
