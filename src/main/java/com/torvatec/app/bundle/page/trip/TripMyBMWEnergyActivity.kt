/*
 * Shows a dark-themed list of trips, where each row has a map preview, start and end addresses,
 * three scaled bars (distance, duration, energy), and average consumption and speed. Callers hand
 * the trips to the companion's start(), which sorts them by endTime into mList before launching
 * the activity; onCreate reads mList once to build the adapter, so start() must come first. A
 * coroutine then loads each trip's status range from vehicleStatusDao on the IO dispatcher and
 * rebinds every row. Map previews go through MapPreviewBinder and MapPreviewRenderer, using specs
 * built by createTripPreviewSpec, and a scroll listener pauses rendering during scrolls and
 * prefetches upcoming rows when scrolling stops.
 */
package com.torvatec.app.bundle.page.trip

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.framework.annonation.ToolBar
import com.base.framework.annonation.UI
import com.base.framework.toolbar.ToolBarActivity
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.databinding.ItemTripMybmwBinding
import com.torvatec.app.bundle.dp
import com.torvatec.app.bundle.manager.tripsync.TripDetailViewModel
import com.torvatec.app.bundle.map.preview.MapPreviewBinder
import com.torvatec.app.bundle.map.preview.MapPreviewCamera
import com.torvatec.app.bundle.map.preview.MapPreviewCoordinateSanitizer
import com.torvatec.app.bundle.map.preview.MapPreviewMarker
import com.torvatec.app.bundle.map.preview.MapPreviewRenderer
import com.torvatec.app.bundle.map.preview.MapPreviewSpec
import com.torvatec.app.bundle.model.vehicleStatusDao
import com.torvatec.app.bundle.page.map.Marker
import com.torvatec.app.bundle.util.MapUtil
import com.torvatec.app.bundle.util.showLoading
import com.torvatec.report.ReportCenter
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import java.util.Locale
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.formatString

