/*
 * Shows a paged list of refuelling and charging records, each row with a month header, duration
 * and distance figures, three progress rings and an optional map preview. initView builds a
 * RecycleViewRefreshLoadWrapper whose request source loads pages from OliAndChargeHelper on the io
 * scheduler. Each page is a Pair of records and a Long, and the wrapper passes that Long back as
 * the offset for the next request. One item delegate binds every record and leaves the map
 * thumbnail to bindMapPreview, which gives MapPreviewBinder a factory that builds a MapPreviewSpec
 * from the preview's pixel size.
 */
package com.torvatec.app.bundle.page.energy

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.base.framework.BaseFragment
import com.base.framework.annonation.ToolBar
import com.base.framework.annonation.UI
import com.base.framework.helper.RecycleViewRefreshLoadWrapper
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.databinding.ActivityListSpaceBinding
import com.torvatec.app.bundle.databinding.ItemOilV2Binding
import com.torvatec.app.bundle.helper.OliAndChargeHelper
import com.torvatec.app.bundle.map.preview.MapPreviewBinder
import com.torvatec.app.bundle.map.preview.MapPreviewCamera
import com.torvatec.app.bundle.map.preview.MapPreviewCoordinateSanitizer
import com.torvatec.app.bundle.map.preview.MapPreviewMarker
import com.torvatec.app.bundle.map.preview.MapPreviewRenderer
import com.torvatec.app.bundle.map.preview.MapPreviewSpec
import com.torvatec.app.bundle.page.map.MapLocationActivity
import com.torvatec.app.bundle.page.map.Marker
import com.torvatec.app.bundle.util.DateUtil
import com.torvatec.app.bundle.util.MapUtil
import com.torvatec.app.bundle.util.showError
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Locale
import unnamed.formatString

@UI(R.layout.activity_list_space, immersionDark = false, statusBarColor = 0xFF191919.toInt())
@ToolBar(
    title = "能源记录",
    backIcon = R.mipmap.back,
    needBack = true,
    bg = R.color.bg_dark,
    txtColor = R.color.white
)
/**
 * The lateinit wrapper, renderer and binder are created in initView, so initView must run before
 * any row is bound or any preview is built.
 */
class EnergyLocalFragment : BaseFragment() {
    /**
     * The wrapper's data list holds every loaded record; convert reads it to get the previous
     * row's month, and the request source passes it on when it continues from an offset.
     */
    lateinit var refreshLoadWrapper: RecycleViewRefreshLoadWrapper<Pair<ArrayList<OliAndChargeHelper.OliChargeData>, Long>, OliAndChargeHelper.OliChargeData>
    /**
     * Page size sent with each request and also the paging threshold: haveNext reports more pages
     * only when a page holds at least 6 records, so a page of 5 ends paging.
     */
    val pageNum = 6
    private lateinit var previewRenderer: MapPreviewRenderer
    private lateinit var previewBinder: MapPreviewBinder

