/*
 * Shows the vehicle's trips as a paged list. Each row draws a small non-interactive map with start
 * and end markers, plus distance, duration and energy bars, and trips with more than four statuses
 * also get an energy-trend chart. A RecycleViewRefreshLoadWrapper drives paging: its request
 * source asks TripHelper for listSize trips before a time cursor, and the cursor returned with
 * each page becomes the next request's parameter. Non-VIP users are limited to the last seven
 * days, and when their history runs out a copied row flagged isNoVipBottom is appended that ends
 * paging and links to PayActivity. Each row's MapView is created once, kept in rowMaps and
 * destroyed in onDestroy.
 */
package com.torvatec.app.bundle.page.trip

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.MarkerOptions
import com.cyvonor.chart.AAChartCoreLib.AAChartCreator.AAChartModel
import com.cyvonor.chart.AAChartCoreLib.AAChartCreator.AASeriesElement
import com.cyvonor.chart.AAChartCoreLib.AATools.AAColor
import com.base.framework.annonation.ToolBar
import com.base.framework.annonation.UI
import com.base.framework.helper.RecycleViewRefreshLoadWrapper
import com.base.framework.toolbar.ToolBarActivity
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.UserCenter
import com.torvatec.app.bundle.databinding.ActivityListSpaceBinding
import com.torvatec.app.bundle.databinding.ItemTripNovipBinding
import com.torvatec.app.bundle.databinding.ItemTripV3Binding
import com.torvatec.app.bundle.dp
import com.torvatec.app.bundle.gotoWeb
import com.torvatec.app.bundle.helper.TripHelper
import com.torvatec.app.bundle.model.vehicleStatusDao
import com.torvatec.app.bundle.page.map.Marker
import com.torvatec.app.bundle.page.map.TripMapV2Activity
import com.torvatec.app.bundle.page.pay.PayActivity
import com.torvatec.app.bundle.util.BMWColors
import com.torvatec.app.bundle.util.DateUtil
import com.torvatec.app.bundle.util.DialogUtil
import com.torvatec.app.bundle.util.MapUtil
import com.torvatec.app.bundle.util.showError
import com.torvatec.report.ReportCenter
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

@UI(com.torvatec.app.bundle.R.layout.activity_list_space,statusBarColor= -0xe6e6e7,immersionDark = false)
@ToolBar(title = "我的行程",txtColor=R.color.white,needBack = true,bg= R.color.bg_dark,backIcon = R.mipmap.back)
class TripV2Activity : ToolBarActivity() {

	/**
	 * Set by the VIP dialog's third callback so onResume stops showing the dialog while this
	 * activity lives; it is not saved, so a recreated activity asks again.
	 */
	var haveALook = false

	/**
	 * Page size passed to TripHelper.getTripList on every request.
	 */
	val listSize = 6

	// The rows' map views that were created, destroyed with the activity
	private val rowMaps = ArrayList<MapView>()

	@SuppressLint("SetTextI18n")
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		getWindow().setBackgroundDrawable(ColorDrawable(Color.parseColor("#191919")))
		getWindow().setNavigationBarColor(Color.parseColor("#191919"))
		addToolBarRight(R.drawable.icon_wrapper_question){
			gotoWeb("https://help.example/api/paper/109")
		}
		val bind = ActivityListSpaceBinding.bind(contentView)
		val mRecycleviewRL = bind.space

