/*
 * Collects the coming matches, given as event entries directly under next_games, into
 * ScheduleEvents objects. No entries leaves the list empty.
 */
package com.qualania.network.schedule;

import java.util.ArrayList;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * The coming matches.
 */
@Root(name = "next_games", strict = false)
public class NextGames {

    @ElementList(entry = "event", inline = true, required = false)
    private ArrayList<ScheduleEvents> nextEvents = new ArrayList<>();

    public ArrayList<ScheduleEvents> getNextEvents() {
        return nextEvents;
    }
}
