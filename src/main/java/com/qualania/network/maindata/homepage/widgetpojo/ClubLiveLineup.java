/*
 * Holds a live_lineup element, with colour and formation settings as attributes and an inline list
 * of PlayerData entries for the players. Simple XML fills it while reading ClubRoot, and the
 * colour and formation values stay raw strings.
 */
package com.qualania.network.maindata.homepage.widgetpojo;

import java.util.ArrayList;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "live_lineup")
public class ClubLiveLineup {
    /**
     * These attribute fields have no initial value, so an absent attribute leaves null here,
     * unlike the empty strings in PlayerData.
     */
    @Attribute(name = "number_color", required = false)
    private String numberColor;
    @Attribute(name = "number_bg_color", required = false)
    private String numberBgColor;
    @Attribute(name = "border_color", required = false)
    private String borderColor;
    @Attribute(name = "name_color", required = false)
    private String nameColor;
    /**
     * The formation is kept as raw text, and nothing here splits it into lines or checks it
     * against the player count.
     */
    @Attribute(name = "formation", required = false)
    private String formation;
    /**
     * The PlayerData list starts empty, so an element with no player entries yields an empty list,
     * not null.
     */
    @ElementList(name = "player", inline = true,required = false)
    private ArrayList<PlayerData> clubPlayerArrayList=new ArrayList<>();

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

    public ArrayList<PlayerData> getClubPlayerArrayList() {
        return clubPlayerArrayList;
    }

    public void setClubPlayerArrayList(ArrayList<PlayerData> clubPlayerArrayList) {
        this.clubPlayerArrayList = clubPlayerArrayList;
    }
}
