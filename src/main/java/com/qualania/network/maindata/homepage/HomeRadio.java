/*
 * Binds the home_radio block: an int ord_num for its feed slot, and inline radio children read as
 * HomeRadioDetail objects, each holding an id and a link.
 */
package com.qualania.network.maindata.homepage;

import java.util.ArrayList;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * The live radio streams of the home feed and their place in it.
 */
@Root(name = "home_radio", strict = false)
public class HomeRadio {

    /**
     * An absent attribute leaves 0, which cannot be told apart from an explicit first slot.
     */
    @Attribute(name = "ord_num", required = false)
    private int ordNum;

    @ElementList(name = "radio", inline = true, required = false)
    private ArrayList<HomeRadioDetail> homeRadioDetails = new ArrayList<>();

    public int getOrdNum() {
        return ordNum;
    }

    public ArrayList<HomeRadioDetail> getHomeRadioDetails() {
        return homeRadioDetails;
    }
}
