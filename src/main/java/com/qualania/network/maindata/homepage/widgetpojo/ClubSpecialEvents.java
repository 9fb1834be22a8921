/*
 * Describes a special_events element with the same optional history, live and next sections as
 * ClubEvents, plus attributes naming a competition and giving the tournament's name and icon.
 * Simple XML reads the sections from child elements and the identifiers from attributes on the
 * special_events element itself.
 */
package com.qualania.network.maindata.homepage.widgetpojo;

import com.qualania.network.maindata.homepage.History;
import com.qualania.network.maindata.homepage.Live;
import com.qualania.network.maindata.homepage.Next;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "special_events")
public class ClubSpecialEvents {
    /**
     * These sections have no default, so each getter returns null when its child element is
     * missing.
     */
    @Element(name = "history", required = false)
    private History history;
    @Element(name = "live", required = false)
    private Live live;
    @Element(name = "next", required = false)
    private Next next;
    /**
     * Attribute fields start as empty strings, so a missing attribute reads back as "" while a
     * missing section reads back as null.
     */
    @Attribute(name = "competition_id", required = false)
    private String competitionId="";
    @Attribute(name = "competition_srid", required = false)
    private String competitionSrId="";
    @Attribute(name = "tournament_name", required = false)
    private String tournamentName="";
    /**
     * The icon location and its _ts value are separate attributes, stored as given without
     * combining or checking them.
     */
    @Attribute(name = "tournament_ico_url", required = false)
    private String tournamentIcoUrl="";
    @Attribute(name = "tournament_ico_ts", required = false)
    private String tournamentIcoTs="";

    public History getHistory() {
        return history;
    }

    public void setHistory(History history) {
        this.history = history;
    }

    public Live getLive() {
        return live;
    }

    public void setLive(Live live) {
        this.live = live;
    }

    public Next getNext() {
        return next;
    }

    public void setNext(Next next) {
        this.next = next;
    }

    /**
     * Returns the competition id as unparsed text, and nothing here checks that it and the srid
     * kept beside it refer to the same competition.
     */
    public String getCompetitionId() {
        return competitionId;
    }

    public void setCompetitionId(String competitionId) {
        this.competitionId = competitionId;
    }

    public String getCompetitionSrId() {
        return competitionSrId;
    }

    public void setCompetitionSrId(String competitionSrId) {
        this.competitionSrId = competitionSrId;
    }

    public String getTournamentName() {
        return tournamentName;
    }

    public void setTournamentName(String tournamentName) {
        this.tournamentName = tournamentName;
    }

    public String getTournamentIcoUrl() {
        return tournamentIcoUrl;
    }

    public void setTournamentIcoUrl(String tournamentIcoUrl) {
        this.tournamentIcoUrl = tournamentIcoUrl;
    }

    public String getTournamentIcoTs() {
        return tournamentIcoTs;
    }

    public void setTournamentIcoTs(String tournamentIcoTs) {
        this.tournamentIcoTs = tournamentIcoTs;
    }
}