    /**
     * Ring colours: each background has the same RGB as its foreground at alpha 26 of 255, roughly
     * 10% opacity.
     */
    private companion object {
        val metricGreen = Color.rgb(138, 234, 239)
        val metricBlue = Color.rgb(94, 183, 255)
        val metricRed = Color.rgb(246, 118, 118)
        val metricCurrent = Color.WHITE
        val ringGreenBg = Color.argb(26, 138, 234, 239)
        val ringBlueBg = Color.argb(26, 94, 183, 255)
        val ringRedBg = Color.argb(26, 246, 118, 118)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        val vb = ActivityListSpaceBinding.bind(view)
        // The renderer gets the view lifecycle rather than the fragment's own lifecycle, so it
        // matches the lifetime of vb.root.
        previewRenderer = MapPreviewRenderer(requireActivity(), vb.root, viewLifecycleOwner.lifecycle)
        previewBinder = MapPreviewBinder(previewRenderer)
        refreshLoadWrapper = object : RecycleViewRefreshLoadWrapper<Pair<ArrayList<OliAndChargeHelper.OliChargeData>, Long>, OliAndChargeHelper.OliChargeData>(
            requireContext(),
            vb.space
        ) {
            override fun getListByData(data: Pair<ArrayList<OliAndChargeHelper.OliChargeData>, Long>): MutableList<OliAndChargeHelper.OliChargeData> {
                return data.first
            }

            // The Long from the loaded page becomes the offset the request source receives for the
            // following page.
            override fun getNextParam(data: Pair<ArrayList<OliAndChargeHelper.OliChargeData>, Long>, t: Any?): Any? {
                return data.second
            }

            override fun haveNext(data: Pair<ArrayList<OliAndChargeHelper.OliChargeData>, Long>): Boolean {
                return data.first.size >= pageNum
            }

            override fun onLoadError(t: Throwable?) {
                showError(requireActivity(), t?.message)
            }
        }
        refreshLoadWrapper.addItemViewDelegates(object : ItemViewDelegate<OliAndChargeHelper.OliChargeData> {
            override fun getItemViewLayoutId(): Int {
                return R.layout.item_oil_v2
            }

            override fun isForViewType(item: OliAndChargeHelper.OliChargeData, position: Int): Boolean {
                return true
            }

            override fun convert(
                holder: ViewHolder,
                oilItem: OliAndChargeHelper.OliChargeData,
                position: Int
            ) {
                // FLOOR rounding cuts the day count to one decimal, so 1.59 days shows as 1.5
                // rather than 1.6.
                val decimalFormat = DecimalFormat("0.#")
                decimalFormat.roundingMode = RoundingMode.FLOOR
                // Turns the millisecond duration into days as a float: 129,600,000 ms divided by
                // 86,400,000 gives 1.5.
                val days = oilItem.duration / (1000 * 60 * 60 * 24.toFloat())
                val vb = ItemOilV2Binding.bind(holder.itemView)

                val time = DateUtil.getTimeString(
                    oilItem.time,
                    "yyyy年MM月"
                )
                // the month header is hidden when the previous item is in the same month
                val showMonth = time == if (position > 0) DateUtil.getTimeString(
                    refreshLoadWrapper.data[position - 1].time,
                    "yyyy年MM月"
                ) else ""
                vb.month.visibility = if (showMonth) View.GONE else View.VISIBLE
                vb.month.text = time
                // Records without a position show only the date; records with one also show hour
                // and minute.
                vb.time.text = DateUtil.getTimeString(
                    oilItem.time,
                    if (oilItem.position == null) "yyyy年MM月dd日" else "yyyy年MM月dd日 HH:mm"
                )

                vb.valMil.text = "${formatString(oilItem.mileage, "0.#")}km"
                bindMapPreview(vb, oilItem)
                // The row shows only when the short text is non-empty, so a click can reach the
                // map only for records that have a position.
                vb.wLocation.visibility = if (oilItem.position?.shortTxt.isNullOrEmpty()) View.GONE else View.VISIBLE
                vb.wLocation.setOnClickListener {
                    if (oilItem.position != null) {
                        val intent =
                            Intent(requireActivity(), MapLocationActivity::class.java).apply {
                                putExtra(
                                    "center",
                                    Marker(
                                        oilItem.position!!.shortTxt ?: "位置",
                                        oilItem.position!!.lat,
                                        oilItem.position!!.lon,
                                        markerIconByType(oilItem.type)
                                    )
                                )
                            }
                        startActivity(intent)
                    }
                }

                vb.valXsDays.text = "${decimalFormat.format(days)}天"
                vb.valXsMil.text = "${formatString(oilItem.distance, "0.#")}km"
                vb.location.text = oilItem.position?.shortTxt ?: ""
                vb.labelChange.text = "能源变化"
                // The colours are set again on each bind, so a recycled row gets the same ring
                // styling every time.
                bindProgressStyle(vb)

                // Only types 0 (refuel) and 1 (charge) set the icon, the change texts, the hint
                // and the first ring.
                when (oilItem.type) {
                    0 -> {
                        vb.type.setImageResource(R.mipmap.jiayou)
                        vb.valChange.text =
                            "${formatString(oilItem.start, "0.##")}${oilItem.unit}~${
                                formatString(
                                    oilItem.end,
                                    "0.##"
                                )
                            }${oilItem.unit}"
                        vb.change.text = "${formatString(oilItem.end - oilItem.start, "0.##")}${oilItem.unit}"
                        vb.hint.text =
                            "本次加油行驶了${decimalFormat.format(days)}天/${
                                formatString(
                                    oilItem.distance,
                                    "0.#"
                                )
                            }km"

                        // When both percentages are set, the ring shows the percentage gained out
                        // of 360: 20% to 80% gives 360*60/100 = 216. Otherwise the raw amount is
                        // scaled by 5, so 30 units give 150.
                        if(oilItem.startPercent > 0 && oilItem.endPercent > 0){
                            vb.progress1.progress = 360 * (oilItem.endPercent- oilItem.startPercent)/100
                        }else {
                            vb.progress1.progress = ((oilItem.end - oilItem.start) * 5).toInt()
                        }
                    }

                    1 -> {
                        vb.type.setImageResource(R.mipmap.chongdianzhuang)
                        vb.valChange.text =
                            "${formatString(oilItem.start, "0.##")}${oilItem.unit}~${
                                formatString(
                                    oilItem.end,
                                    "0.##"
                                )
                            }${oilItem.unit}"
                        vb.change.text = "${formatString(oilItem.end - oilItem.start, "0.##")}${oilItem.unit}"
                        vb.hint.text =
                            "本次充电行驶了${decimalFormat.format(days)}天/${
                                formatString(
                                    oilItem.distance,
                                    "0.#"
                                )
                            }km"
                        // The change is scaled so that 100 units fill 360: going from 20 to 70
                        // gives 50*360/100 = 180.
                        vb.progress1.progress =
                            ((oilItem.end - oilItem.start) * 360 / 100)
                                .toInt()
                    }
                }

