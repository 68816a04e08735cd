package com.torvatec.app.bundle.model.net;

import com.base.framework.net.LogInterceptor;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * A Retrofit client for one service interface at one base URL: JSON through Gson, Observable and
 * Call returns through RxJava 2, and suspend functions, over its own OkHttp client that logs every
 * exchange. Callers use the service and the OkHttp client for requests of their own.
 */
public class ApiClient<T> {
    private final OkHttpClient okHttpClient;
    private final T service;

    public ApiClient(String baseUrl, Class<T> service) {
        okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new LogInterceptor())
                .build();
        this.service = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(service);
    }

    public T getService() {
        return service;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }
}
