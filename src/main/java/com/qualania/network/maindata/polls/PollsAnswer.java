/*
 * Holds one poll answer, read by Simple XML from the attributes of an answer element, plus fields
 * the app fills for display. Every attribute is optional; a missing one keeps its default, which
 * is an empty id and content and "0" votes.
 */
package com.qualania.network.maindata.polls;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * One answer of a poll question: its id, text and vote count. The percentage shown and whether
 * it was clicked or can be clicked are set by the app.
 */
@Root(name = "answer", strict = false)
public class PollsAnswer {

    /**
     * Has a single value. Every answer reports ANSWER, and there is no setter.
     */
    public enum VIEW_TYPE {
        ANSWER
    }

    @Attribute(name = "answer_id", required = false)
    private String polls_answer_id = "";

    @Attribute(name = "content", required = false)
    private String polls_answer_content = "";

    @Attribute(name = "votes", required = false)
    private String votes = "0";

    /**
     * Not mapped to XML, so it holds "0" until the app sets it.
     */
    private String percentage = "0";

    private boolean clicked;

    /**
     * Starts true, so a fresh answer can be clicked until setClickable(false) is called.
     */
    private boolean clickable = true;

    private VIEW_TYPE view_type = VIEW_TYPE.ANSWER;

    public String getPolls_answer_id() {
        return polls_answer_id;
    }

    public String getPolls_answer_content() {
        return polls_answer_content;
    }

    public String getVotes() {
        return votes;
    }

    public void setVotes(String votes) {
        this.votes = votes;
    }

    public String getPercentage() {
        return percentage;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    public boolean isClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public boolean isClickable() {
        return clickable;
    }

    public VIEW_TYPE getView_type() {
        return view_type;
    }
}
