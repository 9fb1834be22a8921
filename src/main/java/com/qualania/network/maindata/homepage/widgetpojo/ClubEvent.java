/*
 * Describes one event entry through string attributes for the tournament, the sport event, the
 * player category and the jersey, number-colour and sponsor artwork, plus an inline list of
 * PlayerLineup entries. Simple XML builds an instance and copies in each attribute present in the
 * element. Every attribute is optional and each string field starts as an empty string, so an
 * absent attribute reads back as "" rather than null. ClubLineupGame and ClubCheckinGame both hold
 * lists of this same class.
 */
package com.qualania.network.maindata.homepage.widgetpojo;

import java.util.ArrayList;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "event")
public class ClubEvent {
    /**
     * All values stay strings exactly as they appear in the XML, so any numeric id must be parsed
     * by whoever reads it.
     */
    @Attribute(name = "tournament_id", required = false)
    private String tournamentId="";
    /**
     * This second tournament identifier is kept next to tournament_id, and the two are read
     * independently with no check that they agree.
     */
    @Attribute(name = "tournament_srid", required = false)
    private String tournamentSrId="";
    @Attribute(name = "tournament_term", required = false)
    private String tournamentTerm="";
    @Attribute(name = "sport_event_id", required = false)
    private String sportEventId="";
    @Attribute(name = "sport_event_srid", required = false)
    private String sportEventSrid="";
    @Attribute(name = "players_category_id", required = false)
    private String playersCategoryId="";
    /**
     * The lineup value is kept as raw text, and this class does not split or interpret it.
     */
    @Attribute(name = "team_lineup", required = false)
    private String teamLineup="";
    /**
     * Each picture attribute has a matching _ts attribute beside it, and the two are stored as
     * separate strings with no link kept between them.
     */
    @Attribute(name = "jersey_players_pic", required = false)
    private String jerseyPlayersPic="";
    @Attribute(name = "jersey_players_ts", required = false)
    private String jerseyPlayersTs="";
    @Attribute(name = "jersey_gk_pic", required = false)
    private String jerseyGkPic="";
    @Attribute(name = "jersey_gk_ts", required = false)
    private String jerseyGkTs="";
    /**
     * Colour values are held as the raw attribute text, with no parsing or format check here.
     */
    @Attribute(name = "number_players_color", required = false)
    private String numberPlayersColor="";
    @Attribute(name = "number_gk_color", required = false)
    private String numberGkColor="";
    @Attribute(name = "sponsor_pic", required = false)
    private String sponsorPic="";
    @Attribute(name = "sponsor_ts", required = false)
    private String sponsorTs="";

    /**
     * Returns the live list itself, so changes a caller makes to it show up in this event.
     */
    public ArrayList<PlayerLineup> getPlayersList() {
        return playersList;
    }

    /**
     * Passing null replaces the default empty list, after which getPlayersList returns null.
     */
    public void setPlayersList(ArrayList<PlayerLineup> playersList) {
        this.playersList = playersList;
    }

    /**
     * Inline player entries sit directly inside the event element, and an event with none keeps
     * the empty list created here.
     */
    @ElementList(name = "player", inline = true,required = false)
    private ArrayList<PlayerLineup> playersList=new ArrayList<>();

    public String getSponsorPic() {
        return sponsorPic;
    }

    public void setSponsorPic(String sponsorPic) {
        this.sponsorPic = sponsorPic;
    }

    public String getSponsorTs() {
        return sponsorTs;
    }

    public void setSponsorTs(String sponsorTs) {
        this.sponsorTs = sponsorTs;
    }

    public String getSportEventId() {
        return sportEventId;
    }

    public void setSportEventId(String sportEventId) {
        this.sportEventId = sportEventId;
    }

    public String getSportEventSrid() {
        return sportEventSrid;
    }

    public void setSportEventSrid(String sportEventSrid) {
        this.sportEventSrid = sportEventSrid;
    }

    public String getPlayersCategoryId() {
        return playersCategoryId;
    }

    public void setPlayersCategoryId(String playersCategoryId) {
        this.playersCategoryId = playersCategoryId;
    }

    public String getTeamLineup() {
        return teamLineup;
    }

    public void setTeamLineup(String teamLineup) {
        this.teamLineup = teamLineup;
    }

    public String getJerseyPlayersPic() {
        return jerseyPlayersPic;
    }

    public void setJerseyPlayersPic(String jerseyPlayersPic) {
        this.jerseyPlayersPic = jerseyPlayersPic;
    }

    public String getJerseyPlayersTs() {
        return jerseyPlayersTs;
    }

    public void setJerseyPlayersTs(String jerseyPlayersTs) {
        this.jerseyPlayersTs = jerseyPlayersTs;
    }

    public String getJerseyGkPic() {
        return jerseyGkPic;
    }

    public void setJerseyGkPic(String jerseyGkPic) {
        this.jerseyGkPic = jerseyGkPic;
    }

    public String getJerseyGkTs() {
        return jerseyGkTs;
    }

    public void setJerseyGkTs(String jerseyGkTs) {
        this.jerseyGkTs = jerseyGkTs;
    }

    public String getNumberPlayersColor() {
        return numberPlayersColor;
    }

    public void setNumberPlayersColor(String numberPlayersColor) {
        this.numberPlayersColor = numberPlayersColor;
    }

    public String getNumberGkColor() {
        return numberGkColor;
    }

    public void setNumberGkColor(String numberGkColor) {
        this.numberGkColor = numberGkColor;
    }

    public String getTournamentId() {
        return tournamentId;
    }

    public void setTournamentId(String tournamentId) {
        this.tournamentId = tournamentId;
    }

    public String getTournamentSrId() {
        return tournamentSrId;
    }

    public void setTournamentSrId(String tournamentSrId) {
        this.tournamentSrId = tournamentSrId;
    }

    public String getTournamentTerm() {
        return tournamentTerm;
    }

    public void setTournamentTerm(String tournamentTerm) {
        this.tournamentTerm = tournamentTerm;
    }
}
