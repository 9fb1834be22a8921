/*
 * Wraps one gallery Video as a list item of the videos type for the shared Item adapter. The video
 * is fixed at construction, while the clicked flag can change freely, and the order number is
 * always 0.
 */
package com.dravitro.cfpachuca.fragments.profile;

import com.dravitro.cfpachuca.adapters.general.Item;
import com.qualania.network.onrequest.usergalleryvideo.Video;

/**
 * A video row of the user's own media grid; clicked marks it for deletion.
 */
public class VideosItem extends Item {

    /**
     * Never reassigned; getVideo always returns this same object.
     */
    private final Video video;
    private boolean clicked;

    public VideosItem(Video video) {
        this.video = video;
    }

    public Video getVideo() {
        return video;
    }

    public boolean isClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    @Override
    public int getTypeItem() {
        return TYPE_VIDEOS;
    }

    @Override
    public int getOrdNum() {
        return 0;
    }
}
