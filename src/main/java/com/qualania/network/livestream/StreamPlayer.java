/*
 * Holds one player's figures as a plain bean with a getter and setter per field. Every field
 * starts at a default, so a fresh instance has an empty name, is not a starter and has "0" for
 * each count until StatsLiveDataParser calls the setters.
 */
package com.qualania.network.livestream;

/**
 * One player's live figures in a match; each figure is a count as text, "0" when he has none.
 * Filled by StatsLiveDataParser.
 */
public class StreamPlayer {

    /**
     * Starts as "" so the name is not null before setPlayerName runs. The parser always passes a
     * non-null value because it falls back to "".
     */
    private String playerName = "";
    /**
     * Set by the parser to true only for a starter attribute of "1" or "true".
     */
    private boolean starter;
    /**
     * Filled from the goals_scored attribute.
     */
    private String goalScored = "0";
    private String yellowCards = "0";
    private String redCards = "0";
    private String yellowRedCards = "0";
    private String substitutedIn = "0";
    private String substitutedOut = "0";
    private String shotsOnTarget = "0";
    /**
     * Holds the off-target count; the parser fills it from shots_off_target.
     */
    private String shotsOfTarget = "0";
    private String shotsBlocked = "0";
    private String cornerKicks = "0";

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public boolean isStarter() {
        return starter;
    }

    public void setStarter(boolean starter) {
        this.starter = starter;
    }

    public String getGoalScored() {
        return goalScored;
    }

    /**
     * Stores the string as given, with no check that it is a number.
     */
    public void setGoalScored(String goalScored) {
        this.goalScored = goalScored;
    }

    public String getYellowCards() {
        return yellowCards;
    }

    public void setYellowCards(String yellowCards) {
        this.yellowCards = yellowCards;
    }

    public String getRedCards() {
        return redCards;
    }

    public void setRedCards(String redCards) {
        this.redCards = redCards;
    }

    public String getYellowRedCards() {
        return yellowRedCards;
    }

    public void setYellowRedCards(String yellowRedCards) {
        this.yellowRedCards = yellowRedCards;
    }

    public String getSubstitutedIn() {
        return substitutedIn;
    }

    public void setSubstitutedIn(String substitutedIn) {
        this.substitutedIn = substitutedIn;
    }

    public String getSubstitutedOut() {
        return substitutedOut;
    }

    public void setSubstitutedOut(String substitutedOut) {
        this.substitutedOut = substitutedOut;
    }

    public String getShotsOnTarget() {
        return shotsOnTarget;
    }

    public void setShotsOnTarget(String shotsOnTarget) {
        this.shotsOnTarget = shotsOnTarget;
    }

    public String getShotsOfTarget() {
        return shotsOfTarget;
    }

    public void setShotsOfTarget(String shotsOfTarget) {
        this.shotsOfTarget = shotsOfTarget;
    }

    public String getShotsBlocked() {
        return shotsBlocked;
    }

    public void setShotsBlocked(String shotsBlocked) {
        this.shotsBlocked = shotsBlocked;
    }

    public String getCornerKicks() {
        return cornerKicks;
    }

    public void setCornerKicks(String cornerKicks) {
        this.cornerKicks = cornerKicks;
    }
}
