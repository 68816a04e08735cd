/*
 * Keeps at most one pending map share in ConfigCenter as JSON under one fixed key. save and
 * saveFallback each overwrite whatever is stored. peekTask reads the task without removing it,
 * while popTask reads it and then clears it. Reading accepts a PendingTask or a bare
 * MapSharePayload.
 */
package com.torvatec.app.bundle.share

import com.torvatec.app.bundle.ConfigCenter
import com.google.gson.Gson

/**
 * 待接管的地图分享 payload 缓存
 */
object PendingMapShareStore {
    /**
     * save fills only payload, and saveFallback fills only the fallback fields.
     */
    data class PendingTask(
        val payload: MapSharePayload? = null,
        val fallbackKeyword: String? = null,
        val fallbackProvider: MapProvider = MapProvider.UNKNOWN,
        val fallbackRawText: String? = null
    )

    private const val KEY = "__pending_map_share_payload"
    private val gson = Gson()

    fun save(payload: MapSharePayload) {
        val task = PendingTask(payload = payload)
        ConfigCenter.setString(KEY, gson.toJson(task))
    }

    fun saveFallback(keyword: String, provider: MapProvider, rawText: String?) {
        val task = PendingTask(
            fallbackKeyword = keyword,
            fallbackProvider = provider,
            fallbackRawText = rawText
        )
        ConfigCenter.setString(KEY, gson.toJson(task))
    }

    fun peek(): MapSharePayload? {
        return peekTask()?.payload
    }

    fun pop(): MapSharePayload? {
        return popTask()?.payload
    }

    fun peekTask(): PendingTask? {
        // A missing or blank value means nothing is pending.
        val jsonStr = ConfigCenter.getString(KEY) ?: return null
        if (jsonStr.isBlank()) return null
        val task = runCatching { gson.fromJson(jsonStr, PendingTask::class.java) }.getOrNull()
        // Payload-only JSON can parse as a PendingTask with empty fields, so a task is accepted
        // only if it has a payload or a non-blank keyword.
        if (task != null && (task.payload != null || !task.fallbackKeyword.isNullOrBlank())) {
            return task
        }
        // KEY 也可能直接保存的是 MapSharePayload
        val legacyPayload = runCatching { gson.fromJson(jsonStr, MapSharePayload::class.java) }.getOrNull()
        if (legacyPayload != null) {
            return PendingTask(payload = legacyPayload)
        }
        return null
    }

    fun popTask(): PendingTask? {
        val task = peekTask()
        // The key is cleared even when nothing readable was found, so bad data is dropped.
        clear()
        return task
    }

    fun clear() {
        // Storing null is how the key is removed.
        ConfigCenter.setString(KEY, null)
    }
}
