/*
 * Binds one linking game from its attributes plus its inline question pairs. It adds two app-side
 * fields the parser never sets, gameSolved and viewType. Time values stay strings for callers to
 * convert, and the title can be replaced through setGameName.
 */
package com.qualania.network.maindata.gamelinking;

import java.util.ArrayList;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * One linking game: its id and title, when it runs, its clock (type "1" a stopwatch, else a
 * countdown of the given seconds), its look and its pairs. Whether the user solved it and whether
 * the row is a list header are set by the app.
 */
@Root(name = "game", strict = false)
public class GameLinkingDetails {

    /**
     * Lets one list mix section title rows and playable game rows, all using this same class.
     */
    public enum VIEW_TYPE {
        HEADER, GAME
    }

    @Attribute(name = "game_id", required = false)
    private String gameId = "";

    @Attribute(name = "name", required = false)
    private String gameName = "";

    @Attribute(name = "time_start", required = false)
    private String timeStart = "";

    @Attribute(name = "time_end", required = false)
    private String timeEnd = "";

    /**
     * An absent type stays empty, which is not "1", so such a game gets the countdown clock.
     */
    @Attribute(name = "type", required = false)
    private String type = "";

    /**
     * Defaults to "0" so that converting it to a number still works when the attribute is absent;
     * a countdown game with time "45" allows 45 seconds.
     */
    @Attribute(name = "time", required = false)
    private String time = "0";

    @Attribute(name = "background_img", required = false)
    private String backgroundImg = "";

    @Attribute(name = "pic_change_time", required = false)
    private String picChangeTime = "";

    @Attribute(name = "font_color", required = false)
    private String fontColor = "";

    @ElementList(name = "question", inline = true, required = false)
    private ArrayList<GameLinkingQuestion> gameLinkingQuestions = new ArrayList<>();

    /**
     * Not annotated, so parsing always leaves it false; isGameSolved and getGameSolved both read
     * this same field.
     */
    private boolean gameSolved;

    /**
     * GAME for every parsed row; only setViewType turns a row into a HEADER.
     */
    private VIEW_TYPE viewType = VIEW_TYPE.GAME;

    public String getGameId() {
        return gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getTimeStart() {
        return timeStart;
    }

    public String getTimeEnd() {
        return timeEnd;
    }

    public String getType() {
        return type;
    }

    public String getTime() {
        return time;
    }

    public String getBackgroundImg() {
        return backgroundImg;
    }

    public String getPicChangeTime() {
        return picChangeTime;
    }

    public String getFontColor() {
        return fontColor;
    }

    public ArrayList<GameLinkingQuestion> getGameLinkingQuestions() {
        return gameLinkingQuestions;
    }

    public boolean isGameSolved() {
        return gameSolved;
    }

    public boolean getGameSolved() {
        return gameSolved;
    }

    public void setGameSolved(boolean gameSolved) {
        this.gameSolved = gameSolved;
    }

    public VIEW_TYPE getViewType() {
        return viewType;
    }

    public void setViewType(VIEW_TYPE viewType) {
        this.viewType = viewType;
    }
}
