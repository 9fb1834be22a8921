/*
 * Single callback shared by the main-data and schedule downloads; DownloadSchedule always passes
 * null for the home widget argument.
 */
package com.qualania.network;

import com.qualania.network.homewidget.HomeWidget;
import com.qualania.network.schedule.Schedule;

/**
 * Result of a main-data or schedule download: "OK" or another status, with the data the download
 * produced (null where it produced none).
 */
public interface DownloadCallback {

    void onDownloadCompleted(String result, HomeWidget homeWidget, Schedule schedule);
}
