/*
 * Collects the played matches, given as event entries directly under history_games, into
 * ScheduleEvents objects. No entries leaves the list empty.
 */
package com.qualania.network.schedule;

import java.util.ArrayList;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * The played matches.
 */
@Root(name = "history_games", strict = false)
public class HistoryGames {

    @ElementList(entry = "event", inline = true, required = false)
    private ArrayList<ScheduleEvents> historyEvents = new ArrayList<>();

    public ArrayList<ScheduleEvents> getHistoryEvents() {
        return historyEvents;
    }
}
