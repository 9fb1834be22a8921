/*
 * Declares four Retrofit calls of the same shape that differ only in endpoint path: one each for
 * news, pictures, videos and podcasts. All four replies are parsed into DownloadCommentsXml.
 */
package com.qualania.network.onrequest.downloadcomments;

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
public interface DownloadCommentsService {

    /**
     * Retrofit throws if the field map holds a null key or value. A "ts" key inside the map would
     * be sent alongside the separate ts field, not replace it.
     */
    @FormUrlEncoded
    @POST("services/news_comments.php")
    Call<DownloadCommentsXml> downloadNewsComments(@FieldMap HashMap<String, String> data, @Field("ts") String timestamp);

    @FormUrlEncoded
    @POST("services/picture_comments.php")
    Call<DownloadCommentsXml> downloadUserImageComments(@FieldMap HashMap<String, String> data, @Field("ts") String timestamp);

    @FormUrlEncoded
    @POST("services/video_comments.php")
    Call<DownloadCommentsXml> downloadVideoComments(@FieldMap HashMap<String, String> data, @Field("ts") String timestamp);

    @FormUrlEncoded
    @POST("services/podcast_comments.php")
    Call<DownloadCommentsXml> downloadPodcastComments(@FieldMap HashMap<String, String> data, @Field("ts") String timestamp);
}
