package com.qualania.network.onrequest.insertimageintousergallery;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Photo upload into a user gallery.
 */
public interface InsertImageIntoUserGalleryService {

    /**
     * Multipart upload to the media upload URL; "ts" goes in the query.
     */
    @Multipart
    @POST
    Call<InsertImageIntoUserGalleryXml> insertImageIntoUserGallery(@Url String url, @Part MultipartBody.Part image,
                                                                   @PartMap Map<String, RequestBody> data,
                                                                   @Query("ts") String timestamp);
}
