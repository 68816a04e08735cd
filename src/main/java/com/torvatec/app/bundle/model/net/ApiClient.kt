package com.torvatec.app.bundle.model.net

import com.base.framework.net.LogInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * A Retrofit client for one service interface at one base URL: JSON through Gson, Observable and
 * Call returns through RxJava 2, and suspend functions, over its own OkHttp client that logs every
 * exchange. Callers use the service and the OkHttp client for requests of their own.
 */
open class ApiClient<T>(baseUrl: String, service: Class<T>) {
    val okHttpClient: OkHttpClient = OkHttpClient.Builder()
            .addInterceptor(LogInterceptor())
            .build()
    val service: T = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(service)
        @JvmName("serviceValue") get

    fun getService(): T = service
}
