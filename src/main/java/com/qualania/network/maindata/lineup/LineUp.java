/*
 * Collects the "formation" children directly under "lineup" in document order. With none the list
 * stays empty, and each Formation comes back unselected.
 */
package com.qualania.network.maindata.lineup;

import java.util.ArrayList;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * The formations a user can pick for a lineup, repeated "formation" children.
 */
@Root(name = "lineup", strict = false)
public class LineUp {

    @ElementList(name = "formation", inline = true, required = false)
    private ArrayList<Formation> formations = new ArrayList<>();

    public ArrayList<Formation> getFormations() {
        return formations;
    }
}
