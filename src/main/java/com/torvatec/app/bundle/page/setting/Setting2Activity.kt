/*
 * Builds the settings screen and handles each row on it. onCreate binds the layout into `inflate`,
 * fills the version and default-map labels, and gives each row a click handler that opens another
 * screen, an in-app web page, a dialog, the store, a system settings page, or a share request.
 * onResume then draws the membership badge, balance, account name and avatar from cached data, and
 * draws them again when the refresh callbacks fire. `inflate` is the state all methods share, so
 * it must be bound before any handler or onResume touches a view. ConfigCenter flags record
 * whether the rating prompt has been shown and whether its red dot has been dismissed.
 */
package com.torvatec.app.bundle.page.setting

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.view.View

import androidx.core.content.ContextCompat

import com.base.framework.annonation.ToolBar
import com.base.framework.annonation.UI
import com.base.framework.toolbar.ToolBarActivity
import com.base.framework.view.dot.DotWrapper
import com.base.framework.wx.Util
import com.base.framework.wx.WxManager
import com.torvatec.app.bundle.APPUpdateManager
import com.torvatec.app.bundle.ConfigCenter
import com.torvatec.app.bundle.MApplication
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.UserCenter
import com.torvatec.app.bundle.databinding.ActivitySetting2Binding
import com.torvatec.app.bundle.helper.AutoStartHelper
import com.torvatec.app.bundle.helper.EvaluateHelper
import com.torvatec.app.bundle.helper.LocationHelper
import com.torvatec.app.bundle.helper.TestUserHelper
import com.torvatec.app.bundle.manager.VehicleManager
import com.torvatec.app.bundle.page.backup.BackupActivity
import com.torvatec.app.bundle.page.debug.DebugActivity
import com.torvatec.app.bundle.page.feedback.FeedBackActivity
import com.torvatec.app.bundle.page.geofence.GeofenceActivity
import com.torvatec.app.bundle.page.login.LoginActivity
import com.torvatec.app.bundle.page.notice.NoticeActivity
import com.torvatec.app.bundle.page.pay.PayActivity
import com.torvatec.app.bundle.page.safe.SafeActivity
import com.torvatec.app.bundle.page.status.StatusListActivity
import com.torvatec.app.bundle.page.userinfo.EditVImageListActivity
import com.torvatec.app.bundle.page.userinfo.UserInfoActivity
import com.torvatec.app.bundle.page.userinfo.UserInfoEditModelActivity
import com.torvatec.app.bundle.page.web.WebActivity
import com.torvatec.app.bundle.page.widgetmanager.WidgetAddGuideActivity
import com.torvatec.app.bundle.page.widgetmanager.WidgetManagerV2Activity
import com.torvatec.app.bundle.util.DateUtil
import com.torvatec.app.bundle.util.DialogUtil
import com.torvatec.app.bundle.util.showInfo
import com.torvatec.app.bundle.widget.BMWWidgetProvider
import com.torvatec.app.bundle.widget.wanneng.WidgetPreviewActivity
import com.torvatec.report.ReportCenter
import com.bumptech.glide.Glide
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject

@ToolBar(
    title = "设置中心",
    needBack = true,
    backIcon = R.mipmap.back,
    txtColor = R.color.white,
    bg = R.color.bg_dark
)
@UI(
    value = R.layout.activity_setting2,
    immersionDark = false,
    statusBarColor = -0xe6e6e7
)
class Setting2Activity : ToolBarActivity() {
    /**
     * The name falls back from nickname to user name to a fixed label, so it is never blank. Glide
     * shows the same default avatar while loading and when loading fails, including for a null
     * face URL. onResume calls this twice: once with cached data and once from the
     * updateBmwUserInfo callback.
     */
    private fun renderBmwUserInfo() {
        inflate.userid.text = UserCenter.getUserNick() ?: UserCenter.getUserName() ?: "BMW 账户"
        Glide.with(this)
            .load(UserCenter.getUserFace())
            .placeholder(R.mipmap.icon_touxiang)
            .error(R.mipmap.icon_touxiang)
            .into(inflate.face)
    }

