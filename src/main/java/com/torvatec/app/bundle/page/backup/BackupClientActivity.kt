/*
 * Receives vehicle-status records from another phone on the same Wi-Fi network and stores the ones
 * not already in the local database. The user types a key. The activity joins the first two octets
 * of its own Wi-Fi address with two octets and a port taken from the key, gets a session token
 * from that host, then fetches /get pages until an empty page arrives. The network work runs in an
 * IO coroutine, and every view change is posted to the main-thread handler. The exporting flag
 * blocks a second start and routes back presses through a confirmation, while success stops a
 * finished transfer from being repeated.
 */
package com.torvatec.app.bundle.page.backup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.TextView

import com.base.framework.annonation.ToolBar
import com.base.framework.annonation.UI
import com.base.framework.toolbar.ToolBarActivity
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.UserCenter
import com.torvatec.app.bundle.databinding.ActivityBackupClientBinding
import com.torvatec.app.bundle.dp
import com.torvatec.app.bundle.model.getVehicleStatusDao
import com.torvatec.app.bundle.model.bean.VehicleStatus
import com.torvatec.app.bundle.model.bean.vehicleStatusV2Parser
import com.torvatec.app.bundle.model.bean.vehicleStatusV3Parser
import com.torvatec.app.bundle.model.net.InnerApi
import com.torvatec.app.bundle.util.DateUtil
import com.torvatec.app.bundle.util.DialogUtil
import com.torvatec.app.bundle.util.NetUtil
import com.torvatec.app.bundle.util.showError
import com.torvatec.app.bundle.util.showInfo
import com.torvatec.app.bundle.util.showLoading
import com.torvatec.app.bundle.util.showSuccess
import com.torvatec.app.bundle.util.showWarning

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@UI(value = R.layout.activity_backup_client, immersionDark = true, statusBarColor = 0xFF191919.toInt())
@ToolBar(needBack = true, txtColor = R.color.white, bg = R.color.bg_dark, backIcon = R.mipmap.back, title = "接收数据")
class BackupClientActivity : ToolBarActivity() {

    private var binding: ActivityBackupClientBinding? = null

    /**
     * This device's Wi-Fi address, lowest byte first, refreshed on each resume; begin uses only
     * the first two entries as the network prefix.
     */
    private var ip: Array<Int>? = null
    /**
     * True from just before the coroutine launches until the job completes, when
     * invokeOnCompletion clears it.
     */
    private var exporting = false

    /**
     * The running total of records received (index) and the total the server reports (count) drive
     * the progress bar.
     */
    private var index = 0
    private var count = 0
    private var success = false

