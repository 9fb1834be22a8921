/*
 * Holds the ClubEvent entries found inside a checkin_game element, and Simple XML fills the list
 * when the document is read.
 */
package com.qualania.network.maindata.homepage.widgetpojo;

import java.util.ArrayList;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "checkin_game")
public class ClubCheckinGame {
    /**
     * Inline entries sit directly under checkin_game with no wrapping element; when none appear
     * the list stays empty, not null.
     */
    @ElementList(name = "checkin_event", inline = true,required = false)
    private ArrayList<ClubEvent> checkinEvents=new ArrayList<>();

    public ArrayList<ClubEvent> getCheckinEvents() {
        return checkinEvents;
    }

    public void setCheckinEvents(ArrayList<ClubEvent> checkinEvents) {
        this.checkinEvents = checkinEvents;
    }
}
