/*
 * Reports device, system and connectivity state, reading through a Context taken from
 * React.context when the object is first used. Most values are getters that query the system on
 * each access. The airplane-mode, auto-rotation and unknown-sources flags are read once during
 * initialization and then never change. Storage and memory sizes are in bytes, and unavailable
 * reads mostly fall back to 0, false or an empty string.
 */
package com.gardelin.lib.reactcanvas.util

import android.Manifest
import android.app.ActivityManager
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Environment
import android.provider.Settings

import androidx.core.app.ActivityCompat

import com.gardelin.lib.reactcanvas.React

import java.io.BufferedReader
import java.io.FileReader

object DeviceUtils {

    /**
     * Assigned once in init. If React.context is null at first use, initialization throws, and the
     * object cannot be used afterwards.
     */
    var context: Context

    /**
     * 初始化方法，注入 Context
     */

    init {
        // This block has to stay above the eagerly read flags further down. Kotlin runs
        // initializers in source order, and those flags already use context.
        context = React.context!!
    }

    /**
     * 获取 APP 版本
     */
    val appVersion: String
        get() = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    /**
     * 获取系统版本
     */
    val systemVersion: String
        get() = Build.VERSION.RELEASE

    /**
     * 获取手机型号
     */
    val deviceModel: String
        get() = Build.MODEL

    /**
     * 获取手机品牌
     */
    val deviceBrand: String
        get() = Build.BRAND

    /**
     * 获取手机存储空间大小（仅获取外部存储）
     */
    val storageSize: Long
        get() {
            val state = Environment.getExternalStorageState()
            // Mounted and read-only states both count as available; any other state, such as
            // removed or unmounted, reports 0.
            return if (Environment.MEDIA_MOUNTED == state || Environment.MEDIA_MOUNTED_READ_ONLY == state) {
                // This is the size of the whole volume that holds the external storage directory.
                Environment.getExternalStorageDirectory().totalSpace
            } else {
                0
            }
        }

    /**
     * 获取手机存储可用空间（仅获取外部存储）
     */
    val storageFreeSize: Long
        get() {
            val state = Environment.getExternalStorageState()
            // Same mount check as storageSize. freeSpace counts all free bytes, including some the
            // app may not be able to use.
            return if (Environment.MEDIA_MOUNTED == state || Environment.MEDIA_MOUNTED_READ_ONLY == state) {
                Environment.getExternalStorageDirectory().freeSpace
            } else {
                0
            }
        }

    /**
     * 获取手机总运行内存 (RAM)
     */
    val RAMSize: Long
        get() {
            return try {
                val reader = BufferedReader(FileReader("/proc/meminfo"), 2048)
                // Only the first line is read, which on Linux is the MemTotal line. A null line,
                // or a line without MemTotal:, throws and ends in 0 through the catch.
                val raw = reader.readLine()!!
                // Removing every run of non-digits turns a line like "MemTotal: 3809036 kB" into
                // 3809036, a value in kilobytes.
                val memoryLine = raw.substring(raw.indexOf("MemTotal:")).replace(Regex("\\D+"), "")
                reader.close()
                // Example: 3809036 kB × 1024 = 3900452864 bytes.
                memoryLine.toLong() * 1024  // 转换为字节
            } catch (e: Exception) {
                e.printStackTrace()
                0
            }
        }

    /**
     * 获取剩余运行内存（可用内存）
     */
    val RAMFreeSize: Long
        get() {
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val memoryInfo = ActivityManager.MemoryInfo()
            // getMemoryInfo fills the given object in place, and availMem is in bytes.
            activityManager.getMemoryInfo(memoryInfo)
            return memoryInfo.availMem
        }

    /**
     * 获取是否开启飞行模式
     */
    val isAirplaneModeEnabled: Boolean = Settings.System.getInt(
        context.contentResolver,
        Settings.Global.AIRPLANE_MODE_ON,
        0
    ) == 1

    /**
     * 获取当前剩余电量百分比
     */
    val batteryLevel: Int
        get() {
            // A null receiver only returns the sticky battery broadcast and subscribes to nothing.
            // API 26 and up use the overload that takes flags.
            val batteryIntent: Intent? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.registerReceiver(
                    null, IntentFilter(Intent.ACTION_BATTERY_CHANGED),
                    Context.RECEIVER_NOT_EXPORTED
                )
            } else {
                context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
            }

            // The level extra is returned as is, so it is a percentage only when the broadcast's
            // scale is 100. A missing intent gives 0.
            return batteryIntent?.getIntExtra("level", 0) ?: 0
        }

    /**
     * 获取蓝牙是否打开
     */
    val isBluetoothEnabled: Boolean
        get() {
            // A device without Bluetooth has no default adapter, which gives false.
            val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
            return bluetoothAdapter?.isEnabled ?: false
        }

    val connectedBluetoothName: String
        get() {
            val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
            // 检查权限
            val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                // From API 31 this access needs BLUETOOTH_CONNECT; older versions check BLUETOOTH.
                Manifest.permission.BLUETOOTH_CONNECT else Manifest.permission.BLUETOOTH
            if (ActivityCompat.checkSelfPermission(context, permission)
                != PackageManager.PERMISSION_GRANTED
            ) {
                // Without BLUETOOTH_CONNECT (BLUETOOTH before Android 12) an empty string is returned.
                return "" // 或者弹出权限请求提示
            }

            // 取第一个已配对的设备
            val connectedDevices = bluetoothAdapter?.bondedDevices
            // A paired device is not necessarily connected, and the bonded set has no defined
            // order, so this can name any paired device. A null adapter or no pairings gives an
            // empty string.
            return connectedDevices?.firstOrNull()?.name ?: ""
        }

    /**
     * 获取 Wi-Fi 是否打开
     */
    val isWifiEnabled: Boolean
        get() {
            // WifiManager is taken from the application context rather than from whichever context
            // was injected.
            val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            return wifiManager.isWifiEnabled
        }

    /**
     * 获取连接的 Wi-Fi 名称
     */
    val wifiName: String
        get() {
            val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            // SSIDs that decode as UTF-8 come back wrapped in double quotes, and the quotes are
            // kept. The placeholder Android returns when the SSID is unavailable becomes an empty
            // string.
            val ssid = wifiManager.connectionInfo?.ssid ?: ""
            return if (ssid != "<unknown ssid>") ssid else ""
        }

    /**
     * 获取位置下发是否打开
     */
    val isLocationEnabled: Boolean
        get() {
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
            // Only the GPS provider is checked, so a device with only network location on reads as
            // disabled.
            return locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) ?: false
        }

    /**
     * 获取是否启用自动旋转屏幕
     */
    val isAutoRotationEnabled: Boolean = Settings.System.getInt(
        context.contentResolver,
        Settings.System.ACCELEROMETER_ROTATION, 0
    ) == 1


    /**
     * 获取是否安装未明来源应用
     */
    val isUnknownSourcesEnabled: Boolean = Settings.Secure.getInt(
        context.contentResolver,
        Settings.Secure.INSTALL_NON_MARKET_APPS, 0
    ) == 1
}
