/*
 * Wraps one home gallery block with its header and sort number as a list Item. The gallery data
 * and the header can be replaced after construction, while getOrdNum always returns the value
 * given to the constructor.
 */
package com.dravitro.cfpachuca.adapters.home;

import com.qualania.network.maindata.homepage.HomeGalleryData;
import com.dravitro.cfpachuca.adapters.general.Item;

/**
 * Home row for a gallery section, type TYPE_HOME_LATEST_GALLERY; the header is the section title shown above it.
 */
public class LatestGalleryItem extends Item {
    /**
     * Package-private, so classes in this package can read or assign it directly without going
     * through the setter.
     */
    HomeGalleryData homeGalleryData;
    private int ordNum;
    private String header;

    public LatestGalleryItem(HomeGalleryData homeGalleryData, int ordNum, String header) {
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
        return TYPE_HOME_LATEST_GALLERY;
    }
}
