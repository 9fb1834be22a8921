/*
 * Declares Retrofit posts that download one gallery's pictures or a user's pictures, and that
 * delete a user's photos or videos. All four use the same form shape and parse into
 * UserGalleryPicturesXml, the video delete included.
 */
package com.qualania.network.onrequest.usergallerypictures;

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
public interface UserGalleryPicturesXmlService {

    @FormUrlEncoded
    @POST("services/gallery_pictures.php")
    Call<UserGalleryPicturesXml> downloadUserGalleryPictures(@FieldMap HashMap<String, String> data, @Field("ts") String timestamp);

    @FormUrlEncoded
    @POST("services/user_pictures.php")
    Call<UserGalleryPicturesXml> downloadUserPictures(@FieldMap HashMap<String, String> data, @Field("ts") String timestamp);

    /**
     * The delete reply shares the download reply type, so its deleted ids are read through
     * getGalleryDeletedPictures.
     */
    @FormUrlEncoded
    @POST("services/user_pictures_delete.php")
    Call<UserGalleryPicturesXml> deleteUserPhotos(@FieldMap HashMap<String, String> data, @Field("ts") String timestamp);

    /**
     * Video deletion also binds to the picture reply type, so any deleted ids can only be read
     * through getGalleryDeletedPictures.
     */
    @FormUrlEncoded
    @POST("services/user_videos_delete.php")
    Call<UserGalleryPicturesXml> deleteUserVideos(@FieldMap HashMap<String, String> data, @Field("ts") String timestamp);
}
