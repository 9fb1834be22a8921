/*
 * Retrofit form POST to services/avatar.php that sends the fields the caller built plus a separate
 * ts field, and reads the reply as BuyedItems. The LinkedHashMap keeps insertion order, so the
 * form fields go out in the order the caller put them.
 */
package com.qualania.network.avatars;

import java.util.LinkedHashMap;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface BuyAvatarImage {

    /**
     * Buys one avatar face item with the user's coins or points.
     */
    @FormUrlEncoded
    @POST("services/avatar.php")
    Call<BuyedItems> buyItem(@FieldMap LinkedHashMap<String, String> data, @Field("ts") String timestamp);
}
