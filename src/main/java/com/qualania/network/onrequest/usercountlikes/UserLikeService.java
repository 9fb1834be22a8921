/*
 * Declares Retrofit posts that like news, a picture or a video. Each reaches its own endpoint, and
 * all parse into UserCountLikesXml, whose liked field tells whether the item ends up liked or
 * unliked.
 */
package com.qualania.network.onrequest.usercountlikes;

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
public interface UserLikeService {

    @FormUrlEncoded
    @POST("services/news_like.php")
    Call<UserCountLikesXml> likeNews(@FieldMap HashMap<String, String> data, @Field("ts") String timestamp);

    @FormUrlEncoded
    @POST("services/picture_like.php")
    Call<UserCountLikesXml> likeImage(@FieldMap HashMap<String, String> data, @Field("ts") String timestamp);

    /**
     * Uses the same form shape as likeNews and likeImage; only the path differs.
     */
    @FormUrlEncoded
    @POST("services/video_like.php")
    Call<UserCountLikesXml> likeVideo(@FieldMap HashMap<String, String> data, @Field("ts") String timestamp);
}
