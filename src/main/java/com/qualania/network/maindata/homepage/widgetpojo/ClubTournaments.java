/*
 * Wraps a tournaments element that holds an inline list of the shared Tournament type, filled by
 * Simple XML.
 */
package com.qualania.network.maindata.homepage.widgetpojo;

import com.qualania.network.maindata.tournaments.Tournament;

import java.util.ArrayList;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "tournaments")
public class ClubTournaments {
    /**
     * Starts empty, so a tournaments element with no entries gives an empty list rather than null.
     */
    @ElementList(name = "tournament", inline = true,required = false)
    private ArrayList<Tournament> tournamentList=new ArrayList<>();

    public ArrayList<Tournament> getTournamentList() {
        return tournamentList;
    }

    public void setTournamentList(ArrayList<Tournament> tournamentList) {
        this.tournamentList = tournamentList;
    }
}
