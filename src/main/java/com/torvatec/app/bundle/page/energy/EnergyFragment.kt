/*
 * Shows a paged, scrolling list of fuel and charging events. Each row has a month header, a static
 * map preview, a proportional energy bar and up to three related trips. Pages are fetched on an IO
 * thread, using the previous page's last start time as the cursor, and delivered on the main
 * thread. A shared renderer and binder draw the previews. A scroll listener pauses the renderer
 * while the list moves and, once it settles, prefetches previews for the next few rows.
 */
package com.torvatec.app.bundle.page.energy

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.framework.BaseFragment
import com.base.framework.annonation.UI
import com.base.framework.helper.RecycleViewRefreshLoadWrapper
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.databinding.ActivityListSpaceBinding
import com.torvatec.app.bundle.databinding.ItemEnergyEventBinding
import com.torvatec.app.bundle.dp
import com.torvatec.app.bundle.manager.tripsync.TripDetailViewModel
import com.torvatec.app.bundle.map.preview.MapPreviewBinder
import com.torvatec.app.bundle.map.preview.MapPreviewCamera
import com.torvatec.app.bundle.map.preview.MapPreviewCoordinateSanitizer
import com.torvatec.app.bundle.map.preview.MapPreviewMarker
import com.torvatec.app.bundle.map.preview.MapPreviewRenderer
import com.torvatec.app.bundle.map.preview.MapPreviewSpec
import com.torvatec.app.bundle.page.map.Marker
import com.torvatec.app.bundle.page.trip.TripMyBMWEnergyActivity
import com.torvatec.app.bundle.util.MapUtil
import com.torvatec.app.bundle.util.showError
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import unnamed.EnergyHelper
import unnamed.FuelChargingEvent
import unnamed.TripItemView
import unnamed.formatString

@UI(
    value = R.layout.activity_list_space,
    immersionDark = false,
    statusBarColor = 0xFF191919.toInt()
)
class EnergyFragment : BaseFragment() {
    /**
     * Created in initView before any row is bound; bindMapPreview and prefetchAhead use it, so
     * neither may run earlier.
     */
    private lateinit var previewRenderer: MapPreviewRenderer
    private lateinit var previewBinder: MapPreviewBinder

