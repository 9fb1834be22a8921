/*
 * Retrofit interface for the quiz service: the fields in data plus ts are posted as a URL-encoded
 * form, and the XML reply is parsed into QuizResultsXml.
 */
package com.qualania.network.maindata.quizranklist;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface QuizResultsXmlService {

    /**
     * Quiz actions (send the results, read the rankings), chosen by "action".
     */
    @FormUrlEncoded
    @POST("services/quiz.php")
    Call<QuizResultsXml> sendQuizResults(@FieldMap HashMap<String, String> data, @Field("ts") String timestamp);
}
