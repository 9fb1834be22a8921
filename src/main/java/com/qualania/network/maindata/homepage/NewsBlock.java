/*
 * Reads one block of the latest-news element. The @Root has no name, so the element name comes
 * from the NewsLatest field that holds it, and one class serves every news kind.
 */
package com.qualania.network.maindata.homepage;

import com.qualania.network.maindata.news.HomeNews;

import java.util.ArrayList;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * One kind of latest news in the home feed and its place there; the feed shows the first item
 * (all of them for video stories).
 */
@Root(strict = false)
public class NewsBlock {

    /**
     * An int that is 0 when the attribute is missing.
     */
    @Attribute(name = "ord_num", required = false)
    private int ordNum;

    @ElementList(name = "news", inline = true, required = false)
    private ArrayList<HomeNews> highLightNews = new ArrayList<>();

    public int getOrdNum() {
        return ordNum;
    }

    public ArrayList<HomeNews> getHighLightNews() {
        return highLightNews;
    }
}
