/*
 * Maps a check_in_category element: a name attribute and the check_in_sub_category children that
 * sit straight inside it as an inline list. With no children the list stays empty, not null.
 */
package com.dravitro.cfpachuca.fragments.checkinnew.model;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * One tab of check-in places.
 */
@Root(name = "check_in_category", strict = false)
public class CheckInCategory {

    @Attribute(name = "name", required = false)
    private String name = "";

    @ElementList(entry = "check_in_sub_category", inline = true, required = false)
    private List<CheckInSubCategory> checkInSubCategoryList = new ArrayList<>();

    public String getName() {
        return name;
    }

    public List<CheckInSubCategory> getCheckInSubCategoryList() {
        return checkInSubCategoryList;
    }
}
