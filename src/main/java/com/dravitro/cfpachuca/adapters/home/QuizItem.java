package com.dravitro.cfpachuca.adapters.home;

import com.qualania.network.maindata.quiz.QuizDetails;
import com.dravitro.cfpachuca.adapters.general.Item;

/**
 * Home-list entry that carries quiz details; getTypeItem returns TYPE_QUIZ, the view type the home
 * adapter keys on, so it must stay unique among items.
 */
public class QuizItem extends Item {

    QuizDetails quizDetails;

    private int ordNum;

    public QuizItem(QuizDetails quizDetails, int ordNum) {
        this.quizDetails = quizDetails;
        this.ordNum = ordNum;
    }

    public QuizDetails getQuizDetails() {
        return quizDetails;
    }

    public void setQuizDetails(QuizDetails quizDetails) {
        this.quizDetails = quizDetails;
    }

    @Override
    public int getOrdNum() {
        return ordNum;
    }

    @Override
    public int getTypeItem() {
        return TYPE_QUIZ;
    }
}
