/*
 * Shows a paged list of refuel records for the current vehicle's VIN, read from the vehicle-status
 * DAO 18 rows at a time. Each record is paired with the lowest fuel reading from the 20 minutes
 * before it. The toolbar action calls delOilAll and then hleDataOil on an IO thread, which rescans
 * status rows to detect and store refuel records, and then reloads the list. Long-pressing a row
 * deletes that record. onResume reloads the list on every resume, and for non-VIP users it first
 * shows a VIP dialog until haveALook is set.
 */
package com.torvatec.app.bundle.page.Oil

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import com.base.framework.annonation.ToolBar
import com.base.framework.annonation.UI
import com.base.framework.helper.RecycleViewRefreshLoadWrapper
import com.base.framework.toolbar.ToolBarActivity
import com.base.framework.util.LogUtils
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.UserCenter
import com.torvatec.app.bundle.databinding.ActivityListSpaceBinding
import com.torvatec.app.bundle.databinding.ItemOilBinding
import com.torvatec.app.bundle.helper.LocationHelper
import com.torvatec.app.bundle.manager.VehicleManager
import com.torvatec.app.bundle.model.getVehicleStatusDao
import com.torvatec.app.bundle.model.bean.VehicleStatus
import com.torvatec.app.bundle.page.map.MapLocationActivity
import com.torvatec.app.bundle.page.map.Marker
import com.torvatec.app.bundle.page.pay.PayActivity
import com.torvatec.app.bundle.util.BMWColors
import com.torvatec.app.bundle.util.DateUtil
import com.torvatec.app.bundle.util.DialogUtil
import com.torvatec.app.bundle.util.showError
import com.torvatec.app.bundle.util.showInfo
import com.torvatec.app.bundle.util.showLoading
import com.torvatec.report.ReportCenter
import com.bumptech.glide.Glide
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.math.abs

@UI(R.layout.activity_list_space, immersionDark = false, statusBarColor = 0xFF191919.toInt())
@ToolBar(title = "能源记录", needBack = true, txtColor = R.color.white, bg = R.color.bg_dark, backIcon = R.mipmap.back)
class OilActivity : ToolBarActivity() {

