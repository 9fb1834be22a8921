/*
 * Simple XML mapping of a check_in_categories element whose check_in_category children sit
 * directly inside it with no wrapper element. Unknown elements are ignored, and the list stays
 * null when no entries are present.
 */
package com.dravitro.cfpachuca.fragments.checkinnew.model;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "check_in_categories",strict = false)
public class CheckInCategories {
    @ElementList(entry ="check_in_category", inline =true, required = false)
    private List<CheckInCategory> checkInCategoryList;

    public CheckInCategories(){}

    public List<CheckInCategory> getCheckInCategoryList() {
        return checkInCategoryList;
    }

    public void setCheckInCategoryList(List<CheckInCategory> checkInCategoryList) {
        this.checkInCategoryList = checkInCategoryList;
    }
}
