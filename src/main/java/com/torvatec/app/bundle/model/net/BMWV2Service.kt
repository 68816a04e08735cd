package com.torvatec.app.bundle.model.net

import com.torvatec.app.bundle.model.bean.V5VehicleList
import com.torvatec.app.bundle.page.controller.EfficiencyStatisticsResp
import com.google.gson.JsonObject
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

// The headers every call sends, as VehicleBottomSheet and buildClimateTimerHeaders spell them out.
private const val UA = "user-agent: Dart/3.3 (dart:io)"
private const val X_UA = "x-user-agent: android(29);bmw;5.1.0(40054);cn"
private const val IDP = "x-identity-provider: gcdm"
private const val LOCALE = "x-raw-locale: zh-CN"
private const val LANG = "accept-language: zh-CN"
private const val UNITS = "bmw-units-preferences: d=KM;v=L;p=B;ec=KWH100KM;fc=L100KM;em=GKM;"

/**
 * The account and vehicle server behind BMWV2Api. Authorised calls take "Bearer <tokenV2>"; a
 * token that has expired or was never issued is answered with HTTP 401.
 *
 * Sign-in: publicKey, then loginByPassword with the password encrypted by RsaUtil; or sendOtp,
 * then loginBySms. Both logins carry x-login-nonce, the value AppService.encrypt returns for the
 * phone. After a failed attempt the server answers code 428 until a request carries a verifyId that
 * checkCaptcha accepted. refreshToken trades the refresh_token for a new AuthorV2.
 */
interface BMWV2Service {

    @Headers(UA, X_UA, LOCALE)
    @GET("eadrax-coas/v1/cop/publickey")
    suspend fun publicKey(): BMWV2Resp<PublicKey>

    /**
     * Body {"mobile","brand"}.
     */
    @Headers(UA, X_UA, LOCALE)
    @POST("eadrax-coas/v2/cop/slider-captcha")
    suspend fun sliderCaptcha(@Body body: RequestBody): Captcha?

    /**
     * Body {"mobile","position","verifyId"}; error is false when the slider sits on the gap.
     */
    @Headers(UA, X_UA, LOCALE)
    @POST("eadrax-coas/v1/cop/check-captcha")
    suspend fun checkCaptcha(@Body body: RequestBody): Captcha

    /**
     * Sends the SMS code. Body {"mobile","deviceId","verifyId"}.
     */
    @Headers(UA, X_UA, LOCALE)
    @POST("eadrax-coas/v1/cop/message")
    suspend fun sendOtp(@Body body: RequestBody): BMWV2Resp<Otp>

    /**
     * Body {"mobile","otpId","otpMsg","deviceId","verifyId"}.
     */
    @Headers(UA, X_UA, LOCALE)
    @POST("eadrax-coas/v2/login/sms")
    suspend fun loginBySms(@Header("x-login-nonce") nonce: String, @Body body: RequestBody): BMWV2Resp<AuthorV2>

    @Headers(UA, X_UA, LOCALE)
    @POST("eadrax-coas/v2/login/pwd")
    suspend fun loginByPassword(@Header("x-login-nonce") nonce: String, @Body body: LoginBody): BMWV2Resp<AuthorV2>

    /**
     * A refused refresh token is answered with HTTP 401.
     */
    @Headers(UA, X_UA, LOCALE)
    @FormUrlEncoded
    @POST("eadrax-coas/v2/oauth/token")
    fun refreshToken(@Field("refresh_token") refreshToken: String): Observable<AuthorV2>

    @Headers(UA, X_UA, LOCALE)
    @GET("eadrax-coas/v1/user/info")
    suspend fun userInfo(@Header("authorization") authorization: String): BMWV2Resp<BMWUserInfo>

    @Headers(UA, X_UA, IDP, LOCALE, LANG, UNITS)
    @POST("eadrax-vcs/v5/vehicle-list")
    suspend fun vehiclesListV5(@Header("authorization") authorization: String): V5VehicleList

    @Headers(UA, X_UA, IDP, LOCALE, LANG, UNITS)
    @POST("eadrax-vcs/v5/vehicle-list")
    fun vehiclesListV5Observable(@Header("authorization") authorization: String): Observable<V5VehicleList>

