/*
 * Retrofit endpoint that posts the search parameters as form fields to one service script, adds a
 * separate timestamp field, and parses the reply into a Search.
 */
package com.dravitro.cfpachuca.fragments.search;

import com.dravitro.cfpachuca.fragments.search.models.Search;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SearchService {

    @FormUrlEncoded
    @POST("services/user_common.php")
    Call<Search> searchUsersOrHashtags(@FieldMap HashMap<String, String> data, @Field("ts") String timestamp);
}
