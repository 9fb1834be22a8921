/*
 * Maps a check_in_sub_category element: its name and the check_in elements directly inside it,
 * read as an inline list. The list stays empty, not null, when none are present.
 */
package com.dravitro.cfpachuca.fragments.checkinnew.model;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * A group of check-in places.
 */
@Root(name = "check_in_sub_category", strict = false)
public class CheckInSubCategory {

    @Attribute(name = "name", required = false)
    private String name = "";

    @ElementList(entry = "check_in", inline = true, required = false)
    private List<CheckIn> checkInList = new ArrayList<>();

    public String getName() {
        return name;
    }

    public List<CheckIn> getCheckInList() {
        return checkInList;
    }
}
