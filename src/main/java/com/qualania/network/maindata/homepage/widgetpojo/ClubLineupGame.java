package com.qualania.network.maindata.homepage.widgetpojo;

import java.util.ArrayList;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * Same shape as ClubCheckinGame but filled from lineup_event children, reusing ClubEvent.
 */
@Root(name = "lineup_game")
public class ClubLineupGame {
    /**
     * Empty list by default so an absent or empty lineup_game needs no null check on the list.
     */
    @ElementList(name = "lineup_event", inline = true,required = false)
    private ArrayList<ClubEvent> lineupEvents=new ArrayList<>();

    public ArrayList<ClubEvent> getLineupEvents() {
        return lineupEvents;
    }

    public void setLineupEvents(ArrayList<ClubEvent> lineupEvents) {
        this.lineupEvents = lineupEvents;
    }
}
