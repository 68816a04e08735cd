/*
 * Stores and reads nullable string values by key in one private SharedPreferences file, obtained
 * fresh from the given Context on every call.
 */
package com.torvatec.app.bundle.manager.tripsync

import android.content.Context
import android.content.SharedPreferences

object UserPreferences {
    private const val PREF_NAME = "user_preferences"

    private fun getPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    }

    fun setString(context: Context, key: String, value: String?) {
        // apply updates memory at once and writes to disk in the background; a null value removes
        // the key.
        getPreferences(context).edit().putString(key, value).apply()
    }

    fun getString(context: Context, key: String, defaultValue: String? = null): String? {
        return getPreferences(context).getString(key, defaultValue)
    }
}
