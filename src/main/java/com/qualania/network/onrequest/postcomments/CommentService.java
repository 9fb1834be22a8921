/*
 * Declares four Retrofit posts that add a comment to news, a picture, a video or a podcast. All
 * take the same form shape and parse into PostCommentXml, so the endpoint is chosen only by which
 * method is called.
 */
package com.qualania.network.onrequest.postcomments;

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
public interface CommentService {

    @FormUrlEncoded
    @POST("services/news_comment_add.php")
    Call<PostCommentXml> addNewsComment(@FieldMap HashMap<String, String> data, @Field("ts") String timestamp);

    @FormUrlEncoded
    @POST("services/picture_comment_add.php")
    Call<PostCommentXml> addImageComment(@FieldMap HashMap<String, String> data, @Field("ts") String timestamp);

    @FormUrlEncoded
    @POST("services/video_comment_add.php")
    Call<PostCommentXml> addVideoComment(@FieldMap HashMap<String, String> data, @Field("ts") String timestamp);

    /**
     * PostCommentXml has no podcast id field, so a podcast reply can only be read through its
     * shared fields such as the comment, the count and the user info.
     */
    @FormUrlEncoded
    @POST("services/podcast_comment_add.php")
    Call<PostCommentXml> addPodcastComment(@FieldMap HashMap<String, String> data, @Field("ts") String timestamp);
}
