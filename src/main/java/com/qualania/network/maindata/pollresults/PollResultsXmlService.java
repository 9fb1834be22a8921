/*
 * A Retrofit interface that posts a form to services/polls.php. The map's entries and the ts field
 * together make up the form body, and the reply is parsed as PollResultsXml.
 */
package com.qualania.network.maindata.pollresults;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PollResultsXmlService {

    /**
     * Poll and survey actions (vote, read the votes, read a profile poll), chosen by "action".
     */
    @FormUrlEncoded
    @POST("services/polls.php")
    Call<PollResultsXml> sendResults(@FieldMap HashMap<String, String> data, @Field("ts") String timestamp);
}
