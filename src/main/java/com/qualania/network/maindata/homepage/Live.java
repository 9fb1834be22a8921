/*
 * Collects the "event" children that sit directly inside "live" (inline, with no wrapper element)
 * into ScheduleEvents objects, in document order. With no such children the list stays the empty
 * one it starts as.
 */
package com.qualania.network.maindata.homepage;

import com.qualania.network.schedule.ScheduleEvents;

import java.util.ArrayList;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * The games being played of the match widgets, repeated "event" children of "live".
 */
@Root(name = "live", strict = false)
public class Live {

    @ElementList(name = "event", inline = true, required = false)
    private ArrayList<ScheduleEvents> homeEvents = new ArrayList<>();

    public ArrayList<ScheduleEvents> getHomeEvents() {
        return homeEvents;
    }

    /**
     * Replaces the list reference outright; a null passed here is what getHomeEvents then returns.
     */
    public void setHomeEvents(ArrayList<ScheduleEvents> homeEvents) {
        this.homeEvents = homeEvents;
    }
}
