/*
 * Shows the user's trips as a paged list in which each row has its start and end addresses,
 * distance, duration and energy bars, averages, and a static map preview. Pages are fetched on an
 * IO thread through TripHelper.getTripListV2 with a Long cursor. Each trip is joined with the
 * vehicle status records for its time range, and the page then returns to the main thread for the
 * wrapper to bind. One MapPreviewBinder and one MapPreviewRenderer, both created in initView,
 * serve every row and the idle-time prefetch. On resume, non-VIP users get a VIP dialog until its
 * third callback sets haveALook.
 */
package com.torvatec.app.bundle.page.trip

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.framework.BaseFragment
import com.base.framework.annonation.UI
import com.base.framework.helper.RecycleViewRefreshLoadWrapper
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.UserCenter
import com.torvatec.app.bundle.databinding.ActivityListSpaceBinding
import com.torvatec.app.bundle.databinding.ItemTripMybmwBinding
import com.torvatec.app.bundle.dp
import com.torvatec.app.bundle.helper.TripHelper
import com.torvatec.app.bundle.manager.tripsync.TripDetailViewModel
import com.torvatec.app.bundle.map.preview.MapPreviewBinder
import com.torvatec.app.bundle.map.preview.MapPreviewCamera
import com.torvatec.app.bundle.map.preview.MapPreviewCoordinateSanitizer
import com.torvatec.app.bundle.map.preview.MapPreviewMarker
import com.torvatec.app.bundle.map.preview.MapPreviewRenderer
import com.torvatec.app.bundle.map.preview.MapPreviewSpec
import com.torvatec.app.bundle.model.getVehicleStatusDao
import com.torvatec.app.bundle.page.map.Marker
import com.torvatec.app.bundle.page.pay.PayActivity
import com.torvatec.app.bundle.util.DialogUtil
import com.torvatec.app.bundle.util.MapUtil
import com.torvatec.app.bundle.util.showError
import com.torvatec.report.ReportCenter
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.math.ceil
import kotlin.math.min
import unnamed.formatString

@UI(R.layout.activity_list_space,immersionDark = false,statusBarColor = 0xFF191919.toInt())

class TripMyBMWFragment : BaseFragment() {
    /**
     * Page size passed to TripHelper.getTripListV2 for every request.
     */
    private val listSize = 6
    /**
     * Set only by the VIP dialog's third callback; once true, onResume stops showing the dialog
     * for this fragment instance.
     */
    private var haveALook = false

    /**
     * Both preview objects are assigned in initView, so bindTripPreview and prefetchAhead must not
     * run before initView.
     */
    private lateinit var previewBinder: MapPreviewBinder
    private lateinit var previewRenderer: MapPreviewRenderer

