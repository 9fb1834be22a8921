/*
 * Wraps one HomeNews entry as a list Item whose type is always TYPE_HOME_EXCLUSIVE_NEWS and whose
 * getOrdNum returns the number fixed at construction; only the news object can be replaced
 * afterwards, through its setter.
 */
package com.dravitro.cfpachuca.adapters.home;

import com.qualania.network.maindata.news.HomeNews;
import com.dravitro.cfpachuca.adapters.general.Item;

public class HomeExclusiveNewsItem extends Item {

    private HomeNews agregatedNews;
    private int ordNum;

    public HomeExclusiveNewsItem(HomeNews agregatedNews, int ordNum) {
        this.agregatedNews = agregatedNews;
        this.ordNum = ordNum;
    }

    @Override
    public int getTypeItem() {
        return TYPE_HOME_EXCLUSIVE_NEWS;
    }

    @Override
    public int getOrdNum() {
        return ordNum;
    }

    public HomeNews getAgregatedNews() {
        return agregatedNews;
    }

    public void setAgregatedNews(HomeNews agregatedNews) {
        this.agregatedNews = agregatedNews;
    }
}
