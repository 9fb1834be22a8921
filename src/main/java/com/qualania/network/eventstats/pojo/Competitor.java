/*
 * Maps one <competitor> element to a bean through the Simple XML framework. Attributes carry the
 * id, qualifier, colour values and formation as text. Nested elements carry statistics, players,
 * managers, substitutions and reserve data. Every mapping is optional: absent attributes keep
 * their empty-string initializers, while absent child elements leave their fields null.
 */
package com.qualania.network.eventstats.pojo;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "competitor")
public class Competitor {

    /**
     * Null when no <statistics> child is present, unlike the string attributes below, which fall
     * back to "".
     */
    @Element(name = "statistics", required = false)
    private Statistics statistics;
    @Attribute(name = "competitor_id", required = false)
    private String competitorId = "";
    @Attribute(name = "qualifier", required = false)
    private String qualifier = "";
    @Attribute(name = "number_color", required = false)
    private String numberColor = "";
    @Attribute(name = "number_bg_color", required = false)
    private String numberBgColor = "";
    @Attribute(name = "border_color", required = false)
    private String borderColor = "";
    @Attribute(name = "name_color", required = false)
    private String nameColor = "";
    /**
     * Formation is kept as raw attribute text; nothing here parses or checks it.
     */
    @Attribute(name = "formation", required = false)
    private String formation = "";
    /**
     * This and the three nested sections after it have no initializers, so each getter returns
     * null when its element is missing.
     */
    @Element(name = "players", required = false)
    private PlayersData playersData;
    @Element(name = "managers", required = false)
    private ManagersData managersData;
    @Element(name = "substitutions", required = false)
    private SubstitutionsData substitutionsData;
    @Element(name = "reserve", required = false)
    private ReserveData reserveData;

    /**
     * Simple builds the object through this no-argument constructor and then fills the annotated
     * fields.
     */
    public Competitor() {}

    public Statistics getStatistics() {
        return statistics;
    }

    /**
     * Setters only replace the stored reference; nothing validates values, so "" and null are both
     * accepted.
     */
    public void setStatistics(Statistics statistics) {
        this.statistics = statistics;
    }

    public String getCompetitorId() {
        return competitorId;
    }

    public void setCompetitorId(String competitorId) {
        this.competitorId = competitorId;
    }

    public String getQualifier() {
        return qualifier;
    }

    public void setQualifier(String qualifier) {
        this.qualifier = qualifier;
    }

    public String getNumberColor() {
        return numberColor;
    }

    public void setNumberColor(String numberColor) {
        this.numberColor = numberColor;
    }

    public String getNumberBgColor() {
        return numberBgColor;
    }

    public void setNumberBgColor(String numberBgColor) {
        this.numberBgColor = numberBgColor;
    }

    public String getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(String borderColor) {
        this.borderColor = borderColor;
    }

    public String getNameColor() {
        return nameColor;
    }

    public void setNameColor(String nameColor) {
        this.nameColor = nameColor;
    }

    public String getFormation() {
        return formation;
    }

    public void setFormation(String formation) {
        this.formation = formation;
    }

    public ManagersData getManagersData() {
        return managersData;
    }

    public void setManagersData(ManagersData managersData) {
        this.managersData = managersData;
    }

    public PlayersData getPlayersData() {
        return playersData;
    }

    public void setPlayersData(PlayersData playersData) {
        this.playersData = playersData;
    }

    public SubstitutionsData getSubstitutionsData() {
        return substitutionsData;
    }

    public void setSubstitutionsData(SubstitutionsData substitutionsData) {
        this.substitutionsData = substitutionsData;
    }

    public ReserveData getReserveData() {
        return reserveData;
    }

    public void setReserveData(ReserveData reserveData) {
        this.reserveData = reserveData;
    }
}
