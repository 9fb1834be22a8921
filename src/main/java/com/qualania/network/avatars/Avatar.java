/*
 * Simple XML mapping of the avatar element. Both attributes are optional text that defaults to
 * empty, so a reply without them still gives an object with empty strings.
 */
package com.qualania.network.avatars;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * The user's avatar picture; the time stamp changes with every new picture.
 */
@Root(name = "avatar", strict = false)
public class Avatar {

    @Attribute(name = "image_url", required = false)
    private String imageUrl = "";

    @Attribute(name = "ts", required = false)
    private String timeStamp = "";

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTimeStamp() {
        return timeStamp;
    }
}
