/*
 * Retrofit interface for the two registration-flow calls. Both parse into CheckNicknameXml, so one
 * reply handler can read status, term and suggestions from either. The caller builds the parameter
 * map and passes the current milliseconds as the timestamp.
 */
package com.loginmodule.network.register;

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
public interface RegisterUserXmlService {

    @FormUrlEncoded
    @POST("services/nickname_check.php")
    Call<CheckNicknameXml> checkNickname(@FieldMap HashMap<String, String> data, @Field("ts") String timestamp);

    /**
     * Registers an e-mail account; the reply has the nickname check's shape (suggestions when the
     * nickname was taken meanwhile).
     */
    @FormUrlEncoded
    @POST("services/register.php")
    Call<CheckNicknameXml> registerUser(@FieldMap HashMap<String, String> data, @Field("ts") String timestamp);
}
