/*
 * Holds one further page of HomeNews items from a home_page element, together with its more_pages
 * flag.
 */
package com.qualania.network.onrequest.news;

import com.qualania.network.maindata.news.HomeNews;

import java.util.ArrayList;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * A further page of news; more_pages is "1" while more remain.
 */
@Root(name = "home_page", strict = false)
public class HomePage {

    @Attribute(name = "more_pages", required = false)
    private String more_pages = "";

    /**
     * Inline, so each news element directly under home_page becomes a HomeNews; the list is empty
     * when none arrive.
     */
    @ElementList(entry = "news", inline = true, required = false)
    private ArrayList<HomeNews> homeNews = new ArrayList<>();

    public String getMore_pages() {
        return more_pages;
    }

    public ArrayList<HomeNews> getHomeNews() {
        return homeNews;
    }
}
