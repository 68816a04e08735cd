package com.torvatec.app.bundle.util

import android.content.Context
import android.net.ConnectivityManager

/**
 * State of the network the device is on now.
 */
object NetUtil {

    fun isNetworkConnected(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return cm.activeNetworkInfo?.isConnected == true
    }

    /**
     * True when the active network is a connected Wi-Fi; the backup transfer needs the phones on
     * the same LAN.
     */
    fun isWifiConnect(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = cm.activeNetworkInfo ?: return false
        return info.isConnected && info.type == ConnectivityManager.TYPE_WIFI
    }
}
