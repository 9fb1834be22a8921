/*
 * Binds one group element: two string attributes that identify the group and its term, plus its
 * inline item children read as FaceItem objects.
 */
package com.qualania.network.maindata.avatars;

import java.util.ArrayList;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * One group of face items (one layer of the avatar), named by its term, with its items.
 */
@Root(name = "group", strict = false)
public class FaceItems {

    @Attribute(name = "group_id", required = false)
    private String faceItemsId = "";

    @Attribute(name = "term_id", required = false)
    private String termId = "";

    /**
     * Inline list, so the item elements are direct children of group; an absent or empty group
     * gives an empty list rather than null.
     */
    @ElementList(name = "item", inline = true, required = false)
    private ArrayList<FaceItem> faceitems = new ArrayList<>();

    public String getFaceItemsId() {
        return faceItemsId;
    }

    public String getTermId() {
        return termId;
    }

    public ArrayList<FaceItem> getFaceitems() {
        return faceitems;
    }
}
