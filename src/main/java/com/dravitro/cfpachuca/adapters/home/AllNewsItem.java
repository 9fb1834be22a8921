/*
 * A list item of type TYPE_ALL_NEWS that carries a list of HomeNews and an order number. Both can
 * be replaced after construction through the setters.
 */
package com.dravitro.cfpachuca.adapters.home;

import com.qualania.network.maindata.news.HomeNews;
import com.dravitro.cfpachuca.adapters.general.Item;

import java.util.ArrayList;

public class AllNewsItem extends Item {

    /**
     * Whatever list is stored is handed out unchanged by the getter, so changes made through it
     * are visible to every holder of that list.
     */
    private ArrayList<HomeNews> homeNewsArrayList;

    private int ordNum;

    public AllNewsItem(ArrayList<HomeNews> homeNewsArrayList, int ordNum) {
        this.homeNewsArrayList = homeNewsArrayList;
        this.ordNum = ordNum;
    }

    public ArrayList<HomeNews> getHomeNewsArrayList() {
        return homeNewsArrayList;
    }

    public void setHomeNewsArrayList(ArrayList<HomeNews> homeNewsArrayList) {
        this.homeNewsArrayList = homeNewsArrayList;
    }

    @Override
    public int getOrdNum() {
        return ordNum;
    }

    @Override
    public int getTypeItem() {
        return TYPE_ALL_NEWS;
    }

    public void setOrdNum(int ordNum) {
        this.ordNum = ordNum;
    }
}
