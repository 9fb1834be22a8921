package com.qualania.network.onrequest.whatsappstickers;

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
public interface WhatsappStickersService {

    /**
     * Action "0" lists the bought packs, "1" buys one.
     */
    @FormUrlEncoded
    @POST("services/stickers.php")
    Call<WhatsappStickersXml> listPurchasedStickers(@FieldMap HashMap<String, String> data, @Field("ts") String timestamp);
}
