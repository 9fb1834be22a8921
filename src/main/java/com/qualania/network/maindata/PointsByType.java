/*
 * Holds the parsed points table: the Simple XML parser fills one list of PointsDesc entries, which
 * callers read through the getter.
 */
package com.qualania.network.maindata;

import com.qualania.network.PointsDesc;

import java.util.ArrayList;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * The points-per-action table shown in the profile, repeated "points_desc" children.
 */
@Root(name = "points_by_type", strict = false)
public class PointsByType {

    /**
     * Inline, so each points_desc element sits directly under the root with no wrapper; when none
     * appear the list stays empty, not null.
     */
    @ElementList(name = "points_desc", inline = true, required = false)
    private ArrayList<PointsDesc> pointsDescArrayList = new ArrayList<>();

    public ArrayList<PointsDesc> getPointsDescArrayList() {
        return pointsDescArrayList;
    }
}
