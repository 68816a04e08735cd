/*
 * Persists one value per key as JSON in a private SharedPreferences file and reads it back with
 * Gson. A null save removes the key. Loads return null when the key is missing or empty, or when
 * parsing fails; in that case the exception is reported to Bugly and printed.
 */
package com.torvatec.app.bundle.helper

import android.content.Context

import com.base.framework.util.LogUtils
import com.torvatec.app.bundle.MApplication
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.bugly.crashreport.CrashReport

/**
 * 数据缓存辅助类
 */
class CacheHelper<T>(
    private val file: String = "___bmw_cache_common___",
    private val key: String
) {

    fun saveDataToCache(obj: T?) {
        val sp = MApplication.getApplication()!!.getSharedPreferences(file, Context.MODE_PRIVATE)
        if (obj == null){
            sp.edit().remove(key).apply()
        }else{
            val json = Gson().toJson(obj)
            sp.edit().putString(key, json).apply()
        }
    }

    /**
     * Declares its own T, which shadows the class's T, so any class can be read back from this
     * key.
     */
    fun <T> loadDataFormCache(jclass:Class<T>): T?{
        val sp = MApplication.getApplication()!!.getSharedPreferences(file, Context.MODE_PRIVATE)
        val st = sp.getString(key, "")
        // A missing key yields the empty default, so absent and empty values both return null.
        if (st!!.isEmpty()) {
            return null
        }
        var c:T?=null
        try{
            LogUtils.d("CacheHelper","loadStatusFormCache: $st")
             c = Gson().fromJson<T>(st, jclass)
        }catch (e:Exception){
            CrashReport.postCatchedException(e)
            e.printStackTrace()
        }

        return c
    }

    fun loadListFormCache(jclass: Class<T>): List<T>? {
        val sp = MApplication.getApplication()!!.getSharedPreferences(file, Context.MODE_PRIVATE)
        val st = sp.getString(key, "")
        if (st!!.isEmpty()) {
            return null
        }
        var c:List<T>?=null
        try{
            LogUtils.d("CacheHelper","loadStatusFormCache: $st")
             // T is erased here, so jclass gives Gson the element type.
             c = Gson().fromJson<List<T>>(st, TypeToken.getParameterized(List::class.java, jclass).type)
        }catch (e:Exception){
            CrashReport.postCatchedException(e)
            e.printStackTrace()
        }

        return c
    }

}