    /**
     * Set only by the VIP dialog's last callback. Once true, onResume stops showing that dialog
     * for the life of this activity instance.
     */
    var haveALook = false
    /**
     * In each item, first is the optional pre-refuel reading and second is the refuel record. It
     * is assigned in onCreate, so onResume can call load on it afterwards.
     */
    lateinit var refreshLoadWrapper: RecycleViewRefreshLoadWrapper<List<Pair<VehicleStatus?, VehicleStatus>>, Pair<VehicleStatus?, VehicleStatus>>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawable(ColorDrawable(Color.parseColor("#191919")))
        window.navigationBarColor = Color.parseColor("#191919")
        addToolBarRight(R.drawable.icon_wrapper_find) {
            val res = DialogUtil.showConfirmDialog(
                this,
                "找回能源记录",
                "执行该操作将复位已有记录，重新计算能源记录，执行删除的记录也会被找回，确定执行？",
                "确定",
                BMWColors.success
            )
            // Runs only when the confirm dialog emits. Dismissing the dialog without confirming
            // leaves the stored records untouched.
            res.subscribe { _ ->
                ReportCenter.up("click.oil.find")
                val loading = showLoading()
                // Prevents the user from dismissing the spinner while the DAO rewrite is still
                // running.
                loading.setCancelable(false)
                val objCompleter: Completable =
                    Completable.fromAction {
                        getVehicleStatusDao().delOilAll()
                        hleDataOil()
                    }.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                objCompleter.subscribe({
                    loading.dismiss()
                    // Reloads from the first page so the list shows the rebuilt records.
                    refreshLoadWrapper.load()
                }, {
                    it.printStackTrace()
                    LogUtils.e("find oil error", "find oil error: ", it)
                    loading.dismiss()
                    showError("能源记录找回异常")
                })
            }
        }
        val binding = ActivityListSpaceBinding.bind(contentView)
        val space = binding.space
        refreshLoadWrapper = object :
            RecycleViewRefreshLoadWrapper<List<Pair<VehicleStatus?, VehicleStatus>>, Pair<VehicleStatus?, VehicleStatus>>(
                this,
                space
            ) {
            // On the first call there is no Int yet, so this returns 0. After that it returns 1, 2
            // and so on. The request source multiplies the value by 18 to get the offset, so page
            // 2 starts at row 36.
            override fun getNextParam(data: List<Pair<VehicleStatus?, VehicleStatus>>, curParam: Any?): Any {
                return if (curParam is Int) {
                     curParam + 1
                } else {
                    0
                }
            }

            override fun haveNext(data: List<Pair<VehicleStatus?, VehicleStatus>>): Boolean {
                // A page with fewer than 18 rows ends paging.
                return data.size == 18
            }

            override fun onLoadError(e: Throwable?) {
                showError(e?.message)
            }


            override fun getListByData(data: List<Pair<VehicleStatus?, VehicleStatus>>): List<Pair<VehicleStatus?, VehicleStatus>> {
                return data
            }

        }
        refreshLoadWrapper.addItemViewDelegates(object :
            ItemViewDelegate<Pair<VehicleStatus?, VehicleStatus>> {
            override fun getItemViewLayoutId(): Int {
                return R.layout.item_oil
            }

            override fun isForViewType(
                item: Pair<VehicleStatus?, VehicleStatus>,
                position: Int
            ): Boolean {
                // Every item uses the single item_oil layout.
                return true
            }

            override fun convert(
                holder: ViewHolder,
                oilItem: Pair<VehicleStatus?, VehicleStatus>,
                position: Int
            ) {
                val fill = oilItem.second
                val empty = oilItem.first
                // The mohu marker is hidden only when the pre-refuel reading is within 1 km of
                // mileage and at most 1,800,000 ms (30 minutes) older. For example, 1200 and
                // 1200.5 km taken 10 minutes apart hides it. With no pre-refuel reading, the
                // marker is always shown.
                val calenableNext = (fill != null && empty != null
                        && abs(fill.mileage - empty.mileage) <= 1
                        && (fill.updateTimeMil - empty.updateTimeMil <= 1000 * 60 * 30))
                val itemBinding = ItemOilBinding.bind(holder.itemView)
                itemBinding.mohu.visibility = if (calenableNext) View.GONE else View.VISIBLE
                itemBinding.mohu.setOnClickListener {
                    showInfo("当前记录为模糊记录,信息可能不准确,仅供参考！")
                }
                val lon = fill.position.lon
                val lat = fill.position.lat
                Glide.with(this@OilActivity).load("").into(itemBinding.icon)
                itemBinding.time.text = (DateUtil.getFriendlyDateAndTime(fill.localUpdateTimeMil))
                itemBinding.location.text = (fill.position.shortTxt ?: "位置获取失败")
                // Shows litres as before and after, truncated by toInt. For example, 12.8 and 55.3
                // become 12L - 55L. Without a pre-refuel reading, only the after value is shown.
                if (empty != null) {
                    itemBinding.oil.text =
                        (Html.fromHtml("<font color='#A8E3EE'>${empty.remainingFuel.toInt()}L</font> - <font color='#A8E3EE'>${fill.remainingFuel.toInt()}L</font>"))
                } else {
                    itemBinding.oil.text = (Html.fromHtml("<font color='#A8E3EE'>${fill.remainingFuel.toInt()}L</font>"))
                }
                itemBinding.mile.text = ("${fill.mileage.toInt()}km")
                itemBinding.send.setOnClickListener {
                    VehicleManager.sendPoi(this@OilActivity, "${fill.position.lon},${fill.position.lat}")
                }
                itemBinding.location.setOnClickListener {
                    startActivity(Intent(this@OilActivity, MapLocationActivity::class.java).apply {
                        putExtra("center",
                            Marker(fill.position.shortTxt ?: "加油位置", fill.position.lat, fill.position.lon,R.mipmap.jiayouzhan) as Parcelable
                        )
                    })
                }
                itemBinding.icon.setOnClickListener {
                    startActivity(Intent(this@OilActivity, MapLocationActivity::class.java).apply {
                        putExtra("center",
                            Marker(fill.position.shortTxt ?: "加油位置", fill.position.lat, fill.position.lon,R.mipmap.jiayouzhan) as Parcelable
                        )
                    })
                }
                // Row 0 is measured against the vehicle's live status. Every other row is measured
                // against the record at position - 1.
                val next: VehicleStatus? =
                    if (position == 0) {
                        VehicleManager.status
                    } else {
                        refreshLoadWrapper.data[position - 1]?.second
                    }
                // Days are floored to one decimal. For example, 3 days 15 hours is 3.625 days and
                // shows as 3.6, and a gap of 412.9 km shows as 412. If next is null, the text is
                // empty.
                itemBinding.info.text = next?.run {
                    val df = DecimalFormat("0.#")
                    df.roundingMode = RoundingMode.FLOOR
                    Html.fromHtml(
                        "『 本次加油行驶了<font color='#A8E3EE'>${df.format((updateTimeMil - fill.updateTimeMil) / 86400000f)}天</font>/<font color='#A8E3EE'>${(mileage - fill.mileage).toInt()}km</font> 』"
                    )
                } ?: ""
            }

        })
        // A null param becomes 0, and a param that is not an Int falls back to the first page. The
        // time range is 0 to Long.MAX_VALUE, with 18 rows per request, filtered by VIN. An empty
        // VIN is used when there is no status.
        refreshLoadWrapper.addRequestSource { param ->
            Observable.just(param ?: 0)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map { it ->
                    if (it is Int) {
                        getVehicleStatusDao().getOilList(
                            0,
                            Long.MAX_VALUE,
                            it * 18,
                            18,
                            VehicleManager.status?.vin ?: ""
                        )
                    } else {
                        getVehicleStatusDao().getOilList(
                            0,
                            Long.MAX_VALUE,
                            0,
                            18,
                            VehicleManager.status?.vin ?: ""
                        )
                    }
                }.map { res ->
                    res.map { it ->
                        // lowest fuel level in the 20 minutes before the refuel
                        val list = getVehicleStatusDao().getIntervalList(
                            it.localUpdateTimeMil - 1000 * 60 * 20,
                            it.localUpdateTimeMil - 1,
                            VehicleManager.status?.vin ?: ""
                        )
                        // Null when the 20-minute window, which ends 1 ms before the refuel,
                        // returns null or no rows.
                        val last: VehicleStatus? = list?.minByOrNull { it.remainingFuel }
                        Pair(last, it)
                    }
                }
        }
        // The lambda receives the clicked pair and its adapter position, and both are used after
        // the delete succeeds.
        refreshLoadWrapper.setOnItemLongClick { view, viewHolder, data, position ->
            val res = DialogUtil.showConfirmDialog(
                this,
                null,
                "是否删除这条数据",
                "删除",
                BMWColors.error
            )
            res.subscribe {
                ReportCenter.up("click.oil.del")
                val objCompleter: Completable =
                    io.reactivex.Completable.fromAction {
                        // If mID is null, the throw happens inside fromAction, so it reaches the
                        // error callback and shows the failure message.
                        getVehicleStatusDao().delOil(data.second.mID!!)
                    }.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                objCompleter.subscribe({
                    // When rows remain, only this row is animated out. When the list becomes
                    // empty, it reloads so the empty view can appear.
                    refreshLoadWrapper.data?.remove(data)
                    if ((refreshLoadWrapper.data?.size ?: 0) > 0) {
                        refreshLoadWrapper.usedAdapter?.notifyItemRemoved(position)
                    } else {
                        refreshLoadWrapper.load()
                    }
                }, {
                    showError("删除失败")
                })
            }
        }
        // Inflated with attachToRoot false, so the view gets layout params from the root without
        // being added to it.
        refreshLoadWrapper.setEmptyView(
            LayoutInflater.from(this).inflate(
                R.layout.view_common_empty,
                binding.root,
                false
            )
        )
        refreshLoadWrapper.setFirstLoadingView(
            LayoutInflater.from(this).inflate(
                R.layout.view_dialog_loading,
                binding.root,
                false
            )
        )
    }

    /**
     * Called only from the toolbar action's IO-thread Completable. It first finds runs of falling
     * readings between consecutive rows and marks the highest reading of each qualifying run with
     * isAddFuel. It then drops near-duplicate detections and writes the remaining marked rows back
     * with update.
     */
    private fun hleDataOil() {
        val status = VehicleManager.status
        val list = getVehicleStatusDao().getList(0, 10000, status?.vin ?: "")
        var stepList: MutableList<VehicleStatus> = mutableListOf()
        var erroList: MutableList<VehicleStatus> = mutableListOf()
        var lastIsErro = false
        var lastTime: VehicleStatus? = null
        for (item in list) {
            if (lastTime == null) {
                lastTime = item
                continue
            }
            // a run of rising fuel levels belongs to one refuel
            val canCalable =
                (lastTime!!.remainingFuel - item.remainingFuel > 5 || (lastIsErro && lastTime!!.remainingFuel - item.remainingFuel >= 0))
            if (canCalable) {
                stepList.add(lastTime!!)
                lastIsErro = true
                lastTime = item
                continue
            }
            lastIsErro = false
            if (stepList.isNotEmpty()) {
                val fillItem = stepList.maxByOrNull { it.remainingFuel }
                val emptyItem = stepList.minByOrNull { it.remainingFuel }
                if (fillItem != null
                    && emptyItem != null
                    && (fillItem.remainingFuel - emptyItem.remainingFuel > 10)
                ) {
                    fillItem.isAddFuel = true
                    var position = fillItem.position
                    // If the fill row's position is not valid, it borrows the first valid position
                    // in the run. If no position in the run is valid, it keeps its own.
                    if (!position.isValid()) {
                        val pos =
                            stepList.find { it.position.isValid() }?.position ?: fillItem.position
                        fillItem.position = pos
                    }
                    // Runs on this IO thread before the row is collected, so the address lookup
                    // completes before update is called.
                    LocationHelper.requestAddressSync(fillItem)
                    erroList.add(fillItem)
                }
                stepList.clear()
            }
            lastTime = item
        }
        // 剔除一些延迟数据
        val stepOilList = mutableListOf<VehicleStatus>()
        var lastInfo: VehicleStatus? = null
        // Compares each detection with the one before it. When they are within 1 km of mileage and
        // their time difference is under 3,600,000 ms (one hour), the one with less fuel is queued
        // for removal, and ties pick lastInfo. For example, 55L and 48L at the same mileage 20
        // minutes apart drops the 48L row.
        for (item in erroList) {
            if (lastInfo == null) {
                lastInfo = item
                continue
            }
            if (lastInfo.mileage - item.mileage <= 1 && (lastInfo.updateTimeMil - item.updateTimeMil) < 60 * 60 * 1000) {
                val fuel =
                    if (lastInfo.remainingFuel > item.remainingFuel) item else lastInfo
                stepOilList.add(fuel)
            }
            lastInfo = item
        }
        if (stepOilList.size > 0) {
            // removeAll matches by equals. Rows removed here are never passed to update.
            erroList.removeAll(stepOilList)
        }
        val vehicleStatusDao = getVehicleStatusDao()
        vehicleStatusDao.update(*erroList.toTypedArray())
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume. The dialog's first callback reports the click and opens
        // PayActivity, the second finishes this activity, and the third sets haveALook.
        if (UserCenter.isVip().not() && haveALook.not()) {
            DialogUtil.showVipDialog(this, "能源记录", true, {
                ReportCenter.up("click.oil.vip")
                startActivity(
                    Intent(
                        this,
                        PayActivity::class.java
                    )
                )
            }, { finish() }, { haveALook = true })
        }
        // Runs on every resume, so returning from PayActivity or the map screen refreshes the
        // list.
        refreshLoadWrapper.load()
    }

}
