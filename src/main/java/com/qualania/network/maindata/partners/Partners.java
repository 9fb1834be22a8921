/*
 * Collects every "partner" child directly under "partners" into Partner objects in document order;
 * with none the list stays empty.
 */
package com.qualania.network.maindata.partners;

import java.util.ArrayList;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * The club's partners, repeated "partner" children.
 */
@Root(name = "partners", strict = false)
public class Partners {

    @ElementList(name = "partner", inline = true, required = false)
    private ArrayList<Partner> partners = new ArrayList<>();

    public ArrayList<Partner> getPartners() {
        return partners;
    }
}
