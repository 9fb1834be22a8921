/*
 * Holds one "picture" element's attributes as read-only strings, "" when missing.
 */
package com.qualania.network.maindata.news;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * One picture of a news item: its kind (pic_uid), address, change time and size ("0" x "0" when
 * a video news has no picture of its own).
 */
@Root(name = "picture", strict = false)
public class Picture {

    @Attribute(name = "pic_uid", required = false)
    private String picUid = "";

    @Attribute(name = "pic_url", required = false)
    private String picURL = "";

    @Attribute(name = "pic_change_time", required = false)
    private String picChangeTime = "";

    /**
     * Width and height are text, so an aspect ratio needs both parsed: "1280" by "720" gives about
     * 1.78. The "0" x "0" case leaves a zero divisor, so it and "" need checking first.
     */
    @Attribute(name = "pic_width", required = false)
    private String picWidth = "";

    @Attribute(name = "pic_height", required = false)
    private String picHeight = "";

    public String getPicUid() {
        return picUid;
    }

    public String getPicURL() {
        return picURL;
    }

    public String getPicChangeTime() {
        return picChangeTime;
    }

    public String getPicWidth() {
        return picWidth;
    }

    public String getPicHeight() {
        return picHeight;
    }
}
