/*
 * Two callbacks: one for a solved game with its list position, one for a game id with its type.
 */
package com.qualania.network.maindata.polls;

/**
 * Told when the user solves a game (poll, survey, quiz or game) so lists can mark it solved.
 */
public interface GameRefreshInterface {

    void onGameSolved(String gameId, int position);

    void onAlLGamesSolved(String gameId, String gameType);
}
