/*
 * Shows a paged history of the stored vehicle status records for the current vehicle, read from
 * the local status DAO 18 rows at a time. onCreate builds an anonymous
 * RecycleViewRefreshLoadWrapper over the space list and configures it inside apply:
 * addRequestSource turns a page number into a DAO query on the io scheduler, getNextParam advances
 * that number, haveNext decides whether more pages follow, and one item delegate renders every
 * record. A long press deletes a record from the database first and then from the adapter's list.
 * load() is called only after the delegate, request source and loading and empty views are
 * attached.
 */
package com.torvatec.app.bundle.page.status

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import com.base.framework.annonation.ToolBar
import com.base.framework.annonation.UI
import com.base.framework.helper.RecycleViewRefreshLoadWrapper
import com.base.framework.toolbar.ToolBarActivity
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.databinding.ActivityListSpaceBinding
import com.torvatec.app.bundle.databinding.ItemStatusBinding
import com.torvatec.app.bundle.getErrorMsg
import com.torvatec.app.bundle.manager.VehicleManager
import com.torvatec.app.bundle.model.getVehicleStatusDao
import com.torvatec.app.bundle.model.bean.VehicleStatus
import com.torvatec.app.bundle.page.map.Marker
import com.torvatec.app.bundle.util.BMWColors
import com.torvatec.app.bundle.util.DateUtil
import com.torvatec.app.bundle.util.showConfirmDialog
import com.torvatec.app.bundle.util.MapUtil
import com.torvatec.app.bundle.util.showError
import com.torvatec.report.ReportCenter
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@UI(R.layout.activity_list_space, immersionDark = true, statusBarColor = 0xff191919.toInt())
@ToolBar(needBack = true, title = "应用诊断", backIcon = R.mipmap.back, txtColor = R.color.white, bg = R.color.bg_dark)
class HealthActivity : ToolBarActivity() {


