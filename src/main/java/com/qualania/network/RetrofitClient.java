package com.qualania.network;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.settings.MyApplication;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSource;
import okio.GzipSource;
import okio.Okio;
import retrofit2.Retrofit;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

/**
 * Builds the Retrofit instances of the app once and keeps them. All of them talk to the backend
 * named by the string resource backend_url; requests that the code addresses to the club's
 * absolute hosts are sent to that backend too. Callbacks run on the main thread.
 */
public class RetrofitClient {

    /**
     * Hosts named in the calling code; their requests go to the configured backend instead.
     */
    private static final String[] MAPPED_HOSTS = {"backend.example"};

    private static Retrofit xmlClient;
    private static Retrofit gzipXmlClient;
    private static Retrofit xmlLocalClient;
    private static Retrofit jsonClient;

    /**
     * Form and file services whose replies are XML.
     */
    public static synchronized Retrofit getXmlClient() {
        if (xmlClient == null) {
            xmlClient = build(false, true);
        }
        return xmlClient;
    }

    /**
     * Main-data files, served gzip-compressed (for example app_data/home_xml_5.gz).
     */
    public static synchronized Retrofit getGzipXmlClient() {
        if (gzipXmlClient == null) {
            gzipXmlClient = build(true, true);
        }
        return gzipXmlClient;
    }

    /**
     * Same services as the XML client; kept apart because the services use it for their local
     * copies of the files.
     */
    public static synchronized Retrofit getXmlLocalClient() {
        if (xmlLocalClient == null) {
            xmlLocalClient = build(false, true);
        }
        return xmlLocalClient;
    }

    /**
     * No converter: its services read the raw ResponseBody.
     */
    public static synchronized Retrofit getJsonClient() {
        if (jsonClient == null) {
            jsonClient = build(false, false);
        }
        return jsonClient;
    }

    private static Retrofit build(boolean gunzip, boolean xml) {
        Context context = MyApplication.getInstance().getApplicationContext();
        HttpUrl baseUrl = HttpUrl.get(context.getString(R.string.backend_url));

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(mapHost(chain.request(), baseUrl)));
        if (gunzip) {
            httpClient.addInterceptor(RetrofitClient::gunzip);
        }

        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(httpClient.build())
                .callbackExecutor(ContextCompat.getMainExecutor(context));
        if (xml) {
            builder.addConverterFactory(SimpleXmlConverterFactory.createNonStrict());
        }
        return builder.build();
    }

    /**
     * Moves a request for one of the mapped hosts to the scheme, host and port of the backend;
     * path and query stay as they are.
     */
    private static Request mapHost(Request request, HttpUrl baseUrl) {
        HttpUrl url = request.url();
        for (String host : MAPPED_HOSTS) {
            if (url.host().equals(host)) {
                HttpUrl mapped = url.newBuilder()
                        .scheme(baseUrl.scheme())
                        .host(baseUrl.host())
                        .port(baseUrl.port())
                        .build();
                return request.newBuilder().url(mapped).build();
            }
        }
        return request;
    }

    /**
     * Unpacks a body that is a gzip file (it starts with the gzip magic bytes 1f 8b), so the XML
     * converter reads plain XML. A body OkHttp already inflated passes unchanged.
     */
    private static Response gunzip(Interceptor.Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        ResponseBody body = response.body();
        if (body == null || !response.isSuccessful()) {
            return response;
        }
        BufferedSource source = body.source();
        if (!source.request(2) || source.getBuffer().getByte(0) != (byte) 0x1f
                || source.getBuffer().getByte(1) != (byte) 0x8b) {
            return response;
        }
        byte[] xml = Okio.buffer(new GzipSource(source)).readByteArray();
        return response.newBuilder()
                .removeHeader("Content-Length")
                .body(ResponseBody.create(xml, body.contentType()))
                .build();
    }
}