		// Each page is a pair of trips and the cursor for the next page; the wrapper accumulates
		// rows in data, which the row binder and the long-click handler both read by position.
		val recycleViewRefreshLoadWrapper = object :
			RecycleViewRefreshLoadWrapper<Pair<ArrayList<TripV2>, Long>, TripV2>(this, mRecycleviewRL) {
			override fun getListByData(data: Pair<ArrayList<TripV2>, Long>): ArrayList<TripV2> {
				return data.first
			}

			override fun onLoadError(throwable: Throwable?) {
				throwable?.printStackTrace()
				showError(this@TripV2Activity,throwable?.message)
			}

			override fun getNextParam(data: Pair<ArrayList<TripV2>, Long>, obj: Any?): Any? {
				return data.second
			}

			override fun haveNext(data: Pair<ArrayList<TripV2>, Long>): Boolean {
				// Paging stops when the cursor is not positive, when a page comes back empty, or
				// when the page ends with the VIP prompt row appended by the request source.
				return data.second > 0 && data.first.isNotEmpty() && !data.first.last().isNoVipBottom
			}
		}
		recycleViewRefreshLoadWrapper.setLoadMoreOffset(3)
		recycleViewRefreshLoadWrapper.setOnItemLongClick { view, holder, v, i ->
			// The VIP prompt row copies the last real trip's statuses but is no trip to delete.
			if (v.isNoVipBottom) return@setOnItemLongClick
			DialogUtil.showConfirmDialog(this@TripV2Activity ,"删除行程", "删除后行程无法找回,报表数据可能不准确\n是否确认删除？","删除", BMWColors.error)
			.subscribe {
				ReportCenter.up("click.tripv2.del")
				// A trip is hidden by flagging every one of its statuses and writing them back on
				// the IO thread; the list is changed only on the main thread after the write
				// completes.
				Completable.fromAction {
					for (status in v.tripStatus) {
						status.tripHide = true
					}
					vehicleStatusDao.update(*v.tripStatus.toTypedArray())
				}.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				  .subscribe {
					recycleViewRefreshLoadWrapper.data.remove(v)
					// Removing the only remaining row reloads the first page instead of animating
					// a removal.
					if (recycleViewRefreshLoadWrapper.data.size > 0) {
						recycleViewRefreshLoadWrapper.usedAdapter.notifyItemRemoved(i)
					} else {
						recycleViewRefreshLoadWrapper.load()
					}
				}
			}
		}

		recycleViewRefreshLoadWrapper.addItemViewDelegates(object : ItemViewDelegate<TripV2> {
			override fun getItemViewLayoutId(): Int {
				return R.layout.item_trip_novip
			}

			// This check and the one in the trip delegate are exact complements, so every item
			// matches exactly one delegate.
			override fun isForViewType(item: TripV2?, position: Int): Boolean {
				return item != null && item!!.isNoVipBottom
			}

			override fun convert(holder: ViewHolder, t: TripV2?, position: Int) {
				val bind = ItemTripNovipBinding.bind(holder.getConvertView());
				bind.root.setOnClickListener {
					startActivity(Intent(this@TripV2Activity, PayActivity::class.java))
				}
			}
		})


