/*
 * Holds the game_center section as a list of ClubGameCentarEvent entries, each carrying a
 * competitor id and a term.
 */
package com.qualania.network.maindata.homepage.widgetpojo;

import java.util.ArrayList;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "game_center")
public class GameCenter {
    @ElementList(name = "game_event", inline = true,required = false)
    private ArrayList<ClubGameCentarEvent> gameCentarEvents=new ArrayList<>();

    public ArrayList<ClubGameCentarEvent> getGameCentarEvents() {
        return gameCentarEvents;
    }

    /**
     * Passing null replaces the default empty list, so later getters return null.
     */
    public void setGameCentarEvents(ArrayList<ClubGameCentarEvent> gameCentarEvents) {
        this.gameCentarEvents = gameCentarEvents;
    }
}
