/*
 * Pairs one HomeYoutubeDetail with the order number returned by getOrdNum.
 */
package com.dravitro.cfpachuca.adapters.home;

import com.qualania.network.maindata.homepage.HomeYoutubeDetail;
import com.dravitro.cfpachuca.adapters.general.Item;

/**
 * Home-list entry that wraps YouTube live details; view type TYPE_HOME_STREAM must stay unique among home
 * items.
 */
public class YoutubeLiveItem extends Item {

    /**
     * Replaceable through setHomeYoutubeDetail; swapping the detail leaves ordNum and the view
     * type unchanged.
     */
    HomeYoutubeDetail homeYoutubeDetail;

    private int ordNum;

    public YoutubeLiveItem(HomeYoutubeDetail homeYoutubeDetail, int ordNum) {
        this.homeYoutubeDetail = homeYoutubeDetail;
        this.ordNum = ordNum;
    }

    public HomeYoutubeDetail getHomeYoutubeDetail() {
        return homeYoutubeDetail;
    }

    public void setHomeYoutubeDetail(HomeYoutubeDetail homeYoutubeDetail) {
        this.homeYoutubeDetail = homeYoutubeDetail;
    }

    @Override
    public int getOrdNum() {
        return ordNum;
    }

    @Override
    public int getTypeItem() {
        return TYPE_HOME_STREAM;
    }
}
