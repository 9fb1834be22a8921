/*
 * Holds one statistic row of a standing, filled through setters and read through getters, with no
 * logic of its own. Its defaults mark values not known yet: "" for the texts and -1 for the two
 * shares.
 */
package com.dravitro.cfpachuca.fragments.tournaments;

/**
 * One statistic row of a club's standing: the season value and its home and away parts.
 */
public class StandingItem {

    /**
     * Both start as "", so the getters return "" rather than null until a caller sets a value.
     */
    private String termKey = "";
    private String generalValue = "";

    /**
     * "" when the standing has no home or away figures; the row then shows "-".
     */
    private String homeValue = "";
    private String awayValue = "";

    /**
     * -1 until the shares are computed; the row then shows "-".
     */
    private int homePercentage = -1;
    /**
     * Uses the same -1 rule as homePercentage. The two shares are set separately, and nothing here
     * makes them add up to 100.
     */
    private int awayPercentage = -1;

    public String getTermKey() {
        return termKey;
    }

    public void setTermKey(String termKey) {
        this.termKey = termKey;
    }

    public String getGeneralValue() {
        return generalValue;
    }

    public void setGeneralValue(String generalValue) {
        this.generalValue = generalValue;
    }

    public String getHomeValue() {
        return homeValue;
    }

    public void setHomeValue(String homeValue) {
        this.homeValue = homeValue;
    }

    public String getAwayValue() {
        return awayValue;
    }

    public void setAwayValue(String awayValue) {
        this.awayValue = awayValue;
    }

    public int getHomePercentage() {
        return homePercentage;
    }

    public void setHomePercentage(int homePercentage) {
        this.homePercentage = homePercentage;
    }

    public int getAwayPercentage() {
        return awayPercentage;
    }

    public void setAwayPercentage(int awayPercentage) {
        this.awayPercentage = awayPercentage;
    }
}
