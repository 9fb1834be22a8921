/*
 * Because inline is true, sport_event children sit directly under event_lineup; with none present
 * the list stays the empty default, and only a null passed to the setter makes it null.
 */
package com.loginmodule.network.pojo;

import java.util.ArrayList;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * The matches the user already sent a line-up for.
 */
@Root(name = "event_lineup", strict = false)
public class EventLineup {

    @ElementList(entry = "sport_event", inline = true, required = false)
    private ArrayList<SportEventId> sportEventIdArrayList = new ArrayList<>();

    public void setSportEventIdArrayList(ArrayList<SportEventId> sportEventIdArrayList) {
        this.sportEventIdArrayList = sportEventIdArrayList;
    }
}
