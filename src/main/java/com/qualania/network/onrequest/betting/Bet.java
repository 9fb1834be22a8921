/*
 * Maps one bet element. Every attribute becomes a string field that defaults to empty when
 * missing, and unknown attributes are ignored. viewType has no annotation, so the parser leaves it
 * alone and each parsed bet starts as a bet row until a caller changes it.
 */
package com.qualania.network.onrequest.betting;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * One of the user's fantasy bets.
 */
@Root(name = "bet", strict = false)
public class Bet {

    @Attribute(name = "tournament_name", required = false)
    private String tournamentName = "";

    @Attribute(name = "tournament_ico_url", required = false)
    private String tournamentIcoUrl = "";

    @Attribute(name = "tournament_ico_ts", required = false)
    private String tournamentIcoTs = "";

    @Attribute(name = "round_number", required = false)
    private String roundNumber = "";

    @Attribute(name = "round_name", required = false)
    private String roundName = "";

    @Attribute(name = "round_term", required = false)
    private String roundTerm = "";

    /**
     * Start and bet times are kept as sent, without parsing.
     */
    @Attribute(name = "start_time", required = false)
    private String startTime = "";

    @Attribute(name = "bet_time", required = false)
    private String betTime = "";

    /**
     * Home and away each have an id, a term, an icon url with its ts, and a score. All are read
     * separately, so any one of them may be empty while the others are set.
     */
    @Attribute(name = "competitor_id_home", required = false)
    private String competitorIDHome = "";

    @Attribute(name = "competitor_id_away", required = false)
    private String competitorIDAway = "";

    @Attribute(name = "home_term", required = false)
    private String homeTerm = "";

    @Attribute(name = "away_term", required = false)
    private String awayTerm = "";

    @Attribute(name = "home_ico_url", required = false)
    private String homeIcoUrl = "";

    @Attribute(name = "home_ico_ts", required = false)
    private String homeIcoTs = "";

    @Attribute(name = "away_ico_url", required = false)
    private String awayIcoUrl = "";

    @Attribute(name = "away_ico_ts", required = false)
    private String awayIcoTs = "";

    /**
     * Scores are text and empty when absent. Integer.parseInt throws on an empty string, so
     * callers must check before parsing.
     */
    @Attribute(name = "home_score", required = false)
    private String homeScore = "";

    @Attribute(name = "away_score", required = false)
    private String awayScore = "";

    /**
     * "0" home, "1" away, "2" draw.
     */
    @Attribute(name = "bet_type", required = false)
    private String betType = "";

    /**
     * The odd is kept as sent. Parsing it, with whatever decimal separator it uses, is left to the
     * caller.
     */
    @Attribute(name = "bet_odd", required = false)
    private String betOdd = "";

    /**
     * Coins paid and won stay strings, so no arithmetic happens here. coin_win is read whatever
     * the win value is.
     */
    @Attribute(name = "coin_paid", required = false)
    private String coinPaid = "";

    @Attribute(name = "coin_win", required = false)
    private String coinWin = "";

    /**
     * "2" won, "1" lost, anything else still open.
     */
    @Attribute(name = "win", required = false)
    private String win = "";

    /**
     * Row type for the bet lists: 1 is a bet row (0 is the "more bets" row). Not part of the XML.
     */
    private int viewType = 1;

    /**
     * Tournament name and icon are read from each bet element, so every bet carries its own copy.
     */
    public String getTournamentName() {
        return tournamentName;
    }

    public String getTournamentIcoUrl() {
        return tournamentIcoUrl;
    }

    public String getTournamentIcoTs() {
        return tournamentIcoTs;
    }

    public String getRoundNumber() {
        return roundNumber;
    }

    public String getRoundName() {
        return roundName;
    }

    public String getRoundTerm() {
        return roundTerm;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getBetTime() {
        return betTime;
    }

    public String getCompetitorIDHome() {
        return competitorIDHome;
    }

    public String getCompetitorIDAway() {
        return competitorIDAway;
    }

    public String getHomeTerm() {
        return homeTerm;
    }

    public String getAwayTerm() {
        return awayTerm;
    }

    public String getHomeIcoUrl() {
        return homeIcoUrl;
    }

    public String getHomeIcoTs() {
        return homeIcoTs;
    }

    public String getAwayIcoUrl() {
        return awayIcoUrl;
    }

    public String getAwayIcoTs() {
        return awayIcoTs;
    }

    public String getHomeScore() {
        return homeScore;
    }

    public String getAwayScore() {
        return awayScore;
    }

    public String getBetType() {
        return betType;
    }

    public String getBetOdd() {
        return betOdd;
    }

    public String getCoinPaid() {
        return coinPaid;
    }

    public String getCoinWin() {
        return coinWin;
    }

    public String getWin() {
        return win;
    }

    public int getViewType() {
        return viewType;
    }

    /**
     * Any int is accepted. Only 0 and 1 are described for this field, and no check rejects other
     * values.
     */
    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
