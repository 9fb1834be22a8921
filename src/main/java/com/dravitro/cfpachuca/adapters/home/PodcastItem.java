/*
 * Carries one PodcastDetails and its order number as a home list entry of type TYPE_HOME_PODCAST.
 * The details object is held by reference and can be replaced through setPodcastDetails, while the
 * order number is fixed at construction.
 */
package com.dravitro.cfpachuca.adapters.home;

import com.qualania.network.maindata.podcast.PodcastDetails;
import com.dravitro.cfpachuca.adapters.general.Item;

public class PodcastItem extends Item {

    private PodcastDetails podcastDetails;
    private int ordNum;


    public PodcastItem(PodcastDetails podcastDetails, int ordNum) {
        this.podcastDetails = podcastDetails;
        this.ordNum = ordNum;
    }

    public PodcastDetails getPodcastDetails() {
        return podcastDetails;
    }

    public void setPodcastDetails(PodcastDetails podcastDetails) {
        this.podcastDetails = podcastDetails;
    }

    @Override
    public int getOrdNum() {
        return ordNum;
    }

    /**
     * A fixed type code; every instance reports TYPE_HOME_PODCAST.
     */
    @Override
    public int getTypeItem() {
        return TYPE_HOME_PODCAST;
    }
}
