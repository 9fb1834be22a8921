/*
 * Maps one question element of a poll with Simple XML. Its attributes are read into strings, and
 * its answer children become a list of PollsAnswer. Any attribute that is missing keeps its empty
 * default.
 */
package com.qualania.network.maindata.polls;

import java.util.ArrayList;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * One question of a poll or survey: its id, text, picture and font colour, and its answers.
 * Whether the user answered it is set by the app.
 */
@Root(name = "question", strict = false)
public class PollsQuestion {

    @Attribute(name = "question_id", required = false)
    private String pollsQuestionId = "";

    @Attribute(name = "content", required = false)
    private String pollsQuestionContent = "";

    @Attribute(name = "pic_url", required = false)
    private String picUrl = "";

    @Attribute(name = "pic_change_time", required = false)
    private String picChangeTime = "";

    /**
     * Raw colour string as sent; empty when the attribute is absent, so callers need a fallback
     * before using it as a colour.
     */
    @Attribute(name = "font_color", required = false)
    private String fontColor = "";

    /**
     * Empty, never null, when the question has no answer children; the getter hands out this same
     * list.
     */
    @ElementList(name = "answer", inline = true, required = false)
    private ArrayList<PollsAnswer> pollsAnswers = new ArrayList<>();

    /**
     * Not read from XML; false until setQuestionAnwsered marks the question as answered.
     */
    private boolean questionAnwsered;

    public String getPollsQuestionId() {
        return pollsQuestionId;
    }

    public String getPollsQuestionContent() {
        return pollsQuestionContent;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getPicChangeTime() {
        return picChangeTime;
    }

    public String getFontColor() {
        return fontColor;
    }

    public ArrayList<PollsAnswer> getPollsAnswers() {
        return pollsAnswers;
    }

    public boolean isQuestionAnwsered() {
        return questionAnwsered;
    }

    public void setQuestionAnwsered(boolean questionAnwsered) {
        this.questionAnwsered = questionAnwsered;
    }
}
