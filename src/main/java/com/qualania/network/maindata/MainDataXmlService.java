package com.qualania.network.maindata;

import com.loginmodule.network.pojo.LoginUserXml;
import com.qualania.network.maindata.homepage.HomeXml;
import com.qualania.network.maindata.homepage.widgetpojo.ClubRoot;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Main-data files, read by the path given (relative to the backend).
 */
public interface MainDataXmlService {

    /**
     * The home feed, app_data/home_xml_5.gz.
     */
    @GET
    Call<HomeXml> getHomeData(@Url String fileUrl);

    /**
     * The match widgets, app_data/event_manager/widget_xml_5.xml.
     */
    @GET
    Call<ClubRoot> getWidgetsXml(@Url String fileUrl);

    /**
     * The main data, app_data/main_xml_5.gz.
     */
    @GET
    Call<MainDataXml> getMainData(@Url String fileUrl);

    /**
     * The daily "add user" call of a stored user: the reply has the login's shape (balances, what
     * the user already did) and, once a day, the app-open reward.
     */
    @FormUrlEncoded
    @POST("services/user_add.php")
    Call<LoginUserXml> addUser(@FieldMap HashMap<String, String> data, @Field("ts") String timestamp);
}
