/*
 * Retrofit declarations for wallpaper purchases. Both methods post to the same script and expect
 * the same reply type, so the operation that runs depends only on the fields the caller puts in
 * the map.
 */
package com.qualania.network.onrequest.wallpapers;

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
public interface WallpapersService {

    /**
     * The map must carry the purchase action; otherwise this request cannot be told apart from the
     * listing call below.
     */
    @FormUrlEncoded
    @POST("services/wallpaper_buy.php")
    Call<BuyWallpaperXml> buyWallpaper(@FieldMap HashMap<String, String> data, @Field("ts") String timestamp);

    /**
     * Action "0": the wallpapers the user already bought (action "1" is the purchase above).
     */
    @FormUrlEncoded
    @POST("services/wallpaper_buy.php")
    Call<BuyWallpaperXml> listPurchasedWallpapers(@FieldMap HashMap<String, String> data, @Field("ts") String timestamp);
}
