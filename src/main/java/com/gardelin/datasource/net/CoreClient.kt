package com.gardelin.datasource.net

import okhttp3.OkHttpClient

/**
 * APIService's default HTTP client, until the app hands it its own.
 */
object CoreClient {
    val client: OkHttpClient = OkHttpClient()
}
