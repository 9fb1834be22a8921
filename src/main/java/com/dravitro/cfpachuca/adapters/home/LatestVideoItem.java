package com.dravitro.cfpachuca.adapters.home;

import com.qualania.network.maindata.news.HomeNews;
import com.dravitro.cfpachuca.adapters.general.Item;

/**
 * Home row for the latest video, type TYPE_HOME_LATEST_VIDEO; it holds HomeNews, like the news item, but uses its own
 * type.
 */
public class LatestVideoItem extends Item {
    private HomeNews latestVideo;
    private int ordNum;

    public LatestVideoItem(HomeNews latestVideo, int ordNum) {
        this.latestVideo = latestVideo;
        this.ordNum = ordNum;
    }

    public HomeNews getLatestVideo() {
        return latestVideo;
    }

    public void setLatestVideo(HomeNews latestVideo) {
        this.latestVideo = latestVideo;
    }

    @Override
    public int getOrdNum() {
        return ordNum;
    }

    @Override
    public int getTypeItem() {
        return TYPE_HOME_LATEST_VIDEO;
    }
}
