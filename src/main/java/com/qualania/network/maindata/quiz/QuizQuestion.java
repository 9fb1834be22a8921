/*
 * Maps one question element of a quiz: its text comes from the question attribute, and its answer
 * children become QuizAnswer objects.
 */
package com.qualania.network.maindata.quiz;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import java.util.ArrayList;

/**
 * One question of a quiz, handed with its answers to the answer list.
 */
@Root(name = "question", strict = false)
public class QuizQuestion {

    @Attribute(name = "question", required = false)
    private String question = "";

    /**
     * Empty list, not null, when no answer children are present.
     */
    @ElementList(entry = "answer", inline = true, required = false)
    private ArrayList<QuizAnswer> answers = new ArrayList<>();

    public String getQuestion() {
        return question;
    }

    public ArrayList<QuizAnswer> getAnswers() {
        return answers;
    }
}
