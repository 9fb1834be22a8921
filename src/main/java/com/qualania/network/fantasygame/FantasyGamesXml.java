/*
 * Simple XML mapping of the fantasy file root; each inline event element is read with the
 * ScheduleEvents mapping used for schedules, and an empty list stands for a file with no events.
 */
package com.qualania.network.fantasygame;

import com.qualania.network.schedule.ScheduleEvents;

import java.util.ArrayList;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * The fantasy games file: the games open for betting, repeated "event" children of "fantasy".
 */
@Root(name = "fantasy", strict = false)
public class FantasyGamesXml {

    @ElementList(name = "event", inline = true, required = false)
    private ArrayList<ScheduleEvents> fantasyGames = new ArrayList<>();

    public ArrayList<ScheduleEvents> getFantasyGames() {
        return fantasyGames;
    }
}
