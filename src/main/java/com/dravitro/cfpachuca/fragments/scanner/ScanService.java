/*
 * Retrofit interface for the scanner's two form-encoded POST calls: fetching the scan list and
 * inserting scanned data.
 */
package com.dravitro.cfpachuca.fragments.scanner;

import com.dravitro.cfpachuca.fragments.checkinnew.model.CheckInInsertRoot;
import com.dravitro.cfpachuca.fragments.scanner.model.ScanRoot;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ScanService {

    /**
     * The full URL is given at call time; the map entries are sent as form fields, along with a
     * separate ts field.
     */
    @FormUrlEncoded
    @POST
    Call<ScanRoot> getScanListData(@Url String Url, @FieldMap HashMap<String, String> data, @Field ("ts") String ts);

    @FormUrlEncoded
    @POST
    Call<CheckInInsertRoot> insertScannedData(@Url String Url, @FieldMap HashMap<String, String> data, @Field ("ts") String ts);
}
