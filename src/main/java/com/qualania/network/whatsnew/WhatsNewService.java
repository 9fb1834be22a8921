/*
 * Retrofit calls for the activity feed, both sent as form POSTs. whats_new.php returns the
 * notification list, and media_info.php returns the details of one media item as MediaInfoRoot.
 */
package com.qualania.network.whatsnew;

import com.qualania.network.mediainfo.MediaInfoRoot;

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
public interface WhatsNewService {

    @FormUrlEncoded
    @POST("services/whats_new.php")
    Call<WhatsNewXml> getWhatsNewNotifications(@FieldMap HashMap<String, String> data, @Field("ts") String timestamp);

    @FormUrlEncoded
    @POST("services/media_info.php")
    Call<MediaInfoRoot> getMediaInfo(@FieldMap HashMap<String, String> data, @Field("ts") String timestamp);
}
