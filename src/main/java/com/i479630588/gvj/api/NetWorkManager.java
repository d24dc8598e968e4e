/*
 * Wires one OkHttp client, carrying CommonInterceptor, into Retrofit with Gson conversion and
 * RxJava2 call adapters, and keeps the generated ApiRequest in a static field. init() must run
 * before getRequest(), which returns null until then; calling init() again replaces the shared
 * ApiRequest.
 */
package com.i479630588.gvj.api;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the one Retrofit client. The host is ApiRequest.HOST unless the system property
 * gvj.host names another.
 */
public class NetWorkManager {

    private static final NetWorkManager INSTANCE = new NetWorkManager();
    private static ApiRequest request;

    public static NetWorkManager getInstance() {
        return INSTANCE;
    }

    public void init() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new CommonInterceptor())
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("gvj.host", ApiRequest.HOST))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        // The proxy is stored statically, so every caller of getRequest() shares this one
        // instance.
        request = retrofit.create(ApiRequest.class);
    }

    public static ApiRequest getRequest() {
        return request;
    }
}
