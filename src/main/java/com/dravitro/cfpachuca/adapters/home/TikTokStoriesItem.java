/*
 * Holds the fans' videos, the row position, the gallery type and the header given to the
 * constructor, and has no setters. The home adapter reads getTypeItem to choose the strip layout
 * and getOrdNum to place the row, then binds the strip from the getters.
 */
package com.dravitro.cfpachuca.adapters.home;

import com.qualania.network.onrequest.usergalleryvideo.Video;
import com.dravitro.cfpachuca.adapters.general.Item;

import java.util.ArrayList;

/**
 * Home list row with a strip of fans' videos, type 425. The gallery type tells which home video
 * block the videos come from ("2" for the most liked ones), and the header is the strip's title.
 */
public class TikTokStoriesItem extends Item {

    private ArrayList<Video> videos;
    private int ordNum;
    private String galleryType;
    private String header;

    public TikTokStoriesItem(ArrayList<Video> videos, int ordNum, String galleryType, String header) {
        // The caller's list is stored by reference and not copied, so later changes the caller
        // makes to it show up in this row.
        this.videos = videos;
        this.ordNum = ordNum;
        this.galleryType = galleryType;
        this.header = header;
    }

    public ArrayList<Video> getVideos() {
        return videos;
    }

    public String getGalleryType() {
        return galleryType;
    }

    public String getHeader() {
        return header;
    }

    @Override
    public int getOrdNum() {
        return ordNum;
    }

    @Override
    public int getTypeItem() {
        return TYPE_TIK_TOK_HOME;
    }
}
