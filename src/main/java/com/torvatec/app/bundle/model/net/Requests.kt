package com.torvatec.app.bundle.model.net

import com.base.framework.net.LogInterceptor

import okhttp3.OkHttpClient

/**
 * The shared OkHttp client for requests made without Retrofit; it logs every exchange.
 */
object Requests {
    @JvmField
    val client: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(LogInterceptor())
        .build()

    fun getClient(): OkHttpClient = client
}
