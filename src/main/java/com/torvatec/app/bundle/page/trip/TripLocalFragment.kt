/*
 * Shows a paged list of trips, each with a map preview, distance, duration and energy bars, an
 * official summary overlay and an optional energy trend chart. initView builds the preview
 * renderer and binder first, then a refresh/load wrapper whose two item delegates render either a
 * paywall row or a trip row, and whose request source pages backwards by a Long cursor. For
 * non-VIP users each request is limited to the last seven days, and a paywall row is appended once
 * results run out. The binder is shared by row binding and scroll prefetch, and both build their
 * specs through createTripPreviewSpec, so the same trip gets the same cache key. The renderer's
 * paused flag follows the scroll state, and onResume shows a VIP dialog until the user picks the
 * option that sets haveALook.
 */
package com.torvatec.app.bundle.page.trip

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvonor.chart.AAChartCoreLib.AAChartCreator.AAChartModel
import com.cyvonor.chart.AAChartCoreLib.AAChartCreator.AASeriesElement
import com.cyvonor.chart.AAChartCoreLib.AATools.AAColor
import com.base.framework.BaseFragment
import com.base.framework.annonation.UI
import com.base.framework.helper.RecycleViewRefreshLoadWrapper
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.UserCenter
import com.torvatec.app.bundle.databinding.ActivityListSpaceBinding
import com.torvatec.app.bundle.databinding.ItemTripNovipBinding
import com.torvatec.app.bundle.databinding.ItemTripV3Binding
import com.torvatec.app.bundle.dp
import com.torvatec.app.bundle.helper.TripHelper
import com.torvatec.app.bundle.map.preview.MapPreviewBinder
import com.torvatec.app.bundle.map.preview.MapPreviewCamera
import com.torvatec.app.bundle.map.preview.MapPreviewCoordinateSanitizer
import com.torvatec.app.bundle.map.preview.MapPreviewMarker
import com.torvatec.app.bundle.map.preview.MapPreviewRenderer
import com.torvatec.app.bundle.map.preview.MapPreviewSpec
import com.torvatec.app.bundle.model.bean.VehicleStatus
import com.torvatec.app.bundle.page.map.Marker
import com.torvatec.app.bundle.page.pay.PayActivity
import com.torvatec.app.bundle.util.DateUtil
import com.torvatec.app.bundle.util.DialogUtil
import com.torvatec.app.bundle.util.MapUtil
import com.torvatec.app.bundle.util.showError
import com.torvatec.report.ReportCenter
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min
import unnamed.formatString

@UI(value = R.layout.activity_list_space, statusBarColor = 0xFF191919.toInt(), immersionDark = false)
class TripLocalFragment : BaseFragment() {
    /**
     * Page size passed to TripHelper.getUnifiedTripList on every request.
     */
    private val listSize = 6
    /**
     * Only the VIP dialog's third callback sets this. Once it is true, onResume stops showing the
     * dialog for this fragment instance.
     */
    private var haveALook = false
    /**
     * Assigned in initView before the wrapper is built, because item binding and prefetch both use
     * it.
     */
    private lateinit var previewBinder: MapPreviewBinder
    private lateinit var previewRenderer: MapPreviewRenderer

