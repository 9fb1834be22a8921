/*
 * Maps one poll element of the server's XML onto a bean with Simple XML. Attributes fill the
 * string fields, and each nested question child becomes a PollsQuestion. Unknown content is
 * skipped because the root is not strict. The two unannotated fields are never read from XML; they
 * are set after parsing to mark answered polls and header rows.
 */
package com.qualania.network.maindata.polls;

import java.util.ArrayList;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * One poll or survey: its id, name and type, when it runs, whether it is finished ("1" = history),
 * its picture and its questions. Whether the user answered it and whether the row is a list header
 * are set by the app. Passed to the survey screen as JSON.
 */
@Root(name = "poll", strict = false)
public class PollsDetails {

    /**
     * Row kind for a list; every parsed poll starts as GAME, and a header row has to be switched
     * with setViewType(HEADER).
     */
    public enum VIEW_TYPE {
        HEADER, GAME
    }

    @Attribute(name = "poll_id", required = false)
    private String poll_id = "";

    @Attribute(name = "poll_name", required = false)
    private String pollName = "";

    @Attribute(name = "poll_type", required = false)
    private String pollType = "";

    @Attribute(name = "time_start", required = false)
    private String timeStart = "";

    @Attribute(name = "time_ends", required = false)
    private String timeEnds = "";

    /**
     * Stays "0" when is_history is absent, because an optional attribute that is missing leaves
     * the initializer value in place.
     */
    @Attribute(name = "is_history", required = false)
    private String isHistory = "0";

    @Attribute(name = "pic_url", required = false)
    private String picUrl = "";

    @Attribute(name = "pic_change_time", required = false)
    private String picChangeTime = "";

    /**
     * Starts empty rather than null, so a poll with no question children still gives a list
     * callers can loop over.
     */
    @ElementList(name = "question", inline = true, required = false)
    private ArrayList<PollsQuestion> pollsQuestions = new ArrayList<>();

    /**
     * Not mapped to XML; false until setPollAnswered is called.
     */
    private boolean pollAnswered;

    private VIEW_TYPE viewType = VIEW_TYPE.GAME;

    public String getPoll_id() {
        return poll_id;
    }

    public String getPollName() {
        return pollName;
    }

    public void setPollName(String pollName) {
        this.pollName = pollName;
    }

    public String getPollType() {
        return pollType;
    }

    public String getTimeStart() {
        return timeStart;
    }

    public String getTimeEnds() {
        return timeEnds;
    }

    public String getIsHistory() {
        return isHistory;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getPicChangeTime() {
        return picChangeTime;
    }

    /**
     * Returns the held list itself, so a caller's changes show in this poll.
     */
    public ArrayList<PollsQuestion> getPollsQuestions() {
        return pollsQuestions;
    }

    public boolean isPollAnswered() {
        return pollAnswered;
    }

    public void setPollAnswered(boolean pollAnswered) {
        this.pollAnswered = pollAnswered;
    }

    public VIEW_TYPE getViewType() {
        return viewType;
    }

    public void setViewType(VIEW_TYPE viewType) {
        this.viewType = viewType;
    }
}
