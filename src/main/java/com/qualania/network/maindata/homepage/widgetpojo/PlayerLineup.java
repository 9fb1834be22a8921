/*
 * Reads a "player" element's id, number, jersey_name and type_id as strings, "" when missing. The
 * three remaining fields carry no XML annotation, so the reader never fills them; they stay ""
 * until their setters give them values.
 */
package com.qualania.network.maindata.homepage.widgetpojo;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * One player a user can put in a lineup: id, shirt number and name, and type ("1" goalkeeper).
 * The jersey picture and number colour are set by the app from the lineup event.
 */
@Root(name = "player", strict = false)
public class PlayerLineup {

    @Attribute(name = "id", required = false)
    private String id = "";

    /**
     * The shirt number is kept as text, so it is shown as sent and any arithmetic on it needs
     * parsing first.
     */
    @Attribute(name = "number", required = false)
    private String number = "";

    @Attribute(name = "jersey_name", required = false)
    private String jerseyName = "";

    @Attribute(name = "type_id", required = false)
    private String typeId = "";

    /**
     * Not annotated, so only setPlayerImage fills it, together with setPlayerImageTs for its
     * change time. It stays "" for a player that was never given one.
     */
    private String playerImage = "";

    private String playerImageTs = "";

    /**
     * The colour for the shirt number is likewise set only through its setter and is "" until
     * then.
     */
    private String playerNumberColor = "";

    public String getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }

    public String getJerseyName() {
        return jerseyName;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getPlayerImage() {
        return playerImage;
    }

    public void setPlayerImage(String playerImage) {
        this.playerImage = playerImage;
    }

    public String getPlayerImageTs() {
        return playerImageTs;
    }

    public void setPlayerImageTs(String playerImageTs) {
        this.playerImageTs = playerImageTs;
    }

    public String getPlayerNumberColor() {
        return playerNumberColor;
    }

    public void setPlayerNumberColor(String playerNumberColor) {
        this.playerNumberColor = playerNumberColor;
    }
}
