/*
 * Collects the quiz entries placed directly under the quizzes element into QuizProfile objects, in
 * document order. No entries leaves the list empty.
 */
package com.qualania.network.profile;

import java.util.ArrayList;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * The quizzes the user played.
 */
@Root(name = "quizzes", strict = false)
public class QuizzesProfile {

    @ElementList(entry = "quiz", inline = true, required = false)
    private ArrayList<QuizProfile> quizzesList = new ArrayList<>();

    public ArrayList<QuizProfile> getQuizzesList() {
        return quizzesList;
    }
}
