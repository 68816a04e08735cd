/*
 * Keeps an in-memory list of timestamped text lines and formats the newest entries, newest first.
 */
package com.torvatec.app.bundle.manager

import com.torvatec.app.bundle.util.DateUtil

object FeedLog {
    /**
     * The list only grows, and it is never cleared or trimmed.
     */
    private val logs = arrayListOf<Pair<Long, String>>()

    fun addLog(txt: String) {
        logs.add(System.currentTimeMillis() to txt)
    }

    fun getTxt(limit: Int = 10): String {
        var result = ""
        var index = 0
        for (log in logs.reversed()) {
            index++
            result += DateUtil.getTimeString(log.first, "yy/MM/dd HH:mm:ss")
            result += "#"
            result += log.second
            result += "\n"
            // The check runs after an entry is added. With limit 0, index becomes 1 and the loop
            // stops, so one line is still returned.
            if (index >= limit) {
                break
            }
        }
        return result
    }
}
