/*
 * Holds one live-feed update as LiveDataParser builds it. The match status and scores, the
 * attributes of a single event, an optional ms_event_id and a list of players are all kept as raw
 * strings. Every string field starts as an empty string, and the parser only overwrites a field
 * when the matching attribute is present. A getter therefore returns an empty string, never null,
 * for anything the row did not carry. Callers must parse numbers such as scores or coordinates
 * themselves.
 */
package com.qualania.network.livestream;

import java.util.ArrayList;

public class EventData {
    // SPORT EVENT STATUS
    private String matchStatus = "";
    private String homeScore = "";
    private String awayScore = "";

    /**
     * Filled only from the ms_event_id attribute of a metadata element, so it stays empty for rows
     * without one.
     */
    private String msEventId = "";
    // EVENT
    private String eventId = "";
    private String eventType = "";
    /**
     * The event fields from here down are copied one by one from the event element's attributes,
     * under their underscore names. For example, match_clock goes to matchClock and x goes to
     * xCoordinate.
     */
    private String time = "";
    private String matchTime = "";
    private String matchClock = "";
    private String stoppageTimeClock = "";
    private String period = "";
    private String periodType = "";
    private String periodName = "";
    private String competitor = "";
    private String xCoordinate = "";
    private String yCoordinate = "";
    private String outcome = "";
    /**
     * Filled from the event attribute named description, not from one named var_description.
     */
    private String varDescription = "";
    private String injuryTimeAnnounced = "";
    private String breakName = "";
    private String deleted = "";
    /**
     * Read from the commentaries_text attribute and exposed through getCommentariesText.
     */
    private String commentaries_text = "";
    private String shootoutHomeScore = "";
    private String shootoutAwayScore = "";
    /**
     * Can be set by the root element and then overwritten by an event element in the same row,
     * because the parser copies custom_game in both places.
     */
    private String customGame = "";
    private String customUpdate = "";

    // metadata
    public String getMsEventId() {
        return msEventId;
    }

    public void setMsEventId(String msEventId) {
        this.msEventId = msEventId;
    }

    // PLAYERS
    private ArrayList<LiveDataPlayer> liveDataPlayers;

    /**
     * The list starts empty so the parser can add to it without a null check.
     */
    public EventData() {
        this.liveDataPlayers = new ArrayList<>();
    }

    public String getMatchStatus() {
        return matchStatus;
    }

    public void setMatchStatus(String matchStatus) {
        this.matchStatus = matchStatus;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getPeriodType() {
        return periodType;
    }

    public void setPeriodType(String periodType) {
        this.periodType = periodType;
    }

    public String getPeriodName() {
        return periodName;
    }

    public void setPeriodName(String periodName) {
        this.periodName = periodName;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public String getMatchClock() {
        return matchClock;
    }

    public void setMatchClock(String matchClock) {
        this.matchClock = matchClock;
    }

    public String getStoppageTimeClock() {
        return stoppageTimeClock;
    }

    public void setStoppageTimeClock(String stoppageTimeClock) {
        this.stoppageTimeClock = stoppageTimeClock;
    }

    public String getCompetitor() {
        return competitor;
    }

    public void setCompetitor(String competitor) {
        this.competitor = competitor;
    }

    /**
     * The lowercase x after get and set follows from the field name xCoordinate.
     */
    public String getxCoordinate() {
        return xCoordinate;
    }

    public void setxCoordinate(String xCoordinate) {
        this.xCoordinate = xCoordinate;
    }

    public String getyCoordinate() {
        return yCoordinate;
    }

    public void setyCoordinate(String yCoordinate) {
        this.yCoordinate = yCoordinate;
    }

    public String getOutcome() {
        return outcome;
    }

    public void setOutcome(String outcome) {
        this.outcome = outcome;
    }

    public String getHomeScore() {
        return homeScore;
    }

    public void setHomeScore(String homeScore) {
        this.homeScore = homeScore;
    }

    public String getAwayScore() {
        return awayScore;
    }

    public void setAwayScore(String awayScore) {
        this.awayScore = awayScore;
    }

    /**
     * Returns the live list itself, so changes made by a caller show up in this object.
     */
    public ArrayList<LiveDataPlayer> getLiveDataPlayers() {
        return liveDataPlayers;
    }

    public void setLiveDataPlayers(ArrayList<LiveDataPlayer> liveDataPlayers) {
        this.liveDataPlayers = liveDataPlayers;
    }

    public String getVarDescription() {
        return varDescription;
    }

    public void setVarDescription(String varDescription) {
        this.varDescription = varDescription;
    }

    public String getInjuryTimeAnnounced() {
        return injuryTimeAnnounced;
    }

    public void setInjuryTimeAnnounced(String injuryTimeAnnounced) {
        this.injuryTimeAnnounced = injuryTimeAnnounced;
    }

    public String getBreakName() {
        return breakName;
    }

    public void setBreakName(String breakName) {
        this.breakName = breakName;
    }

    public String getDeleted() {
        return deleted;
    }

    public void setDeleted(String deleted) {
        this.deleted = deleted;
    }

    public String getCommentariesText() {
        return commentaries_text;
    }

    public void setCommentariesText(String commentaries_text) {
        this.commentaries_text = commentaries_text;
    }

    public String getShootoutHomeScore() {
        return shootoutHomeScore;
    }

    public void setShootoutHomeScore(String shootoutHomeScore) {
        this.shootoutHomeScore = shootoutHomeScore;
    }

    public String getShootoutAwayScore() {
        return shootoutAwayScore;
    }

    public void setShootoutAwayScore(String shootoutAwayScore) {
        this.shootoutAwayScore = shootoutAwayScore;
    }

    public String getCustomGame() {
        return customGame;
    }

    public void setCustomGame(String customGame) {
        this.customGame = customGame;
    }

    public String getCustomUpdate() {
        return customUpdate;
    }

    public void setCustomUpdate(String customUpdate) {
        this.customUpdate = customUpdate;
    }
}