    override fun initView(hostView: View, savedInstanceState: Bundle?) {
        val binding = ActivityListSpaceBinding.bind(hostView)
        // The renderer is given the view lifecycle rather than the fragment lifecycle, so it
        // follows the fragment's view.
        previewRenderer = MapPreviewRenderer(requireActivity(), binding.root, viewLifecycleOwner.lifecycle)
        previewBinder = MapPreviewBinder(previewRenderer)
        val recycleWrapper = object :
            RecycleViewRefreshLoadWrapper<Pair<List<TripDetailViewModel>, Long>, TripDetailViewModel>(
                requireActivity(),
                binding.space
            ) {
            override fun getListByData(data: Pair<List<TripDetailViewModel>, Long>): List<TripDetailViewModel> {
                return data.first
            }

            // The Long of the loaded page becomes the parameter of the next request, where the
            // request source reads it as its cursor.
            override fun getNextParam(data: Pair<List<TripDetailViewModel>, Long>, obj: Any?): Any {
                return data.second
            }

            // Paging stops when the cursor is zero or negative, or when a page comes back empty;
            // for example (6 trips, 500) continues, while (0 trips, 500) and (6 trips, 0) stop.
            override fun haveNext(data: Pair<List<TripDetailViewModel>, Long>): Boolean {
               return data.second>0&&data.first.isNotEmpty()
            }

            // err may be null, in which case showError receives a null message.
            override fun onLoadError(err: Throwable?) {
                err?.printStackTrace()
                showError(requireActivity(), err?.message)
            }
        }

        recycleWrapper.setLoadMoreOffset(3)
        recycleWrapper.setLayoutManager(LinearLayoutManager(requireActivity()))
        recycleWrapper.addItemViewDelegates(object : ItemViewDelegate<TripDetailViewModel> {
            override fun isForViewType(item: TripDetailViewModel, position: Int): Boolean {
                return true
            }

            override fun convert(holder: ViewHolder, t: TripDetailViewModel, position: Int) {
                val binding = ItemTripMybmwBinding.bind(holder.convertView)
                bindTripPreview(binding, t)
                val timeTitle=t.getTimeTitle()
                // The first row is compared with "", so its header shows unless its title is
                // empty. Later rows hide the header when their title equals the previous row's, so
                // one header heads each run of trips with the same title.
                val hideTitle=timeTitle==if(position>0)recycleWrapper.data[position-1].getTimeTitle() else ""

                binding.month.visibility=if(hideTitle)View.GONE else View.VISIBLE
                binding.month.text=timeTitle

                val trip = t
                // The trace button appears only when more than 4 status records were found; a null
                // DAO result was already turned into an empty list, so it hides the button.
                val showTraceMap=trip.status.size > 4
                binding.guiji.visibility=if(showTraceMap)View.VISIBLE else View.GONE
                binding.guiji.setOnClickListener {
                    if(showTraceMap) {
                        TripMapActivity.start(
                            requireActivity() as android.app.Activity, TripMapActivity.TripMapInfo(
                                trip.detail.startAddress,
                                trip.detail.endAddress,
                                trip.status
                            )
                        )

                        ReportCenter.up("click.tripmapv3")
                    }
                }

                binding.locationBegin.text = trip.detail.startAddress
                binding.locationBegin.setOnClickListener {
                    ReportCenter.up("click.addressBegin")
                    MapUtil.showLocationActivity(requireActivity() as android.app.Activity, Marker(
                        trip.detail.startAddress,trip.detail.startLatitude,trip.detail.startLongitude,R.drawable.m_qidian))
                }

                binding.locationEnd.text = trip.detail.endAddress
                binding.locationEnd.setOnClickListener {
                    ReportCenter.up("click.addressEnd")
                    MapUtil.showLocationActivity(
                        requireActivity() as android.app.Activity,
                        Marker(
                            trip.detail.endAddress,
                            trip.detail.endLatitude,
                            trip.detail.endLongitude,
                            R.drawable.m_zhongdian
                        )
                    )
                }

                // Progress bars are scaled against the distance rounded up to a multiple of 30
                val totalLicheng= trip.detail.distance
                // Worked example: a distance of 45 gives fold 2, so sw = 45/60 = 0.75 and the bar
                // is 0.75 of dp(150). A distance of 0 still gives fold 1, which keeps the divisor
                // from being zero.
                val fold=ceil(totalLicheng/30.0).toInt().coerceAtLeast(1)

                var sw=(totalLicheng/(30.0*fold))
                if(sw>1.0)sw=1.0
                binding.progressLc.layoutParams.width=(dp(150)*sw).toInt()
                val sc=trip.detail.duration
                binding.txtSc.text="${sc.formatString("0.#")}${trip.detail.durationUnit}"
                binding.wTime.visibility=View.VISIBLE
                // Duration shares the distance's fold. With fold 2, a duration of 20 gives 20/60 ≈
                // 0.33, while 90 gives 1.5 and is capped to 1.0, so the bar never exceeds dp(150).
                var sw1=(sc/(30*fold))
                if(sw1>1.0)sw1=1.0
                binding.progressSc.layoutParams.width=(dp(150)*sw1).toInt()

                binding.time.text = trip.getTimeDesc()

                val totalLic= trip.detail.distance
                binding.txtLc.text="${totalLic.formatString("0.#")}${trip.detail.distanceUnit}"
                val totalYh= trip.detail.energyConsumption
                binding.labelYh.text="能耗"

                // Energy is scaled against 4 per fold and floored at 0.2, so even zero energy
                // draws a bar. With fold 1 the floor gives 5% of dp(150); with fold 2, an energy
                // of 2 gives a quarter of dp(150).
                val sw2=( dp(150)*totalYh.coerceAtLeast(0.2)/(4*fold))
                binding.progressYh.layoutParams.width=sw2.coerceAtMost(dp(150).toDouble()).toInt()

                binding.txtYh.text="${totalYh.formatString("0.#")}${trip.detail.energyConsumptionUnit}"

                binding.per100.text=trip.detail.averageEnergyConsumption.formatString("0.#")
                var um=trip.detail.averageEnergyConsumptionUnit
                binding.per100unit.text="${um}"
                binding.speed.text=trip.detail.averageSpeed.formatString("0.#")
                um=trip.detail.averageSpeedUnit
                binding.speedUnit.text="${um}"
            }

            override fun getItemViewLayoutId(): Int {
                return R.layout.item_trip_mybmw
            }
        })
        recycleWrapper.setLoadMoreOffset(1)
        // On the first load param is null, so the current time in milliseconds is used as the
        // starting cursor.
        recycleWrapper.addRequestSource { param ->
            Observable.just((param ?: System.currentTimeMillis()) as Long)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map {
                    // Returns a pair: the trip details and the cursor for the next page.
                    TripHelper.getTripListV2(it,listSize)
                }
                .map {
                    val references= it.first.map {detail->
                        val trip: TripDetailViewModel = TripDetailViewModel(detail)
                        // Runs one status range query per trip, on the IO scheduler, before the
                        // page reaches the UI.
                        val status= getVehicleStatusDao().getStatusRange(detail.startTime, detail.endTime, detail.vin)
                        trip.status=status ?: emptyList()
                        trip
                    }
                    // Rebuilds the pair with view models in place of the raw details and keeps the
                    // cursor unchanged.
                    Pair<List<TripDetailViewModel>, Long>(references, it.second)
                }
                .observeOn(
                    AndroidSchedulers.mainThread()
                )
        }
        recycleWrapper.setEmptyView(
            LayoutInflater.from(requireActivity())
                .inflate(R.layout.view_trip_empty, binding.root, false)
        )
        recycleWrapper.setFirstLoadingView(
            LayoutInflater.from(requireActivity())
                .inflate(R.layout.view_dialog_loading, binding.root, false)
        )
        recycleWrapper.load()
        // Runs right after load() starts, when wrapper.data may still be empty; prefetchAhead
        // returns early in that case.
        setupPreviewPrefetch(recycleWrapper.recyclerView,recycleWrapper)
    }

