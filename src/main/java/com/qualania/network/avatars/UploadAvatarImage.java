/*
 * Retrofit multipart POST of an avatar picture with five text parts and one file part, read back
 * as AvatarMeritum.
 */
package com.qualania.network.avatars;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface UploadAvatarImage {

    /**
     * Multipart upload of a new avatar picture (part "image"); "ts" goes in the query string.
     */
    @Multipart
    @POST("services/avatar_upload.php")
    Call<AvatarMeritum> sendImage(@Part("key") RequestBody key,
                                  @Part("app_id") RequestBody appId,
                                  @Part("user_id") RequestBody userId,
                                  @Part("action") RequestBody action,
                                  @Part("type_id") RequestBody typeId,
                                  @Part MultipartBody.Part image,
                                  @Query("ts") String timestamp);
}