    override fun initView(view: View, savedInstanceState: Bundle?) {
        val binding = ActivityListSpaceBinding.bind(view)
        previewRenderer = MapPreviewRenderer(requireActivity(), binding.root as ViewGroup, viewLifecycleOwner.lifecycle)
        previewBinder = MapPreviewBinder(previewRenderer)
        // The page type pairs a batch of events with the cursor for the next request.
        val wrapper = object : RecycleViewRefreshLoadWrapper<Pair<List<FuelChargingEvent>, Long>, FuelChargingEvent>(
            requireActivity(),
            binding.space
        ) {
            // The cursor built in the request source's map step is handed back as the param for
            // the next page.
            override fun getNextParam(data: Pair<List<FuelChargingEvent>, Long>, pageParam: Any?): Any? {
                return data.second
            }

            // Paging stops at the first empty batch, which costs one extra request after the last
            // real page.
            override fun haveNext(data: Pair<List<FuelChargingEvent>, Long>): Boolean {
                return data.first.isNotEmpty()
            }

            override fun onLoadError(throwable: Throwable?) {
                throwable?.printStackTrace()
                showError(requireActivity(), throwable?.message)
            }

            override fun getListByData(data: Pair<List<FuelChargingEvent>, Long>): List<FuelChargingEvent> {
                return data.first
            }
        }
        wrapper.setLoadMoreOffset(3)
        val layoutManager = LinearLayoutManager(requireActivity())
        layoutManager.initialPrefetchItemCount = 1
        wrapper.setLayoutManager(layoutManager)
        // A single delegate serves every item, because isForViewType always returns true.
        wrapper.addItemViewDelegates(object : ItemViewDelegate<FuelChargingEvent> {
            override fun convert(holder: ViewHolder, bean: FuelChargingEvent, position: Int) {
                val itemBinding = ItemEnergyEventBinding.bind(holder.convertView)

                // The header is hidden when this row's timeTitle equals the previous row's, so a
                // header appears only where the title changes. The first row has no predecessor
                // and is compared with a fallback literal instead.
                val isShow = bean.timeTitle == if (position > 0) {
                    wrapper.data[position - 1].timeTitle
                } else {
                    ""
                }
                itemBinding.month.visibility = if (isShow) View.GONE else View.VISIBLE
                itemBinding.month.text = bean.timeTitle

                bindMapPreview(itemBinding, bean)
                itemBinding.time.text = bean.timeDesc
                itemBinding.address.text = bean.address
                
                // Add click listeners to navigate to map
                bindLocationActions(itemBinding, bean)
                
                // Rows are recycled, so the energy bar and trips list are fully rewritten on each
                // bind rather than updated.
                setupEnergyData(itemBinding, bean)
                setupTrips(itemBinding, bean)
            }

            override fun getItemViewLayoutId(): Int {
                return R.layout.item_energy_event
            }

            override fun isForViewType(item: FuelChargingEvent, position: Int): Boolean {
                return true
            }
        })
        // On the first load wrapperData is null, so the current time in milliseconds becomes the
        // cursor. Later pages receive the Long from getNextParam; any other type would fail the
        // cast.
        wrapper.addRequestSource { wrapperData: Any? ->
            Observable.just((wrapperData ?: System.currentTimeMillis()) as Long)
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .map { page ->
                    val result = EnergyHelper.getFuelChargingEvents(
                        page,
                        5
                    )
                    // If a batch comes back empty, the same cursor is returned, but haveNext has
                    // already stopped paging by then.
                    Pair(result, result.lastOrNull()?.startTime ?: page)
                }
                .observeOn(AndroidSchedulers.mainThread())

        }
        wrapper.setEmptyView(
            LayoutInflater.from(requireActivity())
                .inflate(R.layout.view_common_empty, binding.root as ViewGroup, false)
        )
        wrapper.setFirstLoadingView(
            LayoutInflater.from(requireActivity())
                .inflate(R.layout.view_dialog_loading, binding.root as ViewGroup, false)
        )
        // Prefetch is wired up after load() is called. Its first pass is posted, so it runs only
        // after the list has had a chance to lay out.
        wrapper.load()
        setupPreviewPrefetch(wrapper.recyclerView, wrapper)
    }

    /**
     * The spec is built lazily in the callback, because only the binder knows the measured width
     * and height of the preview view.
     */
    private fun bindMapPreview(binding: ItemEnergyEventBinding, event: FuelChargingEvent) {
        previewBinder.bind(binding.mapPreview, binding.mapPlaceholder, binding.mapOverlay) { width, height ->
            createEnergyPreviewSpec(event, width, height)
        }
    }

    /**
     * Builds the same spec for on-screen binding and for prefetching, so both paths describe a
     * given event identically.
     */
    private fun createEnergyPreviewSpec(event: FuelChargingEvent, width: Int, height: Int): MapPreviewSpec {
        // If sanitizing rejects the coordinate, the camera falls back to the sanitizer's default
        // center at a wide zoom of 4.2, and listOfNotNull drops the marker.
        val coordinate = MapPreviewCoordinateSanitizer.sanitize(event.latitude, event.longitude)
        val camera = if (coordinate != null) {
            MapPreviewCamera.Zoom(coordinate, 14f)
        } else {
            MapPreviewCamera.Zoom(MapPreviewCoordinateSanitizer.defaultChinaCenter, 4.2f)
        }
        val type = event.eventType.name.lowercase(Locale.ROOT)
        // The key depends only on event type, start and end times, and coordinates rounded to six
        // decimals. It does not depend on width or height.
        val key = "preview_v5_energy_${type}_${event.startTime}_${event.endTime}_${formatCoordinate(event.latitude)}_${formatCoordinate(event.longitude)}"
        return MapPreviewSpec(
            contentKey = key,
            widthPx = width,
            heightPx = height,
            camera = camera,
            markers = listOfNotNull(coordinate?.let {
                MapPreviewMarker(
                    it,
                    R.mipmap.location_send_marker_ios,
                    MapUtil.pinMarkerSizePx(),
                    MapUtil.pinMarkerSizePx(),
                    0.5f,
                    0.95f
                )
            })
        )
    }

