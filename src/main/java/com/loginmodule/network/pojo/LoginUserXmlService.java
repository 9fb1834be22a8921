/*
 * Retrofit interface with the one call that UserLogin uses; its reply parses into LoginUserXml,
 * and UserLogin supplies the current milliseconds as the timestamp.
 */
package com.loginmodule.network.pojo;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LoginUserXmlService {

    /**
     * Form-encoded POST of the login form (e-mail or Google account); "ts" is sent as its own
     * field.
     */
    @FormUrlEncoded
    @POST("services/login.php")
    Call<LoginUserXml> loginUser(@FieldMap HashMap<String, String> data, @Field("ts") String timestamp);
}
