/*
 * Describes one player in a live lineup, holding identity, picture, shirt number and match facts
 * such as goals, cards, substitution minute and rating as optional string attributes, plus an
 * inline list of PlayerInfo entries. Simple XML creates an instance for each player entry of
 * ClubLiveLineup. String fields start empty, so absent attributes read back as "", and nothing is
 * converted to numbers here.
 */
package com.qualania.network.maindata.homepage.widgetpojo;

import java.util.ArrayList;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "player")
public class PlayerData {
    @Attribute(name = "player_id", required = false)
    private String playerId="";
    @Attribute(name = "name", required = false)
    private String name="";
    @Attribute(name = "jersey_name", required = false)
    private String jerseyName="";
    @Attribute(name = "pic_url", required = false)
    private String picUrl="";
    @Attribute(name = "pic_ts", required = false)
    private String picTs="";
    /**
     * The number and the match facts below are text, so an empty string marks a missing attribute
     * and any arithmetic needs parsing first.
     */
    @Attribute(name = "number", required = false)
    private String number="";
    @Attribute(name = "substitution_minute", required = false)
    private String substitutionMinute="";
    @Attribute(name = "goal", required = false)
    private String goal="";
    @Attribute(name = "yellow_card", required = false)
    private String yellowCard="";
    @Attribute(name = "red_card", required = false)
    private String redCard="";
    @Attribute(name = "yellow_red_cards", required = false)
    private String yellowRedCards="";
    /**
     * The rating is text as well, and nothing here checks its format or range.
     */
    @Attribute(name = "rating", required = false)
    private String rating="";
    /**
     * Uses entry = "info", which matches PlayerInfo's root name, so info elements sit directly
     * inside the player element with no wrapper.
     */
    @ElementList(entry = "info", inline = true, required = false)
    private ArrayList<PlayerInfo> playerInfoList=new ArrayList<>();

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getPlayerId() {
        return playerId;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public String getName() {
        return name;
    }

    /**
     * There is no matching setter, because Simple XML writes the field directly, so jersey_name is
     * set only by the parser.
     */
    public String getJerseyName() {
        return jerseyName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getPicTs() {
        return picTs;
    }

    public void setPicTs(String picTs) {
        this.picTs = picTs;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getSubstitutionMinute() {
        return substitutionMinute;
    }

    public void setSubstitutionMinute(String substitutionMinute) {
        this.substitutionMinute = substitutionMinute;
    }

    public String getGoal() {
        return goal;
    }

    public void setGoal(String goal) {
        this.goal = goal;
    }

    public String getYellowCard() {
        return yellowCard;
    }

    public void setYellowCard(String yellowCard) {
        this.yellowCard = yellowCard;
    }

    public String getRedCard() {
        return redCard;
    }

    public void setRedCard(String redCard) {
        this.redCard = redCard;
    }

    public String getYellowRedCards() {
        return yellowRedCards;
    }

    public void setYellowRedCards(String yellowRedCards) {
        this.yellowRedCards = yellowRedCards;
    }

    /**
     * Returns the live list, so additions by a caller change this player's data.
     */
    public ArrayList<PlayerInfo> getPlayerInfoList() {
        return playerInfoList;
    }

    public void setPlayerInfoList(ArrayList<PlayerInfo> playerInfoList) {
        this.playerInfoList = playerInfoList;
    }
}
