/*
 * Binds one gender element: a numeric gender_id attribute plus its inline group children, each
 * read as FaceItems.
 */
package com.qualania.network.maindata.avatars;

import java.util.ArrayList;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * The face item groups (hair, eyes, ...) of one gender, chosen by its numeric id.
 */
@Root(name = "gender", strict = false)
public class FaceGender {

    /**
     * Read as an int; when the attribute is absent it stays 0, so callers cannot tell a missing id
     * from an id of 0.
     */
    @Attribute(name = "gender_id", required = false)
    private int genderId;

    @ElementList(name = "group", inline = true, required = false)
    private ArrayList<FaceItems> faceItems = new ArrayList<>();

    public int getGenderId() {
        return genderId;
    }

    public ArrayList<FaceItems> getFaceItems() {
        return faceItems;
    }
}
