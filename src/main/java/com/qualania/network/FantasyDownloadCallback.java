/*
 * Listener for the fantasy games download that receives a status string and the list of parsed
 * games.
 */
package com.qualania.network;

import com.qualania.network.schedule.ScheduleEvents;

import java.util.ArrayList;

/**
 * Result of DownloadFantasyGames: "OK" with the bettable games, or "NOK" with null.
 */
public interface FantasyDownloadCallback {

    void onDownloadCompleted(String result, ArrayList<ScheduleEvents> fantasyGames);
}
