package com.dravitro.cfpachuca.adapters.home;

import com.qualania.network.maindata.homepage.HighLightNews;
import com.dravitro.cfpachuca.adapters.general.Item;

import java.util.ArrayList;

/**
 * Home list entry holding the highlighted news carousel; type id TYPE_HOME_HIGHLIGHTED_NEWS selects its view type and
 * ordNum its order.
 */
public class HighLightedItem extends Item {
    ArrayList<HighLightNews> mHighLightNews;
    private int ordNum;

    public HighLightedItem(ArrayList<HighLightNews> highLightNews, int ordNum) {
        // Stores the given list itself, so changes made through it are seen by this item.
        mHighLightNews = highLightNews;
        this.ordNum = ordNum;
    }

    public ArrayList<HighLightNews> getHighLightNews() {
        return mHighLightNews;
    }

    public void setHighLightNews(ArrayList<HighLightNews> highLightNews) {
        mHighLightNews = highLightNews;
    }

    @Override
    public int getOrdNum() {
        return ordNum;
    }

    @Override
    public int getTypeItem() {
        return TYPE_HOME_HIGHLIGHTED_NEWS;
    }
}
