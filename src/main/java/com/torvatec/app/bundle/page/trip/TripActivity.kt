/*
 * Shows the trips stored in the local trip database as a paged list, with a dark window and a
 * membership dialog on resume. onCreate wires one list wrapper. Its request source reads 18 trips
 * per page from getTripDao() on an io thread, asks LocationHelper for the address of each begin
 * and end status, writes back trips whose address text was empty, and emits the list. One item
 * delegate binds each trip to item_trip: a static map image, addresses and times, the duration,
 * and the distance with battery or fuel used. A long press deletes a trip and calls load() again.
 */
package com.torvatec.app.bundle.page.trip

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.base.framework.annonation.ToolBar
import com.base.framework.annonation.UI
import com.base.framework.helper.RecycleViewRefreshLoadWrapper
import com.base.framework.toolbar.ToolBarActivity
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.UserCenter
import com.torvatec.app.bundle.databinding.ActivityListSpaceBinding
import com.torvatec.app.bundle.databinding.ItemTripBinding
import com.torvatec.app.bundle.helper.LocationHelper
import com.torvatec.app.bundle.manager.VehicleManager
import com.torvatec.app.bundle.model.getTripDao
import com.torvatec.app.bundle.model.bean.Trip
import com.torvatec.app.bundle.page.map.Marker
import com.torvatec.app.bundle.page.map.TripMapActivity
import com.torvatec.app.bundle.page.pay.PayActivity
import com.torvatec.app.bundle.util.BMWColors
import com.torvatec.app.bundle.util.DateUtil
import com.torvatec.app.bundle.util.DialogUtil
import com.torvatec.app.bundle.util.MapUtil
import com.torvatec.app.bundle.util.showError
import com.torvatec.report.ReportCenter
import com.bumptech.glide.Glide
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@ToolBar(
    title = "我的行程",
    txtColor = R.color.white,
    bg = R.color.bg_dark,
    backIcon = R.mipmap.back,
    needBack = true
)
@UI(value = R.layout.activity_list_space, statusBarColor = -15132391, immersionDark = false)
class TripActivity : ToolBarActivity() {

