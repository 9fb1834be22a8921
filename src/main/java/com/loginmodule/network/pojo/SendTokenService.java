/*
 * Retrofit interface used by SendToken; because it is typed as a raw ResponseBody, no XML model
 * class is needed for this call.
 */
package com.loginmodule.network.pojo;

import java.util.HashMap;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SendTokenService {

    /**
     * Form-encoded POST of the device's push token; the reply is not read.
     */
    @FormUrlEncoded
    @POST("services/push_token.php")
    Call<ResponseBody> sendToken(@FieldMap HashMap<String, String> data, @Field("ts") String timestamp);
}
