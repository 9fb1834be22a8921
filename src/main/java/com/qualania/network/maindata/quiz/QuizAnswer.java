/*
 * Maps one answer element of a quiz question. The text and the correctness flag come from
 * attributes; the clickable flag exists only on the client.
 */
package com.qualania.network.maindata.quiz;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * One answer of a quiz question; whether it can still be clicked is set by the app.
 */
@Root(name = "answer", strict = false)
public class QuizAnswer {

    @Attribute(name = "answer", required = false)
    private String answer = "";

    /**
     * "1" for the right answer of the question.
     */
    @Attribute(name = "correct", required = false)
    private String correct = "0";

    /**
     * Starts true for every parsed answer; setClickable(false) is the only way the shown code
     * locks it.
     */
    private boolean clickable = true;

    public String getAnswer() {
        return answer;
    }

    public String getCorrect() {
        return correct;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }
}
