/*
 * Binds gallery_data as a list of MediaInfoHome read from its inline media children. No children,
 * or no element at all, leaves the list empty.
 */
package com.qualania.network.maindata.homepage;

import java.util.ArrayList;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * The photos or videos of one home gallery block, repeated "media" children.
 */
@Root(name = "gallery_data", strict = false)
public class HomeGalleryData {

    @ElementList(name = "media", inline = true, required = false)
    private ArrayList<MediaInfoHome> mediaInfos = new ArrayList<>();

    public ArrayList<MediaInfoHome> getMediaInfos() {
        return mediaInfos;
    }
}
