/*
 * Maps one term element of a code table with Simple XML. Each table fills only some of the
 * attributes, such as category, country, season dates, team or tournament. The ones a table lacks
 * stay empty strings. Only ts and sr_id have getters; the other fields have setters, which is how
 * an entry for an unknown code gets each value set to that code.
 */
package com.qualania.network.maindata.terms;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * One entry of the main data's code tables (team categories, teams, groups, match statuses):
 * the name of a code and its details. For a code missing from its table the app makes an entry
 * whose every value is the code itself.
 */
@Root(name = "term", strict = false)
public class Term {

    /**
     * Every attribute is optional and the root is not strict, so a term element with extra or
     * missing attributes still parses.
     */
    @Attribute(name = "category_id", required = false)
    private String categoryID = "";

    @Attribute(name = "term", required = false)
    private String term = "";

    @Attribute(name = "country_code", required = false)
    private String countryCode = "";

    @Attribute(name = "country_id", required = false)
    private String countryID = "";

    @Attribute(name = "country_iso", required = false)
    private String countryIso = "";

    @Attribute(name = "season_id", required = false)
    private String seasonID = "";

    @Attribute(name = "start_date", required = false)
    private String startDate = "";

    @Attribute(name = "end_date", required = false)
    private String endDate = "";

    @Attribute(name = "year", required = false)
    private String year = "";

    @Attribute(name = "team_id", required = false)
    private String teamID = "";

    @Attribute(name = "short_name", required = false)
    private String shortName = "";

    @Attribute(name = "tournament_id", required = false)
    private String tournamentID = "";

    @Attribute(name = "ts", required = false)
    private String ts = "";

    /**
     * Empty when the attribute is missing; read back through getSr_id.
     */
    @Attribute(name = "sr_id", required = false)
    private String sr_id = "";

    public String getSr_id() {
        return sr_id;
    }

    public String getTs() {
        return ts;
    }

    /**
     * The setters store whatever string they get, null included, with no check, and they replace
     * any parsed value.
     */
    public void setCategoryID(String categoryID) {
        this.categoryID = categoryID;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryID(String countryID) {
        this.countryID = countryID;
    }

    public void setCountryIso(String countryIso) {
        this.countryIso = countryIso;
    }

    public void setSeasonID(String seasonID) {
        this.seasonID = seasonID;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public void setTeamID(String teamID) {
        this.teamID = teamID;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setTournamentID(String tournamentID) {
        this.tournamentID = tournamentID;
    }

    /**
     * Overwrites the parsed ts, so an entry built by hand carries whatever value the caller passes
     * here.
     */
    public void setTs(String ts) {
        this.ts = ts;
    }
}
