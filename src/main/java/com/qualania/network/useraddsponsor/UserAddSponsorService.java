/*
 * Posts the form to a full URL given at call time, which bypasses the base URL. The caller must
 * read the status line and the following link or term from the ResponseBody itself, then close the
 * body.
 */
package com.qualania.network.useraddsponsor;

import java.util.LinkedHashMap;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * The sponsor's own integration endpoint; its reply is plain text (a status line, then a link or
 * an error term), so the raw body is returned.
 */
public interface UserAddSponsorService {

    @FormUrlEncoded
    @POST
    Call<ResponseBody> userIntegration(@Url String url, @FieldMap LinkedHashMap<String, String> data,
                                       @Field("ts") String timestamp);
}
