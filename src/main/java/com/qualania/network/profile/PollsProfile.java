/*
 * Collects the poll entries placed directly under the polls element into PollProfile objects, in
 * document order. No entries leaves the list empty.
 */
package com.qualania.network.profile;

import java.util.ArrayList;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * The polls the user answered.
 */
@Root(name = "polls", strict = false)
public class PollsProfile {

    @ElementList(entry = "poll", inline = true, required = false)
    private ArrayList<PollProfile> pollsDetails = new ArrayList<>();

    public ArrayList<PollProfile> getPollsDetails() {
        return pollsDetails;
    }
}
