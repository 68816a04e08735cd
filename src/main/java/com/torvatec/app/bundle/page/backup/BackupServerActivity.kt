/*
 * Runs a small HTTP server on the phone's Wi-Fi address that sends locally stored vehicle status
 * records to a second phone in pages. onCreate builds a pairing key from the IP's last two octets,
 * a four-digit port and a three-digit code, shows it, and registers two routes. A client must call
 * /token first: a correct code plus the matching vin and uid headers issue a token and reset the
 * progress counters. It then calls /get repeatedly with that token, and an empty page ends the
 * export. Server callbacks change the UI only through the main-thread handler.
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
import com.gardelin.lib.vparser.util.MD5
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.UserCenter
import com.torvatec.app.bundle.dp
import com.torvatec.app.bundle.databinding.ActivityBackupServerBinding
import com.torvatec.app.bundle.model.getVehicleStatusDao
import com.torvatec.app.bundle.util.DialogUtil
import com.torvatec.app.bundle.util.NetUtil
import com.torvatec.app.bundle.util.showError
import com.google.gson.Gson
import com.koushikdutta.async.AsyncServer
import com.koushikdutta.async.http.server.AsyncHttpServer

import java.security.SecureRandom
import java.text.DecimalFormat

import kotlin.random.asKotlinRandom

import org.json.JSONArray
import org.json.JSONObject

@ToolBar(title = "发送数据", bg = R.color.bg_dark, needBack = true, backIcon = R.mipmap.back, txtColor = R.color.white)
@UI(R.layout.activity_backup_server, immersionDark = true, statusBarColor = 0xFF191919.toInt())
class BackupServerActivity : ToolBarActivity() {

    private val server = AsyncHttpServer()
    private val mAsyncServer = AsyncServer()
    /**
     * Octets in dotted order, index 0 first, or null when the Wi-Fi address could not be read.
     */
    private var ip: Array<Int>? = null
    private val handler = Handler(Looper.getMainLooper())
    private var binding: ActivityBackupServerBinding? = null
    /**
     * Null until /token succeeds, so /get rejects every request before pairing; each success
     * replaces it.
     */
    private var token: String? = null
    /**
     * Set on pairing and cleared when an empty page is sent; onBackPressed asks for confirmation
     * while it is true.
     */
    private var exporting: Boolean = false
    private var count: Int = 0
    /**
     * Running total of records sent since the last pairing, shown as progress against count.
     */
    private var index: Int = 0
    /**
     * Counts only wrong codes; once it reaches maxCodeAttempts, /token refuses even a correct code
     * until the page is reopened.
     */
    private var failedCodeAttempts: Int = 0
    private val maxCodeAttempts: Int = 5
    private val secureRandom = SecureRandom().asKotlinRandom()

    override fun onResume() {
        super.onResume()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawable(ColorDrawable(Color.parseColor("#191919")))
        window.navigationBarColor = Color.parseColor("#191919")
        binding = ActivityBackupServerBinding.bind(contentView)
        ip = getLocalIpAddress(this)
        if (ip == null || !NetUtil.isWifiConnect(this)) {
            showError(this, "请先检查网络设置，确保两部手机接入同一WIFI")
            finish()
            return
        } else if (ip?.get(0) == 0) {
            showError(this, "请先检查网络设置，确保两部手机接入同一WIFI")
            finish()
            return
        } else if (ip?.get(1) == 0) {
            showError(this, "请先检查网络设置，确保两部手机接入同一WIFI")
            finish()
            return
        }
        val format = DecimalFormat("000")
        val random = random(4)
        val random2 = random(3)
        val key = format.format(ip!![2]) + format.format(ip!![3]) + random + random2
        binding!!.key.text = key
        // Called from server threads, so it only posts to the main looper before adding a status
        // line and scrolling.
        val function = { text: String ->
            handler.post {
                val textView = TextView(this).apply {
                    this.text = (text)
                    this.setTextColor(Color.WHITE)
                    this.textSize = 14F
                    setPadding(dp(30), 0, 0, 0)
                }
                binding!!.status.addView(textView)
                binding!!.wStatus.smoothScrollBy(0, 100)
            }
            Unit
        }
        function("等待连接")
        server.get("/token") { request, response ->
            val headers = request.headers
            val code = headers["code"]
            val vin = headers["vin"]
            val uid = headers["uid"]
            // Each branch yields a JSONObject through the private error or success helpers, so one
            // send covers every outcome.
            val obj = if (failedCodeAttempts >= maxCodeAttempts) {
                function("口令错误次数过多，请重新打开页面")
                error("口令错误次数过多，请重新打开页面")
            } else if (random2 != code) {
                failedCodeAttempts++
                function("口令错误请重试")
                error("口令错误请重试")
            } else if (vin == UserCenter.vin && uid == UserCenter.userName) {
                function("验证成功开始传输数据")
                // Hashes the code with 16 fresh random digits, so each pairing gets a token that
                // differs from the last.
                token = MD5.m32("$code${random(16)}")
                exporting = true;
                index = 0;
                count = 0;
                success(JSONObject().put("token", token))
            } else {
                function("用户或车辆信息不一致")
                error("用户或车辆信息不一致")
            }
            response.send(obj)
        }
        server.get("/get") { request, response ->
            try {
                val tokenHeader = request.headers["token"]
                if (token == null || token != tokenHeader) {
                    function("Token错误请重试")
                    response.send(error("Token错误请重试"))
                    return@get
                }
                // Reads a query parameter as a Long and falls back to 0 when it is missing or not
                // numeric.
                val getString = { key: String ->
                    val str = request.query.getString(key)
                    try {
                        str!!.toLong()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        0L
                    }
                }
                val dao = getVehicleStatusDao()
                // Recounted on every page, so the progress maximum follows rows added or removed
                // during the export.
                count = dao.getCountV2()
                Log.d("backup", "count:$count")
                // Passes the client's offset and a fixed page size of 20 to the DAO.
                val list = dao.getListOffsetTime(getString("offset"), 20)
                Log.d("backup", "list:${list.size}")
                val jsonArray = JSONArray()
                list.map {
                    // Prefers v3Json over v2Json and tags the result with its version; a row with
                    // neither is sent as an empty object so the page size still matches.
                    val obj: JSONObject? = when {
                        !it.v3Json.isNullOrEmpty() -> {
                            val obj = JSONObject(Gson().fromJson(it.v3Json, HashMap::class.java))
                            obj.put("localTimeMil", it.localUpdateTimeMil)
                            obj.put("updateTimeMil", it.updateTimeMil)
                            obj.put("version", "v3")
                            obj
                        }
                        !it.v2Json.isNullOrEmpty() -> {
                            val obj = JSONObject(Gson().fromJson(it.v2Json, HashMap::class.java))
                            obj.put("localTimeMil", it.localUpdateTimeMil)
                            obj.put("updateTimeMil", it.updateTimeMil)
                            obj.put("version", "v2")
                            obj
                        }
                        else -> {
                            JSONObject()
                        }
                    }
                    obj
                }.toList().forEach(jsonArray::put)
                // Updated on the server thread before the post, so the progress bar shows the
                // total including this page.
                index += jsonArray.length()
                handler.post {
                    // An empty page is the end signal: it stops the export state and reports
                    // completion.
                    if (jsonArray.length() == 0) {
                        exporting = false;
                        function("数据传输完成!!")
                    }
                    binding!!.progress.max = count
                    binding!!.progress.progress = index
                    binding!!.progress.visibility = View.VISIBLE
                }
                response.send(success(JSONObject().put("count", count).put("list", jsonArray)))
            } catch (e: Exception) {
                e.printStackTrace()
                response.send(error(e.message ?: ""))
            }
        }
        // The four-digit random part doubles as the port, so it always falls between 1111 and
        // 8888.
        server.listen(mAsyncServer, random.toInt())
        Log.d("backup", "onCreate: $ip")
    }

    /**
     * Replies in the InnerResp form that BackupClientActivity reads: code 0 with the data, or a
     * negative code with the message.
     */
    private fun success(data: JSONObject): JSONObject =
        JSONObject().put("code", 0).put("msg", "ok").put("data", data)

    /**
     * Uses code -1 for every failure, including bad codes, tokens and exceptions.
     */
    private fun error(msg: String): JSONObject = JSONObject().put("code", -1).put("msg", msg)

    /**
     * Each digit comes from nextInt(1, 9), so only 1 to 8 appear and the result never contains 0
     * or 9.
     */
    fun random(size: Int): String = StringBuilder().apply {
        repeat(size) {
            append(secureRandom.nextInt(1, 9))
        }
    }.toString()

    /**
     * 将int类型的IP转换为四段数组
     */
    fun int2ip(ipInt: Int): Array<Int> {
        // WifiInfo reports the address with the first octet in the lowest byte, so 0x1701A8C0
        // becomes [192, 168, 1, 23].
        val sb = arrayOf<Int>(0,0,0,0)
        sb[0] = ipInt and 0xFF
        sb[1] = ipInt shr 8 and 0xFF
        sb[2] = ipInt shr 16 and 0xFF
        sb[3] = ipInt shr 24 and 0xFF
        return sb
    }

    /**
     * 获取当前ip地址
     */
    fun getLocalIpAddress(context: Context): Array<Int>? {
        // Any failure, such as a missing WifiManager, yields null, which onCreate treats as no
        // network.
        return try {
            val wifiManager =
                context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?
            val wifiInfo = wifiManager!!.connectionInfo
            val ipAddress = wifiInfo.ipAddress
            int2ip(ipAddress)
        } catch (e: Exception) {
            null
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the HTTP routes and then the AsyncServer it listens on, so the port is released
        // when the page closes.
        server.stop()
        mAsyncServer.stop()
    }

    override fun onBackPressed() {
        if (exporting) {
            // The activity only leaves when the user confirms with the force-exit action;
            // otherwise the transfer keeps running.
            DialogUtil.showConfirmDialog(this, "警告", "当前正在传输数据，退出将关闭传输", "强制退出", -1, null).subscribe{
                super.onBackPressed()
            }
        } else{
            super.onBackPressed()
        }

    }
}
