/*
 * Binds one gallery block: an int ord_num for its feed slot and one nested gallery_data element
 * holding the media list.
 */
package com.qualania.network.maindata.homepage;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * One gallery block of the home feed (users' photos, lineups, videos or club photos) and its
 * place in the feed.
 */
@Root(strict = false)
public class GalleryBlock {

    @Attribute(name = "ord_num", required = false)
    private int ordNum;

    /**
     * Starts as an empty HomeGalleryData, so a block without gallery_data still yields an empty
     * media list instead of null.
     */
    @Element(name = "gallery_data", required = false)
    private HomeGalleryData homeGalleryData = new HomeGalleryData();

    public int getOrdNum() {
        return ordNum;
    }

    public HomeGalleryData getHomeGalleryData() {
        return homeGalleryData;
    }
}
