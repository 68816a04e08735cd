/*
 * Shows a Huawei map with markers passed in by intent (an optional centre marker, a list of extra
 * markers and circles), plus the vehicle's last known position and the saved home and work POIs.
 * onCreate reads the extras, then getMapAsync hands the map to initMap. initMap styles the map
 * and, in a main-thread coroutine, turns everything into MarkerOptions, draws it and focuses the
 * camera. A panel shows the selected point and lets the user send it to the vehicle or open it in
 * another map.
 */
package com.torvatec.app.bundle.page.map

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.base.framework.BaseActivity
import com.base.framework.annonation.UI
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.databinding.ActivityMapLocationBinding
import com.torvatec.app.bundle.helper.LocationHelper
import com.torvatec.app.bundle.manager.VehicleManager
import com.torvatec.app.bundle.page.poi.PoiManager
import com.torvatec.app.bundle.util.MapStyleCache
import com.torvatec.app.bundle.util.MapUtil
import com.torvatec.app.bundle.util.showError
import com.huawei.hms.maps.CameraUpdateFactory
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.model.CircleOptions
import com.huawei.hms.maps.model.LatLng
import com.huawei.hms.maps.model.LatLngBounds
import com.huawei.hms.maps.model.MarkerOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@UI(value = R.layout.activity_map_location, statusBarColor = Color.TRANSPARENT, immersion = true, immersionDark = false)
class MapLocationActivity : BaseActivity(){
    lateinit var binding: ActivityMapLocationBinding
    var mAMap : HuaweiMap? = null
    private var markers : ArrayList<Marker>? = null
    private var centerMarker : Marker? = null
    private var circleOptionsList :ArrayList<CircleOptions>? = null
    /**
     * The map view has to receive the activity lifecycle calls, so onDestroy, onResume and onPause
     * are forwarded along with onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.map.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        binding.map.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.map.onPause()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.navigationBarColor = Color.parseColor("#191919")
        binding = ActivityMapLocationBinding.bind(contentView)
        binding.vClose.setOnClickListener {
            finish()
        }
        // Any of these extras may be absent; a null list or marker just means nothing of that kind
        // is drawn.
        val markersList =  intent.getParcelableArrayListExtra<Marker>("markers");
        this.markers = markersList
        val center = intent.getParcelableExtra<Marker>("center")
        this.centerMarker = center
        val circle = intent.getParcelableArrayListExtra<CircleOptions>("circle")
        this.circleOptionsList = circle
        // Forwarded before getMapAsync so the map view can restore its own state.
        binding.map.onCreate(savedInstanceState)
        binding.map.getMapAsync { map ->
            mAMap = map
            initMap()
            // The map view is made visible only once the map reports that it has loaded.
            map.setOnMapLoadedCallback {
                binding.map.visibility = View.VISIBLE
            }
        }
    }

    private fun initMap(){
        // Returns silently if the map has not been delivered yet.
        val aMap = mAMap?:return
        aMap.setMapStyle(MapStyleCache.load(this@MapLocationActivity,R.raw.mapstyle_night_hms))
        aMap.uiSettings.setAllGesturesEnabled(true)
        aMap.uiSettings.isZoomControlsEnabled = false
        aMap.uiSettings.setMapToolbarEnabled(false)
        aMap.uiSettings.isMyLocationButtonEnabled = false
        lifecycleScope.launch(Dispatchers.Main) {
            val ctx = this@MapLocationActivity
            val binding = this@MapLocationActivity.binding
            val center = centerMarker?.run {
                MarkerOptions()
                    .icon(MapUtil.mapMarkerDescriptor(icon,ctx))
                    .title(title)
                    .position(LatLng(lat,lon))
            }
            val markers =markers?.map {
                MarkerOptions()
                    .icon(MapUtil.mapMarkerDescriptor(it.icon,ctx))
                    .position(LatLng(it.lat,it.lon))
            } ?: emptyList()

            // Shows the panel for one option, or hides it for null. With no title the label is
            // "lat,lon": a position of (31.2, 121.5) gives "31.2,121.5", while the send action
            // passes "121.5,31.2", longitude first.
            val updateSelected: (MarkerOptions?) -> Unit = { option ->
                if (option != null) {
                    binding.sendW.visibility = android.view.View.VISIBLE
                    val t = option.title
                    binding.title.text = if (!t.isNullOrEmpty()) t else "${option.position.latitude},${option.position.longitude}"
                    binding.vSend.setOnClickListener {
                        VehicleManager.sendPoi(ctx,"${option.position.longitude},${option.position.latitude}")
                    }
                    binding.vMap.setOnClickListener {
                        LocationHelper.showLocationInMap(ctx,option.position.latitude,option.position.longitude,if(option.title.isNullOrEmpty()) "${option.position.latitude},${option.position.longitude}" else option.title,"")
                    }
                } else {
                    binding.sendW.visibility = android.view.View.INVISIBLE
                }
            }

            val status = VehicleManager.getStatus()
            // The car marker is centred on its anchor, lies flat and is rotated by heading. It
            // stays null when there is no status or the position is not valid.
            val vehicleMarker = status?.let {
                if (it.position.isValid()) {
                    MarkerOptions().anchor(0.5f, 0.5f).icon(MapUtil.carDescriptor(ctx))
                        .title(it.position.shortTxt ?: "车辆位置")
                        .position(
                            com.huawei.hms.maps.model.LatLng(
                                it.position.lat,
                                it.position.lon
                            )
                        )
                        .flat(true)
                        .rotation(it.position.heading)
                } else null
            }
            val b = ArrayList(markers)
            val home = PoiManager.homePoi()
            val work = PoiManager.workPoi()
            // Each is inserted at index 0, so with both saved, work comes first and home second,
            // ahead of the intent markers; neither can be clicked.
            if(home != null){
                b.add(
                    0,
                    MarkerOptions().title("家庭")
                        .position(com.huawei.hms.maps.model.LatLng(home.lat(), home.lon()))
                        .clickable(false)
                        .icon(
                            MapUtil.mapMarkerDescriptor(
                                R.drawable.poi_home,ctx
                            )
                        )
                )
            }
            if(work != null){
                b.add(
                    0,
                    MarkerOptions().title("工作")
                        .position(com.huawei.hms.maps.model.LatLng(work.lat(), work.lon()))
                        .clickable(false)
                        .icon(
                            MapUtil.mapMarkerDescriptor(
                                R.drawable.poi_work,ctx
                            )
                        )
                )
            }

            val builder = LatLngBounds.builder()
            // The vehicle and centre markers go last, so the final order is work, home, intent
            // markers, vehicle, centre.
            vehicleMarker?.run {
                b.add(this)
            }
            center?.run {
                b.add(this)
            }
            // Circles are drawn before any marker.
            circleOptionsList?.forEach {
                aMap.addCircle(it)
            }
            b.forEach {
                aMap.addMarker(it)
            }
            markers.forEach {
                builder.include(it.position)
            }
            // The centre marker wins: it is selected and the camera jumps to it at zoom 16. Only
            // without one does the vehicle marker take that role; with neither, the panel stays as
            // laid out and the camera is not moved.
            center?.run {
                updateSelected(this)
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 16f))
            } ?: run {
                vehicleMarker?.run {
                    updateSelected(this)
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 16f))
                }
            }

            // Uses the status read once when the map was set up, so it recentres on that position
            // rather than a fresh one. The options built here are never added to the map; they
            // only drive the panel and the animated camera move, which keeps the current zoom.
            binding.dingwei.setOnClickListener {
                if(status != null && status.position.isValid()){
                    MarkerOptions().anchor(0.5f, 0.5f).icon(MapUtil.carDescriptor(ctx))
                        .title(status.position.shortTxt ?: "车辆位置")
                        .position(
                            com.huawei.hms.maps.model.LatLng(
                                status.position.lat,
                                status.position.lon
                            )
                        )
                        .flat(true)
                        .rotation(status.position.heading)
                            .apply {
                                aMap.animateCamera(CameraUpdateFactory.newLatLng(com.huawei.hms.maps.model.LatLng(status.position.lat,status.position.lon)))
                                updateSelected(this)
                            }
                }else{
                    showError(ctx,"车辆位置未获取")
                }

            }
        }
    }
}
