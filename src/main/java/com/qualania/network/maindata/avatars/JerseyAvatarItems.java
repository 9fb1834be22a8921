/*
 * Binds the jersey list element: each inline jersey child becomes a Jersey. An element with no
 * children, or no element at all, leaves an empty list.
 */
package com.qualania.network.maindata.avatars;

import java.util.ArrayList;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * The jerseys offered for a jersey avatar, repeated "jersey" children.
 */
@Root(name = "jersey_avatar_items", strict = false)
public class JerseyAvatarItems {

    @ElementList(name = "jersey", inline = true, required = false)
    private ArrayList<Jersey> jerseys = new ArrayList<>();

    public ArrayList<Jersey> getJerseys() {
        return jerseys;
    }
}
