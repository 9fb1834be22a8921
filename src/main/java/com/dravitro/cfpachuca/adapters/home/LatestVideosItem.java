/*
 * Carries a list of video news and its order number as one home list entry whose type code is
 * TYPE_HOME_LATEST_VIDEOS. The list is held by reference, not copied. getOrdNum returns the number
 * given at construction, and setVideoNews swaps the list without changing that order.
 */
package com.dravitro.cfpachuca.adapters.home;

import com.qualania.network.maindata.news.HomeNews;
import com.dravitro.cfpachuca.adapters.general.Item;

import java.util.ArrayList;

public class LatestVideosItem extends Item {

    private ArrayList<HomeNews> videoNews;
    private int ordNum;


    public LatestVideosItem(ArrayList<HomeNews> videoNews, int ordNum) {
        this.videoNews = videoNews;
        this.ordNum = ordNum;
    }

    public ArrayList<HomeNews> getVideoNews() {
        return videoNews;
    }

    public void setVideoNews(ArrayList<HomeNews> videoNews) {
        this.videoNews = videoNews;
    }

    @Override
    public int getOrdNum() {
        return ordNum;
    }

    /**
     * A fixed type code; every instance reports TYPE_HOME_LATEST_VIDEOS.
     */
    @Override
    public int getTypeItem() {
        return TYPE_HOME_LATEST_VIDEOS;
    }
}
