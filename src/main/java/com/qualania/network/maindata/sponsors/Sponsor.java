/*
 * Maps one sponsor element; each banner child becomes a Banner, and the list is empty, not null,
 * when there are none.
 */
package com.qualania.network.maindata.sponsors;

import java.util.ArrayList;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * One sponsor with its banners.
 */
@Root(name = "sponsor", strict = false)
public class Sponsor {

    @ElementList(name = "banner", inline = true, required = false)
    private ArrayList<Banner> banners = new ArrayList<>();

    public ArrayList<Banner> getBanners() {
        return banners;
    }
}
