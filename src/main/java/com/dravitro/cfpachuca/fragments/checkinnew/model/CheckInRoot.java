/*
 * Maps the meritum root of the reply: a status attribute and one check_in_categories element. When
 * that element is missing, the field keeps its empty default object, so callers get no null.
 */
package com.dravitro.cfpachuca.fragments.checkinnew.model;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Reply to a check-in list request.
 */
@Root(name = "meritum", strict = false)
public class CheckInRoot {

    @Attribute(name = "status", required = false)
    private String status = "";

    @Element(name = "check_in_categories", required = false)
    private CheckInCategories checkInCategories = new CheckInCategories();

    public String getStatus() {
        return status;
    }

    public CheckInCategories getCheckInCategories() {
        return checkInCategories;
    }
}
