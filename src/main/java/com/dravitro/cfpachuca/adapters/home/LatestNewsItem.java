package com.dravitro.cfpachuca.adapters.home;

import com.qualania.network.maindata.news.HomeNews;
import com.dravitro.cfpachuca.adapters.general.Item;

/**
 * Home row for a news block, type TYPE_HOME_LATEST_NEWS; the HomeNews object can be swapped later through the
 * setter.
 */
public class LatestNewsItem extends Item {
    private HomeNews homeNews;
    private int ordNum;

    public LatestNewsItem(HomeNews homeNews, int ordNum) {
        this.homeNews = homeNews;
        this.ordNum = ordNum;
    }

    public HomeNews getHomeNews() {
        return homeNews;
    }

    public void setHomeNews(HomeNews homeNews) {
        this.homeNews = homeNews;
    }

    @Override
    public int getOrdNum() {
        return ordNum;
    }

    @Override
    public int getTypeItem() {
        return TYPE_HOME_LATEST_NEWS;
    }
}
