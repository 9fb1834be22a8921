/*
 * Reads "podcast" with an int ord_num, 0 when missing, and its inline "podcast_details" children
 * as PodcastDetails in document order.
 */
package com.qualania.network.maindata.podcast;

import java.util.ArrayList;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * The podcast episodes of the home feed and their place in it.
 */
@Root(name = "podcast", strict = false)
public class Podcast {

    /**
     * An int, so non-numeric ord_num text makes the whole read fail instead of falling back to 0.
     */
    @Attribute(name = "ord_num", required = false)
    private int ordNum;

    @ElementList(name = "podcast_details", inline = true, required = false)
    private ArrayList<PodcastDetails> podcastDetails = new ArrayList<>();

    public int getOrdNum() {
        return ordNum;
    }

    public ArrayList<PodcastDetails> getPodcastDetails() {
        return podcastDetails;
    }
}