@UI(R.layout.activity_energy_trips, statusBarColor = 0xFF191919.toInt(), immersionDark = false)
@ToolBar(
    needBack = true, backIcon = R.mipmap.back,
    bg = R.color.bg_dark, title = "后续行程", txtColor = R.color.white
)
class TripMyBMWEnergyActivity : ToolBarActivity() {
    /**
     * Assigned in onCreate; prefetchAhead reads adapter.datas, so it may only run after onCreate
     * has set this.
     */
    lateinit var adapter: CommonAdapter<TripDetailViewModel>
    private lateinit var previewRenderer: MapPreviewRenderer
    private lateinit var previewBinder: MapPreviewBinder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paints the window and navigation bar with the same 0xFF191919 used for the status bar in
        // the @UI annotation.
        window.setBackgroundDrawable(ColorDrawable(Color.parseColor("#191919")))
        window.navigationBarColor = Color.parseColor("#191919")
        val list = findViewById<RecyclerView>(R.id.list)!!
        // The renderer is attached to the activity's content root and receives the activity
        // lifecycle; the binder below wraps this single renderer, so all rows share it.
        previewRenderer = MapPreviewRenderer(this, findViewById<android.view.ViewGroup>(android.R.id.content)!!, lifecycle)
        previewBinder = MapPreviewBinder(previewRenderer)
        // When mList is null, the adapter starts with an empty list and shows no rows.
        adapter  = object:CommonAdapter<TripDetailViewModel>(this@TripMyBMWEnergyActivity,R.layout.item_trip_mybmw, mList?:emptyList()){
            override fun convert(holder: ViewHolder, t: TripDetailViewModel, position: Int) {
                // Rows are recycled, so every view below is set on each bind, including
                // visibility, to clear state left by an earlier trip.
                val vb = ItemTripMybmwBinding.bind(holder.convertView);

                bindTripPreview(vb, t)

                val title = t.getTimeTitle()
                // A month header appears only on the first row of a run with the same title. The
                // list is sorted by endTime, so those rows sit next to each other. Position 0
                // compares against an empty string, so its header always shows unless its title is
                // empty.
                val preTitle = if (position > 0) datas[position-1].getTimeTitle() else ""
                apply {
                    vb.month.visibility = if(title == preTitle) View.GONE else View.VISIBLE
                    vb.month.text = title
                }
                // A route needs more than four status points. status is filled by the coroutine in
                // onCreate, and the notifyDataSetChanged that follows rebinds this row with the
                // loaded points.
                val hasPath = t.status.size > 4
                vb.guiji.apply {
                    visibility = if(hasPath) View.VISIBLE else View.GONE
                    setOnClickListener {
                        if(hasPath){
                            TripMapActivity.start(this@TripMyBMWEnergyActivity, TripMapActivity.TripMapInfo(t.detail.startAddress,t.detail.endAddress,t.status))
                            ReportCenter.up("click.tripmapv3")
                        }
                    }
                }
                vb.apply {
                    locationBegin.text = t.detail.startAddress
                    locationBegin.setOnClickListener {
                        ReportCenter.up("click.addressBegin")
                        MapUtil.showLocationActivity(this@TripMyBMWEnergyActivity,
                            Marker(t.detail.startAddress, t.detail.startLatitude, t.detail.startLongitude, R.drawable.m_qidian))
                    }
                    locationEnd.text = t.detail.endAddress
                    locationEnd.setOnClickListener {
                        ReportCenter.up("click.addressEnd")
                        MapUtil.showLocationActivity(this@TripMyBMWEnergyActivity,
                            Marker(t.detail.endAddress, t.detail.endLatitude, t.detail.endLongitude, R.drawable.m_zhongdian))
                    }
                    // All three bars share the scale derived from the distance
                    val ceil = max(1, ceil(t.detail.distance/30).toInt())
                    // Distance is shown against a full scale of 30 × ceil. For example, distance
                    // 75 gives ceil 3, so the scale is 90 and the bar is 150 × 75 / 90 = 125dp. A
                    // distance of 0 still gives ceil 1 and a 0dp bar.
                    progressLc.layoutParams.width = (dp(150) * min(t.detail.distance/(30*ceil), 1.0)).toInt()

                    txtSc.text = formatString(t.detail.duration, "0.#") + t.detail.durationUnit
                    wTime.visibility = android.view.View.VISIBLE
                    // Duration is measured against the same 30 × ceil scale, not its own. With
                    // ceil 3, a duration of 45 gives 150 × 45 / 90 = 75dp.
                    progressSc.layoutParams.width = (dp(150) * min(t.detail.duration/(30*ceil), 1.0)).toInt()

                    time.text = t.getTimeDesc()

                    txtLc.text = formatString(t.detail.distance, "0.#") + t.detail.distanceUnit

                    labelYh.text = "能耗"
                    // Energy uses 4 × ceil as its full scale, and values below 0.2 count as 0.2 so
                    // the bar never collapses to zero. For example, ceil 3 and an energy of 6 give
                    // 150 × 6 / 12 = 75dp. Like the other two bars, it is capped at the full 150dp.
                    progressYh.layoutParams.width = (dp(150) * min(max(t.detail.energyConsumption, 0.2) / (4*ceil), 1.0)).toInt()
                    txtYh.text = formatString(t.detail.energyConsumption, "0.#") + t.detail.energyConsumptionUnit

                    per100.text = formatString(t.detail.averageEnergyConsumption, "0.#")
                    per100unit.text = t.detail.averageEnergyConsumptionUnit.toString()
                    speed.text = formatString(t.detail.averageSpeed, "0.#")
                    speedUnit.text = t.detail.averageSpeedUnit.toString()

                }
            }
        }
        list.layoutManager = LinearLayoutManager(
            this, RecyclerView.VERTICAL, false)
        list.adapter = adapter
        setupPreviewPrefetch(list)
       // The job is tied to lifecycleScope, so it is cancelled with the activity. The loading
       // dialog stays up until the status ranges are in and the list has been rebound.
       lifecycleScope.launch {
           val loading = showLoading(this@TripMyBMWEnergyActivity)
           withContext(Dispatchers.IO) {
               adapter.datas?.forEach {
                   // Each trip's status is replaced in place on the shared view model objects. A
                   // null result from the DAO becomes an empty list, which hides the route button.
                   it.status = vehicleStatusDao.getStatusRange(it.detail.startTime,it.detail.endTime,it.detail.vin) ?: listOf()
               }
           }
           adapter.notifyDataSetChanged()
           // Posted so the prefetch runs after the rebind has been laid out and list.width is
           // known.
           list.post { prefetchAhead(list) }
           loading.dismiss()
       }
    }

    /**
     * The spec is built in a callback, so it uses the width and height the binder passes in rather
     * than fixed sizes.
     */
    fun bindTripPreview(vb: ItemTripMybmwBinding, trip: TripDetailViewModel) {
        previewBinder.bind(
            imageView = vb.mapPreview,
            placeholder = vb.mapPlaceholder,
            overlayContainer = vb.mapOver
        ) { width, height ->
            createTripPreviewSpec(trip, width, height)
        }
    }

    private fun createTripPreviewSpec(
        trip: TripDetailViewModel,
        widthPx: Int,
        heightPx: Int,
    ): MapPreviewSpec {
        // sanitize may return null for a coordinate pair, and each branch below handles a missing
        // start or end.
        val start = MapPreviewCoordinateSanitizer.sanitize(
            latitude = trip.detail.startLatitude,
            longitude = trip.detail.startLongitude
        )
        val end = MapPreviewCoordinateSanitizer.sanitize(
            latitude = trip.detail.endLatitude,
            longitude = trip.detail.endLongitude
        )
        // A blank id becomes "noid", so trips without an id are still told apart by their times
        // and coordinates.
        val rawId = trip.detail.id.takeIf { it.isNotBlank() } ?: "noid"
        // The key uses the raw coordinates at six decimals, not the sanitized ones, so a change in
        // any field makes a new key.
        val cacheKey = "preview_v6_tripdetail_${rawId}_${trip.detail.startTime}_${trip.detail.endTime}_" +
            "${formatCoordinate(trip.detail.startLatitude)}_${formatCoordinate(trip.detail.startLongitude)}_" +
            "${formatCoordinate(trip.detail.endLatitude)}_${formatCoordinate(trip.detail.endLongitude)}"

        // Identical start and end points are zoomed to at level 16 rather than framed as bounds.
        // With both points present, they are framed with 100px padding, with one present that
        // point gets level 16, and with none the default China center is shown at 4.2.
        val camera = when {
            start != null && end != null && start.latitude == end.latitude && start.longitude == end.longitude -> {
                MapPreviewCamera.Zoom(start, 16f)
            }
            start != null && end != null -> {
                MapPreviewCamera.Bounds(
                    points = listOf(start, end),
                    paddingPx = 100
                )
            }
            start != null -> MapPreviewCamera.Zoom(start, 16f)
            end != null -> MapPreviewCamera.Zoom(end, 16f)
            else -> MapPreviewCamera.Zoom(MapPreviewCoordinateSanitizer.defaultChinaCenter, 4.2f)
        }

        // Only endpoints that survived sanitizing get a marker. An anchor of (0.5, 0.95) puts the
        // coordinate at the icon's bottom center.
        val markers = buildList {
            start?.let {
                add(
                    MapPreviewMarker(
                        position = it,
                        drawableRes = R.drawable.m_qidian,
                        widthPx = MapUtil.tripPreviewMarkerSizePx(),
                        heightPx = MapUtil.tripPreviewMarkerSizePx(),
                        anchorX = 0.5f,
                        anchorY = 0.95f
                    )
                )
            }
            end?.let {
                add(
                    MapPreviewMarker(
                        position = it,
                        drawableRes = R.drawable.m_zhongdian,
                        widthPx = MapUtil.tripPreviewMarkerSizePx(),
                        heightPx = MapUtil.tripPreviewMarkerSizePx(),
                        anchorX = 0.5f,
                        anchorY = 0.95f
                    )
                )
            }
        }

        return MapPreviewSpec(
            contentKey = cacheKey,
            widthPx = widthPx,
            heightPx = heightPx,
            camera = camera,
            markers = markers
        )
    }

    private fun setupPreviewPrefetch(list: RecyclerView) {
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Both dragging and settling count as scrolling and pause rendering. Going back to
                // idle resumes it and prefetches from the new position.
                val fling = newState != RecyclerView.SCROLL_STATE_IDLE
                previewRenderer.setPaused(fling)
                if (!fling) {
                    prefetchAhead(recyclerView)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Also prefetches on scroll events that arrive while the state is already idle,
                // which onScrollStateChanged does not report.
                if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    prefetchAhead(recyclerView)
                }
            }
        })
        // Waits for the first layout, because prefetchAhead needs a measured width.
        list.post {
            previewRenderer.setPaused(false)
            prefetchAhead(list)
        }
    }

    // Renders previews for the few items just below the visible range
    private fun prefetchAhead(list: RecyclerView) {
        val lm = list.layoutManager as? LinearLayoutManager ?: return
        // The width is the list width minus 20dp. Before layout, this is clamped to 1 and the
        // method returns.
        val width = (list.width - dp(20)).coerceAtLeast(1)
        if (width <= 1) {
            return
        }
        val data = adapter.datas ?: return
        // findLastVisibleItemPosition returns -1 when nothing is visible, so the range starts at
        // 0. For example, with last visible 5 and 10 items, this prefetches 6 to 9; if the last
        // item is visible, the range is empty.
        val after = lm.findLastVisibleItemPosition()
        val end = minOf(after + 4, data.lastIndex)
        for (index in (after + 1)..end) {
            data.getOrNull(index)?.let { trip ->
                previewBinder.prefetch(
                    createTripPreviewSpec(
                        trip = trip,
                        widthPx = width,
                        heightPx = dp(200)
                    )
                )
            }
        }
    }

    /**
     * Locale.US keeps a dot as the decimal separator on every device, so cache keys stay the same
     * across locales.
     */
    private fun formatCoordinate(value: Double): String = String.format(Locale.US, "%.6f", value)

    companion object{

        // mList is static state shared between start() and onCreate. It keeps the last list passed
        // in until start() is called again.
        var mList:List<TripDetailViewModel>? = null
        fun start(context: Context,list:List<TripDetailViewModel>) {
            mList = list.sortedBy{ it.endTime }
            context.apply{
                startActivity(Intent(this,TripMyBMWEnergyActivity::class.java))
            }
        }
    }
}
