/*
 * Retrofit GET whose @Url path is resolved against the base URL; an absolute URL passed in would
 * replace the base entirely.
 */
package com.qualania.network.schedule;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * The schedule file of a tournament, read by its path relative to the client's base URL.
 */
public interface ScheduleXmlService {

    @GET
    Call<Schedule> getSchedule(@Url String path);
}
