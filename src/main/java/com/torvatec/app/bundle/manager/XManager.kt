/*
 * Keeps a list of "key;id" strings that callers draw from one at a time through getX. loadConfig
 * fetches a new list on the IO dispatcher and replaces the current one only when the request
 * succeeds. Each completed reload resets the rotation position to zero.
 */
package com.torvatec.app.bundle.manager

import android.content.Context
import com.torvatec.app.bundle.model.net.AppApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object XManager {
    var list: ArrayList<String> = arrayListOf(
        "YOUR_X_KEY_1;YOUR_X_ID_1",
        "YOUR_X_KEY_2;YOUR_X_ID_2",
        "YOUR_X_KEY_3;YOUR_X_ID_3",
        "YOUR_X_KEY_4;YOUR_X_ID_4"
    )

    /**
     * Index of the next entry to hand out; getX wraps it by the list size.
     */
    private var course = 0
    /**
     * Starts the first background load, and getX uses the built-in list until it finishes.
     */
    fun initSelf(context: Context) {
        loadConfig()
    }

    private fun loadConfig() {
        GlobalScope.launch {
            list = withContext(Dispatchers.IO) {
                var result: ArrayList<String>? = null
                try {
                    val respData = AppApi.service.xList()
                    if (respData != null && respData.isSuccess()) {
                        result = respData.data as ArrayList<String>
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                result
            } ?: list
            course = 0

        }
    }

    // Hands out the "key;id" entries in turn and reloads the list once a full round is used.
    fun getX(): Pair<String, String> {
        if (list.isEmpty()) {
            return Pair("", "")
        }
        // With 4 entries and course 3, index 3 is returned, course becomes 4 and a reload starts;
        // the reload then sets course back to 0.
        val index = course % list.size
        course = index + 1
        val x = list[index]
        if (course >= list.size) {
            loadConfig()
        }
        val s = x.split(";")
        return Pair(s[0], s[1])
    }
}
