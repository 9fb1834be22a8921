/*
 * Three-method listener: ranking lists and a single ranking arrive through separate methods, and
 * onReceivedReward carries the UserInfo of every OK reply.
 */
package com.qualania.network;

import com.qualania.network.maindata.quizranklist.QuizResultsXml;
import com.qualania.network.onrequest.UserInfo;

/**
 * Listener of MainActivityViewModel.quizInteraction: the ranking lists (action "1"), a ranking
 * (action "0") and the reward of every OK reply.
 */
public interface DownloadQuizPoints {

    void onDownloadCompleted(QuizResultsXml quizResultsXml);

    void onRankingDownloaded(QuizResultsXml quizResultsXml);

    void onReceivedReward(UserInfo userInfo);
}
