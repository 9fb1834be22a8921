/*
 * Simple XML mapping that gathers the inline competitor elements of a competitors element into a
 * list; the list starts empty, so a missing element gives no competitors rather than null.
 */
package com.qualania.network.eventstats.pojo;

import java.util.ArrayList;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * The "competitor" children of "competitors", home and away.
 */
@Root(name = "competitors", strict = false)
public class CompetitorsData {

    @ElementList(name = "competitor", inline = true, required = false)
    private ArrayList<Competitor> competitors = new ArrayList<>();

    public ArrayList<Competitor> getCompetitors() {
        return competitors;
    }
}
