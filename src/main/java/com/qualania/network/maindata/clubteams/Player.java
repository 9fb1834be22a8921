/*
 * Binds one player element: picture and ts attributes plus inline info rows, kept as InfoField
 * objects in document order.
 */
package com.qualania.network.maindata.clubteams;

import java.util.ArrayList;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * One player of the squad: his picture and his details in a fixed order (from index 3: name,
 * number, position, flag picture, country, then any further term/value rows).
 */
@Root(name = "player", strict = false)
public class Player {

    @Attribute(name = "picture", required = false)
    private String picture = "";

    @Attribute(name = "ts", required = false)
    private String ts = "";

    /**
     * The order is only what the file gives; the list is never sorted, so a row missing from the
     * file shifts every later detail to a different index.
     */
    @ElementList(name = "info", inline = true, required = false)
    private ArrayList<InfoField> playerData = new ArrayList<>();

    public String getPicture() {
        return picture;
    }

    public String getTs() {
        return ts;
    }

    public ArrayList<InfoField> getPlayerData() {
        return playerData;
    }
}
