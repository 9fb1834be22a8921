/*
 * Maps a page of a video list from XML. Each video entry fills the list, and the more_pages
 * attribute tells the caller whether to ask for another page.
 */
package com.qualania.network.onrequest.usergalleryvideo;

import java.util.ArrayList;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * A page of videos; more_pages is "1" while more remain.
 */
@Root(name = "videos", strict = false)
public class Videos {

    /**
     * Read as an int, so "1" becomes 1. If the attribute is absent the field keeps 0, which reads
     * as no further page.
     */
    @Attribute(name = "more_pages", required = false)
    private int morePages = 0;

    /**
     * Inline, so video elements sit directly under videos. A reply without any leaves the list
     * empty.
     */
    @ElementList(entry = "video", inline = true, required = false)
    private ArrayList<Video> videoArrayList = new ArrayList<>();

    public int getMorePages() {
        return morePages;
    }

    public ArrayList<Video> getVideoArrayList() {
        return videoArrayList;
    }
}
