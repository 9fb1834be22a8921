/*
 * Declares a form post that fetches the video list and a multipart upload to a URL the caller
 * supplies; both parse into UserGalleryVideoXml. The upload sends the thumbnail and the video as
 * separate file parts, plus text parts built from the map.
 */
package com.qualania.network.onrequest.usergalleryvideo;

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
 * Video gallery list and video upload.
 */
public interface UserGalleryVideoService {

    @FormUrlEncoded
    @POST("services/videos.php")
    Call<UserGalleryVideoXml> getVideoList(@FieldMap HashMap<String, String> data, @Field("ts") String timestamp);

    /**
     * Multipart upload of the video and its thumbnail to the media upload URL; "ts" goes in the
     * query.
     */
    @Multipart
    @POST
    Call<UserGalleryVideoXml> uploadVideo(@Url String url, @Part MultipartBody.Part thumbnail, @Part MultipartBody.Part video,
                                          @PartMap Map<String, RequestBody> data, @Query("ts") String timestamp);
}
