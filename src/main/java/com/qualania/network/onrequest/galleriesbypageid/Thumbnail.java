/*
 * Maps the url and ts attributes of one thumbnail element to strings. Each stays an empty string
 * when its attribute is absent, and other attributes are ignored because strict is false.
 */
package com.qualania.network.onrequest.galleriesbypageid;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * A preview image of a gallery.
 */
@Root(name = "thumbnail", strict = false)
public class Thumbnail {

    @Attribute(name = "url", required = false)
    private String url = "";

    @Attribute(name = "ts", required = false)
    private String ts = "";

    public String getUrl() {
        return url;
    }

    public String getTs() {
        return ts;
    }
}
