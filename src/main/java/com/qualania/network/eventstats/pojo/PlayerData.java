/*
 * Maps one <player> element via Simple XML. It holds identity, picture, shirt number and per-match
 * attributes as strings, plus any <info> children as PlayerInfo term and value pairs. Strings
 * default to "" and the info list to an empty ArrayList, so absent attributes or children read
 * back as "" or an empty list rather than null.
 */
package com.qualania.network.eventstats.pojo;

import java.util.ArrayList;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "player")
public class PlayerData {
    @Attribute(name = "player_id", required = false)
    private String playerId = "";
    @Attribute(name = "name", required = false)
    private String name = "";
    @Attribute(name = "jersey_name", required = false)
    private String jerseyName = "";
    @Attribute(name = "pic_url", required = false)
    private String picUrl = "";
    @Attribute(name = "pic_ts", required = false)
    private String picTs = "";
    /**
     * The shirt number is kept as text, so "" means no number was given, and any numeric sort must
     * parse it first.
     */
    @Attribute(name = "number", required = false)
    private String number = "";
    /**
     * The substitution minute, goal and card attributes are stored as sent; nothing here turns
     * them into counts or flags.
     */
    @Attribute(name = "substitution_minute", required = false)
    private String substitutionMinute = "";
    @Attribute(name = "goal", required = false)
    private String goal = "";
    @Attribute(name = "yellow_card", required = false)
    private String yellowCard = "";
    @Attribute(name = "red_card", required = false)
    private String redCard = "";
    @Attribute(name = "yellow_red_cards", required = false)
    private String yellowRedCards = "";
    /**
     * A missing rating gives "", which Float.parseFloat or Integer.parseInt would reject with
     * NumberFormatException.
     */
    @Attribute(name = "rating", required = false)
    private String rating = "";

    /**
     * inline with entry "info" means each <info> element sits directly under <player> with no
     * wrapper, and each becomes one PlayerInfo in document order.
     */
    @ElementList(entry = "info", inline = true, required = false)
    private ArrayList<PlayerInfo> playerInfoList = new ArrayList<>();

    public PlayerData() {}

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
     * jerseyName has a getter but no setter. Simple fills it through the annotated field, so only
     * XML input sets it.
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

    public ArrayList<PlayerInfo> getPlayerInfoList() {
        return playerInfoList;
    }

    /**
     * Accepts null, in which case getPlayerInfoList returns null instead of the empty default
     * list.
     */
    public void setPlayerInfoList(ArrayList<PlayerInfo> playerInfoList) {
        this.playerInfoList = playerInfoList;
    }
}
