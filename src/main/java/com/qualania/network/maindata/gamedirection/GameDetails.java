/*
 * Binds one direction game from its attributes plus its inline answer children. It adds two fields
 * the parser never sets: gameSolved and viewType. The app can also overwrite the title through
 * setGameSortingName. All times and the duration stay strings, so callers convert them.
 */
package com.qualania.network.maindata.gamedirection;

import java.util.ArrayList;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * One direction game (drag each answer to the left or the right name): its id and title, when it
 * runs, the two names, the look, the time allowed in seconds and the answers. Whether the user
 * solved it and whether the row is a list header are set by the app.
 */
@Root(name = "game", strict = false)
public class GameDetails {

    /**
     * Marks whether a list row is a section title or a playable game, so one list can hold both
     * kinds using this same class.
     */
    public enum VIEW_TYPE {
        HEADER, GAME
    }

    @Attribute(name = "game_id", required = false)
    private String gameSortingId = "";

    @Attribute(name = "name", required = false)
    private String gameSortingName = "";

    /**
     * Start and end arrive as raw strings with no format enforced here; comparing them with the
     * clock is left to the caller.
     */
    @Attribute(name = "start_time", required = false)
    private String gameSortingStartTime = "";

    @Attribute(name = "end_time", required = false)
    private String gameSortingEndTime = "";

    @Attribute(name = "left_name", required = false)
    private String leftName = "";

    @Attribute(name = "right_name", required = false)
    private String rightName = "";

    @Attribute(name = "background_img", required = false)
    private String backgroundImg = "";

    @Attribute(name = "pic_change_time", required = false)
    private String picChangeTime = "";

    @Attribute(name = "font_color", required = false)
    private String fontColor = "";

    /**
     * Defaults to "0" rather than empty, so converting it to a number still works when the
     * attribute is absent; a value of "30" means thirty seconds.
     */
    @Attribute(name = "duration", required = false)
    private String duration = "0";

    @ElementList(name = "answer", inline = true, required = false)
    private ArrayList<Answers> answers = new ArrayList<>();

    /**
     * Not annotated, so every parse yields false; the solved state must be applied after parsing.
     */
    private boolean gameSolved;

    /**
     * Starts as GAME for every parsed row; only setViewType makes a row a HEADER.
     */
    private VIEW_TYPE viewType = VIEW_TYPE.GAME;

    public String getGameSortingId() {
        return gameSortingId;
    }

    public String getGameSortingName() {
        return gameSortingName;
    }

    public void setGameSortingName(String gameSortingName) {
        this.gameSortingName = gameSortingName;
    }

    public String getGameSortingStartTime() {
        return gameSortingStartTime;
    }

    public String getGameSortingEndTime() {
        return gameSortingEndTime;
    }

    public String getLeftName() {
        return leftName;
    }

    public String getRightName() {
        return rightName;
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

    public String getDuration() {
        return duration;
    }

    public ArrayList<Answers> getAnswers() {
        return answers;
    }

    public boolean isGameSolved() {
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