    /**
     * Set only by the third callback of the membership dialog in onResume. Once it is true, later
     * onResume calls skip the dialog for as long as this activity instance lives.
     */
    var haveALook = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window background and the navigation bar get the same grey, so the area behind and
        // below the list matches.
        window.setBackgroundDrawable(ColorDrawable(Color.parseColor("#191919")))
        window.navigationBarColor = Color.parseColor("#191919")
        val binding = ActivityListSpaceBinding.bind(getContentView())
        with(binding.space) {
            with(object : RecycleViewRefreshLoadWrapper<List<Trip>, Trip>(
                    this@TripActivity,
                    this
            ) {
                override fun getNextParam(data: List<Trip>, previous: Any?): Any? {
                    // The first request gets null and starts at page 0. Each later request asks
                    // for the next page index: 1, 2, 3 and so on.
                    return ((previous as? Int) ?: 0) + 1
                }

                override fun getListByData(data: List<Trip>): List<Trip> {
                    return data
                }

                // A page counts as full only with exactly 18 trips, the count the request source
                // asks for, and fewer trips end paging. With exactly 36 trips stored, the second
                // page is full, so one more request is made and returns an empty list.
                override fun haveNext(data: List<Trip>): Boolean {
                    return data.size == 18
                }

                override fun onLoadError(exception: Throwable?) {
                    // The message passed is null when the exception itself is null.
                    showError(this@TripActivity, exception?.message)
                }
            }) {
                addItemViewDelegates(object : ItemViewDelegate<Trip> {
                    override fun getItemViewLayoutId(): Int {
                        return R.layout.item_trip
                    }

                    // This is the only delegate, so it binds every row.
                    override fun isForViewType(item: Trip?, position: Int): Boolean {
                        return true
                    }

                    override fun convert(holder: ViewHolder, t: Trip, position: Int) {
                        // convertView is reused between rows, so every text and click listener
                        // below is set again for each trip. That is why every branch for each
                        // status either sets or clears the listener.
                        val binding = ItemTripBinding.bind(holder.convertView)
                        // Coordinates are written with lon first, then lat, and a missing begin
                        // position gives an empty string.
                        val tripBegin = t.beginStatus?.position?.run {
                            "$lon,$lat"
                        } ?: ""
                        var end = t.endStatus?.position?.run {
                            "$lon,$lat"
                        }
                        var endPic = "https://assets.example/app/img/m_end.png"
                        // A trip with no end status is still running. The end marker then shows
                        // the car's current position with the car icon, or an empty coordinate
                        // string while VehicleManager.status is not yet set.
                        if (end == null) {
                            end = VehicleManager.status?.let { "${it.position.lon},${it.position.lat}" } ?: ""
                            endPic = "https://assets.example/app/img/qiche.png"
                        }
                        // Builds a static map request with two markers, the start icon at
                        // tripBegin and endPic at end, sized 700 by 301. Glide loads the image
                        // into the item's map view.
                        val tripMap = Glide.with(this@TripActivity)
                            .load("https://restapi.amap.com/v3/staticmap?markers=-1,https://assets.example/app/img/m_start.png,0:$tripBegin|-1,${endPic},0:$end&key=YOUR_AMAP_KEY&size=700*301")
                        tripMap.into(binding.map)
                        // Opens TripMapActivity with the trip id in the "id" extra and reports the
                        // tap.
                        binding.map.setOnClickListener {
                            startActivity(Intent(this@TripActivity, TripMapActivity::class.java).apply {
                                putExtra("id", t.tripId)
                            })
                            ReportCenter.up("click.tripmap")
                        }

                        val beginMils = t.beginMils
                        // A present begin status shows its short address, or a fixed failure text
                        // when the position or shortTxt is null, and beginMils in friendly form.
                        if (t.beginStatus != null)
                            with(binding) {
                                addressBegin.text =
                                        t.beginStatus?.position?.shortTxt ?: "起点位置获取失败"
                                timeBegin.text =
                                        DateUtil.getFriendlyDateAndTime(beginMils)

                                // A tap opens the location screen with a start marker at the begin
                                // coordinates, titled with the address text currently shown.
                                addressBegin.setOnClickListener {
                                    ReportCenter.up("click.addressBegin")
                                    MapUtil.showLocationActivity(
                                            this@TripActivity,
                                            Marker(addressBegin.text.toString() ?: "起点", t.beginStatus!!.position.lat, t.beginStatus!!.position.lon, R.drawable.m_qidian)
                                    )
                                }
                            }
                        else
                            with(binding) {
                                // Without a begin status, both fields read 行程中 and the listener is
                                // cleared, so a recycled row keeps no tap handler from an earlier
                                // trip.
                                addressBegin.text = "行程中"
                                timeBegin.text = "行程中"
                                addressBegin.setOnClickListener(null)
                            }

                        if (t.endStatus != null)
                            with(binding) {
                                addressEnd.text =
                                        t.endStatus?.position?.shortTxt ?: "终点位置获取失败"
                                timeEnd.text =
                                        DateUtil.getFriendlyDateAndTime(t.endMils)

                                addressEnd.setOnClickListener {
                                    ReportCenter.up("click.addressEnd")
                                    MapUtil.showLocationActivity(
                                            this@TripActivity,
                                            Marker(addressEnd.text.toString(), t.endStatus!!.position.lat, t.endStatus!!.position.lon, R.drawable.m_zhongdian)
                                    )
                                }
                            }
                        else
                            with(binding) {
                                addressEnd.text = "行程中"
                                timeEnd.text = "行程中"

                                // Unlike the begin side, an open trip's end address stays
                                // tappable. It opens the location screen with no marker, and only
                                // when VehicleManager.status has a position.
                                addressEnd.setOnClickListener {
                                    ReportCenter.up("click.addressMoving")
                                    if (VehicleManager.status?.position != null) {
                                        MapUtil.showLocationActivity(
                                                this@TripActivity,
                                                null
                                        )
                                    }
                                }
                            }

                        // Long division truncates to whole minutes: 5,430,000 ms gives 5430 s,
                        // then 90 minutes.
                        val duration = t.endMils - t.beginMils
                        binding.duration.text = "${(duration / 1000 / 60)}分钟"
                        // With both statuses present, distance is the end mileage minus the begin
                        // mileage. For example, 1235.6 − 1200 = 35.6 shows as 35, because toInt
                        // truncates.
                        if (t.endStatus != null && t.beginStatus != null) {
                            val distance = t.endStatus?.let { it.mileage - t.beginStatus?.mileage!! }

                            // Fuel used is the begin remainingFuel minus the end remainingFuel:
                            // 40.0 − 32.6 = 7.4 shows as 7升.
                            val distanceFuel =
                                    t.beginStatus?.let { it.remainingFuel - (t.endStatus?.remainingFuel ?: Double.MAX_VALUE) }
                                            ?: 0.0

                            // A missing charging level counts as 0. With a begin level of 80 and
                            // an end level of 62.5, the battery used is 17.5, shown as 17%.
                            val distanceBattery = (t.beginStatus?.chargingLevelHv ?: 0.0) - (t.endStatus?.chargingLevelHv
                                    ?: 0.0)

                            // A begin charging level above 0 marks the car as electric and picks
                            // the battery layout. Otherwise the fuel layout is used.
                            val isEe = (t.beginStatus?.chargingLevelHv ?: 0.0) > 0

                            if (isEe) {
                                // Only a drop in charging level appends the percentage. A level
                                // that stays the same or rises shows the distance alone, with the
                                // mileage-only label.
                                if (distanceBattery > 0) {
                                    binding.distance.text =
                                            "${distance?.toInt()}公里/${distanceBattery.toInt()}%"
                                    binding.distanceTxt.text = "行驶里程/电量"
                                    //电量剩余
                                } else {
                                    //其他
                                    binding.distance.text = "${distance?.toInt()}公里"
                                    binding.distanceTxt.text = "行驶里程"
                                }
                            } else {
                                binding.distanceTxt.text = "行驶里程/油量"
                                // Only positive fuel use appends litres. Zero and negative values
                                // both show the distance alone.
                                if (distanceFuel > 0) {
                                    //油量剩余
                                    binding.distance.text =
                                            "${distance?.toInt()}公里/${distanceFuel.toInt()}升"
                                } else if (distanceFuel == 0.0) {
                                    //其他
                                    binding.distance.text = "${distance?.toInt()}公里"
                                } else {
                                    //油量增长？ 故障？
                                    binding.distance.text = "${distance?.toInt()}公里"
                                }
                            }
                        } else {
                            // trip still running: distance so far from the current vehicle status
                            val distance = VehicleManager.status?.let { s -> t.beginStatus?.let { s.mileage - it.mileage } }
                            // This branch uses "km" rather than 公里. When VehicleManager.status or
                            // the begin status is null, distance is null and the text reads "nullkm".
                            binding.distance.text = "${distance?.toInt()}km"
                        }
                    }

                })

                addRequestSource {
                    // The page parameter becomes 0 when it is null. Both subscribeOn and observeOn
                    // use io, so the database reads, address lookups and updates below all run off
                    // the main thread.
                    Observable.just(it ?: 0)
                            .subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.io())
                            .map {
                                val d = if (it is Int) {
                                    // Passes it * 18 and 18, so page 2 passes 36 and 18. Any
                                    // parameter that is not an Int gets the first page's
                                    // arguments.
                                    getTripDao().getList(it * 18, 18)
                                } else {
                                    getTripDao().getList(0, 18)
                                }
                                // hasUpdate records whether either status had empty address text
                                // before the lookup, and only then is the trip written back
                                // through update. requestAddressSync is called for every present
                                // status in both cases.
                                d.forEach {
                                    var hasUpdate = false
                                    it.beginStatus?.run {
                                        hasUpdate =
                                                when (position.txt.isNullOrEmpty()) {
                                                    true -> {
                                                        true
                                                    }
                                                    else -> false
                                                }
                                        LocationHelper.requestAddressSync(this)
                                    }
                                    it.endStatus?.let {
                                        hasUpdate = hasUpdate || when (it.position.txt.isNullOrEmpty()) {
                                            true -> {
                                                true
                                            }
                                            else -> false
                                        }
                                        LocationHelper.requestAddressSync(it)
                                    }
                                    if (hasUpdate)
                                        getTripDao().update(it)
                                }
                                // The same list, after the lookups, is emitted as the data for
                                // this page.
                                d
                            }

                }

                // A long press asks for confirmation first. After a confirm, the delete runs on an
                // io thread and load() is called on the main thread once the delete completes.
                setOnItemLongClick { rv, vh, trip, index ->
                    DialogUtil.showConfirmDialog(
                            this@TripActivity,
                            null,
                            msg = "是否删除这条数据",
                            confirmTxt = "删除",
                            confirmColor = BMWColors.error
                    )
                            .subscribe {
                                ReportCenter.up("click.trip.del")
                                Completable.fromAction {
                                    getTripDao().delete(trip)
                                }
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe {
                                            load()
                                        }
                            }
                }
                // Both views are inflated against the root so they take its layout params, but
                // attachToRoot is false, so they are handed to the wrapper unattached.
                setEmptyView(
                        LayoutInflater.from(this@TripActivity).inflate(
                                R.layout.view_common_empty,
                                binding.root as ViewGroup,
                                false
                        )
                )
                setFirstLoadingView(
                        LayoutInflater.from(this@TripActivity).inflate(
                                R.layout.view_dialog_loading,
                                binding.root as ViewGroup,
                                false
                        )
                )
                // Called last, once the delegate, the request source, the long-press handler and
                // both views are registered.
                load()
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from PayActivity, so a user who is still not
        // a member sees the dialog again. Of its three callbacks, the first opens PayActivity, the
        // second finishes this activity and the third sets haveALook.
        if (!UserCenter.isVip && !haveALook) {
            DialogUtil.showVipDialog(this, "行程查看", true, {
                ReportCenter.up("click.tripVip")
                startActivity(Intent(this, PayActivity::class.java))
            }, {
                finish()
            }, {
                haveALook = true
            })
        }
    }
}
