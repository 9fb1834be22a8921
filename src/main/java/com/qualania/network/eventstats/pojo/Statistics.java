/*
 * Maps a statistics element onto a match-statistics bean for the Simple XML library: seven
 * optional integer attributes (cards, corner kicks, shots, possession, saves) and any number of
 * info child elements read as PlayerInfo entries. The getters and setters only read and write
 * these fields.
 */
package com.qualania.network.eventstats.pojo;

import java.util.ArrayList;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "statistics")
public class Statistics {
    /**
     * Each attribute is optional. When it is missing, the int field keeps its default of 0, so a
     * zero cannot be told apart from an absent value.
     */
    @Attribute(name = "yellow_cards", required = false)
    private int yellowCards;

    @Attribute(name = "red_cards", required = false)
    private int redCards;

    @Attribute(name = "corner_kicks", required = false)
    private int cornerKicks;

    @Attribute(name = "shots_total", required = false)
    private int shotsTotal;

    @Attribute(name = "shots_on_target", required = false)
    private int shotsOnTarget;

    /**
     * The value is read as a plain whole number. A text value that is not an integer cannot be
     * stored in this int.
     */
    @Attribute(name = "ball_possession", required = false)
    private int ballPossession;

    @Attribute(name = "shots_saved", required = false)
    private int shotsSaved;

    /**
     * With inline set, the info entries sit directly under statistics and have no wrapping list
     * element.
     */
    @ElementList(entry = "info", required = false, inline = true)
    private ArrayList<PlayerInfo> statisticsInfoList;

    /**
     * A newly built instance holds an empty list, so getStatisticsInfoList starts out non-null.
     * Passing null to setStatisticsInfoList undoes that.
     */
    public Statistics() {
        statisticsInfoList = new ArrayList<PlayerInfo>();
    }

    public int getYellowCards() {
        return yellowCards;
    }

    public void setYellowCards(int yellowCards) {
        this.yellowCards = yellowCards;
    }

    public int getRedCards() {
        return redCards;
    }

    public void setRedCards(int redCards) {
        this.redCards = redCards;
    }

    public int getCornerKicks() {
        return cornerKicks;
    }

    public void setCornerKicks(int cornerKicks) {
        this.cornerKicks = cornerKicks;
    }

    public int getShotsTotal() {
        return shotsTotal;
    }

    public void setShotsTotal(int shotsTotal) {
        this.shotsTotal = shotsTotal;
    }

    public int getShotsOnTarget() {
        return shotsOnTarget;
    }

    public void setShotsOnTarget(int shotsOnTarget) {
        this.shotsOnTarget = shotsOnTarget;
    }

    public int getBallPossession() {
        return ballPossession;
    }

    public void setBallPossession(int ballPossession) {
        this.ballPossession = ballPossession;
    }

    public int getShotsSaved() {
        return shotsSaved;
    }

    public void setShotsSaved(int shotsSaved) {
        this.shotsSaved = shotsSaved;
    }

    public ArrayList<PlayerInfo> getStatisticsInfoList() {
        return statisticsInfoList;
    }

    public void setStatisticsInfoList(ArrayList<PlayerInfo> statisticsInfoList) {
        this.statisticsInfoList = statisticsInfoList;
    }
}
