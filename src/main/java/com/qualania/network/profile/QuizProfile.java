/*
 * Maps one quiz element to its quiz_id, name and score attributes, all kept as strings with "" for
 * any that is absent.
 */
package com.qualania.network.profile;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * A quiz the user played, with the score reached.
 */
@Root(name = "quiz", strict = false)
public class QuizProfile {

    @Attribute(name = "quiz_id", required = false)
    private String quizId = "";

    @Attribute(name = "name", required = false)
    private String name = "";

    /**
     * Kept as text, so a caller that compares or adds scores must parse it first and handle "" for
     * a missing score.
     */
    @Attribute(name = "score", required = false)
    private String score = "";

    public String getQuizId() {
        return quizId;
    }

    public String getName() {
        return name;
    }

    public String getScore() {
        return score;
    }
}
