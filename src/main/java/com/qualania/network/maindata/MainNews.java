/*
 * Simple XML mapping of the main_news element. It holds repeated news children read inline as
 * HomeNews, and the list is empty when none are sent.
 */
package com.qualania.network.maindata;

import com.qualania.network.maindata.news.HomeNews;

import java.util.ArrayList;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * All current news of the main data, where a pushed news id is looked up; repeated "news"
 * children.
 */
@Root(name = "main_news", strict = false)
public class MainNews {

    /**
     * Inline, so news elements sit directly under main_news.
     */
    @ElementList(name = "news", inline = true, required = false)
    private ArrayList<HomeNews> homeNewsArrayList = new ArrayList<>();

    public ArrayList<HomeNews> getHomeNewsArrayList() {
        return homeNewsArrayList;
    }
}
