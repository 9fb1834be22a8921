/*
 * Wraps one sponsor Banner with its ordering number, so HomeAdapter can place it with the other
 * feed rows. HomeAdapter reads the banner back in onBindViewHolder to load the picture and handle
 * its taps.
 */
package com.dravitro.cfpachuca.adapters.home;

import com.qualania.network.maindata.sponsors.Banner;
import com.dravitro.cfpachuca.adapters.general.Item;

/**
 * Home list row for the home sponsor banner (position "2") when its banner type is 1, a picture.
 */
public class BannerPictureItem extends Item {

    private Banner banner;
    /**
     * Sort key for HomeAdapter.randomSort and insertInOrder; the caller chooses it.
     */
    private int ordNum;

    public BannerPictureItem(Banner banner, int ordNum) {
        this.banner = banner;
        this.ordNum = ordNum;
    }

    public Banner getBanner() {
        return banner;
    }

    @Override
    public int getOrdNum() {
        return ordNum;
    }

    @Override
    public int getTypeItem() {
        return TYPE_BANNER_HOME_PICTURE;
    }
}
