/*
 * Callbacks that run after a game result is sent or shared, and when a reply grants a reward
 * carried in UserInfo.
 */
package com.qualania.network.onrequest.games;

import com.qualania.network.onrequest.UserInfo;

/**
 * Outcome of sending or sharing a game result.
 */
public interface GameResultsInterface {

    /**
     * @param action the "action" sent with the result
     */
    void onResultsSent(GamesResultsXml report, String action);

    void onResultShared(GamesResultsXml report);

    /**
     * Receives the UserInfo from the reply, the same type GamesResultsXml exposes through
     * getUserInfo.
     */
    void onReceivedReward(UserInfo userInfo);
}
