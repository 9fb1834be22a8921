/*
 * Maps the sponsors block with Simple XML: five int flags and counters sit on the element itself,
 * and each sponsor child becomes one Sponsor. Every int defaults to 0 when absent, which reads as
 * switched off for the enabled flags.
 */
package com.qualania.network.maindata.sponsors;

import java.util.ArrayList;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * The sponsors block of the main data: whether sponsor banners run (1 = yes) for users and for
 * guests, after how many runs (above 100: after that many days minus 100), and the sponsors.
 */
@Root(name = "sponsors", strict = false)
public class Sponsors {

    @Attribute(name = "sponsor_enabled", required = false)
    private int sponsorEnabled;

    @Attribute(name = "sponsor_active_droid", required = false)
    private int sponsorActiveDroid;

    /**
     * Worked example of the encoding: 3 means after 3 runs, while 107 means after 107 - 100 = 7
     * days.
     */
    @Attribute(name = "sponsor_after_run_droid", required = false)
    private int sponsorAfterRunDroid;

    @Attribute(name = "sponsor_guest_droid", required = false)
    private int sponsorGuestDroid;

    /**
     * Uses the same runs-or-days encoding, so 105 here means after 5 days.
     */
    @Attribute(name = "guest_after_run_droid", required = false)
    private int guestAfterRunDroid;

    /**
     * Holds every sponsor of the block in XML order, despite the singular name; empty, not null,
     * when there are none.
     */
    @ElementList(name = "sponsor", inline = true, required = false)
    private ArrayList<Sponsor> sponsor = new ArrayList<>();

    public int getSponsorEnabled() {
        return sponsorEnabled;
    }

    public int getSponsorActiveDroid() {
        return sponsorActiveDroid;
    }

    public int getSponsorAfterRunDroid() {
        return sponsorAfterRunDroid;
    }

    public int getSponsorGuestDroid() {
        return sponsorGuestDroid;
    }

    public int getGuestAfterRunDroid() {
        return guestAfterRunDroid;
    }

    public ArrayList<Sponsor> getSponsor() {
        return sponsor;
    }
}
