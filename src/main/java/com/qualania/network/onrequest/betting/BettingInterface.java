/*
 * Callback interface through which the betting code reports a placed bet, errors, downloaded
 * pages, reward info, and a click on the more-bets row at a list position.
 */
package com.qualania.network.onrequest.betting;

import com.qualania.network.onrequest.UserInfo;

/**
 * Results of the betting service for the screens that place and list bets.
 */
public interface BettingInterface {

    /**
     * @param walletCoins the coin balance after the bet
     */
    void onBetPlaced(String walletCoins);

    void onBetError(String error);

    void onBetsDownloaded(Bets bets);

    void onMoreBetsClicked(int position);

    void onReceivedReward(UserInfo userInfo);
}