    /**
     * The binder calls the lambda with a pixel size, and the spec is built from that size.
     */
    private fun bindTripPreview(binding: ItemTripMybmwBinding, trip: TripDetailViewModel) {
        previewBinder.bind(
            binding.mapPreview,
            binding.mapPlaceholder,
            binding.mapOver
        ) { widthPx, heightPx ->
            createTripPreviewSpec(trip, widthPx, heightPx)
        }
    }

    private fun createTripPreviewSpec(trip: TripDetailViewModel, widthPx: Int, heightPx: Int): MapPreviewSpec {
        val startPoint = MapPreviewCoordinateSanitizer.sanitize(trip.detail.startLatitude, trip.detail.startLongitude)
        val endPoint = MapPreviewCoordinateSanitizer.sanitize(trip.detail.endLatitude, trip.detail.endLongitude)
        // A null or blank id becomes "noid", so such trips are told apart in the key only by their
        // times and coordinates.
        val recordId = trip.detail.id?.takeIf { it.isNotBlank() } ?: "noid"
        // The key uses the raw coordinates, not the sanitized points, each formatted to six
        // decimals. prefetchAhead and row binding both build keys here, so the same trip gets the
        // same key.
        val cacheKey = buildString {
            append("preview_v6_tripdetail_")
            append(recordId)
            append('_')
            append(trip.detail.startTime)
            append('_')
            append(trip.detail.endTime)
            append('_')
            append(formatCoordinate(trip.detail.startLatitude))
            append('_')
            append(formatCoordinate(trip.detail.startLongitude))
            append('_')
            append(formatCoordinate(trip.detail.endLatitude))
            append('_')
            append(formatCoordinate(trip.detail.endLongitude))
        }
        // Equal start and end points zoom to 16 on that point, and two distinct points fit both
        // within a 100px padding. A single valid point zooms to 16, and no valid point shows the
        // default center at zoom 4.2.
        val camera = when {
            startPoint != null && endPoint != null -> {
                if (startPoint.latitude == endPoint.latitude && startPoint.longitude == endPoint.longitude) {
                    MapPreviewCamera.Zoom(startPoint, 16.0f)
                } else {
                    MapPreviewCamera.Bounds(listOf(startPoint, endPoint), paddingPx = 100)
                }
            }
            startPoint != null -> MapPreviewCamera.Zoom(startPoint, 16.0f)
            endPoint != null -> MapPreviewCamera.Zoom(endPoint, 16.0f)
            else -> MapPreviewCamera.Zoom(MapPreviewCoordinateSanitizer.defaultChinaCenter, 4.2f)
        }
        return MapPreviewSpec(
            contentKey = cacheKey,
            widthPx = widthPx,
            heightPx = heightPx,
            camera = camera,
            markers = listOfNotNull(
                startPoint?.let {
                    MapPreviewMarker(
                        position = it,
                        drawableRes = R.drawable.m_qidian,
                        widthPx = MapUtil.tripPreviewMarkerSizePx(),
                        heightPx = MapUtil.tripPreviewMarkerSizePx(),
                        anchorX = 0.5f,
                        anchorY = 0.95f
                    )
                },
                endPoint?.let {
                    MapPreviewMarker(
                        position = it,
                        drawableRes = R.drawable.m_zhongdian,
                        widthPx = MapUtil.tripPreviewMarkerSizePx(),
                        heightPx = MapUtil.tripPreviewMarkerSizePx(),
                        anchorX = 0.5f,
                        anchorY = 0.95f
                    )
                }
            )
        )
    }

