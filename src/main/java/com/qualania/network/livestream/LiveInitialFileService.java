/*
 * Declares a Retrofit service with two GET calls, each taking the whole request address from its
 * @Url argument. getNewFile converts the body to StatsInitialLiveRoot, while getFile returns the
 * raw ResponseBody.
 */
package com.qualania.network.livestream;

import com.qualania.network.eventstats.pojo.StatsInitialLiveRoot;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

    public interface LiveInitialFileService {
        //get request
        @GET
        Call<StatsInitialLiveRoot> getNewFile(@Url String fileUrl);

        @GET
        Call<ResponseBody> getFile(@Url String fileUrl);


    }