    override fun onResume() {
        super.onResume()
        // The rendering is kept in a lambda so the same code runs now with cached values and again
        // after updateVipInfo completes. The balance shows "0" when there is no user info or no
        // amount.
        val vipCheck = {
            val vip = UserCenter.isVip()
            inflate.bb.text = UserCenter.getCUserInfo()?.amount?.toString() ?: "0"
            if (vip) {
                // 剩余有效期超过十年时显示为高级会员,否则显示到期日期
                inflate.vip.text =
                    if (UserCenter.getCUserInfo()!!.vipExp - System.currentTimeMillis() in 315360000000..Long.MAX_VALUE)
                        getString(R.string.setting_premium_vip)
                    else
                        DateUtil.getTimeString(
                            UserCenter.getCUserInfo()!!.vipExp,
                            "yyyy/MM/dd"
                        ) + "前有效"
                // Both branches set the text, color, background and the visibility of ktvip, crown
                // and head. A re-run after a refresh can then switch between member and non-member
                // without leaving stale views, except that the non-member branch also hides head.
                inflate.vip.setTextColor(ContextCompat.getColor(this, R.color.setting_vip_text))
                inflate.vip.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_setting_vip_badge))
                inflate.ktvip.visibility = View.GONE
                inflate.crown.visibility = View.VISIBLE
                inflate.head.visibility = View.VISIBLE
            } else {
                inflate.head.visibility = View.GONE
                inflate.vip.text = getString(R.string.setting_normal_user)
                inflate.vip.setTextColor(ContextCompat.getColor(this, R.color.content_txt))
                inflate.vip.setBackground(null)
                inflate.ktvip.visibility = View.VISIBLE
                inflate.crown.visibility = View.GONE
            }
        }
        vipCheck()
        // This callback repeats the render with whatever UserCenter holds after its refresh.
        UserCenter.updateVipInfo { vipCheck() }
        renderBmwUserInfo()
        UserCenter.updateBmwUserInfo { renderBmwUserInfo() }
    }

    /**
     * A store intent with no app to handle it would make startActivity throw, so availability is
     * checked first and the in-app web page is the fallback. Any other exception is printed and
     * swallowed, so a tap never crashes the screen.
     */
    fun openMofangStore(context: Context) {
        try {
            // 在应用市场中打开墨方的详情页
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=com.rubikwidget.app")
            )
            // The method takes any Context, so NEW_TASK is added to allow starting from a context
            // that is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            if (isIntentAvailable(context, intent)) {
                context.startActivity(intent)
            } else {
                // 没有可用的应用市场时,在内置网页中打开墨方官网
                gotoWeb("https://www.vendor.example/mofang")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun isIntentAvailable(context: Context, intent: Intent): Boolean {
        val packageManager = context.packageManager
        val list = packageManager.queryIntentActivities(intent, 0)
        // True when at least one installed activity resolves the intent. Flags 0 applies no extra
        // filter to the query.
        return list.size > 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawable(ColorDrawable(Color.parseColor("#191919")))
        window.navigationBarColor = Color.parseColor("#191919")
        // The binding wraps the view the base class has already set from @UI rather than inflating
        // a new layout. It must come before every use of `inflate` below and in onResume.
        inflate = ActivitySetting2Binding.bind(getContentView())
        inflate.version.text = "v" + packageManager.getPackageInfo(packageName, 0).versionName
        // A long press on the version label opens the debug screen.
        inflate.version.setOnLongClickListener { debugLongClick(this) }
        val activity = this
        inflate.userInfo.setOnClickListener {
            activity.startActivity(
                Intent(
                    activity,
                    UserInfoActivity::class.java
                )
            )
        }
        inflate.vip.setOnClickListener {
            ReportCenter.up("click.vip")
            activity.startActivity(Intent(activity, PayActivity::class.java))
        }
        inflate.yxzqd.setOnClickListener {
            ReportCenter.up("click.AutoStartSetting")
            AutoStartHelper.startToAutoStartSetting(activity)
        }
        inflate.widgetPreview.setOnClickListener {
            ReportCenter.up("click.widgetPreview")
            activity.startActivity(Intent(activity, WidgetPreviewActivity::class.java))
        }
        inflate.ignoreBattery.setOnClickListener { activity.ignoreBatteryOptimization(activity) }
        inflate.jcgx.setOnClickListener {
            ReportCenter.up("checkAppUpgrade")
            APPUpdateManager.checkUpdate(activity, false)
        }
        inflate.dzgl.setOnClickListener {
            activity.startActivity(
                Intent(
                    activity,
                    GeofenceActivity::class.java
                )
            )
        }
        inflate.aqsz.setOnClickListener {
            activity.startActivity(
                Intent(
                    activity,
                    SafeActivity::class.java
                )
            )
        }
        inflate.txsz.setOnClickListener {
            activity.startActivity(
                Intent(
                    activity,
                    NoticeActivity::class.java
                )
            )
        }
        inflate.zjgl.setOnClickListener {
            activity.startActivity(
                Intent(
                    activity,
                    WidgetManagerV2Activity::class.java
                )
            )
        }
        inflate.widgetGuide.setOnClickListener {
            WidgetAddGuideActivity.start(activity)
        }
        inflate.statusHistory.setOnClickListener {
            activity.startActivity(Intent(activity, StatusListActivity::class.java))
        }
        inflate.moreSettings.setOnClickListener {
            // The current vehicle's VIN is passed, or an empty string when no status is known.
            MoreSettingActivity.start(
                activity,
                VehicleManager.getStatus()?.vin ?: ""
            )
        }
        inflate.ktvip.setOnClickListener {
            ReportCenter.up("click.ktvip")
            activity.startActivity(Intent(activity, PayActivity::class.java))
        }
        inflate.sjqy.setOnClickListener {
            activity.startActivity(
                Intent(
                    activity,
                    BackupActivity::class.java
                )
            )
        }
        inflate.fxghy.setOnClickListener { activity.share() }
        // Test users never see the row that opens the store.
        if (TestUserHelper.isTestUser) {
            inflate.moreXzj.visibility = View.GONE
        } else {
            inflate.moreXzj.visibility = View.VISIBLE
        }
        inflate.moreXzj.setOnClickListener { activity.openMofangStore(activity) }
        inflate.vimage.setOnClickListener {
            activity.startActivity(
                Intent(
                    activity,
                    EditVImageListActivity::class.java
                )
            )
        }
        inflate.vname.setOnClickListener {
            activity.startActivity(
                Intent(
                    activity,
                    UserInfoEditModelActivity::class.java
                )
            )
        }
        inflate.bbCenter.setOnClickListener {
            activity.gotoWeb("https://www.vendor.example/vip_center")
        }
        // The chosen label is shown, reported and turned into a stored code "1", "2" or "3". A
        // value outside the three labels, including null, still updates the text and report but
        // leaves the stored code unchanged, since the when has no else. Widgets are then refreshed
        // to pick up the new map type.
        inflate.mrdt.setOnClickListener(View.OnClickListener { v: View? ->
            DialogUtil.showSelectDialog(
                activity,
                "选择默认地图",
                listOf("高德地图", "百度地图", "腾讯地图")
            )
                .subscribe { type: String? ->
                    inflate.mrdtT.setText(type)
                    ReportCenter.up("changeMap", type)
                    when (type) {
                        "高德地图" -> LocationHelper.setMapType("1")
                        "百度地图" -> LocationHelper.setMapType("2")
                        "腾讯地图" -> LocationHelper.setMapType("3")
                    }
                    BMWWidgetProvider.UI.refreshWidgets(activity)
                }
        })
        val mrdtT = inflate.mrdtT
        mrdtT.setText(
            when (LocationHelper.getMapType()) {
                "1" -> "高德地图"
                "2" -> "百度地图"
                "3" -> "腾讯地图"
                else -> "高德地图"
            }
        )
        inflate.wenti.setOnClickListener { AutoStartHelper.showDialog(activity) }
        inflate.yjfk.setOnClickListener {
            ReportCenter.up("click.feedback")
            activity.startActivity(Intent(activity, FeedBackActivity::class.java))
        }
        inflate.syjc.setOnClickListener { activity.gotoWeb("https://www.vendor.example/how_to_use_android") }
        inflate.ckbz.setOnClickListener { activity.gotoWeb("https://www.vendor.example/qa_android") }
        inflate.lxwm.setOnClickListener { activity.gotoWeb("http://www.vendor.example/bmw/api/paper/105?dark=1") }
        inflate.syxy.setOnClickListener { activity.gotoWeb("http://www.vendor.example/bmw/api/paper/104?dark=1") }
        inflate.ysxy.setOnClickListener { activity.gotoWeb("http://www.vendor.example/bmw/api/paper/100") }
        // The red dot shows until "dot_haopin_dismiss" is stored. A tap opens the rating dialog,
        // stores the flag so the dot stays hidden on later launches, and hides it now.
        DotWrapper.wrapper(inflate.haopinIcon).setHint(!ConfigCenter.getBoolean("dot_haopin_dismiss"))
        inflate.haopin.setOnClickListener {
            activity.showHaopinDialog()
            ConfigCenter.setBoolean("dot_haopin_dismiss", true)
            DotWrapper.wrapper(inflate.haopinIcon).setHint(false)
        }
        inflate.logout.setOnClickListener {
            // Empty title, question text, confirm label and red confirm color. The subscribe block
            // runs when the dialog's observable emits.
            DialogUtil.showConfirmDialog(
                activity,
                "",
                "是否退出登录",
                "退出",
                Color.parseColor("#FF3D3D")
            ).subscribe {
                    ReportCenter.up("click.logout")
                    // 执行登出操作
                    UserCenter.logout()
                    // After logout the widgets are redrawn so they reflect the logged-out state.
                    BMWWidgetProvider.UI.refreshWidgets(activity)

                    // 返回登录页面
                    val intent = Intent(activity, LoginActivity::class.java)
                    // CLEAR_TASK takes effect together with NEW_TASK and empties the current task.
                    // Back from the login screen therefore cannot return to settings.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    activity.startActivity(intent)
                }
        }
        // 首次启动 20 天后自动弹出一次好评对话框
        if (System.currentTimeMillis() - MApplication.firstLaunch > 1000L * 60 * 60 * 24 * 20
            && ConfigCenter.getBoolean("show_haopin") == false
        ) {
            ConfigCenter.setBoolean("show_haopin", true)
            showHaopinDialog()
        }
    }

    /**
     * Returning true consumes the long press so no ordinary click follows it.
     */
    private fun debugLongClick(activity: Setting2Activity): Boolean {
        activity.startActivity(Intent(activity, DebugActivity::class.java))
        return true
    }

    fun showHaopinDialog() {
        // Both callbacks are empty, so the rating result has no effect on this screen.
        EvaluateHelper.evaluate(this, object : EvaluateHelper.Callback {
            override fun onSuccess(type: Int) {
            }

            override fun onCancel() {
            }

        })
    }

    fun gotoWeb(url: String) {
        val intent = Intent(this, WebActivity::class.java)
        // WebActivity receives the address under the extra key "url".
        intent.putExtra("url", url)
        startActivity(intent)
    }

    /**
     * Reading it before onCreate's bind throws UninitializedPropertyAccessException.
     */
    lateinit var inflate: ActivitySetting2Binding
    /**
     * Sends a web-page card with title, description and a thumbnail made from the launcher icon to
     * a chat conversation through the WeChat SDK.
     */
    fun share() {
        // 创建WXWebpageObject并设置URL
        val webpage = WXWebpageObject()
        // The link is built from ConfigCenter.appBaseUrl plus a fixed path and query.
        webpage.webpageUrl = ConfigCenter.appBaseUrl + "/home/index.html?_source=share&_rcode="

        // 创建WXMediaMessage并将media设置为创建好的WXWebpageObject
        val message: WXMediaMessage = WXMediaMessage(webpage)
        message.title = "Bimmer控制器"
        message.description = "非常棒的BMW车辆管理软件,支持桌面小组件,数据记录,异常提醒等实用功能"

        // 创建SendMessageToWX请求并设置消息内容和类型
        val bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher)
        message.thumbData = Util.bmpToByteArray(bitmap, true)

        val req = SendMessageToWX.Req()
        // A millisecond timestamp plus the title gives each request a distinct transaction string,
        // and the same string is reused as userOpenId.
        req.transaction = System.currentTimeMillis().toString() + message.title
        req.message = message
        // WXSceneSession targets a single chat rather than the moments feed or favorites.
        req.scene = SendMessageToWX.Req.WXSceneSession
        req.userOpenId = req.transaction
        ReportCenter.up("share")
        // 调用api接口发送数据到微信
        var api = WxManager.getApi()
        api.sendReq(req)
    }

    @SuppressLint("BatteryLife")
    private fun ignoreBatteryOptimization(activity: Activity) {
        // isIgnoringBatteryOptimizations is checked for this app's package so the system dialog is
        // requested only when the app is not yet exempt.
        val powerManager = getSystemService(POWER_SERVICE) as PowerManager

        //  判断当前APP是否有加入电池优化的白名单，如果没有，弹出加入电池优化的白名单的设置对话框。
        val hasIgnored = powerManager.isIgnoringBatteryOptimizations(activity.packageName)
        if (!hasIgnored) {
            val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
            // The "package:" URI names the app that the system exemption dialog is about. When the
            // app is already exempt, a short message says so instead.
            intent.setData(Uri.parse("package:" + activity.packageName))
            startActivity(intent)
        } else {
            showInfo(
                this, "已经加入白名单"
            )
        }
    }
}