    override fun initView(view: View, savedInstanceState: Bundle?) {
        val binding = ActivityListSpaceBinding.bind(view)
        // Receives the view lifecycle rather than the fragment's lifecycle, together with the root
        // view group the renderer can attach to.
        previewRenderer = MapPreviewRenderer(requireActivity(), binding.root as ViewGroup, viewLifecycleOwner.lifecycle)
        previewBinder = MapPreviewBinder(previewRenderer)
        val refreshLoadWrapper = object :
            RecycleViewRefreshLoadWrapper<Pair<ArrayList<UnifiedTrip>, Long>, UnifiedTrip>(
                requireActivity(), binding.space
            ) {

            // Each page is a pair: the trips to append and the cursor for the next request.
            override fun getListByData(data: Pair<ArrayList<UnifiedTrip>, Long>): ArrayList<UnifiedTrip> {
                return data.first
            }

            override fun getNextParam(
                data: Pair<ArrayList<UnifiedTrip>, Long>,
                currentParam: Any?
            ): Any? {
                // The cursor becomes the next request's parameter, which the request source reads
                // as a Long.
                return data.second
            }

            override fun haveNext(data: Pair<ArrayList<UnifiedTrip>, Long>): Boolean {

                // Paging stops when the cursor is not positive, the page is empty, or the page
                // ends with the paywall row. For a non-VIP user whose next request comes back
                // empty, the appended paywall row makes the list non-empty, but its flag ends
                // paging.
                return data.second > 0 && data.first.isNotEmpty() && !data.first.last().isNoVipBottom
            }

            override fun onLoadError(t: Throwable?) {
                t?.printStackTrace()
                requireActivity().showError(t?.message)
            }
        }.apply {

            setLoadMoreOffset(3)
            setLayoutManager(LinearLayoutManager(requireActivity()).also {
                // Lays out two rows ahead of the visible area during prefetch.
                it.initialPrefetchItemCount = 2
            })
            // Paywall row delegate. The two delegates test the flag in opposite ways, so each item
            // matches exactly one of them, and a null item falls to the trip delegate.
            addItemViewDelegates(object : ItemViewDelegate<UnifiedTrip> {
                override fun getItemViewLayoutId(): Int {
                    return R.layout.item_trip_novip
                }

                override fun isForViewType(item: UnifiedTrip?, position: Int): Boolean {
                    return item?.isNoVipBottom == true
                }

                override fun convert(holder: ViewHolder, t: UnifiedTrip?, position: Int) {
                    val itemTripNovipBinding = ItemTripNovipBinding.bind(holder.convertView)
                    itemTripNovipBinding.root.setOnClickListener {
                        startActivity(Intent(requireActivity(), PayActivity::class.java))
                    }
                }

            })
            addItemViewDelegates(object : ItemViewDelegate<UnifiedTrip> {
                override fun getItemViewLayoutId(): Int {
                    return R.layout.item_trip_v3
                }

                override fun isForViewType(item: UnifiedTrip?, position: Int): Boolean {
                    return item?.isNoVipBottom != true
                }

                @SuppressLint("SetTextI18n")
                override fun convert(holder: ViewHolder, trip: UnifiedTrip, position: Int) {
                    val binding = ItemTripV3Binding.bind(holder.convertView)

                    bindTripPreview(binding, trip)

                    // 月份区分
                    val monthTxt = trip.monthTxt
                    // The month header shows only when this item's month text differs from the
                    // previous item's. Position 0 is compared with an empty string, so it shows
                    // unless monthTxt itself is empty. For months May, May, April, headers appear
                    // at positions 0 and 2.
                    val before = monthTxt == if (position > 0) {
                        (data[position - 1].monthTxt)
                    } else ""
                    binding.month.visibility = if (before) View.GONE else View.VISIBLE
                    binding.month.text = monthTxt
                    // Having official detail is also one of the two conditions for showing the
                    // trend chart below.
                    val hasOfficial = trip.officialDetail != null
                    bindOfficialSummaryOverlay(binding, trip)

                    // 轨迹按钮
                    val hasTrack = trip.canShowTrack()
                    binding.guiji.visibility = if (hasTrack) View.VISIBLE else View.GONE
                    binding.guiji.setOnClickListener {
                        // The check is repeated inside the listener even though the button is
                        // hidden when there is no track.
                        if (hasTrack) {
                            // Passes the trip's sorted statuses and its endpoint track positions
                            // to the map screen.
                            TripMapActivity.start(
                                requireActivity(),
                                TripMapActivity.TripMapInfo(
                                    trip.beginPosition.shortTxt ?: "",
                                    trip.endPosition.shortTxt ?: "",
                                    trip.sortedTripStatus(),
                                    trip.endpointTrackPositions()
                                )
                            )
                            ReportCenter.up("click.tripmapv2")
                        }
                    }

                    // 出发地点
                    val beginAddress = trip.beginPosition.shortTxt?.takeIf { it.isNotBlank() }
                        ?: getString(R.string.trip_start_location_unavailable)
                    binding.locationBegin.text = beginAddress
                    val beginListener = View.OnClickListener {
                        ReportCenter.up("click.addressBegin")
                        MapUtil.showLocationActivity(
                            requireActivity(),
                            Marker(beginAddress, trip.beginPosition.lat, trip.beginPosition.lon, R.drawable.m_qidian)
                        )
                    }
                    // The same listener goes on the row and the text view, so a tap on either
                    // opens the location.
                    binding.locationBeginRow.setOnClickListener(beginListener)
                    binding.locationBegin.setOnClickListener(beginListener)

                    // 目的地点
                    val endAddress = trip.endPosition.shortTxt?.takeIf { it.isNotBlank() }
                        ?: getString(R.string.trip_end_location_unavailable)
                    binding.locationEnd.text = endAddress
                    val endListener = View.OnClickListener {
                        ReportCenter.up("click.addressEnd")
                        MapUtil.showLocationActivity(
                            requireActivity(),
                            Marker(endAddress, trip.endPosition.lat, trip.endPosition.lon, R.drawable.m_zhongdian)
                        )
                    }
                    binding.locationEndRow.setOnClickListener(endListener)
                    binding.locationEnd.setOnClickListener(endListener)

                    // 车程距离
                    val (tripLc, tripLcUtil) = trip.displayDistance()
                    // The scale grows in steps of 30 distance units and is at least 1. For 45,
                    // ceil(1.5) gives 2, so the weight is 45/60 = 0.75 of the dp(150) bar. For 0,
                    // ceil gives 0, it is raised to 1, and the weight is 0.
                    val meterUnit = max(ceil(tripLc / 30.0).toInt(), 1)
                    val distanceWeight = tripLc / (meterUnit * 30.0)
                    binding.progressLc.layoutParams.width =
                        (dp(150) * min(distanceWeight, 1.0)).toInt()

                    // 车程时长
                    val tripSc = trip.displayDurationText()
                    val tripScVal = trip.displayDurationProgressSeconds()
                    if (tripSc.isNotEmpty()) {
                        binding.txtSc.text = tripSc
                        binding.wTime.visibility = View.VISIBLE
                        // Converts seconds to minutes against the same scale, so 30 minutes fill
                        // the bar when meterUnit is 1. With 1800 s and meterUnit 2, the weight is
                        // 30/60 = 0.5.
                        val durationWeight = tripScVal / 60.0 / (meterUnit * 30)
                        binding.progressSc.layoutParams.width =
                            (dp(150) * min(durationWeight, 1.0)).toInt()
                    } else {
                        binding.wTime.visibility = View.GONE
                    }

                    binding.time.text = trip.timeDesc
                    // The badge appears only for trips flagged as local-only records.
                    binding.sourceBadge.visibility = if (trip.isLocalOnlyRecord) View.VISIBLE else View.GONE

                    // 车程尾注
                    binding.txtLc.text = "${tripLc formatString "0.#"}${tripLcUtil}"

                    val energyMetric = trip.displayEnergyMetric()
                    if (energyMetric != null) {
                        binding.wEnergy.visibility = View.VISIBLE
                        binding.labelYh.text = getString(energyMetric.titleResId)
                        binding.progressYh.layoutParams.width =
                            (dp(150) * min(max(energyMetric.value, 0.2) / (meterUnit * 4), 1.0)).toInt()
                        // Exactly 0.0 is shown as "<1" plus the unit. Any other value is formatted
                        // to at most one decimal.
                        binding.txtYh.text = if (energyMetric.value == 0.0) {
                            "<1${energyMetric.unit}"
                        } else {
                            "${energyMetric.value formatString "0.#"}${energyMetric.unit}"
                        }
                    } else {
                        binding.wEnergy.visibility = View.GONE
                    }

                    // 能耗趋势图，至少 5 个点且有正值时显示
                    if (hasOfficial && hasTrack) {
                        val statusList = trip.sortedTripStatus()
                        val averageConsumption = trip.displayAverageConsumption()
                        // Each point is a two-element array: the formatted update time and the
                        // first component of energyPer100KM.
                        val dataArray = statusList
                            .map<VehicleStatus, Array<Any?>> { status ->
                                arrayOf(
                                    DateUtil.getTimeString(status.updateTimeMil, "yyyy/MM/dd HH:mm"),
                                    status.energyPer100KM.first
                                )
                            }.toTypedArray()

                        // Elvis binds tighter than the comparison here, so a second element that
                        // is not a Double counts as 0.0 and never as positive.
                        val hasDataNumber = dataArray.count {
                            it[1] as? Double ?: 0.0 > 0
                        } > 0

                        // Fewer than five points, or no positive value at all, hides the chart.
                        if (dataArray.size < 5 || !hasDataNumber) {
                            binding.energyWrapper.visibility = View.GONE
                        } else {
                            // averageConsumption is used as a triple: third is the label, second
                            // the unit, first the value. The series name is label plus unit.
                            val element = AASeriesElement()
                                .name("${averageConsumption.third}${averageConsumption.second}")
                                .type("spline")
                                .color("#5EB7FF")
                                .borderWidth(0f)
                                .allowPointSelect(false)
                                .data(dataArray)
                            val aaChartModel = AAChartModel()
                                .chartType("spline")
                                .axesTextColor("#cccccc")
                                .yAxisLineWidth(0f)
                                .backgroundColor(AAColor.White)
                                .series(arrayOf(element))
                                .xAxisVisible(false)
                                .markerRadius(0f)
                                .xAxisGridLineWidth(0f)
                                .yAxisGridLineWidth(0f)
                                .legendEnabled(false)

                            binding.energyWrapper.visibility = View.VISIBLE
                            binding.energyTitle.text =
                                "${averageConsumption.third}变化趋势(${averageConsumption.second})"
                            binding.energyVal.text =
                                ((averageConsumption.first as Number).toDouble() formatString "0.#") + averageConsumption.second + "/100Km"

                            binding.AAChartView.setIsClearBackgroundColor(true)
                            // Touch is turned off on the chart view.
                            binding.AAChartView.toucheEnable = false
                            binding.AAChartView.aa_drawChartWithChartModel(aaChartModel)
                        }
                    } else {
                        binding.energyWrapper.visibility = View.GONE
                    }


                }


            })

            setLoadMoreOffset(1)

            addRequestSource {
                // On the first load the parameter is null and the current time is used as the
                // cursor. Later loads use the previous page's second value.
                return@addRequestSource Observable
                    .just(it as Long? ?: System.currentTimeMillis())
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .map {
                        // 非会员只查看最近 7 天
                        val startMil =
                            if (UserCenter.isVip) 0L else System.currentTimeMillis() - 7 * 24 * 60 * 60 * 1000L
                        // Runs on the io scheduler, because both subscribeOn and the first
                        // observeOn target it.
                        return@map TripHelper.getUnifiedTripList(it, startMil, listSize)
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .map {
                        // The paywall row is appended only for non-VIP users whose request came
                        // back empty while the list already holds trips that do not end with a
                        // paywall row. This keeps a second paywall row from being added. If the
                        // list is empty, no paywall row is added.
                        if (!UserCenter.isVip && it.first.isEmpty() && data.isNotEmpty()
                            && !data.last().isNoVipBottom
                        ) {
                            // The paywall row copies the last trip's constructor fields. Only the
                            // isNoVipBottom flag distinguishes it.
                            val last = data.last()
                            val unifiedTrip = UnifiedTrip(
                                tripStatus = last.tripStatus,
                                beginPosition = last.beginPosition,
                                beginTime = last.beginTime,
                                endPosition = last.endPosition,
                                endTime = last.endTime,
                                distance = last.distance,
                                sourceStatus = last.sourceStatus,
                                officialDetail = last.officialDetail,
                            ).apply { isNoVipBottom = true }

                            // Appends to the page's own list, so haveNext sees the paywall row
                            // last and stops paging.
                            it.first.add(unifiedTrip)
                        }
                        return@map it
                    }

            }

            setEmptyView(LayoutInflater.from(requireActivity())
                .inflate(R.layout.view_trip_empty, binding.root, false))
            setFirstLoadingView(LayoutInflater.from(requireActivity())
                .inflate(R.layout.view_dialog_loading, binding.root, false))
            // Starts the first request with a null parameter.
            load()
        }
        // Runs after the wrapper exists, because prefetch reads its recyclerView and data.
        setupPreviewPrefetch(refreshLoadWrapper.recyclerView, refreshLoadWrapper)
    }

    /**
     * Hides the overlay when there is no official detail or when neither average is positive. Each
     * block shows independently when its own value is positive.
     */
    private fun bindOfficialSummaryOverlay(binding: ItemTripV3Binding, trip: UnifiedTrip) {
        val officialDetail = trip.officialDetail
        if (officialDetail == null) {
            binding.officialSummaryOverlay.visibility = View.GONE
            return
        }

        val showPer100 = officialDetail.averageEnergyConsumption > 0
        val showSpeed = officialDetail.averageSpeed > 0
        binding.per100Block.visibility = if (showPer100) View.VISIBLE else View.GONE
        binding.speedBlock.visibility = if (showSpeed) View.VISIBLE else View.GONE
        binding.officialSummaryOverlay.visibility = if (showPer100 || showSpeed) View.VISIBLE else View.GONE

        if (showPer100) {
            binding.per100.text = officialDetail.averageEnergyConsumption formatString "0.#"
            // A null energy unit shows as empty text, while a null speed unit falls back to
            // "km/h".
            binding.per100unit.text = officialDetail.averageEnergyConsumptionUnit ?: ""
        }

        if (showSpeed) {
            binding.speed.text = officialDetail.averageSpeed formatString "0.#"
            binding.speedUnit.text = officialDetail.averageSpeedUnit ?: "km/h"
        }
    }

    /**
     * The binder supplies the measured pixel size to the lambda, so the spec is built only once
     * the size is known.
     */
    private fun bindTripPreview(binding: ItemTripV3Binding, trip: UnifiedTrip) {
        previewBinder.bind(binding.mapPreview, binding.mapPlaceholder, binding.mapOver as ViewGroup) { widthPx, heightPx ->
            createTripPreviewSpec(trip, widthPx, heightPx)
        }
    }

    /**
     * The cache key uses the raw coordinates, formatted to six decimals, not the sanitized ones.
     * It does not include the size, which the spec carries separately.
     */
    private fun createTripPreviewSpec(trip: UnifiedTrip, widthPx: Int, heightPx: Int): MapPreviewSpec {
        val begin = MapPreviewCoordinateSanitizer.sanitize(trip.beginPosition.lat, trip.beginPosition.lon)
        val end = MapPreviewCoordinateSanitizer.sanitize(trip.endPosition.lat, trip.endPosition.lon)
        val cacheKey = buildString {
            append("preview_v6_trip_")
            append(trip.sortStartTime)
            append("_")
            append(trip.sortEndTime)
            append("_")
            append(formatCoordinate(trip.beginPosition.lat))
            append("_")
            append(formatCoordinate(trip.beginPosition.lon))
            append("_")
            append(formatCoordinate(trip.endPosition.lat))
            append("_")
            append(formatCoordinate(trip.endPosition.lon))
        }
        // If both ends sanitize to the same point, the camera zooms to 16 on it. Two distinct
        // points are framed with 100 px padding. A single valid end is zoomed to 16. With neither
        // valid, the camera shows the default China center at 4.2.
        val camera = when {
            begin != null && end != null && begin.latitude == end.latitude && begin.longitude == end.longitude ->
                MapPreviewCamera.Zoom(begin, 16f)
            begin != null && end != null -> MapPreviewCamera.Bounds(listOf(begin, end), paddingPx = 100)
            begin != null -> MapPreviewCamera.Zoom(begin, 16f)
            end != null -> MapPreviewCamera.Zoom(end, 16f)
            else -> MapPreviewCamera.Zoom(MapPreviewCoordinateSanitizer.defaultChinaCenter, 4.2f)
        }
        // listOfNotNull drops the marker for any endpoint that failed sanitizing. The anchor sits
        // at the bottom centre, so the pin's tip marks the coordinate.
        val markers = listOfNotNull(
            begin?.let {
                MapPreviewMarker(
                    position = it,
                    drawableRes = R.drawable.m_qidian,
                    widthPx = MapUtil.tripPreviewMarkerSizePx(),
                    heightPx = MapUtil.tripPreviewMarkerSizePx(),
                    anchorX = 0.5f,
                    anchorY = 0.95f,
                )
            },
            end?.let {
                MapPreviewMarker(
                    position = it,
                    drawableRes = R.drawable.m_zhongdian,
                    widthPx = MapUtil.tripPreviewMarkerSizePx(),
                    heightPx = MapUtil.tripPreviewMarkerSizePx(),
                    anchorX = 0.5f,
                    anchorY = 0.95f,
                )
            },
        )
        return MapPreviewSpec(cacheKey, widthPx, heightPx, camera, markers)
    }

    private fun setupPreviewPrefetch(
        recyclerView: RecyclerView,
        wrapper: RecycleViewRefreshLoadWrapper<Pair<ArrayList<UnifiedTrip>, Long>, UnifiedTrip>
    ) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // The renderer stays paused while dragging or settling. On returning to idle it is
            // unpaused and the next rows are prefetched.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val paused = newState != RecyclerView.SCROLL_STATE_IDLE
                previewRenderer.paused = paused
                if (!paused) {
                    prefetchAhead(recyclerView, wrapper.data)
                }
            }

