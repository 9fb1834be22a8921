/*
 * Declares three Retrofit form-encoded POST calls, which fetch experiences, buy experiences and
 * fetch purchase history. Each call takes its full URL at call time through @Url, sends every
 * entry of the given map as a form field, and adds a separate "ts" field. The first two return
 * ExperienceRoot and the history call returns PurchaseHistoryRoot.
 */
package com.dravitro.cfpachuca.fragments.experience;

import com.dravitro.cfpachuca.fragments.experience.model.ExperienceRoot;
import com.dravitro.cfpachuca.fragments.experience.model.PurchaseHistoryRoot;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ExperienceService {

    @FormUrlEncoded
    @POST
    public Call<ExperienceRoot> getExperienceData(
            @Url String url,
            @FieldMap HashMap<String, String> map,
            @Field("ts") String ts);


    @FormUrlEncoded
    @POST
    public Call<ExperienceRoot> buyExperiences(
            @Url String url,
            @FieldMap HashMap<String, String> map,
            @Field("ts") String ts);


    @FormUrlEncoded
    @POST
    public Call<PurchaseHistoryRoot> getPurchaseHistory(
            @Url String url,
            @FieldMap HashMap<String, String> map,
            @Field("ts") String ts);
}
