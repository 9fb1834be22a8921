/*
 * Each quiz child is parsed into a QuizId; if there are none, the list keeps its empty default
 * instead of becoming null.
 */
package com.loginmodule.network.pojo;

import com.loginmodule.network.userAdd.QuizId;

import java.util.ArrayList;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * The quizzes the user already played.
 */
@Root(name = "quizzes", strict = false)
public class QuizIds {

    @ElementList(entry = "quiz", inline = true, required = false)
    private ArrayList<QuizId> quizIdsList = new ArrayList<>();

    public ArrayList<QuizId> getQuizIdsList() {
        return quizIdsList;
    }
}
