/*
 * Builds Retrofit instances with RxJava 1 call adapters and Gson conversion, caching one per base
 * URL, and keeps one shared plain OkHttpClient. Both use the timeouts from newBuilder, and both
 * getters are synchronized, so concurrent first calls create a single instance.
 */
package com.galnera.mobile.common.network;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求基类：按 baseUrl 缓存 Retrofit 实例（RxJava 1 适配 + Gson 转换），并提供普通的 OkHttpClient。
 */
public class Network {

    private static final Map<String, Retrofit> retrofitMap = new HashMap<>();
    private static OkHttpClient normalOkHttpClient;

    public static synchronized Retrofit getRetrofitInstance(String baseUrl, List<Interceptor> interceptors) {
        // The cache is keyed only by base URL, so a later call with the same URL but other
        // interceptors gets the first instance and its interceptors.
        Retrofit retrofit = retrofitMap.get(baseUrl);
        if (retrofit == null) {
            OkHttpClient.Builder builder = newBuilder();
            if (interceptors != null) {
                // Added as application interceptors, in list order.
                builder.interceptors().addAll(interceptors);
            }
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(builder.build())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            retrofitMap.put(baseUrl, retrofit);
        }
        return retrofit;
    }

    public static synchronized OkHttpClient getNormalOkHttpClientInstance() {
        if (normalOkHttpClient == null) {
            normalOkHttpClient = newBuilder().build();
        }
        return normalOkHttpClient;
    }

    private static OkHttpClient.Builder newBuilder() {
        // Returns a fresh builder on each call, so interceptors added for one client never reach
        // another.
        return new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS);
    }
}
