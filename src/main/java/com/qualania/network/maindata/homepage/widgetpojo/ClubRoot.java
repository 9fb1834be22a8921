/*
 * Sits at the top of the widget document as a meritum element with a status attribute and up to
 * ten optional sections, from header and live lineup through to tournaments. Simple XML is given
 * this class to read the whole tree, builds each section type from its own element and attaches it
 * here. Each section field starts null, so its getter returns null whenever that element is
 * missing; only status has a default, the empty string.
 */
package com.qualania.network.maindata.homepage.widgetpojo;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "meritum")
public class ClubRoot {
    /**
     * Status stays "" when the attribute is absent, so an empty value cannot be told apart from a
     * missing one.
     */
    @Attribute(name = "status", required = false)
    private String status="";
    @Element(name = "header", required = false)
    private ClubHeader header;
    /**
     * Each section below is mapped from a child element of the same name and is null when that
     * element is missing.
     */
    @Element(name = "live_lineup", required = false)
    private ClubLiveLineup clubLiveLineup;
    @Element(name = "competitor_ids", required = false)
    private ClubCompetitorsIds clubCompetitorsIds;
    @Element(name = "special_events", required = false)
    private ClubSpecialEvents specialEvents;
    @Element(name = "events", required = false)
    private ClubEvents events;
    @Element(name = "lineup_game", required = false)
    private ClubLineupGame lineupGame;
    @Element(name = "checkin_game", required = false)
    private ClubCheckinGame checkinGame;
    /**
     * The game_center section becomes a GameCenter, whose events carry only a competitor_id and a
     * term.
     */
    @Element(name = "game_center", required = false)
    private GameCenter gameCenter;
    /**
     * Tournament entries use the shared Tournament type from the tournaments package rather than a
     * widget-specific class.
     */
    @Element(name = "tournaments", required = false)
    private ClubTournaments tournaments;

    public ClubCompetitorsIds getClubCompetitorsIds() {
        return clubCompetitorsIds;
    }

    public void setClubCompetitorsIds(ClubCompetitorsIds clubCompetitorsIds) {
        this.clubCompetitorsIds = clubCompetitorsIds;
    }

    public ClubSpecialEvents getSpecialEvents() {
        return specialEvents;
    }

    public void setSpecialEvents(ClubSpecialEvents specialEvents) {
        this.specialEvents = specialEvents;
    }

    public ClubLiveLineup getClubLiveLineup() {
        return clubLiveLineup;
    }

    public void setClubLiveLineup(ClubLiveLineup clubLiveLineup) {
        this.clubLiveLineup = clubLiveLineup;
    }

    public ClubHeader getHeader() {
        return header;
    }

    public void setHeader(ClubHeader header) {
        this.header = header;
    }

    public ClubEvents getEvents() {
        return events;
    }

    public void setEvents(ClubEvents events) {
        this.events = events;
    }

    public ClubLineupGame getLineupGame() {
        return lineupGame;
    }

    public void setLineupGame(ClubLineupGame lineupGame) {
        this.lineupGame = lineupGame;
    }

    public ClubCheckinGame getCheckinGame() {
        return checkinGame;
    }

    public void setCheckinGame(ClubCheckinGame checkinGame) {
        this.checkinGame = checkinGame;
    }

    public GameCenter getGameCenter() {
        return gameCenter;
    }

    public void setGameCenter(GameCenter gameCenter) {
        this.gameCenter = gameCenter;
    }

    public ClubTournaments getTournaments() {
        return tournaments;
    }

    public void setTournaments(ClubTournaments tournaments) {
        this.tournaments = tournaments;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
