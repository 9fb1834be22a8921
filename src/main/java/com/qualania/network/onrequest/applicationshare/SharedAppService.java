/*
 * Declares one Retrofit call whose XML reply becomes an Application. The path is resolved against
 * the Retrofit base URL.
 */
package com.qualania.network.onrequest.applicationshare;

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
public interface SharedAppService {

    /**
     * Retrofit throws if the field map holds a null key or value.
     */
    @FormUrlEncoded
    @POST("services/share_news.php")
    Call<Application> shareNews(@FieldMap HashMap<String, String> data, @Field("ts") String timestamp);
}
