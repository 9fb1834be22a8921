/*
 * Maps one "youtube" element's attributes onto three read-only strings. Any attribute the element
 * lacks stays "", and strict = false lets unknown attributes pass without failing the parse.
 */
package com.qualania.network.maindata.homepage;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * One live video stream: its id, its address and its kind ("0" YouTube, "6" RTMP stream).
 */
@Root(name = "youtube", strict = false)
public class HomeYoutubeDetail {

    @Attribute(name = "id", required = false)
    private String id = "";

    @Attribute(name = "link", required = false)
    private String link = "";

    /**
     * Kept as text, so the kind is found by comparing strings, and a missing attribute gives "",
     * which matches neither listed kind.
     */
    @Attribute(name = "media_type", required = false)
    private String mediaType = "";

    public String getId() {
        return id;
    }

    public String getLink() {
        return link;
    }

    public String getMediaType() {
        return mediaType;
    }
}
