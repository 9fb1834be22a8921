/*
 * Declares the two Retrofit form-encoded POSTs of the check-in feature, each sent to a URL chosen
 * per call. Every map entry becomes a form field and ts is added as one more. One call returns a
 * CheckInRoot, the other a CheckInInsertRoot.
 */
package com.dravitro.cfpachuca.fragments.checkinnew;

import com.dravitro.cfpachuca.fragments.checkinnew.model.CheckInInsertRoot;
import com.dravitro.cfpachuca.fragments.checkinnew.model.CheckInRoot;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface CheckInService {
    @FormUrlEncoded
    @POST()
    Call<CheckInRoot> getCheckInData(@Url String url,
                                     @FieldMap HashMap<String, String> map,
                                     @Field("ts") String ts);
    @FormUrlEncoded
    @POST()
    Call<CheckInInsertRoot> insertCheckInData(@Url String url,
                                        @FieldMap HashMap<String, String> map,
                                        @Field("ts") String ts);
}
