/*
 * Retrofit interface for one form-encoded POST to services/abuse_report.php. The map supplies the
 * report's form fields, a separate ts field is sent alongside them, and the reply is read as
 * AvatarMeritum.
 */
package com.qualania.network.maindata;

import com.qualania.network.avatars.AvatarMeritum;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AbuseReportService {

    /**
     * Reports a user or a piece of content (source type and id) with the reporter's message.
     */
    @FormUrlEncoded
    @POST("services/abuse_report.php")
    Call<AvatarMeritum> sendAbuseReport(@FieldMap HashMap<String, String> data, @Field("ts") String timestamp);
}
