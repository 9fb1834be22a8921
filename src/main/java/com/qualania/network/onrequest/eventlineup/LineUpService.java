/*
 * Declares two Retrofit calls, both parsed into LineUpXml. The first is a multipart upload whose
 * @Url replaces the base URL per call, with each map entry sent as a part named by its key. The
 * second is a form-encoded share to a fixed path relative to the base URL.
 */
package com.qualania.network.onrequest.eventlineup;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Line-up upload and share.
 */
public interface LineUpService {

    /**
     * Multipart upload of the line-up image to the media upload URL; "ts" goes in the query.
     */
    @Multipart
    @POST
    Call<LineUpXml> sendLineup(@Url String url, @Part MultipartBody.Part image, @PartMap Map<String, RequestBody> data,
                               @Query("ts") String timestamp);

    /**
     * Retrofit throws if the field map holds a null key or value.
     */
    @FormUrlEncoded
    @POST("services/lineup_share.php")
    Call<LineUpXml> shareEventUpload(@FieldMap HashMap<String, String> data, @Field("ts") String timestamp);
}
