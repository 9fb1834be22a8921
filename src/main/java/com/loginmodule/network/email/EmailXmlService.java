/*
 * Retrofit interface for the two e-mail calls; both replies parse into EmailXml, so after a resend
 * or a change the caller reads status, term and the same two flags.
 */
package com.loginmodule.network.email;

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
public interface EmailXmlService {

    @FormUrlEncoded
    @POST("services/email_resend.php")
    Call<EmailXml> resendEmail(@FieldMap HashMap<String, String> data, @Field("ts") String timestamp);

    @FormUrlEncoded
    @POST("services/email_change.php")
    Call<EmailXml> changeEmail(@FieldMap HashMap<String, String> data, @Field("ts") String timestamp);
}
