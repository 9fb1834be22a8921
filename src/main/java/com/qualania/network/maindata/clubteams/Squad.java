/*
 * Binds either the players or the managers element of a team. The root has no fixed name, so the
 * annotation on the embedding field supplies the element name.
 */
package com.qualania.network.maindata.clubteams;

import java.util.ArrayList;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * The players or the staff of a team, one "position" child per position.
 */
@Root(strict = false)
public class Squad {

    @ElementList(name = "position", inline = true, required = false)
    private ArrayList<Positions> positions = new ArrayList<>();

    public ArrayList<Positions> getPositions() {
        return positions;
    }
}