		recycleViewRefreshLoadWrapper.addItemViewDelegates (object : ItemViewDelegate<TripV2> {
			override fun getItemViewLayoutId(): Int {
				return R.layout.item_trip_v3
			}

			override fun isForViewType(item: TripV2?, position: Int): Boolean {
				return !(item != null && item!!.isNoVipBottom)
			}

			override fun convert(holder: ViewHolder, t: TripV2, position: Int) {
				val bind = ItemTripV3Binding.bind(holder.getConvertView());
				// Returning true consumes every touch on the overlay above the map, so the map
				// itself never receives gestures.
				bind.mapOver.setOnTouchListener { v, event ->
					true
				}

				Log.d("convert", "convert: bind.mMap.tag = ${bind.mMap.tag}")
				Log.d("convert", "convert: t = ${t}")
				val map = bind.mMap.getMap()
				// A null tag means mMap has just created this MapView, so it gets its one-time
				// onCreate and settings and is recorded in rowMaps for onDestroy.
				if(bind.mMap.tag == null){
					bind.mMap.onCreate(null)
					rowMaps.add(bind.mMap)
					map.getUiSettings().setZoomControlsEnabled(false);
					map.setMapType(3);
					map.showBuildings(true);
					map.getUiSettings().setCompassEnabled(false)
					map.getUiSettings().setZoomGesturesEnabled(false);
				}

				// The tag holds the trip last drawn on this recycled map, so markers and camera
				// are rebuilt only when the bound trip differs.
				if(bind.mMap.tag != t){
					map.clear()

					val beginPos = LatLng(t.beginPosition.lat, t.beginPosition.lon)
					val endPos = LatLng(t.endPosition.lat, t.endPosition.lon)
					map.addMarker(MarkerOptions().position(beginPos).icon(BitmapDescriptorFactory.fromResource(R.drawable.m_qidian)))
					map.addMarker(MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.m_zhongdian)).position(endPos))
					val builder: LatLngBounds.Builder = LatLngBounds.builder()
					builder.include(beginPos)
					builder.include(endPos)
					// Fits both markers into view with fixed pixel padding around them.
					map.moveCamera(CameraUpdateFactory.newLatLngBoundsRect(builder.build(), 100, 100, 130, 100))

					bind.mMap.tag = t

				}

				val rtxt: String = t.monthTxt
				val before = if(position > 0) recycleViewRefreshLoadWrapper.data[position - 1].monthTxt else ""
				// The month header shows only where monthTxt changes from the previous row; for
				// rows March, March, April it appears on rows 0 and 2.
				val showMonth = rtxt != before
				bind.month.visibility = if (showMonth) View.VISIBLE else View.GONE
				bind.month.text = rtxt

				// Only trips with more than four statuses get the track button and the energy
				// chart; the click handler checks the same flag.
				val antIconComponent = t.tripStatus.size > 4
				bind.guiji.visibility =  if (antIconComponent) View.VISIBLE else View.GONE
				bind.guiji.setOnClickListener{
					if (antIconComponent) {
						TripMapV2Activity.start(this@TripV2Activity ,t)
						ReportCenter.up("click.tripmapv2")
					}
				}

				bind.locationBegin.text = t.beginPosition?.shortTxt ?: "起点位置获取失败"
				bind.locationBegin.setOnClickListener{
					ReportCenter.up("click.addressBegin")
					MapUtil.showLocationActivity(this@TripV2Activity, Marker(bind.locationBegin.text.toString() ?: "起点",t.beginPosition.lat, t.beginPosition.lon, com.torvatec.app.bundle.R.drawable.m_qidian))
				}

				bind.locationEnd.text = t.endPosition?.shortTxt ?: "终点位置获取失败"
				bind.locationEnd.setOnClickListener{
					ReportCenter.up("click.addressEnd")
					MapUtil.showLocationActivity(this@TripV2Activity, Marker(bind.locationEnd.text.toString(),t.endPosition.lat, t.endPosition.lon, com.torvatec.app.bundle.R.drawable.m_zhongdian))
				}

				// A full distance bar stands for the smallest multiple of 30 km that is not below
				// the distance, with a minimum of 30. For example, 45 km gives maxLc 2, a 60 km
				// scale and a bar three quarters of 150dp, while 0 km gives maxLc 1 and an empty
				// bar. The duration and fuel bars reuse maxLc.
				val minLc = ceil(t.distance / 30.0).toInt()
				val maxLc = max(minLc, 1)
				val percentLc = min(t.distance.toDouble() / (maxLc * 30), 1.0);
				bind.progressLc.layoutParams.width = (dp(150) * percentLc).toInt()

				val hasSc = t.endTime > 0 && t.beginTime > 0
				if (hasSc) {
					val scMil = t.endTime - t.beginTime
					// Spans up to an hour print minutes, up to a day print hours and minutes, and
					// longer spans print days, hours and minutes. Boundaries go to the first
					// matching range, so exactly one hour prints 60min, 5,400,000 ms prints
					// 1h30min, and a negative span prints nothing.
					bind.txtSc.text = when (scMil) {
						in 0..3600000L -> {
							"${scMil / 1000 / 60}min"
						}
						in 3600000L..86400000L -> {
							"${(scMil / 3600000L).toInt()}h${(scMil % 3600000L) / 1000 / 60}min"
						}
						in 86400000L..Long.MAX_VALUE -> {
							"${(scMil / 86400000L).toInt()}d${((scMil % 86400000L) / 3600000L).toInt()}h${(scMil % 3600000L) / 1000 / 60}min"
						}
						else -> ""
					}
					bind.wTime.visibility = View.VISIBLE

					// The time bar measures minutes against maxLc * 30; a 45-minute, 45 km trip
					// fills 45/60 of the bar.
					val percentTime = min((scMil / 1000.0 /60 ) / (maxLc * 30), 1.0);
					bind.progressSc.layoutParams.width = (dp(150) * percentTime).toInt()
				} else {
					bind.wTime.visibility = View.GONE
				}

				val beginStatus = t.tripStatus.firstOrNull()
				val endStatus = t.tripStatus.lastOrNull()

				// With a begin time the row shows the date, the start time and, when known, the
				// end time. Otherwise it shows only the date of the first status, else of the last
				// status, else of time 0.
				val time: String = if (t.beginTime > 0) {
					var grv = DateUtil.getTimeString(t.beginTime, "yyyy/MM/dd HH:mm")
					if (t.endTime > 0) {
						grv = "$grv 至 ${DateUtil.getTimeString(t.endTime, "HH:mm")}"
					}
					grv
				} else {
					DateUtil.getTimeString(beginStatus?.updateTimeMil ?: endStatus?.updateTimeMil ?:  0L, "yyyy/MM/dd")
				}
				bind.time.text = time

				bind.txtLc.text = "${t.distance.toInt()}km"

				if (beginStatus != null && endStatus != null) {
					// A positive drop in chargingLevelHv from the first to the last status is
					// shown as battery use, with the percentage mapped straight onto the 150dp
					// bar; a missing level counts as 0.
					val hd = (beginStatus.chargingLevelHv ?: 0.0) - (endStatus.chargingLevelHv ?: 0.0)

					if (hd > 0) {
						// 电池消耗
						bind.labelYh.text = "电池"
						bind.txtYh.text = "$hd%"
						bind.progressYh.layoutParams.width = (dp(150) * hd / 100).toInt()
					} else {
						// 油耗
						val oh = t.getFuel_2()
						val yh = oh.first
						val unit = oh.second
						bind.labelYh.text = "油耗"
						// The fuel bar scales against 4 units per 30 km step, with a floor of 0.2
						// so a zero reading still shows a sliver; maxLc 2 with 4 units fills half
						// the bar.
						bind.progressYh.layoutParams.width = (dp(150) * min(max(
							yh.toDouble(),
							0.2
						)  / (maxLc * 4), 1.0)).toInt()
						// Zero fuel reads as less than one unit, and a negative value leaves the
						// text empty.
						bind.txtYh.text = if (yh == 0) {
							"<1$unit"
						} else if (yh in 0..Int.MAX_VALUE) {
							"${yh}$unit"
						} else {
							""
						}
					}
				}

				if (antIconComponent) {
					val lastStatus = t.tripStatus.lastOrNull()
					val data = lastStatus?.energyPer100KM

					bind.energyWrapper.visibility = View.VISIBLE

					// Each chart point pairs a status's formatted update time with the first
					// component of its energyPer100KM; the series name and labels come from the
					// last status.
					val xAxisLabels =
						t.tripStatus.map {
							arrayOf(
								DateUtil.getTimeString(it.updateTimeMil, "yyyy/MM/dd HH:mm"),
								it.energyPer100KM.first
							)
						}.toTypedArray()


					val charModel =
						AAChartModel()
							.chartType("spline")
							.axesTextColor("#cccccc")
							.yAxisLineWidth(0f)
							.backgroundColor(AAColor.White)
							.series(
								arrayOf(
									AASeriesElement()
										.name((data?.third ?: "") + (data?.second ?: ""))
										.type("spline")
										.color("#5EB7FF")
										.borderWidth(0f)
										.allowPointSelect(false)
										.data(xAxisLabels)
								)
							)
							.xAxisVisible(false)
							.markerRadius(0f)
							.xAxisGridLineWidth(0f)
							.yAxisGridLineWidth(0f)
							.legendEnabled(false)

					bind.energyTitle.text = "${data?.third ?: ""}变化趋势(${data?.second ?: ""})"
					bind.energyVal.text = "${data?.first ?: ""}${data?.second ?: ""}/100KM"

					bind.AAChartView.setIsClearBackgroundColor(true)
					bind.AAChartView.toucheEnable = false
					bind.AAChartView.aa_drawChartWithChartModel(charModel)

				} else {
					bind.energyWrapper.visibility = View.GONE
				}
			}

		})

		recycleViewRefreshLoadWrapper.setLoadMoreOffset(1)
		recycleViewRefreshLoadWrapper.addRequestSource {
			// A null parameter means the first page, so the cursor starts at the current time;
			// later pages receive the cursor through getNextParam.
			Observable.just(it ?: System.currentTimeMillis())
				.subscribeOn(Schedulers.io())
				.observeOn(Schedulers.io())
				.map {
					// non-vip users only see the last 7 days
					val endTime = if(UserCenter.isVip) 0L else {
						System.currentTimeMillis() - 604800000L
					}
					// Converts each trip from TripHelper into a TripV2, storing the first value of
					// getFuel as its fuel, and pairs the list with the next cursor.
					TripHelper.getTripList(it as Long, endTime, listSize).let { (list, next) ->
						ArrayList(list.map { TripV2(it.tripStatus, it.beginPosition, it.beginTime, it.endPosition, it.endTime, it.distance, it.getFuel().first) }) to next
					}
				}
				.observeOn(AndroidSchedulers.mainThread())
				.map {
					// 加载至非vip
					if(!UserCenter.isVip && it.first.isEmpty() && (recycleViewRefreshLoadWrapper?.data?.isNotEmpty() == true) && !recycleViewRefreshLoadWrapper.data.last().isNoVipBottom){
						val data = recycleViewRefreshLoadWrapper.data.last()
						it.first.add(
							TripV2(data.tripStatus,data.beginPosition,data.beginTime,data.endPosition,data.endTime,data.distance,data.fuel).apply {
								isNoVipBottom = true
							}
						)
					}
					it
					}
		}

		// The empty and first-loading views take layout params from the root but are not attached
		// to it; the wrapper shows them itself.
		recycleViewRefreshLoadWrapper.setEmptyView(
			LayoutInflater.from(this!!)
				.inflate(
					R.layout.view_trip_empty,
					bind.root as ViewGroup,
					false
				)
		)
		recycleViewRefreshLoadWrapper.setFirstLoadingView(
			LayoutInflater.from(this!!)
				.inflate(
					R.layout.view_dialog_loading,
					bind.root as ViewGroup,
					false
				)
		)


		// Starts the first request with a null cursor.
		recycleViewRefreshLoadWrapper.load()
	}

	override fun onDestroy() {
		super.onDestroy()
		// Every MapView that got onCreate in the row binder is destroyed here together with the
		// activity.
		rowMaps.forEach { it.onDestroy() }
	}

	override fun onResume() {
		super.onResume()
		// Until haveALook is set, the VIP dialog reappears on every resume; its other choices open
		// PayActivity or close the list.
		if(!UserCenter.isVip && !haveALook) {
		    DialogUtil.showVipDialog(this,"行程查看",true,{
				ReportCenter.up("click.tripVip")
				startActivity(Intent(this, PayActivity::class.java))
		    },{
				finish()
		    },{
				haveALook = true
			})
		}
	}
}

/**
 * The row's AMap view. The row layout holds only a preview image in its map frame, so the map is
 * added there once, under the overlay that blocks touches, and found again when the row is rebound.
 */
private val ItemTripV3Binding.mMap: MapView
	get() = mapOver.tag as? MapView ?: MapView(root.context).also {
		// Inserting the map at the overlay's index puts it below the overlay in drawing order, so
		// the overlay stays on top and keeps consuming touches; the tag caches the map so later
		// reads return the same view.
		val frame = mapOver.parent as ViewGroup
		frame.addView(it, frame.indexOfChild(mapOver))
		mapOver.tag = it
	}
