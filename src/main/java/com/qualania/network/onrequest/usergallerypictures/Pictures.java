/*
 * Holds one page of Picture entries from a pictures element, together with its more_pages flag.
 * The list starts empty, so a missing page reads as no pictures.
 */
package com.qualania.network.onrequest.usergallerypictures;

import java.util.ArrayList;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * A page of pictures; more_pages is "1" while more remain.
 */
@Root(name = "pictures", strict = false)
public class Pictures {

    @Attribute(name = "more_pages", required = false)
    private String more_pages = "";

    /**
     * Inline, so picture elements sit directly under pictures. Each parsed Picture keeps view_type
     * 0.
     */
    @ElementList(entry = "picture", inline = true, required = false)
    private ArrayList<Picture> pictureArrayList = new ArrayList<>();

    public String getMore_pages() {
        return more_pages;
    }

    public ArrayList<Picture> getPictureArrayList() {
        return pictureArrayList;
    }
}