            // This also handles scroll callbacks that arrive while idle, such as those after a
            // layout pass, so newly loaded rows get prefetched.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    prefetchAhead(recyclerView, wrapper.data)
                }
            }
        })
        // Posting waits for layout, so recyclerView.width is measured. It also unpauses the
        // renderer for the first render.
        recyclerView.post {
            previewRenderer.paused = false
            prefetchAhead(recyclerView, wrapper.data)
        }
    }

    private fun prefetchAhead(recyclerView: RecyclerView, trips: List<UnifiedTrip>) {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        // Uses the list width minus dp(20) and a height of dp(200). If the result is 1 or less,
        // for example when the view is not yet measured, nothing is prefetched.
        val widthPx = (recyclerView.width - dp(20)).coerceAtLeast(1)
        if (widthPx <= 1) {
            return
        }

        val lastVisible = layoutManager.findLastVisibleItemPosition()
        val from = lastVisible + 1
        // Covers up to four rows past the last visible one, clamped to the last index. With
        // lastVisible 5 and 20 trips this is 6..9. If no row is visible (-1), it becomes 0..3. The
        // range check skips the end of the list, where from exceeds to.
        val to = min(lastVisible + 4, trips.lastIndex)
        if (from in 0..to) {
            for (index in from..to) {
                val trip = trips.getOrNull(index) ?: continue
                // Paywall rows have no map, so they are skipped.
                if (!trip.isNoVipBottom) {
                    previewBinder.prefetch(createTripPreviewSpec(trip, widthPx, dp(200)))
                }
            }
        }
    }

    private fun formatCoordinate(value: Double): String {
        // Locale.US keeps '.' as the decimal separator, so cache keys do not change with the
        // device locale.
        return String.format(Locale.US, "%.6f", value)
    }

    override fun onResume() {
        super.onResume()
        // Shown on every resume for non-VIP users until haveALook is set. The callbacks open
        // payment, finish the host activity, or set haveALook.
        if (!UserCenter.isVip && !haveALook) {
            DialogUtil.showVipDialog(
                requireActivity(), "行程查看", true,
                {
                    ReportCenter.up("click.tripVip")
                    startActivity(Intent(requireActivity(), PayActivity::class.java))
                },
                {
                    activity?.finish()
                },
                {
                    haveALook = true
                }
            )
        }
    }

}
