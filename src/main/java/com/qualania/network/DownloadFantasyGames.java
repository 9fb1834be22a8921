/*
 * Fetches the fantasy games XML asynchronously through Retrofit and reports the outcome once
 * through FantasyDownloadCallback. A successful HTTP status yields "OK" with the parsed games
 * list. An error status or a transport failure yields "NOK" with null.
 */
package com.qualania.network;

import com.qualania.network.fantasygame.FantasyGamesXml;
import com.qualania.network.fantasygame.FantasyGamesXmlService;
import com.qualania.util.Constants;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownloadFantasyGames {

    private FantasyDownloadCallback downloadCallback;
    private String mainUrl;

    public DownloadFantasyGames(FantasyDownloadCallback callback, String mainUrl) {
        this.downloadCallback = callback;
        this.mainUrl = mainUrl;
    }

    public void downloadFantasyGames() {

        FantasyGamesXmlService service = RetrofitUtil.getFantasyGamesService();
        // The current time in milliseconds becomes the ts query value, so each request URL
        // differs, e.g. mainUrl + Constants.fantasyUrl + "5.xml?ts=123456".
        final String ts = String.valueOf(System.currentTimeMillis());
        Call<FantasyGamesXml> call = service.getFantasyGamesXml(mainUrl + Constants.fantasyUrl + "5.xml?ts=" + ts);
        call.enqueue(new Callback<FantasyGamesXml>() {
            @Override
            public void onResponse(Call<FantasyGamesXml> call, Response<FantasyGamesXml> response) {
                if (response.isSuccessful()) {
                    handleResponse(response);
                } else {
                    downloadCallback.onDownloadCompleted("NOK", null);
                }
            }

            @Override
            public void onFailure(Call<FantasyGamesXml> call, Throwable t) {
                t.printStackTrace();
                downloadCallback.onDownloadCompleted("NOK", null);
            }
        });
    }

    /**
     * Gets response data
     * @param downloadedFantasy - data downloaded
     */
    private void handleResponse(Response<FantasyGamesXml> downloadedFantasy) {
        // Reached only for 2xx responses; the games list is read from the parsed body and passed
        // on with status "OK".
        if (downloadedFantasy != null) {
            downloadCallback.onDownloadCompleted("OK", downloadedFantasy.body().getFantasyGames());
        }
    }
}