    override fun onResume() {
        super.onResume()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawable(ColorDrawable(Color.parseColor("#191919")))
        window.navigationBarColor = Color.parseColor("#191919")
        // Binds the content view that already exists instead of inflating a new layout.
        val bind = ActivityListSpaceBinding.bind(contentView)
        val recycleViewRefreshLoadWrapper =
            object : RecycleViewRefreshLoadWrapper<MutableList<VehicleStatus>, VehicleStatus>(
                this,
                bind.space
            ) {
                // The first request gets no Int and reads page 0, so the page after it is 1. After
                // that the page number goes up by one each time, so page 2 reads from offset 36.
                override fun getNextParam(data: MutableList<VehicleStatus>, old: Any?): Any? {
                    return if (old is Int) {
                        old + 1
                    } else 1
                }

                // Each page's result is already the item list, so it is returned unchanged.
                override fun getListByData(data: MutableList<VehicleStatus>): MutableList<VehicleStatus> {
                    return data
                }

                override fun onLoadError(throwable: Throwable?) {
                    showError(this@HealthActivity, throwable!!.getErrorMsg())
                }

                // The threshold matches the page size used in the request source. A full page
                // means more rows may exist, so a table of exactly 36 rows loads pages 0 and 1 and
                // then makes one more request that returns nothing and ends paging.
                override fun haveNext(data: MutableList<VehicleStatus>): Boolean {
                    return (data.size >= 18)
                }
            }.apply {
                // Because isForViewType accepts every item, this is the only delegate, and every
                // row uses item_status.
                addItemViewDelegates(object : ItemViewDelegate<VehicleStatus> {
                    override fun getItemViewLayoutId(): Int {
                        return R.layout.item_status
                    }

                    override fun isForViewType(item: VehicleStatus?, position: Int): Boolean {
                        return true
                    }

                    override fun convert(holder: ViewHolder, status: VehicleStatus, position: Int) {
                        val bindItem = ItemStatusBinding.bind(holder.itemView)
                        bindItem.root.setOnLongClickListener {
                            // For each emission of the confirm dialog's observable, the DAO delete
                            // runs on the io scheduler. Only after that does the chain switch to
                            // the main thread to remove the record from the adapter data and
                            // redraw, so the list never drops a row before the database does.
                            showConfirmDialog(
                                this@HealthActivity,
                                "删除数据",
                                "数据删除后将影响行程记录/加油记录/轨迹/报表等数据，确认删除吗？",
                                "删除",
                                BMWColors.error
                            ).observeOn(Schedulers.io()).map { getVehicleStatusDao().delete(status) }
                                .observeOn(AndroidSchedulers.mainThread()).map {
                                    (data as MutableList<VehicleStatus>).remove(status)
                                    notifyDataSetChanged()
                                }.subscribe()
                            // Returning true consumes the long press, so no click is delivered
                            // after it.
                            return@setOnLongClickListener true
                        }
                        // A null shortTxt shows a fixed fallback text here, while the map marker
                        // below gets an empty title instead.
                        bindItem.location.text = status.position.shortTxt ?: "位置获取失败"
                        bindItem.location.setOnClickListener {
                            // The report event is sent before the map screen opens, on each tap of
                            // the location.
                            ReportCenter.up("click.addressBegin")
                            MapUtil.showLocationActivity(
                                this@HealthActivity,
                                Marker(
                                    status.position.shortTxt ?: "",
                                    status.position.lat,
                                    status.position.lon,
                                    R.drawable.location_poi
                                )
                            )
                        }
                        vStatus(bindItem.mInclude, status)
                        // A null issueData and an empty one both take the else branch, which hides
                        // the issues text and uses the second background color.
                        if (status.issueData?.isNotEmpty() == true) {
                            bindItem.stausColor.setBackgroundColor(0xfff67676.toInt())
                            bindItem.issues.visibility = View.VISIBLE
                            bindItem.issues.text =
                                status.issueData?.let {
                                    var issuesStr = ""
                                    // Every issue gets a trailing space, so the list ["A","B"]
                                    // becomes "A B ".
                                    it.forEach {
                                        issuesStr += "$it "
                                    }
                                    issuesStr
                                } ?: ""
                        } else {
                            bindItem.issues.visibility = View.GONE
                            bindItem.stausColor.setBackgroundColor(0xff70b7bb.toInt())
                        }
                        bindItem.time.text =
                            DateUtil.getTimeString(status.updateTimeMil, "yyyy/MM/dd HH:mm")
                        val timeDay =  DateUtil.getTimeString(status.updateTimeMil, "dd日")
                        val timeMonth =  DateUtil.getTimeString(status.updateTimeMil, "yyyy年MM月")
                        bindItem.month.text = timeMonth
                        bindItem.day.text = timeDay
                        // Headers are derived by comparing each record with the previous item in
                        // data. For example, a record from the same month but a different day as
                        // the one above it shows its day header and hides its month header. Rows
                        // are recycled, so both branches set visibility explicitly to avoid a
                        // stale hidden header.
                        if (position>0){
                            val preData = data.get(position - 1)
                            val preTimeMonth = DateUtil.getTimeString(preData.updateTimeMil, "yyyy年MM月")
                            val preTimeDay = DateUtil.getTimeString(preData.updateTimeMil, "dd日")
                            // The day header hides only when both the day and the month match.
                            bindItem.day.visibility = if (preTimeDay == timeDay && preTimeMonth == timeMonth) View.GONE else View.VISIBLE
                            bindItem.month.visibility = if (preTimeMonth == timeMonth) View.GONE else View.VISIBLE
                        }else{
                            // The first row has nothing above it, so both headers always show.
                            bindItem.month.visibility = View.VISIBLE
                            bindItem.day.visibility = View.VISIBLE
                        }
                        bindItem.leftTime.text = DateUtil.getTimeString(status.updateTimeMil,"HH:mm")
                        // toInt drops the fraction, so a range of 123.9 is shown as 123km.
                        bindItem.txtLc.text = "${status.remainingRangeFuel.toInt()}km"
                        bindItem.txtMil.text = "${status.mileage.toInt()}km"
                        val chargeRate = status.chargingLevelHv
                        // A null or zero charging level counts as no battery reading, so the row
                        // falls back to the fuel value and its label.
                        if ((chargeRate ?: 0.0) > 0) {
                            bindItem.labelElect.text = "剩余电量"
                            bindItem.txtElectOil.text = "${chargeRate?.toInt()}%"
                        } else {
                            val fuel = status.fuel
                            bindItem.labelElect.text = "剩余油量"
                            // The whole part of fuel.first is followed directly by fuel.second,
                            // with no space between them.
                            bindItem.txtElectOil.text = "${fuel.first.toInt()}${fuel.second}"
                        }
                    }
                })
                addRequestSource {
                    // The first request gets no Int and so reads page 0. Page n reads 18 rows from
                    // offset n*18.
                    val page = if (it is Int) it else 0
                    // The just("") value only starts the chain. The database query itself runs
                    // inside map on the io scheduler, off the main thread.
                    Observable.just("").observeOn(Schedulers.io()).map {
                        getVehicleStatusDao()
                            .getList(page * 18, 18, VehicleManager.status?.vin ?: "").toMutableList()
                    }
                }
                // The loading view is shown during the first load, and the empty view is shown
                // when no records come back.
                setFirstLoadingView(
                    LayoutInflater.from(this@HealthActivity)
                        .inflate(R.layout.view_dialog_loading, bind.root, false)
                )
                setEmptyView(
                    LayoutInflater.from(this@HealthActivity)
                        .inflate(R.layout.view_common_empty, bind.root, false)
                )
            }
        // load() starts the first request only after all the configuration in apply has run.
        recycleViewRefreshLoadWrapper.load()
    }
}
