package com.qualania.network;

import android.content.Context;

import com.qualania.network.schedule.Schedule;
import com.qualania.network.schedule.ScheduleXmlService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Downloads the schedule (history, live and next games) of one tournament and reports it through
 * the callback as "OK" with the schedule or "NOK" with null.
 */
public class DownloadSchedule {

    private final DownloadCallback downloadCallback;
    private final String mainUrl;

    public DownloadSchedule(Context context, DownloadCallback callback, String mainUrl) {
        this.downloadCallback = callback;
        this.mainUrl = mainUrl;
    }

    public void downloadSchedule(String tournamentId) {
        ScheduleXmlService service = RetrofitUtil.getScheduleService();
        // The current time keeps every request URL distinct, so no cached copy is used.
        String ts = String.valueOf(System.currentTimeMillis());
        Call<Schedule> call = service.getSchedule(mainUrl + "app_data/schedule/schedule_" + tournamentId + "_5.xml?ts=" + ts);
        call.enqueue(new Callback<Schedule>() {
            @Override
            public void onResponse(Call<Schedule> call, Response<Schedule> response) {
                if (response.isSuccessful() && response.body() != null) {
                    downloadCallback.onDownloadCompleted("OK", null, response.body());
                } else {
                    downloadCallback.onDownloadCompleted("NOK", null, null);
                }
            }

            @Override
            public void onFailure(Call<Schedule> call, Throwable t) {
                t.printStackTrace();
                downloadCallback.onDownloadCompleted("NOK", null, null);
            }
        });
    }
}
