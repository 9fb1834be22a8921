/*
 * Single callback that receives the parsed ranking once its download finishes.
 */
package com.qualania.network.onrequest.betting;

/**
 * Delivers the fantasy ranking downloaded by the betting service.
 */
public interface FantasyRankingInterface {

    void onDownloadCompleted(RankListPeriod rankListPeriod);
}
