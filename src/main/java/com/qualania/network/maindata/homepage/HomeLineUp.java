/*
 * Binds the home_lineup block: an int ord_num for its feed slot, and inline lineup children read
 * as HomeLineUpDetail objects. Those objects read no attributes and hold no data, so the list only
 * tells how many entries there are.
 */
package com.qualania.network.maindata.homepage;

import java.util.ArrayList;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * The lineup entries of the home feed and their place in it.
 */
@Root(name = "home_lineup", strict = false)
public class HomeLineUp {

    @Attribute(name = "ord_num", required = false)
    private int ordNum;

    @ElementList(name = "lineup", inline = true, required = false)
    private ArrayList<HomeLineUpDetail> homeLineUpDetails = new ArrayList<>();

    public int getOrdNum() {
        return ordNum;
    }

    public ArrayList<HomeLineUpDetail> getHomeLineUpDetails() {
        return homeLineUpDetails;
    }
}