    /**
     * Locale.US keeps the decimal separator a dot whatever the device locale, so keys stay stable
     * across locales.
     */
    private fun formatCoordinate(value: Double): String {
        return String.format(Locale.US, "%.6f", value)
    }


    private fun setupEnergyData(binding: ItemEnergyEventBinding, event: FuelChargingEvent) {
        val data = binding.energyData
        data.typeIcon.setImageResource(
            if (event.eventType == FuelChargingEvent.EventType.FUEL) R.drawable.jiayouzhan 
            else R.drawable.battery_charge_fill
        )

        // The when branch yields a four-element List<Double>, which Kotlin destructures through
        // its component functions. Missing readings count as 0.0.
        val (change, start, end, capacityValue) = when (event.eventType) {
            FuelChargingEvent.EventType.FUEL -> {
                val change = (event.endFuel ?: 0.0) - (event.startFuel ?: 0.0)
                val start = event.startFuel ?: 0.0
                val end = event.endFuel ?: 0.0

                // 非百分比单位且不超过 65 时按 65 计容量，否则按 100
                val capacity = if (event.startFuelUnit != "Percent" && !(end > 65.0)) 65.0 else 100.0
                listOf(change, start, end, capacity)
            }
            FuelChargingEvent.EventType.CHARGE -> {
                val change = (event.endElectric ?: 0.0) - (event.startElectric ?: 0.0)
                val start = event.startElectric ?: 0.0
                val end = event.endElectric ?: 0.0
                listOf(change, start, end, 100.0)
            }
        }

        (data.startProgress.layoutParams as LinearLayout.LayoutParams).apply {
            // The three weights split the bar into start level, change and unused capacity. For
            // example, fuel from 20 to 50 in a non-percent unit gives capacity 65 and weights 20,
            // 30 and 15. Fuel ending at 80 gives capacity 100. A charge from 30 to 80 gives
            // weights 30, 50 and 20.
            weight = start.toFloat()
            data.startProgress.layoutParams = this
        }
        (data.changeValue.layoutParams as LinearLayout.LayoutParams).apply {
            weight = change.toFloat()
            data.changeValue.layoutParams = this
        }
        (data.emptySpace.layoutParams as LinearLayout.LayoutParams).apply {
            weight = (capacityValue - end).toFloat()  // 容量 - 结束位置，剩余空间比例
            data.emptySpace.layoutParams = this
        }

        data.changeValue.text = formatString(change, "0.#")
        data.changeValueLarge.text = formatString(change, "0.#")
        data.typeText.text = if (event.eventType == FuelChargingEvent.EventType.FUEL) "加油" else "充电"

        val unit = when (event.eventType) {
            FuelChargingEvent.EventType.FUEL -> event.endFuelUnit
            FuelChargingEvent.EventType.CHARGE -> event.endElectricUnit
        }

        // The fuel unit label comes from endFuelUnit, while the capacity rule above checks
        // startFuelUnit. A null unit leaves the text empty.
        data.changeUnit.text = when (unit) {
            "Percent" -> "%"
            else -> unit
        }
        data.rangeText.text = "[${formatString(start, "0.#")} ~ ${formatString(end, "0.#")}]"
    }
    
