/*
 * Holds one page of gallery entries, each bound to GalleryDetail, together with the more_pages
 * flag read from the same user_galleries element.
 */
package com.qualania.network.onrequest.galleriesbypageid;

import java.util.ArrayList;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * A page of galleries; more_pages is "1" while more remain.
 */
@Root(name = "user_galleries", strict = false)
public class UserGalleries {

    /**
     * Stays an empty string when the attribute is missing, and an empty string is not "1".
     */
    @Attribute(name = "more_pages", required = false)
    private String more_pages = "";

    /**
     * Inline, so gallery elements are read straight under user_galleries with no wrapping list
     * element; the list is empty when none arrive.
     */
    @ElementList(entry = "gallery", inline = true, required = false)
    private ArrayList<GalleryDetail> galleryDetailArrayList = new ArrayList<>();

    public String getMore_pages() {
        return more_pages;
    }

    public ArrayList<GalleryDetail> getGalleryDetailArrayList() {
        return galleryDetailArrayList;
    }
}
