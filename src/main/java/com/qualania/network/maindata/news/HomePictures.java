/*
 * Collects every "picture" child directly under "pictures", in document order, into Picture
 * objects; with none the list stays empty.
 */
package com.qualania.network.maindata.news;

import java.util.ArrayList;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * The pictures of a news item, repeated "picture" children.
 */
@Root(name = "pictures", strict = false)
public class HomePictures {

    @ElementList(name = "picture", inline = true, required = false)
    private ArrayList<Picture> pictures = new ArrayList<>();

    public ArrayList<Picture> getPictures() {
        return pictures;
    }
}
