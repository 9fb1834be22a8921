/*
 * Simple XML mapping of a wallpaper_id element whose text content is the id; empty or absent text
 * leaves "".
 */
package com.qualania.network.onrequest.wallpapers;

import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

/**
 * Id of the bought wallpaper; the value is the text of the element.
 */
@Root(name = "wallpaper_id", strict = false)
public class WallpaperId {

    @Text(required = false)
    private String wallpaperId = "";

    public String getWallpaperId() {
        return wallpaperId;
    }
}
