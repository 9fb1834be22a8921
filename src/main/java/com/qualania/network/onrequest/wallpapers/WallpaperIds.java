/*
 * Maps one wallpaper element and takes the id from its wallpaper_id attribute, not from element
 * text as WallpaperId does.
 */
package com.qualania.network.onrequest.wallpapers;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * A wallpaper the user owns.
 */
@Root(name = "wallpaper", strict = false)
public class WallpaperIds {

    /**
     * A missing attribute leaves "".
     */
    @Attribute(name = "wallpaper_id", required = false)
    private String wallpaperId = "";

    public String getWallpaperId() {
        return wallpaperId;
    }
}
