/*
 * Binds the history element as a list of ScheduleEvents taken from its inline event children.
 */
package com.qualania.network.maindata.homepage;

import com.qualania.network.schedule.ScheduleEvents;

import java.util.ArrayList;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * The finished games of the match widgets, repeated "event" children of "history".
 */
@Root(name = "history", strict = false)
public class History {

    @ElementList(name = "event", inline = true, required = false)
    private ArrayList<ScheduleEvents> homeEvents = new ArrayList<>();

    public ArrayList<ScheduleEvents> getHomeEvents() {
        return homeEvents;
    }

    /**
     * Replaces the whole list reference, so later reads see the new list; passing null makes
     * getHomeEvents return null.
     */
    public void setHomeEvents(ArrayList<ScheduleEvents> homeEvents) {
        this.homeEvents = homeEvents;
    }
}
