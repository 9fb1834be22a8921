/*
 * Declares the Retrofit call that posts usage statistics as a URL-encoded form. Every map entry
 * becomes a form field, and the timestamp is added as the ts field. Nothing is sent until the
 * returned Call is executed or enqueued.
 */
package com.qualania.network.maindata;

import java.util.HashMap;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SendStatsService {

    /**
     * Sends the recorded usage hits (field "stats", a JSON list); only the HTTP status matters.
     */
    @FormUrlEncoded
    @POST("services/stats.php")
    Call<ResponseBody> sendStats(@FieldMap HashMap<String, String> data, @Field("ts") String timestamp);
}
