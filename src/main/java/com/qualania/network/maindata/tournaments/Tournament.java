/*
 * Maps one tournament element with Simple XML. The id, name, icon and event count come from
 * attributes, and each season child becomes a Season, kept in XML order. view_type exists only on
 * the client. Parsed tournaments are TOURNAMENT rows, and the name and icon setters let the same
 * class act as a header row.
 */
package com.qualania.network.maindata.tournaments;

import com.qualania.network.maindata.terms.Season;

import java.util.ArrayList;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * One tournament: its id, name and icon, how many games it has, and its seasons (the current one
 * first). A list header row carries the category's name and icon instead; the app makes those.
 * Passed between screens as JSON.
 */
@Root(name = "tournament", strict = false)
public class Tournament {

    public enum VIEW_TYPE {
        TOURNAMENT, HEADER
    }

    @Attribute(name = "tournament_id", required = false)
    private String tournamentID = "";

    @Attribute(name = "tournament_term", required = false)
    private String tournamentTerm = "";

    @Attribute(name = "tournament_icon", required = false)
    private String tournamentIcon = "";

    @Attribute(name = "tournament_icon_ts", required = false)
    private String tournamentIconTs = "";

    /**
     * Defaults to "0" when the attribute is missing; a string, so callers parse it before
     * comparing counts.
     */
    @Attribute(name = "events_count", required = false)
    private String eventsCount = "0";

    /**
     * Empty, not null, when there are no season children, so reading index 0 needs a size check
     * first.
     */
    @ElementList(name = "season", inline = true, required = false)
    private ArrayList<Season> seasons = new ArrayList<>();

    /**
     * Client-only row kind; a header row needs setView_type(HEADER) in addition to the name and
     * icon setters.
     */
    private VIEW_TYPE view_type = VIEW_TYPE.TOURNAMENT;

    public String getTournamentID() {
        return tournamentID;
    }

    public String getTournamentTerm() {
        return tournamentTerm;
    }

    /**
     * The name and icon setters overwrite parsed values; a header row uses them to carry the
     * category's name and icon.
     */
    public void setTournamentTerm(String tournamentTerm) {
        this.tournamentTerm = tournamentTerm;
    }

    public String getTournamentIcon() {
        return tournamentIcon;
    }

    public void setTournamentIcon(String tournamentIcon) {
        this.tournamentIcon = tournamentIcon;
    }

    public String getTournamentIconTs() {
        return tournamentIconTs;
    }

    public void setTournamentIconTs(String tournamentIconTs) {
        this.tournamentIconTs = tournamentIconTs;
    }

    public String getEventsCount() {
        return eventsCount;
    }

    public ArrayList<Season> getSeasons() {
        return seasons;
    }

    public VIEW_TYPE getView_type() {
        return view_type;
    }

    public void setView_type(VIEW_TYPE view_type) {
        this.view_type = view_type;
    }
}
