/*
 * Main vehicle dashboard screen. It sends the user to login when no one is signed in, then draws
 * mileage, energy level, range, location, status text and a vehicle image from VehicleManager's
 * cached status, and binds buttons that send remote commands or open other screens. All drawing
 * happens in update(). It is called again from onResume, from every OperationState event and from
 * the location lookup callback, so it rebinds every listener on each pass. Monthly trip, mileage
 * and fuel figures and the next delayed job are read on the io scheduler and applied back on the
 * main thread. EventBus registration in onCreate is paired with unregistration in onDestroy, and
 * pull-to-refresh triggers a vehicle data refresh whose outcome is reported through toasts and
 * MsgCenter.
 */
package com.torvatec.app.bundle.page.controller

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import com.base.framework.annonation.UI
import com.base.framework.toolbar.ToolBarActivity
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.torvatec.app.bundle.AlarmReceiver
import com.torvatec.app.bundle.ConfigCenter
import com.torvatec.app.bundle.MApplication
import com.torvatec.app.bundle.MsgCenter
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.UserCenter
import com.torvatec.app.bundle.checkPerformJob
import com.torvatec.app.bundle.databinding.DialogTimingBinding
import com.torvatec.app.bundle.databinding.ViewControllerBinding
import com.torvatec.app.bundle.helper.AutoStartHelper
import com.torvatec.app.bundle.helper.TripHelper
import com.torvatec.app.bundle.manager.VehicleManager
import com.torvatec.app.bundle.model.Operation
import com.torvatec.app.bundle.model.OperationState
import com.torvatec.app.bundle.model.bean.DelayOperation
import com.torvatec.app.bundle.model.delayOperationDao
import com.torvatec.app.bundle.model.vehicleStatusDao
import com.torvatec.app.bundle.page.Oil.OilV2Activity
import com.torvatec.app.bundle.page.dash.DashActivity
import com.torvatec.app.bundle.page.home.view.HomeInfoView
import com.torvatec.app.bundle.page.login.LoginActivity
import com.torvatec.app.bundle.page.map.MapLocationActivity
import com.torvatec.app.bundle.page.operation.DelayOperationActivity
import com.torvatec.app.bundle.page.operation.OperationV2Activity
import com.torvatec.app.bundle.page.pay.PayActivity
import com.torvatec.app.bundle.page.poi.PoiSearchView
import com.torvatec.app.bundle.page.setting.Setting2Activity
import com.torvatec.app.bundle.page.trip.TripV2Activity
import com.torvatec.app.bundle.util.DateUtil
import com.torvatec.app.bundle.util.DialogUtil
import com.torvatec.app.bundle.util.showError
import com.torvatec.app.bundle.util.showInfo
import com.torvatec.app.bundle.util.showSelectDialog
import com.torvatec.app.bundle.util.showSuccess
import com.torvatec.app.bundle.util.showWarning
import com.torvatec.app.bundle.wallpaper.selectImage
import com.torvatec.app.bundle.widget.BMWWidgetProvider
import com.torvatec.report.ReportCenter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.Headers
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.tencent.bugly.crashreport.CrashReport
import io.reactivex.Completable
import io.reactivex.MaybeObserver
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Calendar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The activity implements OnRefreshListener itself, so the refresh layout calls onRefresh on this
 * instance when the user pulls down.
 */
@UI(immersion = true, statusBarColor = 0xFFFFFF, value = R.layout.view_controller)

