/*
 * Collects the live matches, given as event entries directly under live_games, into ScheduleEvents
 * objects. No entries leaves the list empty.
 */
package com.qualania.network.schedule;

import java.util.ArrayList;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * The matches being played now.
 */
@Root(name = "live_games", strict = false)
public class LiveGames {

    @ElementList(entry = "event", inline = true, required = false)
    private ArrayList<ScheduleEvents> liveEvents = new ArrayList<>();

    public ArrayList<ScheduleEvents> getLiveEvents() {
        return liveEvents;
    }
}
