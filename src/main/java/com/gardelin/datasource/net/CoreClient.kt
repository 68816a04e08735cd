package com.gardelin.datasource.net

import okhttp3.OkHttpClient

/**
 * The data step's default HTTP client, until the app hands APIService its own.
 */
object CoreClient {
    val client: OkHttpClient = OkHttpClient()
}
