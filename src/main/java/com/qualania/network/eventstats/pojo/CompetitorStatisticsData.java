/*
 * Maps a <statistics> element whose attributes hold per-competitor match figures, such as cards,
 * corners, shots, possession, fouls and substitutions. Simple XML reads every figure as a string.
 * No field has an initializer, so any attribute missing from the XML leaves its field and getter
 * at null. Code that parses these numbers must handle null as well as non-numeric text.
 */
package com.qualania.network.eventstats.pojo;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "statistics")
public class CompetitorStatisticsData {

    /**
     * yellow_red_cards is stored apart from yellow_cards and red_cards and is never added into
     * either of them here.
     */
    @Attribute(name = "yellow_red_cards", required = false)
    private String yellowRedCards;

    @Attribute(name = "yellow_cards", required = false)
    private String yellowCards;

    @Attribute(name = "red_cards", required = false)
    private String redCards;

    /**
     * Corner and shot figures are read exactly as sent.
     */
    @Attribute(name = "corner_kicks", required = false)
    private String cornerKicks;

    /**
     * shots_total is never derived from the on-target, off-target and blocked attributes below;
     * each of the four comes from its own attribute.
     */
    @Attribute(name = "shots_total", required = false)
    private String shotsTotal;

    @Attribute(name = "shots_on_target", required = false)
    private String shotsOnTarget;

    @Attribute(name = "shots_off_target", required = false)
    private String shotsOffTarget;

    @Attribute(name = "shots_blocked", required = false)
    private String shotsBlocked;

    /**
     * Possession stays as the raw attribute text. No unit or range is checked, so any conversion
     * to a number happens outside this class.
     */
    @Attribute(name = "ball_possession", required = false)
    private String ballPossession;

    @Attribute(name = "free_kicks", required = false)
    private String freeKicks;

    @Attribute(name = "offsides", required = false)
    private String offsides;

    @Attribute(name = "goal_kicks", required = false)
    private String goalKicks;

    @Attribute(name = "throw_ins", required = false)
    private String throwIns;

    @Attribute(name = "fouls", required = false)
    private String fouls;

    @Attribute(name = "injuries", required = false)
    private String injuries;

    /**
     * cards_given is read from its own attribute and is not computed from the card counts above.
     */
    @Attribute(name = "cards_given", required = false)
    private String cardsGiven;

    /**
     * Only a count as text; Competitor carries substitution details separately under its
     * <substitutions> element.
     */
    @Attribute(name = "substitutions", required = false)
    private String substitutions;

    /**
     * Accessors follow field names but not field order, since the yellow card getter comes before
     * the yellow-red one. Each getter returns the stored string unchanged.
     */
    public String getYellowCards() {
        return yellowCards;
    }

    /**
     * Setters accept any string, including null and non-numeric text, with no conversion.
     */
    public void setYellowCards(String yellowCards) {
        this.yellowCards = yellowCards;
    }

    public String getYellowRedCards() {
        return yellowRedCards;
    }

    public void setYellowRedCards(String yellowRedCards) {
        this.yellowRedCards = yellowRedCards;
    }

    public String getRedCards() {
        return redCards;
    }

    public void setRedCards(String redCards) {
        this.redCards = redCards;
    }

    public String getCornerKicks() {
        return cornerKicks;
    }

    public void setCornerKicks(String cornerKicks) {
        this.cornerKicks = cornerKicks;
    }

    public String getShotsTotal() {
        return shotsTotal;
    }

    public void setShotsTotal(String shotsTotal) {
        this.shotsTotal = shotsTotal;
    }

    public String getShotsOnTarget() {
        return shotsOnTarget;
    }

    public void setShotsOnTarget(String shotsOnTarget) {
        this.shotsOnTarget = shotsOnTarget;
    }

    public String getShotsOffTarget() {
        return shotsOffTarget;
    }

    public void setShotsOffTarget(String shotsOffTarget) {
        this.shotsOffTarget = shotsOffTarget;
    }

    public String getShotsBlocked() {
        return shotsBlocked;
    }

    public void setShotsBlocked(String shotsBlocked) {
        this.shotsBlocked = shotsBlocked;
    }

    public String getBallPossession() {
        return ballPossession;
    }

    public void setBallPossession(String ballPossession) {
        this.ballPossession = ballPossession;
    }

    public String getFreeKicks() {
        return freeKicks;
    }

    public void setFreeKicks(String freeKicks) {
        this.freeKicks = freeKicks;
    }

    public String getOffsides() {
        return offsides;
    }

    public void setOffsides(String offsides) {
        this.offsides = offsides;
    }

    public String getGoalKicks() {
        return goalKicks;
    }

    public void setGoalKicks(String goalKicks) {
        this.goalKicks = goalKicks;
    }

    public String getThrowIns() {
        return throwIns;
    }

    public void setThrowIns(String throwIns) {
        this.throwIns = throwIns;
    }

    public String getFouls() {
        return fouls;
    }

    public void setFouls(String fouls) {
        this.fouls = fouls;
    }

    public String getInjuries() {
        return injuries;
    }

    public void setInjuries(String injuries) {
        this.injuries = injuries;
    }

    public String getCardsGiven() {
        return cardsGiven;
    }

    public void setCardsGiven(String cardsGiven) {
        this.cardsGiven = cardsGiven;
    }

    public String getSubstitutions() {
        return substitutions;
    }

    public void setSubstitutions(String substitutions) {
        this.substitutions = substitutions;
    }
}
