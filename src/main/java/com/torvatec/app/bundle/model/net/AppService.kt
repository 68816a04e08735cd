/*
 * Declares the HTTP endpoints of the app's own backend, relative to the base URL that AppApi hands
 * to ApiClient. Three calling styles are mixed: Observable methods send a request on each
 * subscription, suspend methods must run inside a coroutine, and encryptCall returns a Call to
 * execute or enqueue once. Most bodies are wrapped in RespData, and paged lists in RespRows.
 * Retrofit requires @FormUrlEncoded on every method that uses @Field.
 */
package com.torvatec.app.bundle.model.net

import com.torvatec.app.bundle.AppInfo
import com.torvatec.app.bundle.UserCenter
import com.torvatec.app.bundle.helper.BMWNoticeHelper
import com.torvatec.app.bundle.model.bean.CarImg
import com.torvatec.app.bundle.model.bean.VipInfo
import com.torvatec.app.bundle.model.bean.VipSaleInfo
import com.torvatec.app.bundle.page.account.ActivityInfo
import com.torvatec.app.bundle.page.account.Goods
import com.prisarex.Brick
import com.tencent.mm.opensdk.modelpay.PayReq
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface AppService {

    /**
     * Shares its path with configList; the two differ only in the type the body is parsed into, so
     * the caller must know which shape a key holds.
     */
    @GET("api/config/{key}")
    fun configString(@Path("key") key: String): Observable<RespData<String>>


    @GET("api/config/{key}")
    fun configList(@Path("key") key: String): Observable<RespData<List<HashMap<String, Any>>>>

    // region pay
    @FormUrlEncoded
    @POST("api/pay/payInfoV2")
    suspend fun payInfo(
        @Field("userID") userID: String,
        @Field("type") value: Int
    ): RespData<PayReq>

    /**
     * The prepayId field matches the one carried by the PayReq that payInfo returns.
     */
    @FormUrlEncoded
    @POST("api/pay/payResult")
    suspend fun payResult(@Field("prepayId") prepayId: String): RespData<Int>
    // endregion

    //region Activity
    @GET("api/activity/info")
    fun activityInfo(
        @Query("uid") uid: String, @Query("vin") vin: String
    ): Observable<RespData<ActivityInfo>>
    //endregion

    @Headers("x-ReactVer: 10010", "x-widget-platform: 10")
    @GET("api/bmw-widget/diff")
    suspend fun widgetDiff(
        @Query("time") time: Long
    ): RespData<List<Brick>>

    /**
     * version is an Int, so a numeric version code is sent, not a version name.
     */
    @GET("api/base/appUpdate")
    suspend fun appUpdate(
        @Query("app") app: String, @Query("version") version: Int
    ): RespData<AppInfo>

    @FormUrlEncoded
    @POST("api/addFeedback")
    suspend fun addFeedback(
        @Field("fbTxt") fbTxt: String,
        @Field("user") user: String,
        @Field("fbVehicle") fbVehicle: String
    ): RespData<String>

    /**
     * A POST with no body; both values go in the URL query, and RespData<*> leaves the payload
     * untyped.
     */
    @POST("api/user/bindCode")
    suspend fun bindCode(
        @Query("code") code: String, @Query("userID") userID: String
    ): RespData<*>

    /**
     * Takes a prebuilt RequestBody, so the caller picks the content type and encoding.
     */
    @POST("api/user/getUserInfo")
    suspend fun getUserInfo(
        @Body param: RequestBody
    ): RespData<UserCenter.CUserInfo>

    @GET("api/notice")
    suspend fun notice(
        @Query("place") place: String, @Query("lastTime") time: Long
    ): RespData<BMWNoticeHelper.Notice>

    /**
     * Paged by pageNum and pageSize, and parsed as RespRows rather than RespData.
     */
    @GET("api/imgList")
    fun widgetImgList(
        @Query("tag") tag: String,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): Observable<RespRows<String>>

    //----------------SHOP--------------------------
    @GET("api/goods/list")
    fun goodsList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): Observable<RespRows<Goods>>

    //----------------CarImgs--------------------------
    @GET("api/img/cars")
    fun carImgs(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): Observable<RespData<List<CarImg>>>

    @GET("api/pay/vipSaleInfos")
    suspend fun vipSaleInfos(@Query("userID") userID: String): RespData<List<VipSaleInfo>>

    @GET("api/x/list")
    suspend fun xList(): RespData<List<String>>

    /**
     * Same endpoint and headers as encryptCall; this variant fits reactive chains, while the Call
     * variant also allows a blocking execute().
     */
    @GET("api/encryptV3")
    fun encrypt(
        @Header("_nonce") nonce: String,
        @Header("_xua") ua: String,
        @Query("phone") phone: String
    ): Observable<RespData<String>>

    @GET("api/encryptV3")
    fun encryptCall(
        @Header("_nonce") nonce: String,
        @Header("_xua") ua: String,
        @Query("phone") phone: String
    ): Call<RespData<String>>

    @GET("api/isVip")
    suspend fun isVip(@Query("userID") user: String): RespData<VipInfo>

    @GET("api/config/bimmerReview")
    suspend fun reviewConfig(): RespData<String>
}