                // Thirty days fill the ring: 15 days gives 15*360/30 = 180, and 45 days gives 540,
                // which is more than one turn.
                vb.progress2.progress =
                    (days * 360 / 30)
                            .toInt()


                // 1000 km fill the ring, so 250 km gives 250*360/1000 = 90.
                vb.progress3.progress =
                    (oilItem.distance * 360 / 1000)
                        .toInt()
            }
        })
        // Each request asks for records from begin 0 up to end. When it continues, the records
        // already loaded are passed along with the offset.
        refreshLoadWrapper.addRequestSource {
            val begin = 0L
            // a positive Long offset is the time to continue from; anything else loads the first page
            Observable.just(it ?: 0).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).map { offset ->
                val hasOffset = offset is Long && offset > 0
                val end = if (offset is Long && offset > 0) offset else System.currentTimeMillis()
                OliAndChargeHelper.getOliAndChargeList(begin, end, pageNum, if (hasOffset) {
                    // Read on the io thread while continuing; the list must be non-null here,
                    // because a positive offset follows an earlier loaded page.
                    refreshLoadWrapper.data!!
                } else {
                    emptyList<OliAndChargeHelper.OliChargeData>()
                })
            }
        }
        refreshLoadWrapper.setEmptyView(LayoutInflater.from(requireActivity()).inflate(R.layout.view_common_empty, vb.root, false))
        refreshLoadWrapper.setFirstLoadingView(
            LayoutInflater.from(requireActivity()).inflate(R.layout.view_dialog_loading, vb.root, false)
        )
        // Starts the first request, then lets the preview renderer run.
        refreshLoadWrapper.load()
        previewRenderer.setPaused(false)
    }

    private fun bindProgressStyle(vb: ItemOilV2Binding) {
        vb.progress1.setColor(metricGreen)
        vb.progress1.setBgColor(ringGreenBg)
        vb.progress2.setColor(metricBlue)
        vb.progress2.setBgColor(ringBlueBg)
        vb.progress3.setColor(metricRed)
        vb.progress3.setBgColor(ringRedBg)
    }

    /**
     * Hides the map wrapper when the position is missing, fails isValid, or sanitize returns null.
     * Otherwise it shows the wrapper and binds a spec factory that receives the preview's width
     * and height in pixels. The preview and its overlay both open the same full map, with the
     * marker icon for the record type.
     */
    private fun bindMapPreview(vb: ItemOilV2Binding, oilItem: OliAndChargeHelper.OliChargeData) {
        val position = oilItem.position
        if (position == null || !position.isValid()) {
            vb.mapWrapper.visibility = View.GONE
            return
        }

        val sanitizedLatLng = MapPreviewCoordinateSanitizer.sanitize(position.lat, position.lon)
        if (sanitizedLatLng == null) {
            vb.mapWrapper.visibility = View.GONE
            return
        }

        vb.mapWrapper.visibility = View.VISIBLE
        previewBinder.bind(vb.mapPreview, vb.mapPlaceholder, vb.mapOverlay) { widthPx, heightPx ->
            createLocalEnergyPreviewSpec(oilItem, widthPx, heightPx)
        }
        val openMap = View.OnClickListener {
            startActivity(
                Intent(requireActivity(), MapLocationActivity::class.java).apply {
                    putExtra(
                        "center",
                        Marker(
                            position.shortTxt ?: "位置",
                            position.lat,
                            position.lon,
                            markerIconByType(oilItem.type)
                        )
                    )
                }
            )
        }
        vb.mapPreview.setOnClickListener(openMap)
        vb.mapOverlay.setOnClickListener(openMap)
    }

    /**
     * Works out the coordinate again instead of receiving it. A null result falls back to the
     * default China centre at zoom 4.2 with no marker, while a valid coordinate is zoomed to 14
     * with one pin.
     */
    private fun createLocalEnergyPreviewSpec(
        oilItem: OliAndChargeHelper.OliChargeData,
        widthPx: Int,
        heightPx: Int
    ): MapPreviewSpec {
        val position = oilItem.position
        val latLng = if (position?.isValid() == true) {
            MapPreviewCoordinateSanitizer.sanitize(position.lat, position.lon)
        } else {
            null
        }
        val camera = if (latLng != null) {
            MapPreviewCamera.Zoom(latLng, 14f)
        } else {
            MapPreviewCamera.Zoom(MapPreviewCoordinateSanitizer.defaultChinaCenter, 4.2f)
        }
        val lat = position?.lat ?: 0.0
        val lon = position?.lon ?: 0.0
        // The key joins type, time and both coordinates at six decimals, so rows that differ in
        // any of these get different keys. A missing position adds 0.000000 for each coordinate.
        return MapPreviewSpec(
            contentKey = "preview_v3_local_energy_${oilItem.type}_${oilItem.time}_${formatCoordinate(lat)}_${formatCoordinate(lon)}",
            widthPx = widthPx,
            heightPx = heightPx,
            camera = camera,
            markers = listOfNotNull(
                latLng?.let {
                    // Anchor 0.5, 0.95 puts the point near the bottom centre of the pin image.
                    MapPreviewMarker(
                        position = it,
                        drawableRes = R.mipmap.location_send_marker_ios,
                        widthPx = MapUtil.pinMarkerSizePx(),
                        heightPx = MapUtil.pinMarkerSizePx(),
                        anchorX = 0.5f,
                        anchorY = 0.95f
                    )
                }
            )
        )
    }

    /**
     * Locale.US keeps the decimal separator a dot whatever the device locale, so 31.2304 becomes
     * 31.230400 in the key.
     */
    private fun formatCoordinate(value: Double): String {
        return String.format(Locale.US, "%.6f", value)
    }

    /**
     * Type 0 gets the fuel station icon; every other type, not only 1, gets the charging icon.
     */
    private fun markerIconByType(type: Int): Int {
        return if (type == 0) R.mipmap.jiayouzhan else R.mipmap.chongdianzhuang
    }
}
