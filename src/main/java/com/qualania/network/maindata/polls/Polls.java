/*
 * Reads "polls" with an int ord_num, 0 when missing, and the "poll" children directly inside it as
 * PollsDetails in document order. With none the list stays empty.
 */
package com.qualania.network.maindata.polls;

import java.util.ArrayList;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * Polls or surveys, repeated "poll" children, with their place in the home feed.
 */
@Root(name = "polls", strict = false)
public class Polls {

    @Attribute(name = "ord_num", required = false)
    private int ordNum;

    @ElementList(name = "poll", inline = true, required = false)
    private ArrayList<PollsDetails> pollsDetails = new ArrayList<>();

    public int getOrdNum() {
        return ordNum;
    }

    public ArrayList<PollsDetails> getPollsDetails() {
        return pollsDetails;
    }
}
