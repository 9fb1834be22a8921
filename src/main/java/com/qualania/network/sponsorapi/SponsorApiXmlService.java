/*
 * Retrofit call that posts the integration request to the backend's sponsor_integration script.
 * Using a LinkedHashMap keeps the form fields in insertion order.
 */
package com.qualania.network.sponsorapi;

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
public interface SponsorApiXmlService {

    @FormUrlEncoded
    @POST("services/sponsor_integration.php")
    Call<SponsorApiXml> userIntegration(@FieldMap LinkedHashMap<String, String> data, @Field("ts") String timestamp);
}
