/*
 * Collects the thumbnail elements that sit directly inside a thumbnails element into a list of
 * Thumbnail. The list starts empty, so a reply without entries gives an empty list rather than
 * null.
 */
package com.qualania.network.onrequest.galleriesbypageid;

import java.util.ArrayList;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * The preview images of a gallery.
 */
@Root(name = "thumbnails", strict = false)
public class Thumbnails {

    @ElementList(entry = "thumbnail", inline = true, required = false)
    private ArrayList<Thumbnail> thumbnailArrayList = new ArrayList<>();

    public ArrayList<Thumbnail> getThumbnailArrayList() {
        return thumbnailArrayList;
    }
}
