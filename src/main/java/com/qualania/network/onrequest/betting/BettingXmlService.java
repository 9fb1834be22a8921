package com.qualania.network.onrequest.betting;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Form-encoded POSTs: the field map carries the request parameters and "ts" (the current time in
 * milliseconds) is sent as its own field.
 */
public interface BettingXmlService {

    /**
     * One endpoint for all betting actions, chosen by the "action" field: "2" places a bet, "3"
     * returns the fantasy ranking, others list the user's bets.
     */
    @FormUrlEncoded
    @POST("services/bets.php")
    Call<BettingXml> getHistoryBets(@FieldMap HashMap<String, String> data, @Field("ts") String timestamp);
}
