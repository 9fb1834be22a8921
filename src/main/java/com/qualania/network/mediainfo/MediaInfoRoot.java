/*
 * Maps the meritum root of a single-media reply to its optional media child and ignores all other
 * content.
 */
package com.qualania.network.mediainfo;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Reply to a single media request.
 */
@Root(name = "meritum", strict = false)
public class MediaInfoRoot {

    /**
     * Null when the media no longer exists.
     */
    @Element(name = "media", required = false)
    private Media media;

    public Media getMedia() {
        return media;
    }
}
