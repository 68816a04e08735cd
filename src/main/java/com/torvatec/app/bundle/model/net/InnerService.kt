/*
 * Retrofit suspend calls that each take their endpoint through @Url on every request.
 */
package com.torvatec.app.bundle.model.net

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import retrofit2.http.Url

interface InnerService {

    /**
     * Sends vin, uid, version and code as headers; returns an InnerToken envelope.
     */
    @GET
    suspend fun token(
        @Url url: String,
        @Header("vin") vin: String,
        @Header("uid") uid: String,
        @Header("version") version: String,
        @Header("code") code: String
    ): InnerResp<InnerToken>

    /**
     * Sends offset as a query parameter and token as a header.
     */
    @GET
    suspend fun get(
        @Url url: String,
        @Query("offset") offset: Long,
        @Header("token") token: String
    ): InnerResp<InnerData>

}