    private fun setupTrips(binding: ItemEnergyEventBinding, event: FuelChargingEvent) {
        // Clears the views left over from a recycled row before adding new ones. For trips A to E,
        // takeLast(3) keeps C, D and E, and reversing inserts them as E, D, C.
        binding.tripsContainer.removeAllViews()

        // 取最后三条，逆序插入
        event.intermediateTrips.takeLast(3).reversed().forEach { tripData ->
            val tripView = TripItemView(requireContext())
            tripView.setTripData(tripData)
            binding.tripsContainer.addView(tripView)
        }

        // The "more" action wraps every intermediate trip, not just the three shown, in a
        // TripDetailViewModel and opens the trip energy screen with the whole list.
        binding.tripMore.setOnClickListener {
            val vmList = event.intermediateTrips.map {
                TripDetailViewModel(
                    it
                )
            }
            val list = vmList
            Log.d("list", "setupTrips: ${list.size}")
            TripMyBMWEnergyActivity.start(
                requireActivity(), list
            )
        }
    }

    
    /**
     * All four views share one listener, so tapping the map, the overlay, the address or the icon
     * opens the same location screen.
     */
    private fun bindLocationActions(binding: ItemEnergyEventBinding, event: FuelChargingEvent) {
        // A null or blank address is replaced with a fixed label, so the marker always has a
        // title.
        val onClickListener = View.OnClickListener {
            MapUtil.showLocationActivity(
                requireActivity(),
                Marker(
                    event.address?.takeIf { it.isNotBlank() } ?: "位置",
                    event.latitude,
                    event.longitude,
                    R.mipmap.location_send_marker_ios
                )
            )
        }
        binding.mapPreview.setOnClickListener(onClickListener)
        binding.mapOverlay.setOnClickListener(onClickListener)
        binding.address.setOnClickListener(onClickListener)
        binding.locationIcon.setOnClickListener(onClickListener)
    }

    /**
     * Renders previews only while the list is idle, so scrolling is not slowed by map drawing.
     */
    private fun setupPreviewPrefetch(
        recyclerView: RecyclerView,
        wrapper: RecycleViewRefreshLoadWrapper<Pair<List<FuelChargingEvent>, Long>, FuelChargingEvent>
    ) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Any non-idle state, dragging or settling, pauses the renderer. Returning to idle
                // resumes it and triggers a prefetch.
                previewRenderer.setPaused(newState != RecyclerView.SCROLL_STATE_IDLE)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    prefetchAhead(recyclerView, wrapper.data)
                }
            }

            // Handles scroll callbacks that arrive without a state change, such as after a layout
            // pass, but only while idle.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    prefetchAhead(recyclerView, wrapper.data)
                }
            }
        })
        // The renderer is unpaused and a prefetch attempted once the posted task runs, since no
        // scroll event happens at startup.
        recyclerView.post {
            previewRenderer.setPaused(false)
            prefetchAhead(recyclerView, wrapper.data)
        }
    }

    /**
     * Builds specs at the same size a bound row would use: the list width minus 20dp, and 200dp
     * high.
     */
    private fun prefetchAhead(recyclerView: RecyclerView, events: List<FuelChargingEvent>) {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        // Before layout the width is 0, and coercing it gives 1, so the early return skips
        // prefetching until the list has been measured.
        val mapWidth = (recyclerView.width - dp(20)).coerceAtLeast(1)
        if (mapWidth <= 1) {
            return
        }
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        val start = lastVisible + 1
        // Covers up to four rows past the last visible one, clipped to the data. With lastVisible
        // 5 and 20 events, indices 6 to 9 are prefetched. With lastVisible -1 (nothing shown yet),
        // indices 0 to 3 are. When start exceeds end, the range is empty.
        val end = minOf((lastVisible + 4), events.lastIndex)
        for (index in start..end) {
            events.getOrNull(index)?.let { event ->
                previewBinder.prefetch(createEnergyPreviewSpec(event, mapWidth, dp(200)))
            }
        }
    }
}
