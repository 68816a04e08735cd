/*
 * Keeps app settings in one private SharedPreferences file, behind typed getters and setters that
 * use fixed keys, per-widget keys or keys the caller passes in. Two values, the ad_vip flag and
 * the xUaV3 config string, are also held in memory. They are loaded from the file when the object
 * is first touched. They are replaced only when a network fetch of the named config string
 * succeeds: the fetch runs on the IO scheduler, and the result is written back on the main thread.
 * Until then, readers see the stored value.
 */
package com.torvatec.app.bundle

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

import androidx.core.content.edit

import com.torvatec.app.bundle.model.net.AppApi

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object ConfigCenter {
    const val NOTICE_OIL_LOW = "_notice_oil"
    const val NOTICE_DOOR_NOT_SECURE = "_notice_door_state"
    const val NOTICE_VEHICLE_SHUTDOWN = "_notice_vehicle_shutdown"
    const val NOTICE_VEHICLE_MOVE = "_notice_vehicle_move"
    const val NOTICE_VEHICLE_STATE_ERROR = "_notice_vehicle_state_error"
    const val AUTO_VEHICLE_LOCK = "_auto_vehicle_lock"
    const val BMW_UA = "Dart/3.3 (dart:io)"
    const val BMW_X_UA = "android(29);bmw;5.1.0(40054);cn"

    /**
     * Built when the object is first accessed, so MApplication.application must already be set by
     * then; otherwise the !! throws and the object fails to initialize.
     */
    val sharedPreferences: SharedPreferences = MApplication.application!!.getSharedPreferences(
        "__config_bmw_",
        Context.MODE_PRIVATE
    )
    /**
     * WEB_BASE is a const, so its value is inlined here even though it is declared below; a plain
     * val declared there would not yet be set at this point.
     */
    val appBaseUrl = WEB_BASE + "/bmw/"

    private const val WEB_BASE = "https://www.app-backend.example"
    const val WEB_VIP_CENTER = "${WEB_BASE}/vip_center"
    /**
     * Starts from the last value saved by updateBMWxUA; if nothing was saved, or the stored string
     * is null, the built-in constant is used.
     */
    var BMW_X_UA_REAL: String = sharedPreferences.getString("_BMW_X_UA", BMW_X_UA) ?: BMW_X_UA
    /**
     * Defaults to an empty string when nothing was saved, so isAdVip stays false until a fetch
     * stores "1".
     */
    var adVip: String? = sharedPreferences.getString("_ad_vip", "")

    /**
     * 更新 _BMW_X_UA
     */
    fun updateBMWxUA() {
        // Only a successful response changes the value, and a null data field resets it to the
        // built-in constant instead of null; a failure only prints the stack trace and keeps the
        // old value.
        AppApi.service.configString("xUaV3")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it?.isSuccess() == true) {
                    BMW_X_UA_REAL = it.data ?: BMW_X_UA
                    // The core-ktx edit block calls apply, so this write is asynchronous, like the
                    // edit().apply() calls further down.
                    sharedPreferences.edit {
                        putString("_BMW_X_UA", BMW_X_UA_REAL)
                    }
                }
            }, {
                it.printStackTrace()
            })
    }

    fun isAdVip(): Boolean {
        return adVip == "1"
    }

    fun updateAdVip() {
        AppApi.service.configString("ad_vip")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it?.isSuccess() == true) {
                    // data may be null; putString with null removes the key, so after a restart
                    // adVip reads back as the empty default.
                    adVip = it.data
                    sharedPreferences.edit {
                        putString("_ad_vip", adVip)
                    }
                    Log.d("configCenter", "ad_vip: $adVip")
                }
            }, {
                it.printStackTrace()
            })
    }

    fun updateConfig() {
        // Only the ad_vip flag is refreshed here.
        updateAdVip()
    }

    fun getMainBg(): String? {
        return sharedPreferences.getString("__main_bg", null)
    }

    /**
     * 设置主控 bg
     * @param bg String?
     */
    fun setMainBg(bg: String?) {
        sharedPreferences.edit().putString("__main_bg", bg).apply()
    }

    fun getMainCar(): String? {
        return sharedPreferences.getString("__main_car", null)
    }

    /**
     * 设置主控 car
     * @param car String?
     */
    fun setMainCar(car: String?) {
        sharedPreferences.edit().putString("__main_car", car).apply()
    }

    /**
     * Keys are built per widget, e.g. widgetId 7 reads "__Widget_bg_7", so each widget keeps its
     * own background.
     */
    fun getWidgetBg(widgetId: Int): String? {
        return sharedPreferences.getString("__Widget_bg_${widgetId}", null)
    }

    fun setWidgetBg(widgetId: Int, bg: String?) {
        sharedPreferences.edit().putString("__Widget_bg_${widgetId}", bg).apply()
    }

    fun isWidgetDarkFont(widgetId: Int): Boolean {
        return sharedPreferences.getBoolean("__Widget_dark_f_${widgetId}", false)
    }

    fun setWidgetDarkFont(widgetId: Int, d: Boolean) {
        sharedPreferences.edit().putBoolean("__Widget_dark_f_${widgetId}", d).apply()
    }

    fun getWidgetCarImage(): String? {
        return sharedPreferences.getString("__Widget_car_img", null)
    }

    /**
     * This overload writes: it stores bg under the key that the no-argument getWidgetCarImage
     * reads.
     */
    fun getWidgetCarImage(bg: String) {
        sharedPreferences.edit().putString("__Widget_car_img", bg).apply()
    }

    fun getUserFace(): String? {
        return sharedPreferences.getString("__user_face", null)
    }

    fun setUserFace(bg: String?) {
        sharedPreferences.edit().putString("__user_face", bg).apply()
    }

    /**
     * A null value is stored as false, so getBoolean cannot tell it apart from an explicit false
     * or a missing key.
     */
    fun setBoolean(key: String, value: Boolean?) {
        sharedPreferences.edit {
            putBoolean(key, value ?: false)
        }
    }

    fun getBoolean(key: String): Boolean {
        return sharedPreferences.getBoolean(key, false)
    }

    /**
     * Passing null removes the key, after which getString returns null.
     */
    fun setString(key: String, value: String?) {
        sharedPreferences.edit {
            putString(key, value)
        }
    }

    fun getString(key: String): String? {
        return sharedPreferences.getString(key, null)
    }

    fun setLong(key: String, value: Long) {
        sharedPreferences.edit {
            putLong(key, value)
        }
    }

    /**
     * Missing keys read as 0; reading a key that was stored with another type makes
     * SharedPreferences throw ClassCastException.
     */
    fun getLong(key: String): Long {
        return sharedPreferences.getLong(key, 0)
    }

    fun setInt(key: String, value: Int) {
        sharedPreferences.edit {
            putInt(key, value)
        }
    }

    fun getInt(key: String): Int {
        return sharedPreferences.getInt(key, 0)
    }
}