    private var token: String? = null
    /**
     * Bound to the main looper because the coroutine runs on Dispatchers.IO, and views may only be
     * touched on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var job: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawable(ColorDrawable(Color.parseColor("#191919")))
        window.navigationBarColor = Color.parseColor("#191919")
        binding = ActivityBackupClientBinding.bind(contentView)
        changeStatus("等待连接")
        binding?.submit?.setOnClickListener {
            begin()
        }
    }

    override fun onResume() {
        super.onResume()
        ip = getLocalIpAddress(this)
        // A disconnected Wi-Fi reports address 0, which gives all-zero octets. This only warns;
        // begin can still be tapped, and a null ip then fails inside the coroutine's try.
        if (ip == null || !NetUtil.isWifiConnect(this) || ip!![0] == 0 || ip!![1] == 0) {
            showError(this, "请先检查网络设置，确保两部手机接入同一WIFI")
        }
    }

    private fun begin() {
        if (binding == null || exporting) return
        if (success) {
            showInfo(this, "数据已经传输成功")
            return
        }
        val key = binding!!.key.text.toString()
        if (key.isEmpty() || key.length < 11) {
            showWarning(this, "请输入正确的口令")
            return
        }
        // key layout: 3rd ip octet (3 digits), 4th ip octet (3 digits), port (4 digits), code
        val thirdOctet = key.substring(0, 3).toIntOrNull()
        val fourthOctet = key.substring(3, 6).toIntOrNull()
        if (thirdOctet == null || fourthOctet == null) {
            showWarning(this, "请输入正确的口令")
            return
        }
        val port = key.substring(6, 10)
        val token = key.substring(10)
        val vin = UserCenter.getVin()
        val userName = UserCenter.getUserName()
        if (vin.isNullOrEmpty()) {
            showWarning(this, "当前账号无车辆，无法同步数据")
            return
        }
        // Set before launching so that a second tap during the transfer returns early.
        exporting = true
        val dialog = showLoading(this)
        job = GlobalScope.launch(Dispatchers.IO) {
            try {
                val url = "http://" + ip!![0] + "." + ip!![1] + "." + thirdOctet + "." + fourthOctet + ":" + port
                Log.d("backclient", "url: " + url)
                val tResp = InnerApi.service.token(url + "/token", vin, userName ?: "", "", token);
                if (!tResp.success()) {
                    changeStatus("验证失败:${tResp.msg}")
                    handler.post {
                        showWarning(this@BackupClientActivity, "验证失败:${tResp.msg}")
                    }
                    return@launch
                }
                changeStatus("验证成功开始获取数据")
                // count starts at 1 so the progress bar has a non-zero max before the first page
                // arrives.
                index = 0
                count = 1
                changeProgress(index, count)
                var lastUpdateTimeMil = 0L
                // The first page is requested with cursor 0. Each later request passes the
                // updateTimeMil of the previous page's last raw item.
                var dataResp = InnerApi.service.get(url + "/get", lastUpdateTimeMil, tResp.data?.token ?: "")
                do {
                    if (!dataResp.success()) {
                        changeStatus("获取数据失败请退出重试:${dataResp.msg}")
                        handler.post {
                            showWarning(this@BackupClientActivity, "获取数据失败请退出重试:${dataResp.msg}")
                        }
                        return@launch
                    }
                    Log.d("backclient", "dataResp: " + dataResp)
                    // An empty list marks the end. The loop still updates progress before it
                    // breaks.
                    val isLast = dataResp.data?.list?.isEmpty() ?: false
                    index += dataResp.data?.list?.size ?: 0
                    count = dataResp.data?.count ?: 0
                    val list = dataResp.data?.list
                    lastUpdateTimeMil = list?.lastOrNull()?.get("updateTimeMil")?.asLong ?: 0L;
                    if (list != null) {
                        for (item in list) {
                            // A missing or non-primitive version defaults to "v2". Any version
                            // other than v2 or v3 leaves vehicleStatus null, and the item is
                            // skipped.
                            val version = item["version"]?.takeIf { it.isJsonPrimitive }?.asString ?: "v2"
                            var vehicleStatus: VehicleStatus? = null
                            if (version == "v2") {
                                vehicleStatus = vehicleStatusV2Parser(item)
                            } else if (version == "v3") {
                                val vModel = item.getAsJsonObject("vmodel")
                                vehicleStatus = vehicleStatusV3Parser(item, vModel)
                            }
                            Log.d("backclient", "解析成对象")
                            if (vehicleStatus != null) {
                                // localTimeMil is read without a null check, so an item lacking it
                                // throws, and the catch block ends the whole transfer.
                                vehicleStatus.localUpdateTimeMil = item["localTimeMil"].asLong
                                vehicleStatus.localUpdateTime = DateUtil.getTimeString(vehicleStatus.localUpdateTimeMil, "yyyy/MM/dd HH:mm:ss")
                                // Zero means the parser supplied no millisecond time, so it is
                                // derived from the updateTime string.
                                if (vehicleStatus.updateTimeMil == 0L) {
                                    vehicleStatus.updateTimeMil = DateUtil.utc2LocalTimeMil(vehicleStatus.updateTime)
                                }
                                // This local count shadows the field. A record is inserted only
                                // when no row has the same updateTimeMil and vin, so rerunning a
                                // transfer adds no duplicates.
                                val count =
                                    getVehicleStatusDao().getCountByUpdateTime(vehicleStatus.updateTimeMil, vehicleStatus.vin)
                                Log.d("backclient", "当前数据库数量" + count)
                                if (count == 0) {
                                    getVehicleStatusDao().insert(vehicleStatus)
                                    Log.d("backclient", "入库成功")
                                }
                            }
                        }
                    }
                    changeProgress(index, count)
                    if (isLast) {
                        break;
                    }
                    dataResp = InnerApi.service.get(url + "/get", lastUpdateTimeMil, tResp.data?.token ?: "")

                } while (true)
                // Reached only after an empty page; from here on begin refuses to run again.
                success = true
                changeStatus("数据传输完成")
                handler.post {
                    showSuccess(this@BackupClientActivity, "数据传输完成！")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                changeStatus("发生异常,请检查口令,网络WIFI连接情况,然后退出页面后重试")
                handler.post {
                    showWarning(
                        this@BackupClientActivity,
                        "发生异常,请检查口令,网络WIFI连接情况,然后退出页面后重试"
                    )
                }
            }
        }
        // Runs however the job ends (normal finish, early return, caught exception or
        // cancellation), so the dialog is always dismissed and a new attempt is allowed.
        job?.invokeOnCompletion {
            dialog.dismiss()
            exporting = false
        }
    }

    /**
     * Appends one white TextView line per message to the status log and scrolls its container down
     * 100 px. Because it posts through handler, it can be called from the coroutine.
     */
    private fun changeStatus(msg: String) {
        handler.post {
            binding?.status?.addView(TextView(this).apply {
                text = msg
                setTextColor(Color.WHITE)
                textSize = 14f
                setPadding(30.dp(), 0, 0, 0)
            })
            binding?.wStatus?.smoothScrollBy(0, 100)
        }
    }

    /**
     * Makes the bar visible on the first call, then updates it on the main thread.
     */
    private fun changeProgress(progress: Int, max: Int) {
        handler.post {
            binding?.progress?.visibility = View.VISIBLE
            binding?.progress?.progress = progress
            binding?.progress?.max = max
        }
    }

    /**
     * Splits a little-endian packed IPv4 int into octets, lowest byte first. For example,
     * 0x0B01A8C0 gives [192, 168, 1, 11].
     */
    fun int2ip(ipInt: Int): Array<Int> {
        val ip = Array(4) { 0 }
        ip[0] = ipInt and 0xFF
        ip[1] = ipInt shr 8 and 0xFF
        ip[2] = ipInt shr 16 and 0xFF
        ip[3] = ipInt shr 24 and 0xFF
        return ip
    }

    /**
     * Any exception yields null. Without a connection the result is [0, 0, 0, 0] rather than null.
     */
    fun getLocalIpAddress(context: Context): Array<Int>? {
        try {
            // 获取wifi服务
            val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val wifiInfo = wifiManager.connectionInfo
            val ipAddress = wifiInfo.ipAddress
            return int2ip(ipAddress) // 得到IPV4地址
        } catch (e: Exception) {
        }
        return null
    }

    override fun onDestroy() {
        // Requests cancellation of a running transfer when the activity is destroyed.
        job?.cancel()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // During a transfer, leaving needs confirmation. Only the dialog's emission calls super,
        // and the destroy that follows cancels the job in onDestroy.
        if (exporting) {
            DialogUtil
                .showConfirmDialog(
                    this,
                    "警告",
                    "当前正在传输数据，退出将关闭传输",
                    "强制退出",
                    -1,
                    null
                )
                .subscribe { super.onBackPressed() }
        } else super.onBackPressed()
    }
}
