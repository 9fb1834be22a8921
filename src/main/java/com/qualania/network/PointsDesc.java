/*
 * Simple XML mapping of one points_desc element; both attributes are optional, and a missing one
 * leaves its empty default. Points arrive as text and are not parsed into a number here, so the
 * reader converts them.
 */
package com.qualania.network;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * One row of the points table: the term that names the action and the points it gives.
 */
@Root(name = "points_desc", strict = false)
public class PointsDesc {

    @Attribute(name = "term_id", required = false)
    private String termId = "";

    @Attribute(name = "points_value", required = false)
    private String pointsValue = "";

    public String getTermId() {
        return termId;
    }

    public String getPointsValue() {
        return pointsValue;
    }
}
