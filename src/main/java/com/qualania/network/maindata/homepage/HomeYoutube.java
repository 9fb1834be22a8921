/*
 * Binds the home_youtube block: an int ord_num for its feed slot, and inline youtube children read
 * as HomeYoutubeDetail objects.
 */
package com.qualania.network.maindata.homepage;

import java.util.ArrayList;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * The live video streams of the home feed and their place in it.
 */
@Root(name = "home_youtube", strict = false)
public class HomeYoutube {

    /**
     * An absent ord_num leaves 0, and absent youtube children leave an empty list, never null.
     */
    @Attribute(name = "ord_num", required = false)
    private int ordNum;

    @ElementList(name = "youtube", inline = true, required = false)
    private ArrayList<HomeYoutubeDetail> homeYoutubeDetails = new ArrayList<>();

    public int getOrdNum() {
        return ordNum;
    }

    public ArrayList<HomeYoutubeDetail> getHomeYoutubeDetails() {
        return homeYoutubeDetails;
    }
}
