/*
 * Retrofit calls for the user's profile data. Reading and updating the settings both return
 * UserSettings, sending user info returns AvatarMeritum, and the profile page with media and
 * rankings returns UserRankings.
 */
package com.qualania.network.profile;

import com.qualania.network.avatars.AvatarMeritum;

import java.util.HashMap;
import java.util.LinkedHashMap;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Form-encoded POSTs: the field map carries the request parameters and "ts" (the current time in
 * milliseconds) is sent as its own field.
 */
public interface DownloadUserInfoSettingsService {

    @FormUrlEncoded
    @POST("services/user_info.php")
    Call<UserSettings> getData(@FieldMap HashMap<String, String> data, @Field("ts") String timestamp);

    @FormUrlEncoded
    @POST("services/user_info_update.php")
    Call<UserSettings> updateData(@FieldMap HashMap<String, String> data, @Field("ts") String timestamp);

    /**
     * Takes a LinkedHashMap, so the form fields are encoded in the order they were put in. The
     * HashMap-based calls here send their fields in an unspecified order.
     */
    @FormUrlEncoded
    @POST("services/user_info_send.php")
    Call<AvatarMeritum> sendData(@FieldMap LinkedHashMap<String, String> data, @Field("ts") String timestamp);

    @FormUrlEncoded
    @POST("services/user_profile.php")
    Call<UserRankings> getRankings(@FieldMap HashMap<String, String> data, @Field("ts") String timestamp);
}