class ControllerActivity : ToolBarActivity() , OnRefreshListener {
    /**
     * Assigned only in onCreate after the login check passes, so handlers that can run earlier or
     * after a login redirect first test isInitialized before touching it.
     */
    lateinit var viewBinding: ViewControllerBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration happens before the login check, so the redirect path is registered too;
        // onDestroy unregisters it in every case.
        EventBus.getDefault().register(this)
        if (!UserCenter.isLogin()) {
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
            return
        }
        checkPerformJob(this)
        val vStatus = VehicleManager.getStatus()
        // The warning appears only when a status exists and reports no remote operation support; a
        // null status shows nothing here.
        if(vStatus!=null&&!vStatus.remoteOp){
            DialogUtil.showConfirmDialog(this,"温馨提示","您的车辆目前可能不支持远程控制或者无法获取车辆状态，请您在My BMW app中确认互联驾驶是否过期或者未生效。您无需在本软件中购买会员尝试，感谢您的支持！")
        }
        BMWWidgetProvider.UI.refreshWidgets(this)
        CrashReport.setUserId(UserCenter.getUserName()) //每次进入都更新bugly的userid
        // Binds to the content view created from the layout named in the UI annotation, so it must
        // come after super.onCreate.
        viewBinding = ViewControllerBinding.bind(this.getContentView())
        window.setBackgroundDrawable(ColorDrawable(Color.parseColor("#191919")))
        window.navigationBarColor = Color.parseColor("#191919")
        // The layout is set up for pull-down refresh only: no load-more, no pure scroll mode, and
        // content stays touchable while refreshing.
        viewBinding.refreshLayout.setOnRefreshListener(this)
        viewBinding.refreshLayout.setEnableLoadMore(false)
        viewBinding.refreshLayout.setDisableContentWhenRefresh(false)
        viewBinding.refreshLayout.setEnablePureScrollMode(false)
        viewBinding.refreshLayout.setEnableNestedScroll(false)
        viewBinding.refreshLayout.setEnableOverScrollBounce(false)
        viewBinding.refreshLayout.setEnableOverScrollDrag(true)
        //自启动检测提醒,每周最多弹一次对话框
        if (MApplication.getNoticeAutoStart()) {
            // The flag is cleared first, so one set flag yields at most one prompt. The full
            // dialog is limited to once per 604,800,000 ms (7 days); for example, if it was last
            // shown 3 days ago, only the shorter warning toast appears.
            MApplication.setNoticeAutoStart(false)
            val t: Long = ConfigCenter.getLong("___last_auto_start_dialog_time")
            if (System.currentTimeMillis() - t > 7 * 24 * 60 * 60 * 1000L) {
                AutoStartHelper.showDialog(this)
                ConfigCenter.setLong("___last_auto_start_dialog_time", System.currentTimeMillis())
            } else {
                showWarning(
                    this,
                    "检测到无法定期更新车辆数据,行程与提醒等功能将无法使用。您可以在「设置中心」查看是否打开应用自启动,忽略电池优化,华为用户请关闭自动管理,然后在浮窗页面开启自启动和后台运行"
                )
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Login is checked again on every resume because onCreate's check runs only once per instance.
     */
    override fun onResume() {
        super.onResume()
        if (!UserCenter.isLogin()) {
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
            return
        }
        Operation.execute(this, "")
        update()
    }

    /**
     * Any command state change redraws the screen, which also refreshes the per-command loading
     * spinners read from VehicleManager.getLoading().
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun op(state: OperationState) {
        update()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun logout(event: UserCenter.LogoutEvent) {
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMsg(msg: MsgCenter.MsgEvent) {
        // An event can arrive before onCreate bound the views or after a login redirect skipped
        // binding, so the handler exits quietly then.
        if (!::viewBinding.isInitialized) return
        viewBinding.msg.setText(if (MsgCenter.hasMsg()) Html.fromHtml(MsgCenter.getMsg()) else "无最新消息")
        viewBinding.msgTime.setText(if (MsgCenter.hasMsg()) DateUtil.getFriendlyDateAndTime(MsgCenter.getTime()) else "")
    }
    /**
     * Redraws the whole dashboard from cached data and rebinds all listeners. Each call replaces
     * the previous listeners, so repeated calls do not stack handlers, but each call does issue a
     * new image load and two background queries.
     */
    fun update() {
        if (isDestroyed || !::viewBinding.isInitialized) {
            return
        }

        // The settings entries are bound before the status null check, so settings stay reachable
        // even when no vehicle status is cached.
        viewBinding.bottomTips.setOnClickListener {
            startActivity(Intent(this,Setting2Activity::class.java))
        }
        viewBinding.setting.setOnClickListener { startActivity(Intent(this,Setting2Activity::class.java)) }
        val status = VehicleManager.getStatus()
        // Without a status nothing else is drawn; views keep whatever an earlier pass put in them.
        if (status == null) {
            return
        }
        viewBinding.locationW.setOnClickListener { startActivity(Intent(this, MapLocationActivity::class.java)) }
        viewBinding.msg.setText(if (MsgCenter.hasMsg()) Html.fromHtml(MsgCenter.getMsg()) else "无最新消息")
        viewBinding.msgTime.setText(if (MsgCenter.hasMsg()) DateUtil.getFriendlyDateAndTime(MsgCenter.getTime()) else "")
        viewBinding.vmodel.setText(UserCenter.getModel())
        // Mileage is truncated by toInt, so 12480.7 shows as "12480" followed by a grey "km".
        viewBinding.kmTotal.setText(Html.fromHtml(status.mileage.toInt().toString() + " <font color='#807e8b'>km</font>"))
        // Picks the energy reading in order: high-voltage charge percent if above 0, else fuel
        // percent if above 0, else remaining litres. For example, a null charge level, 0 fuel
        // percent and 37.6 remaining fuel show "37 L".
        viewBinding.kmPercent.setText(
            if (status.chargingLevelHv != null && status.chargingLevelHv!! > 0) {
                // The label is changed only in this branch and no other branch resets it, so once
                // set it stays for the life of the view.
                viewBinding.kmTxt.setText("剩余电量")
                Html.fromHtml(status.chargingLevelHv?.toInt().toString() + " <font color='#807e8b'>%</font>")
            } else if (status.fuelPercent > 0) {
                Html.fromHtml(status.fuelPercent.toInt().toString() + " <font color='#807e8b'>%</font>")
            } else {
                Html.fromHtml(status.remainingFuel.toInt().toString() + " <font color='#807e8b'>L</font>")
            }
        )
        viewBinding.kmLimit.setText(
            if ((status.chargingLevelHv ?: 0.0) > 0) {
                Html.fromHtml("${status.remainingRangeElectric?.toInt() ?: status.remainingRangeFuel.toInt()} <font color='#807e8b'>km</font>")
            } else {
                Html.fromHtml(status.remainingRangeFuel.toInt().toString() + " <font color='#807e8b'>km</font>")
            }
        )
        viewBinding.updateTime.setText("车辆更新: " + status.updateTimeTxt)
        viewBinding.refreshTime.setText(VehicleManager.getStatus()?.getLocalTimeTxt("HH:mm 更新"))
        viewBinding.vStatus.setText(VehicleManager.getStatusTxt())
        // update is passed as a callback, so a location resolved later triggers another full
        // redraw.
        viewBinding.location.setText(VehicleManager.getLocationTxt { update() })
        val mainBg = ConfigCenter.getMainBg()
        // A stored custom background path replaces the layout's default; an empty or null value
        // keeps the current background.
        if (!TextUtils.isEmpty(mainBg)) {
            viewBinding.panel.background = BitmapDrawable(mainBg)
        }
        //加载车辆图片
        val headers = Headers {
            mapOf(
                "Authorization" to "Bearer " + UserCenter.getTokenV2(),
                "user-agent" to "Dart/2.18 (dart:io)",
                "x-user-agent" to "ios(15.0);bmw;3.9.0(27791);cn",
                "bmw-app-vehicle-type" to "connected",
                "bmw-vin" to UserCenter.getVin()
            )
        }
        Glide.with(this).load(GlideUrl("https://myprofile.torvatec.com.cn/eadrax-ics/v4/presentation/vehicles/images?carView=VehicleStatus&toCrop=true",headers)).into(viewBinding.imgCar)
        // Long-press opens a four-item menu; the handler returns true so the press is consumed and
        // no click follows.
        viewBinding.imgCar.setOnLongClickListener {
            showSelectDialog(this, "操作提示", listOf("设置背景", "默认背景", "设置图片", "默认图片")).subscribe { s ->
                when (s) {
                    "设置图片" -> {
                        ReportCenter.up("longClick.changeImg.sztp", "page:controller")
                        // The chosen image is saved as a path and shown at once; a missing file or
                        // null result leaves the current image unchanged.
                        selectImage(this, 2200, 1600, true, object : OnResultCallbackListener<String> {
                            override fun onResult(result: ArrayList<String>?) {
                                val path = result?.get(0)
                                if (path != null && File(path).exists()) {
                                    ConfigCenter.setMainCar(path)
                                    viewBinding.imgCar.setImageBitmap(BitmapFactory.decodeFile(path))
                                }
                            }

                            override fun onCancel() {
                            }
                        })
                    }
                    "设置背景" -> {
                        ReportCenter.up("longClick.changeImg.szbg", "page:controller")
                        // The background crop target is the panel's current size in pixels, so it
                        // depends on the panel having been laid out.
                        selectImage(this, viewBinding.panel.width, viewBinding.panel.height, true, object : OnResultCallbackListener<String> {
                            override fun onResult(result: ArrayList<String>?) {
                                val path = result?.get(0)
                                if (path != null && File(path).exists()) {
                                    ConfigCenter.setMainBg(path)
                                    viewBinding.panel.background = BitmapDrawable(path)
                                }
                            }

                            override fun onCancel() {
                            }
                        })
                    }
                    "默认图片" -> {
                        ReportCenter.up("longClick.changeImg.mrtp", "page:controller")
                        // Clears the stored custom image, then loads the vehicle image from the
                        // other endpoint with the older token.
                        ConfigCenter.setMainCar(null)
                        val defaultHeaders = Headers {
                            mapOf(
                                "accept" to "image/png",
                                "Authorization" to "Bearer " + UserCenter.getToken()
                            )
                        }
                        val url = GlideUrl("https://b2vapi.bmwgroup.cn:8592/webapi/v1/user/vehicles/" + UserCenter.getVin() + "/image?width=660&height=440&view=FRONT&a=1", defaultHeaders)
                        Glide.with(this).load(url).into(viewBinding.imgCar)
                    }
                    "默认背景" -> {
                        ReportCenter.up("longClick.changeImg.mrbg", "page:controller")
                        ConfigCenter.setMainBg(null)
                        viewBinding.panel.setBackgroundResource(R.mipmap.wbg)
                    }
                }
            }
            true
        }
        viewBinding.statusW.setOnClickListener {
            ReportCenter.up("click.showStatusView","page:controller")
            showStatusView()
        }
        // Each spinner is visible while its command name is in the loading set; INVISIBLE keeps
        // the layout space so buttons do not shift.
        viewBinding.lockRefresh.setVisibility(if (VehicleManager.getLoading().contains("DOOR_LOCK")) View.VISIBLE else View.INVISIBLE)
        viewBinding.unlockRefresh.setVisibility(if (VehicleManager.getLoading().contains("DOOR_UNLOCK")) View.VISIBLE else View.INVISIBLE)
        viewBinding.labaRefresh.setVisibility(if (VehicleManager.getLoading().contains("HORN_BLOW")) View.VISIBLE else View.INVISIBLE)
        viewBinding.lightRefresh.setVisibility(if (VehicleManager.getLoading().contains("LIGHT_FLASH")) View.VISIBLE else View.INVISIBLE)
        viewBinding.tongfengRefresh.setVisibility(if (VehicleManager.getLoading().contains("CLIMATE_NOW")) View.VISIBLE else View.INVISIBLE)
        // Each button sends its command through executeWithPermission, using the same command
        // names the spinner checks test.
        viewBinding.lock.setOnClickListener { Operation.executeWithPermission(this, "DOOR_LOCK") }
        viewBinding.unlock.setOnClickListener { Operation.executeWithPermission(this, "DOOR_UNLOCK") }
        viewBinding.laba.setOnClickListener { Operation.executeWithPermission(this, "HORN_BLOW") }
        viewBinding.light.setOnClickListener { Operation.executeWithPermission(this, "LIGHT_FLASH") }
        viewBinding.tongfeng.setOnClickListener { Operation.executeWithPermission(this, "CLIMATE_NOW") }
        // Long-press offers climate options; only onSuccess acts, so dismissing the menu without a
        // choice does nothing.
        viewBinding.tongfeng.setOnLongClickListener { DialogUtil.showSelectDialog(this,true,"延迟调温", listOf("立即调温","停止调温","10分钟后","20分钟后","30分钟后","60分钟后","90分钟后","定时调温")).subscribe(
            object : MaybeObserver<String>{
                override fun onSubscribe(d: Disposable) {
                }

                override fun onSuccess(t: String) {
                    delayOp(t)
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            }
        ); true }
        viewBinding.myControll.w1.setOnClickListener {
            ReportCenter.up("click.sendpoi","page:controller")
            PoiSearchView(this).showDialog { poi ->
                ReportCenter.up("sendpoi","page:controller")
                VehicleManager.sendPoi(this,poi )
            } }
        viewBinding.myControll.w2.setOnClickListener {
            ReportCenter.up("click.mytrip","page:controller")
            startActivity(Intent(this, TripV2Activity::class.java))
        }
        viewBinding.myControll.baobiao.setOnClickListener {
            ReportCenter.up("click.baobiao","page:controller")
            startActivity(Intent(this, DashActivity::class.java))
        }
        viewBinding.myControll.w3.setOnClickListener {
            ReportCenter.up("click.myOil","page:controller")
            startActivity(Intent(this,OilV2Activity::class.java))
        }
        viewBinding.myControll.w4.setOnClickListener {
            ReportCenter.up("click.myOperations","page:controller")
            startActivity(Intent(this,OperationV2Activity::class.java))
        }
        viewBinding.myControll.w5.setOnClickListener {
            ReportCenter.up("click.myDelay","page:controller")
            startActivity(Intent(this,DelayOperationActivity::class.java))
        }

        viewBinding.myControll.subtxt3.setVisibility(View.GONE)
        // The calendar is set to the first day of the current month at 00:00:00.000, which is the
        // start bound for all monthly figures below.
        Single.fromCallable {
            val c = Calendar.getInstance()
            c.add(Calendar.MONTH, 0)
            c.set(Calendar.DATE, 1)
            c.set(Calendar.HOUR_OF_DAY, 0)
            c.set(Calendar.MINUTE, 0)
            c.set(Calendar.SECOND, 0)
            c.set(Calendar.MILLISECOND, 0)
            // Int.MAX_VALUE as the limit means the trip count covers every trip returned in the
            // range.
            val monthTripList = TripHelper.getTripList(System.currentTimeMillis(), c.timeInMillis, Int.MAX_VALUE)
            val monthTripCount = monthTripList.first.size

            // When no status is cached the VIN falls back to an empty string for all three
            // queries.
            val monthOilList = vehicleStatusDao.getOilList(c.timeInMillis, System.currentTimeMillis(), 0, 100,(VehicleManager.getStatus()?.vin?:""))
            val monthFirstStatus = vehicleStatusDao.getFirst(c.timeInMillis,(VehicleManager.getStatus()?.vin?:""))
            val monthLastStatus = vehicleStatusDao.getLast((VehicleManager.getStatus()?.vin?:""))

            // Distance this month is the last recorded mileage minus the first of the month,
            // clamped at 0; for example 12,480 − 12,100 gives "380 km". If either record is
            // missing, the text is "0km".
            val kmThisMonth =
                    if (monthLastStatus != null && monthFirstStatus != null) "${maxOf((monthLastStatus.mileage - monthFirstStatus.mileage).toInt(), 0)} <font color='#807e8b'>km</font>" else "0km"
            val tripInfo =
                    if (monthTripCount > 0) "本月有<font color='#A8E3EE'>${monthTripCount}次</font>行程" else "本月无行程"
            val oilInfo =
                    if (monthOilList.isNullOrEmpty()) "本月无能源记录" else "本月加油<font color='#A8E3EE'>${monthOilList.size}次</font>"
            // The callable returns a Runnable instead of touching views, so view writes happen
            // only after observeOn moves execution to the main thread, where map runs it.
            Runnable {
                viewBinding.kmMonth.setText(Html.fromHtml(kmThisMonth))
                viewBinding.myControll.subtxt1.setText(Html.fromHtml(tripInfo))
                viewBinding.myControll.subtxt2.setText(Html.fromHtml(oilInfo))

            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map {
            it.run();
        }.subscribe{}

        Single.fromCallable {
            val ops = delayOperationDao.getPerOps()
            var nearestOp:DelayOperation? = null
            // Long.MAX_VALUE marks "nothing found", so the hint text is shown when no job has a
            // next run time.
            var nearest = Long.MAX_VALUE
            ops?.forEach {
                // A job with no next time counts as Long.MAX_VALUE and can never be picked.
                val nt = it.getNextTime() ?: Long.MAX_VALUE
                if(nearest>nt){
                    nearest = nt
                    nearestOp = it
                }
            }

            val randText: String  = if(nearestOp!=null&&nearest!=Long.MAX_VALUE) "<font color='#A8E3EE'>${DateUtil.getFriendlyDateAndTime(nearest)}</font>执行${Operation.getLabel(nearestOp!!.operation)}" else "长按调温按钮可添加延时任务"
            Runnable {
                viewBinding.myControll.subtxt4.setText(Html.fromHtml(randText))
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map {
            it.run();
        }.subscribe{}

    }

    /**
     * Maps a command state code to coloured HTML; several delivery states share the green success
     * text, and any unlisted code gets the same "unknown" text as "UNKNOW".
     */
    private fun getOpStatus(op: String): String {
        val v = "<font color='#f29e9c'>未知</font>"
        return when (op) {
            "NOT_EXECUTED" -> "<font color='#f29e9c'>未执行</font>"
            "EXECUTED" -> "<font color='#A8E3EE'>成功</font>"
            "TIMED_OUT" -> "<font color='#f29e9c'>响应超时</font>"
            "DELIVERED" -> "<font color='#A8E3EE'>成功</font>"
            "INITIATED" -> "<font color='#A8E3EE'>成功</font>"
            "PENDING" -> "<font color='#A8E3EE'>正在执行</font>"
            "UNKNOW" -> v
            else -> v
        }
    }
    /**
     * Handles the climate long-press choice. Start, stop and the timing dialog are handled
     * directly; a delay is turned into a clock time for Operation.timer, and any other value is
     * ignored.
     */
    fun delayOp(value:String){
        ReportCenter.up("click.delayOp","page:controller",value)
        val s = when (value) {
            "10分钟后" -> 10 * 60 * 1000L
            "20分钟后" -> 20 * 60 * 1000L
            "30分钟后" -> 30 * 60 * 1000L
            "60分钟后" -> 60 * 60 * 1000L
            "90分钟后" -> 90 * 60 * 1000L
            "立即调温"->{ Operation.execute(this, "CLIMATE_NOW", "START");return}
            "停止调温"->{ Operation.execute(this, "CLIMATE_NOW", "STOP");return}
            "定时调温"->{ showTimingView();return}
            else -> return
        }
        if (s <= 0) return
        // The delay is added to the current time and only hour and minute are kept. For example,
        // choosing 20 minutes at 23:50 passes hour 0 and minute 10.
        val c = Calendar.getInstance().also {
            it.setTimeInMillis(System.currentTimeMillis() + s)
        }
        val hour = c[Calendar.HOUR_OF_DAY]
        val minute = c[Calendar.MINUTE]
        Operation.timer(this, hour, minute, "ACTIVATE")
    }
    /**
     * Shows the vehicle detail view in a bottom sheet; clearing the window background after show
     * lets the style and content view decide the look.
     */
    private fun showStatusView() {
        val dialog = BottomSheetDialog(this, R.style.dialog_bottom_sheet_common)
        dialog.setContentView(HomeInfoView(this).getView())
        dialog.show()
        dialog.window?.setBackgroundDrawable(null)
    }

    /**
     * Builds the daily climate timer dialog with cyclic hour and minute wheels and weekday
     * switches; submit stores the job and schedules an alarm.
     */
    private fun showTimingView() {
        ReportCenter.up("showTimingView","page:controller")
        val dialog = BottomSheetDialog(this, R.style.dialog_bottom_sheet_common)
        val contentView= DialogTimingBinding.inflate(LayoutInflater.from(this))
        val hourView = contentView.wheelview1
        val minuteView = contentView.wheelview2
        hourView.setCyclic(true)
        hourView.setItemsVisibleCount(5)
        minuteView.setItemsVisibleCount(5)

        hourView.setTextColorCenter(resources.getColor(R.color.white))
        minuteView.setTextColorCenter(resources.getColor(R.color.white))

        hourView.setTextColorOut(resources.getColor(R.color.content_txt))
        minuteView.setTextColorOut(resources.getColor(R.color.content_txt))

        // Labels are zero-padded "00" to "23", so a wheel index equals its value and toInt on
        // submit gives the hour back.
        val hourList = ArrayList<String>()
        for (i in 0..23) {
            hourList.add(String.format("%02d", i))
        }

        hourView.setAdapter(ArrayWheelAdapter(hourList))

        minuteView.setCyclic(true)
        val minuteList = ArrayList<String>()
        for (i in 0..59) {
            minuteList.add(String.format("%02d", i))
        }
        minuteView.setAdapter(ArrayWheelAdapter(minuteList))

        dialog.setContentView(contentView.root)
        dialog.show()
        dialog.window?.setBackgroundDrawable(null)
        contentView.submit.setOnClickListener {
            // Non-VIP users get the upgrade dialog and nothing is saved.
            if(!UserCenter.isVip()){
                ReportCenter.up("addTiming.error","page:controller","not vip")
                DialogUtil.showVipDialog(this,"定时调温",false, {
                    startActivity(Intent(this, PayActivity::class.java))
                })
                return@setOnClickListener
            }
            val hour = hourList[hourView.currentItem].toInt()
            val min = minuteList[minuteView.currentItem].toInt()
            // Each switch sets its own bit, giving a mask from 1 to 127; for example switch1 and
            // switch3 checked give 2 + 8 = 10.
            var repeat = 0
            if (contentView.switch7.isChecked()) repeat += 1
            if (contentView.switch1.isChecked()) repeat += 2
            if (contentView.switch2.isChecked()) repeat += 4
            if (contentView.switch3.isChecked()) repeat += 8
            if (contentView.switch4.isChecked()) repeat += 16
            if (contentView.switch5.isChecked()) repeat += 32
            if (contentView.switch6.isChecked()) repeat += 64
            // A mask of 0 would never run, so submission is refused until at least one day is
            // picked.
            if (repeat == 0) {
                showError(this, "请选重复执行的日期")
                return@setOnClickListener
            }
            // The database insert and alarm setup run on the io scheduler; the dialog closes only
            // after both succeed.
            Completable.fromAction {
                val op = DelayOperation(1,"CLIMATE_NOW",System.currentTimeMillis(),0,System.currentTimeMillis(),0,null,repeat,hour,min)
                delayOperationDao.insert(op)
                val am = getSystemService(ALARM_SERVICE) as AlarmManager
                // The wall-clock next run time is converted to the elapsed-realtime clock by
                // adding its offset from now to elapsedRealtime; a null next time fires at once,
                // then repeats daily.
                am.setRepeating(
                    AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    SystemClock.elapsedRealtime() + (op.getNextTime()?.let { it - System.currentTimeMillis() } ?: 0L),
                    AlarmManager.INTERVAL_DAY,
                    PendingIntent.getBroadcast(
                        this,
                        92895825,
                        Intent(this, AlarmReceiver::class.java),
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                )
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                {
                    dialog.dismiss()
                    showSuccess(this, "定时调温添加成功")
                    MsgCenter.sendSuccess("定时调温添加成功")
                    ReportCenter.up("addTiming.success","page:controller")
                },
                {
                    // On failure the dialog stays open so the user can retry.
                    showError(this, "定时调温添加失败")
                    MsgCenter.sendError("定时调温添加失败")
                }
            )
        }
    }
    /**
     * Together these implement press-back-twice-to-exit: exitNow is true only during the 2000 ms
     * after the first press.
     */
    var exitNow = false
    private val resetExit =Runnable { exitNow=false }
    private val handler = Handler()

    override fun onBackPressed() {
        // Only the task root asks for a second press; any other instance, or a press within the
        // window, goes straight to the default back behaviour.
        if(exitNow||!isTaskRoot()){
            super.onBackPressed()
        }else{
            exitNow = true
            showInfo(this,"再按一次退出应用")
            // Removing the pending reset first keeps only one timer, so the window always lasts
            // 2000 ms from the latest press.
            handler.removeCallbacks(resetExit)
            handler.postDelayed(resetExit,2000)
        }
    }

    /**
     * The refresh result carries a success flag and a message: failure shows a warning with that
     * message, success posts a success message. The refresh indicator is stopped only in the error
     * and completion callbacks.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        VehicleManager.doRefresh().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            if(!it.first){
                showWarning(this,"车辆数据更新失败" + it.second )
                MsgCenter.sendWarn("车辆数据更新失败" + it.second)
            }else{
                MsgCenter.sendSuccess("车辆数据更新成功")
            }
        },{
            showWarning(this,"车辆数据更新失败")
            MsgCenter.sendWarn("车辆数据更新失败")
            refreshLayout.finishRefresh()
        },{
            refreshLayout.finishRefresh()
        })

    }
}
