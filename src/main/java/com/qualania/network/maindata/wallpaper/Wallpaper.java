/*
 * Maps the wallpaper element of the home feed: ord_num is its position, and each wallpaper_details
 * child becomes a WallpaperDetails.
 */
package com.qualania.network.maindata.wallpaper;

import java.util.ArrayList;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * The wallpapers, repeated "wallpaper_details" children, and their place in the home feed.
 */
@Root(name = "wallpaper", strict = false)
public class Wallpaper {

    /**
     * Left at 0 when ord_num is absent.
     */
    @Attribute(name = "ord_num", required = false)
    private int ordNum;

    @ElementList(name = "wallpaper_details", inline = true, required = false)
    private ArrayList<WallpaperDetails> wallpaperDetails = new ArrayList<>();

    public int getOrdNum() {
        return ordNum;
    }

    public ArrayList<WallpaperDetails> getWallpaperDetails() {
        return wallpaperDetails;
    }
}
