/*
 * Maps a bets element. more_pages is kept as text, and every bet child, with no wrapper element,
 * is parsed into the list in document order.
 */
package com.qualania.network.onrequest.betting;

import java.util.ArrayList;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * A page of the user's bets.
 */
@Root(name = "bets", strict = false)
public class Bets {

    @Attribute(name = "more_pages", required = false)
    private String morePages = "";

    @ElementList(entry = "bet", inline = true, required = false)
    private ArrayList<Bet> betList = new ArrayList<>();

    public String getMorePages() {
        return morePages;
    }

    /**
     * Returns the list itself, empty rather than null when there are no bets.
     */
    public ArrayList<Bet> getBetList() {
        return betList;
    }
}
