/*
 * Keeps a per-channel review flag that is fetched from the server and cached in shared
 * preferences. loadReviewConfig fetches the config string in the background and stores it.
 * isUnderReview reads only the stored copy, so it reflects the last successful fetch, and
 * isConfigReady reports whether any copy exists.
 */
package com.torvatec.app.bundle.helper

import android.content.pm.PackageManager
import com.torvatec.app.bundle.MApplication
import com.torvatec.app.bundle.model.net.AppApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object ReviewHelper {
    private val preferences by lazy { MApplication.application!!.getSharedPreferences("review_config", 0) }
    private const val KEY_REVIEW_CONFIG = "key_review_config"
    private const val TAG = "ReviewHelper"

    //是否配置准备就绪
    private var isReady = getConfigFromLocal() != null

    //数据格式  渠道:版本号;渠道:版本号
    fun loadReviewConfig() {
        GlobalScope.launch {
            val configStr: String? = withContext(Dispatchers.IO) {
                try {
                    val resp = AppApi.service.reviewConfig()
                    if (resp != null && resp.isSuccess()) {
                        return@withContext resp.data
                    }
                } catch (e: Exception) {
                }
                return@withContext null
            }
            // Failed, unsuccessful or throwing requests yield null, which leaves the stored config
            // and isReady unchanged.
            configStr?.let {
                saveConfigToLocal(it)
                isReady = true
            }
        }
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun isUnderReview(): Boolean {
        val configStr = getConfigFromLocal() ?: return false
        val channel = MApplication.channel
        val versionName = MApplication.application?.packageManager?.getPackageInfo(MApplication.application?.packageName ?: "", 0)?.versionName ?: ""
        val channelAppName = "$channel:$versionName"
        val stringArray = configStr.split(";")
        // Entries are trimmed before comparison; for example, config "a:1.0; b:2.0" with channel b
        // and version 2.0 matches the second entry.
        return stringArray.any { it.trim() == channelAppName }
    }

    fun isConfigReady(): Boolean {
        return isReady
    }

    private fun getConfigFromLocal(): String? {
        return preferences.getString(KEY_REVIEW_CONFIG, null)
    }

    private fun saveConfigToLocal(config: String) {
        preferences.edit().putString(KEY_REVIEW_CONFIG, config).apply()
    }
}
