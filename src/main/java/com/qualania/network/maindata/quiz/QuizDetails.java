/*
 * Maps one quiz element with Simple XML. Attributes give the id, name and run times, and every
 * question child becomes a QuizQuestion. gameSolved and viewType are not in the XML; they are set
 * after parsing so a list can mark solved quizzes and header rows.
 */
package com.qualania.network.maindata.quiz;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import java.util.ArrayList;

/**
 * One quiz: its id, name, when it runs and its questions. Whether the user solved it and whether
 * the row is a list header are set by the app.
 */
@Root(name = "quiz", strict = false)
public class QuizDetails {

    /**
     * Every parsed quiz starts as GAME; a header row needs setViewType(HEADER).
     */
    public enum VIEW_TYPE {
        HEADER, GAME
    }

    @Attribute(name = "quiz_id", required = false)
    private String quizId = "";

    @Attribute(name = "name", required = false)
    private String name = "";

    @Attribute(name = "time_start", required = false)
    private String timeStart = "";

    @Attribute(name = "time_end", required = false)
    private String timeEnd = "";

    /**
     * entry names the child element, so only question children fill this list; it stays empty, not
     * null, when there are none.
     */
    @ElementList(entry = "question", inline = true, required = false)
    private ArrayList<QuizQuestion> questions = new ArrayList<>();

    /**
     * False until setGameSolved is called.
     */
    private boolean gameSolved;

    private VIEW_TYPE viewType = VIEW_TYPE.GAME;

    public String getQuizId() {
        return quizId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTimeStart() {
        return timeStart;
    }

    public String getTimeEnd() {
        return timeEnd;
    }

    public ArrayList<QuizQuestion> getQuestions() {
        return questions;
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
