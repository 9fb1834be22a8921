/*
 * Callbacks for a survey screen. They cover an answer tap with its question, answer list, layout
 * and position, a move to the next question, and the send outcome as a PollResultsXml, a term
 * string or a reward in UserInfo.
 */
package com.qualania.network.onrequest.survey;

import android.widget.LinearLayout;

import com.qualania.network.maindata.pollresults.PollResultsXml;
import com.qualania.network.maindata.polls.PollsAnswer;
import com.qualania.network.maindata.polls.PollsQuestion;
import com.qualania.network.onrequest.UserInfo;

import java.util.ArrayList;

/**
 * Answers of a survey and the outcome of sending them.
 */
public interface SurveyInterface {

    /**
     * Passes both the single tapped answer and the whole answer list, so an implementation can
     * update the other answers of the same question.
     */
    void onAnswerClick(PollsAnswer answer, String questionId, ArrayList<PollsAnswer> answers, LinearLayout answerLayout,
                       PollsQuestion question, int position);

    void onNextClick();

    void onResultSent(PollResultsXml pollResultsXml);

    void onResultError(String term);

    void onReceivedReward(UserInfo userInfo);
}