    private fun setupPreviewPrefetch(
        recyclerView: RecyclerView,
        wrapper: RecycleViewRefreshLoadWrapper<Pair<List<TripDetailViewModel>, Long>, TripDetailViewModel>
    ) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Rendering is paused while the list drags or settles. When the list becomes idle,
            // rendering resumes and the rows just below the screen are prefetched.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val busy = newState != RecyclerView.SCROLL_STATE_IDLE
                previewRenderer.setPaused(busy)
                if (!busy) {
                    prefetchAhead(recyclerView, wrapper.data)
                }
            }

            // Covers position changes that arrive while no scroll gesture is active, such as after
            // new data is laid out.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    prefetchAhead(recyclerView, wrapper.data)
                }
            }
        })
        // Runs after the pending layout so the list has a width. It unpauses the renderer and
        // makes a first prefetch.
        recyclerView.post {
            previewRenderer.setPaused(false)
            prefetchAhead(recyclerView, wrapper.data)
        }
    }

    private fun prefetchAhead(recyclerView: RecyclerView, trips: List<TripDetailViewModel>) {
        // Any layout manager other than LinearLayoutManager disables prefetching.
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        // The width is coerced up to 1, so an unmeasured list yields 1 and the next line returns
        // without prefetching.
        val widthPx = (recyclerView.width - dp(20)).coerceAtLeast(1)
        if (widthPx <= 1) return
        val heightPx = dp(200)
        // When the list has no items, findLastVisibleItemPosition gives -1, so startIndex is 0.
        // Example: with the last visible row at 4 and 10 trips, rows 5 to 8 are prefetched.
        val startIndex = layoutManager.findLastVisibleItemPosition() + 1
        val endIndex = min(startIndex + 3, trips.lastIndex)
        // This returns when no rows remain below the screen: a last visible row of 9 with 10 trips
        // gives 10 not in 0..9. It also returns on empty data, where endIndex is -1.
        if (startIndex !in 0..endIndex) return
        for (index in startIndex..endIndex) {
            val trip = trips.getOrNull(index) ?: continue
            previewBinder.prefetch(createTripPreviewSpec(trip, widthPx, heightPx))
        }
    }

    private fun formatCoordinate(value: Double): String {
        // Locale.US fixes the decimal separator to a period, so the cache key does not change with
        // the device locale.
        return String.format(java.util.Locale.US, "%.6f", value)
    }

    /**
     * The dialog shows on every resume for non-VIP users until haveALook is set. Its first
     * callback reports a click and opens PayActivity, and its second finishes the host activity.
     */
    override fun onResume() {
        super.onResume()
        if(!UserCenter.isVip()&&!haveALook){
            DialogUtil.showVipDialog(requireActivity(), "行程查看", true,
                {
                    ReportCenter.up("click.tripVip")
                    startActivity(Intent(requireActivity(),PayActivity::class.java))
                }, {
                    activity?.finish()
                }, {
                    haveALook = true
                }
            )
        }
    }
}
