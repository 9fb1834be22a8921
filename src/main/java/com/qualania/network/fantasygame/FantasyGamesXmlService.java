/*
 * Retrofit GET that takes its whole address from the caller through @Url instead of a relative
 * path.
 */
package com.qualania.network.fantasygame;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface FantasyGamesXmlService {

    /**
     * Reads the fantasy games file at the full address given.
     */
    @GET
    Call<FantasyGamesXml> getFantasyGamesXml(@Url String fileUrl);
}
