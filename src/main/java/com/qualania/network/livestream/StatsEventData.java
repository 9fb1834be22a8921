/*
 * Plain mutable holder of one snapshot of live match statistics, with a getter and a setter for
 * each figure, in home and away pairs. Scores and possession start empty, cards start at "0" and
 * the counts start at 0, so a feed that leaves out a figure shows a neutral value. The two player
 * lists are created with the object and have no setters; the getters hand out the same list every
 * time, so whoever fills them and whoever reads them share one list.
 */
package com.qualania.network.livestream;

import java.util.ArrayList;

/**
 * Live match statistics of both teams and the players' figures, as StatsLiveDataParser reads them
 * from the stats feed. Possession and cards are text as shown; the other figures are counts.
 */
public class StatsEventData {

    /**
     * Text as received; empty until set, which lets a view tell no score yet from a score of 0.
     */
    private String homeScore = "";
    private String awayScore = "";
    /**
     * Kept exactly as the feed gives it; empty means not reported yet.
     */
    private String ballPossessionHome = "";
    private String ballPossessionAway = "";
    /**
     * Cards start at "0" rather than empty, unlike score and possession, so they show zero before
     * the first update.
     */
    private String yellowCardsHome = "0";
    private String yellowCardsAway = "0";
    private String redCardsHome = "0";
    private String redCardsAway = "0";
    /**
     * The counts get 0 from Java's default field value; the setters take any int, negative
     * included, without checks.
     */
    private int cornersHome;
    private int cornersAway;
    /**
     * Saved, on-target and off-target shots are separate counters; nothing here keeps them in any
     * sum or checks them against each other.
     */
    private int shotsSavedHome;
    private int shotsSavedAway;
    private int shotsOnTargetHome;
    private int shotsOnTargetAway;
    private int shotsOffTargetHome;
    private int shotsOffTargetAway;
    /**
     * Fouls, free kicks and offsides follow the same home and away pattern with no link between
     * the two sides.
     */
    private int foulsHome;
    private int foulsAway;
    private int freeKicksHome;
    private int freeKicksAway;
    private int offsidesHome;
    private int offsidesAway;
    /**
     * Never replaced after construction, only returned by the getters, so players are added
     * straight into these lists.
     */
    private ArrayList<StreamPlayer> streamPlayersHome = new ArrayList<>();
    private ArrayList<StreamPlayer> streamPlayersAway = new ArrayList<>();

    public String getHomeScore() {
        return homeScore;
    }

    /**
     * The setters store whatever they get; null replaces the empty default with null.
     */
    public void setHomeScore(String homeScore) {
        this.homeScore = homeScore;
    }

    public String getAwayScore() {
        return awayScore;
    }

    public void setAwayScore(String awayScore) {
        this.awayScore = awayScore;
    }

    public String getBallPossessionHome() {
        return ballPossessionHome;
    }

    public void setBallPossessionHome(String ballPossessionHome) {
        this.ballPossessionHome = ballPossessionHome;
    }

    public String getBallPossessionAway() {
        return ballPossessionAway;
    }

    public void setBallPossessionAway(String ballPossessionAway) {
        this.ballPossessionAway = ballPossessionAway;
    }

    public String getYellowCardsHome() {
        return yellowCardsHome;
    }

    public void setYellowCardsHome(String yellowCardsHome) {
        this.yellowCardsHome = yellowCardsHome;
    }

    public String getYellowCardsAway() {
        return yellowCardsAway;
    }

    public void setYellowCardsAway(String yellowCardsAway) {
        this.yellowCardsAway = yellowCardsAway;
    }

    public String getRedCardsHome() {
        return redCardsHome;
    }

    public void setRedCardsHome(String redCardsHome) {
        this.redCardsHome = redCardsHome;
    }

    public String getRedCardsAway() {
        return redCardsAway;
    }

    public void setRedCardsAway(String redCardsAway) {
        this.redCardsAway = redCardsAway;
    }

    public int getCornersHome() {
        return cornersHome;
    }

    public void setCornersHome(int cornersHome) {
        this.cornersHome = cornersHome;
    }

    public int getCornersAway() {
        return cornersAway;
    }

    public void setCornersAway(int cornersAway) {
        this.cornersAway = cornersAway;
    }

    public int getShotsSavedHome() {
        return shotsSavedHome;
    }

    public void setShotsSavedHome(int shotsSavedHome) {
        this.shotsSavedHome = shotsSavedHome;
    }

    public int getShotsSavedAway() {
        return shotsSavedAway;
    }

    public void setShotsSavedAway(int shotsSavedAway) {
        this.shotsSavedAway = shotsSavedAway;
    }

    public int getShotsOnTargetHome() {
        return shotsOnTargetHome;
    }

    public void setShotsOnTargetHome(int shotsOnTargetHome) {
        this.shotsOnTargetHome = shotsOnTargetHome;
    }

    public int getShotsOnTargetAway() {
        return shotsOnTargetAway;
    }

    public void setShotsOnTargetAway(int shotsOnTargetAway) {
        this.shotsOnTargetAway = shotsOnTargetAway;
    }

    public int getShotsOffTargetHome() {
        return shotsOffTargetHome;
    }

    public void setShotsOffTargetHome(int shotsOffTargetHome) {
        this.shotsOffTargetHome = shotsOffTargetHome;
    }

    public int getShotsOffTargetAway() {
        return shotsOffTargetAway;
    }

    public void setShotsOffTargetAway(int shotsOffTargetAway) {
        this.shotsOffTargetAway = shotsOffTargetAway;
    }

    public int getFoulsHome() {
        return foulsHome;
    }

    public void setFoulsHome(int foulsHome) {
        this.foulsHome = foulsHome;
    }

    public int getFoulsAway() {
        return foulsAway;
    }

    public void setFoulsAway(int foulsAway) {
        this.foulsAway = foulsAway;
    }

    public int getFreeKicksHome() {
        return freeKicksHome;
    }

    public void setFreeKicksHome(int freeKicksHome) {
        this.freeKicksHome = freeKicksHome;
    }

    public int getFreeKicksAway() {
        return freeKicksAway;
    }

    public void setFreeKicksAway(int freeKicksAway) {
        this.freeKicksAway = freeKicksAway;
    }

    public int getOffsidesHome() {
        return offsidesHome;
    }

    public void setOffsidesHome(int offsidesHome) {
        this.offsidesHome = offsidesHome;
    }

    public int getOffsidesAway() {
        return offsidesAway;
    }

    public void setOffsidesAway(int offsidesAway) {
        this.offsidesAway = offsidesAway;
    }

    /**
     * Returns the list itself, not a copy, so changes by the caller are seen by every other holder
     * of this object.
     */
    public ArrayList<StreamPlayer> getStreamPlayersHome() {
        return streamPlayersHome;
    }

    public ArrayList<StreamPlayer> getStreamPlayersAway() {
        return streamPlayersAway;
    }
}
