package com.torvatec.app.bundle

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.torvatec.app.bundle.helper.TestUserHelper
import com.torvatec.app.bundle.manager.VehicleManager
import com.torvatec.app.bundle.model.net.AppApi
import com.torvatec.app.bundle.model.net.AuthorV2
import com.torvatec.app.bundle.model.net.BMWUserInfo
import com.torvatec.app.bundle.model.net.BMWV2Api
import io.reactivex.Observable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus
import retrofit2.HttpException

/**
 * The signed-in user, kept in ConfigCenter across launches: the sign-in server's AuthorV2 (tokens,
 * gcid), the BMW account's name and picture, and the app backend's user record with the VIP
 * expiry. Nothing here signs in: the login screen stores its result with login(author).
 * Members read both as properties and as functions (vin and getVin()), the same value.
 */
object UserCenter {
    private const val KEY_AUTHOR = "__user_author_v2"
    private const val KEY_BMW_USER = "__user_bmw_info"
    private const val KEY_C_USER = "__user_c_info"
    private val gson = Gson()

    /** Posted on EventBus by logout(). */
    class LogoutEvent

    /** The app backend's user: its id, own and bound referral codes, invited friends, VIP expiry. */
    data class CUserInfo(var uid: String?, var rcode: String?, var fcode: String?, var amount: Int, var vipExp: Long)

    @JvmField var authorV2: AuthorV2? = read(KEY_AUTHOR, AuthorV2::class.java)
    @JvmField var cUserInfo: CUserInfo? = read(KEY_C_USER, CUserInfo::class.java)
    private var bmwUserInfo: BMWUserInfo? = read(KEY_BMW_USER, BMWUserInfo::class.java)
    /** The token refresh in flight, shared by every checkToken meanwhile (a refresh token works once). */
    private var refreshing: Observable<Boolean>? = null

    private fun <T> read(key: String, type: Class<T>): T? =
        ConfigCenter.getString(key)?.let { runCatching { gson.fromJson(it, type) }.getOrNull() }

    private fun write(key: String, value: Any?) = ConfigCenter.setString(key, value?.let { gson.toJson(it) })

    fun getAuthorV2(): AuthorV2? = authorV2

    fun getCUserInfo(): CUserInfo? = cUserInfo

    val isLogin: Boolean @JvmName("isLoginValue") get() = isLogin()

    fun isLogin(): Boolean = !authorV2?.access_token.isNullOrEmpty()

    val tokenV2: String? @JvmName("tokenV2Value") get() = getTokenV2()

    fun getTokenV2(): String? = authorV2?.access_token

    fun getToken(): String? = getTokenV2()

    fun getRefreshToken(): String? = authorV2?.refresh_token

    /** The vehicle chosen in FetchVehicleActivity. */
    val vin: String? @JvmName("vinValue") get() = getVin()

    fun getVin(): String? = selectedVehicle()?.get("vin")?.takeIf { !it.isJsonNull }?.asString

    /** The phone number signed in with. */
    val userName: String? @JvmName("userNameValue") get() = getUserName()

    fun getUserName(): String? = authorV2?.user_name

    val userNick: String? @JvmName("userNickValue") get() = getUserNick()

    fun getUserNick(): String? = bmwUserInfo?.userName

    val userFace: String? @JvmName("userFaceValue") get() = getUserFace()

    fun getUserFace(): String? = bmwUserInfo?.avatarUrl

    /** The model name shown for the car: the user's own (UserInfoEditModelActivity), else the car's (the test user's: the demo car's). */
    val model: String? @JvmName("modelValue") get() = getModel()

    fun getModel(): String? = getUserModel() ?: selectedVehicle()?.get("model")?.takeIf { !it.isJsonNull }?.asString
        ?: if (TestUserHelper.isTestUser()) VehicleManager.demoVehicles()[0].asJsonObject["model"].asString else null

    fun getUserModel(): String? = ConfigCenter.getString("__user_v_model")?.takeIf { it.isNotEmpty() }

    /** VIP only while the expiry the backend gave is ahead. */
    val isVip: Boolean @JvmName("isVipValue") get() = isVip()

    fun isVip(): Boolean = (cUserInfo?.vipExp ?: 0L) > System.currentTimeMillis()

    private fun selectedVehicle(): JsonObject? = ConfigCenter.getString("__select_model")
        ?.takeIf { it.isNotEmpty() }?.let { runCatching { gson.fromJson(it, JsonObject::class.java) }.getOrNull() }

    /** Stores a sign-in (or a refreshed one). */
    fun login(author: AuthorV2) {
        authorV2 = author
        write(KEY_AUTHOR, author)
    }

    /**
     * True while the token is good: one that expired is refreshed first; a refused refresh logs out
     * and gives false. Not signed in gives false.
     */
    @Synchronized
    fun checkToken(): Observable<Boolean> {
        val author = authorV2 ?: return Observable.just(false)
        if ((author.expires_at ?: Long.MAX_VALUE / 1000) * 1000 > System.currentTimeMillis() + 60_000) {
            return Observable.just(true)
        }
        return refreshing ?: BMWV2Api.service.refreshToken(author.refresh_token.orEmpty())
            .map {
                login(it.copy(gcid = it.gcid ?: author.gcid, user_name = it.user_name ?: author.user_name))
                true
            }
            .onErrorResumeNext { e: Throwable ->
                if (e is HttpException && e.code() in 400..499) {
                    logout()
                    Observable.just(false)
                } else {
                    Observable.error(e)
                }
            }
            .doFinally { synchronized(this) { refreshing = null } }
            .cache().also { refreshing = it }
    }

    fun logout() {
        authorV2 = null
        cUserInfo = null
        bmwUserInfo = null
        listOf(KEY_AUTHOR, KEY_C_USER, KEY_BMW_USER, "__select_model").forEach { ConfigCenter.setString(it, null) }
        EventBus.getDefault().post(LogoutEvent())
    }

    /** Fetches the backend's user record (VIP expiry, referral codes), then calls cb on the main thread. */
    fun updateVipInfo(cb: (() -> Unit)? = null) {
        val user = getUserName()
        GlobalScope.launch(Dispatchers.Main) {
            if (user != null) {
                try {
                    val body = gson.toJson(mapOf("userID" to user)).toRequestBody("application/json".toMediaType())
                    val resp = withContext(Dispatchers.IO) { AppApi.service.getUserInfo(body) }
                    if (resp.isSuccess() && resp.data != null) {
                        cUserInfo = resp.data
                        write(KEY_C_USER, resp.data)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            cb?.invoke()
        }
    }

    /** Binds the referral code of the user who invited this one. */
    fun bindCode(code: String, onOk: () -> Unit, onErr: (String?) -> Unit) {
        GlobalScope.launch(Dispatchers.Main) {
            try {
                val resp = withContext(Dispatchers.IO) { AppApi.service.bindCode(code, getUserName().orEmpty()) }
                if (resp.isSuccess()) onOk() else onErr(resp.msg)
            } catch (e: Exception) {
                onErr(e.getErrorMsg())
            }
        }
    }

    /** Fetches the BMW account's name and picture, then calls cb on the main thread. */
    fun updateBmwUserInfo(cb: () -> Unit) {
        val token = getTokenV2() ?: run { GlobalScope.launch(Dispatchers.Main) { cb() }; return }
        GlobalScope.launch(Dispatchers.Main) {
            try {
                val resp = withContext(Dispatchers.IO) { BMWV2Api.service.userInfo("Bearer $token") }
                if (resp.isSuccess()) {
                    bmwUserInfo = resp.data
                    write(KEY_BMW_USER, resp.data)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            cb()
        }
    }
}
