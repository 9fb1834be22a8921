/*
 * Holds the quiz_list element of the home feed: ord_num gives its position and each quiz child
 * becomes a QuizDetails in XML order.
 */
package com.qualania.network.maindata.quiz;

import java.util.ArrayList;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * The quizzes of the home feed, repeated "quiz" children, and their place in it.
 */
@Root(name = "quiz_list", strict = false)
public class Quiz {

    /**
     * Left at 0 when the attribute is missing, since an int field starts at zero.
     */
    @Attribute(name = "ord_num", required = false)
    private int ordNum;

    @ElementList(name = "quiz", inline = true, required = false)
    private ArrayList<QuizDetails> quizzes = new ArrayList<>();

    public int getOrdNum() {
        return ordNum;
    }

    public ArrayList<QuizDetails> getQuizzes() {
        return quizzes;
    }
}