    /**
     * force "1" asks the car for a fresh report; "" returns the last one.
     */
    @Headers(UA, X_UA, IDP, LOCALE, LANG, UNITS)
    @GET("eadrax-vcs/v4/vehicles/state")
    fun vehiclesStatusV2(
        @Header("authorization") authorization: String,
        @Header("bmw-vin") vin: String,
        @Query("force") force: String
    ): Observable<JsonObject>

    @Headers(UA, X_UA, IDP, LOCALE, LANG, UNITS)
    @GET("eadrax-vcs/v4/vehicles/state")
    suspend fun vehiclesStatusV2Suspend(
        @Header("authorization") authorization: String,
        @Header("bmw-vin") vin: String
    ): JsonObject

    @Headers(UA, X_UA, IDP, LOCALE, LANG, UNITS)
    @GET("eadrax-vcs/v4/vehicles/service-demands")
    fun demands(@Header("authorization") authorization: String, @Header("bmw-vin") vin: String): Observable<JsonObject?>

    /**
     * command is the operation in lower case with hyphens ("door-lock"); a null action is left out.
     */
    @Headers(UA, X_UA, IDP, LOCALE, LANG, UNITS)
    @POST("eadrax-vrccs/v3/presentation/remote-commands/{vin}/{command}")
    fun remoteCommands(
        @Header("authorization") authorization: String,
        @Path("vin") vin: String,
        @Path("command") command: String,
        @Query("action") action: String?
    ): Observable<EventInfo>

    @PUT("eadrax-crccs/v4/vehicles/climate-timers")
    fun climateTimerV4(@HeaderMap headers: Map<String, String>, @Body body: RequestBody): Observable<EventInfo>

    @Headers(UA, X_UA, IDP, LOCALE, LANG, UNITS)
    @GET("eadrax-vrccs/v3/presentation/remote-commands/eventStatus")
    fun serviceExecutionStatus(
        @Header("authorization") authorization: String,
        @Query("eventId") eventId: String
    ): Observable<EventStatus>

    @Headers(UA, X_UA, IDP, LOCALE, LANG, UNITS)
    @GET("eadrax-vrccs/v3/presentation/remote-history/{vin}")
    fun remoteHistory(@Header("authorization") authorization: String, @Path("vin") vin: String): Observable<List<EventItem>>

    @Headers(UA, X_UA, IDP, LOCALE, LANG, UNITS)
    @GET("eadrax-dcs/v1/destinations/details")
    fun destinationsDetails(
        @Header("authorization") authorization: String,
        @Query("latitude") lat: String,
        @Query("longitude") lon: String
    ): Observable<LocationDetail>

    @Headers(UA, X_UA, IDP, LOCALE, LANG, UNITS)
    @GET("eadrax-dcs/v1/destinations/details")
    fun destinationsDetailsRaw(
        @Header("authorization") authorization: String,
        @Query("latitude") lat: String,
        @Query("longitude") lon: String
    ): Observable<JsonObject>

    @Headers(UA, X_UA, IDP, LOCALE, LANG, UNITS)
    @POST("eadrax-dcs/v1/send-to-car/send-to-car")
    fun sendToCar(@Header("authorization") authorization: String, @Body body: RequestBody): Observable<Response<Unit>>

    /**
     * Its callers pass the token without the "Bearer " prefix.
     */
    @Headers(UA, X_UA, IDP, LOCALE, LANG, UNITS)
    @POST("eadrax-dcs/v2/search")
    suspend fun simpleSearch(
        @Header("authorization") token: String,
        @Query("lon") lon: Double,
        @Query("lat") lat: Double,
        @Body request: SearchRequest
    ): SearchResponse?

    /**
     * dateTo is a month, "yyyy-MM".
     */
    @Headers(UA, X_UA, IDP, LOCALE, LANG, UNITS)
    @GET("eadrax-suscs/v1/vehicles/sustainability/efficiency-statistics")
    suspend fun efficiencyStatistics(
        @Header("authorization") token: String,
        @Header("bmw-vin") toVin: String,
        @Query("dateTo") dateTo: String
    ): EfficiencyStatisticsResp?
}
