/*
 * Maps one wallpaper_details element with Simple XML. All attributes are optional strings that
 * default to empty, and wallpaperPurchased is kept only on the client.
 */
package com.qualania.network.maindata.wallpaper;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * One wallpaper: its id, name, description, picture and price ("0" or empty = free). Whether the
 * user bought it is set by the app. Passed to the preview as JSON.
 */
@Root(name = "wallpaper_details", strict = false)
public class WallpaperDetails {

    @Attribute(name = "wallpaper_id", required = false)
    private String wallpaperId = "";

    @Attribute(name = "name", required = false)
    private String name = "";

    @Attribute(name = "description", required = false)
    private String description = "";

    @Attribute(name = "pic_url", required = false)
    private String picUrl = "";

    @Attribute(name = "pic_change_time", required = false)
    private String picChangeTime = "";

    /**
     * Empty by default, which the free rule treats like "0"; any other value, such as "5", is a
     * price.
     */
    @Attribute(name = "wallpaper_price", required = false)
    private String wallpaper_price = "";

    /**
     * False for every parsed wallpaper until setWallpaperPurchased marks it bought.
     */
    private boolean wallpaperPurchased;

    public String getWallpaperId() {
        return wallpaperId;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getPicChangeTime() {
        return picChangeTime;
    }

    /**
     * Returns the raw string, so callers check for both "0" and empty before treating the
     * wallpaper as free.
     */
    public String getWallpaper_price() {
        return wallpaper_price;
    }

    public boolean isWallpaperPurchased() {
        return wallpaperPurchased;
    }

    public void setWallpaperPurchased(boolean wallpaperPurchased) {
        this.wallpaperPurchased = wallpaperPurchased;
    }
}
