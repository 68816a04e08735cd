/*
 * A full-height bottom sheet lets the user search places by keyword, pick one from a list, preview
 * it on a map beside the vehicle, and then either send it to the vehicle or pass it to a callback
 * the caller supplies. A search runs as a coroutine tied to the view lifecycle, and its results
 * fill the adapter. The selectedDestination field is the shared state that the list rows, the
 * action button and the map all read again after each change. The vehicle position from
 * VehicleManager gates searching in send mode and centres the query in both modes. Every lifecycle
 * event is forwarded to the map view, and view-touching code checks _binding, which is null once
 * the view is destroyed.
 */
package com.torvatec.app.bundle.page.poi

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.UserCenter
import com.torvatec.app.bundle.databinding.ActivitySendLocationBinding
import com.torvatec.app.bundle.databinding.ItemSendLocationDestinationBinding
import com.torvatec.app.bundle.manager.VehicleManager
import com.torvatec.app.bundle.model.bean.Position
import com.torvatec.app.bundle.model.net.BMWV2Api
import com.torvatec.app.bundle.model.net.Destination
import com.torvatec.app.bundle.model.net.Search
import com.torvatec.app.bundle.model.net.SearchOptions
import com.torvatec.app.bundle.model.net.SearchRequest
import com.torvatec.app.bundle.model.net.ToggleOptions
import com.torvatec.app.bundle.util.MapStyleCache
import com.torvatec.app.bundle.util.MapUtil
import com.torvatec.app.bundle.util.showError
import com.torvatec.app.bundle.util.showInfo
import com.torvatec.report.ReportCenter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.huawei.hms.maps.CameraUpdateFactory
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.model.LatLng
import com.huawei.hms.maps.model.LatLngBounds
import com.huawei.hms.maps.model.MarkerOptions
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor. The fragment
 * framework uses that constructor when it recreates the sheet, so a recreated instance runs in
 * send mode with no callback and no initial keyword.
 */
class SendLocationSheetDialog(
    private val sourcePage: String = "page:controller",
    private val actionMode: ActionMode = ActionMode.SEND_TO_CAR,
    private val onDestinationSelected: ((Destination) -> Unit)? = null,
    private val initialKeyword: String? = null,
    private val autoSearchOnStart: Boolean = false,
    private val autoSelectFirstResult: Boolean = false,
) : BottomSheetDialogFragment() {
    private var _binding: ActivitySendLocationBinding? = null
    /**
     * This accessor throws after onDestroyView nulls _binding, so lifecycle callbacks and deferred
     * work use _binding directly instead.
     */
    private val binding get() = _binding!!

    /**
     * This is set only inside the getMapAsync callback, so renderMap does nothing until the map is
     * ready.
     */
    private var map: HuaweiMap? = null
    /**
     * At most one search is tracked. It is cancelled before a new search starts, when the text
     * becomes blank, and in onDestroyView.
     */
    private var currentSearchJob: Job? = null
    /**
     * This is compared with == against each row item, so whichever row equals it is drawn as
     * selected. It is also the only thing that enables the primary button.
     */
    private var selectedDestination: Destination? = null
    /**
     * The adapter is lazy because requireContext needs an attached fragment; it is first touched
     * in initRecycler.
     */
    private val adapter by lazy {
        object : CommonAdapter<Destination>(
            requireContext(),
            R.layout.item_send_location_destination,
            mutableListOf()
        ) {
            override fun convert(holder: ViewHolder, item: Destination, position: Int) {
                // Binds to the recycled row view on every call rather than caching a binding per
                // holder.
                val binding = ItemSendLocationDestinationBinding.bind(holder.convertView)
                val selected = selectedDestination == item

                binding.name.text = item.name
                // A missing formatted address shows as an empty line.
                binding.address.text = item.address.formatted.orEmpty()
                binding.itemRoot.isSelected = selected
                binding.selectionBadge.setBackgroundResource(
                    if (selected) R.drawable.bg_send_location_selection_badge_selected
                    else R.drawable.bg_send_location_selection_badge
                )
                binding.selectionIcon.visibility = if (selected) View.VISIBLE else View.GONE

                // The listener is replaced on each bind, so it always captures the item currently
                // shown in this row.
                binding.root.setOnClickListener {
                    selectDestination(item)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated instance cannot get the geofence callback back, so it closes instead.
        if (savedInstanceState?.getBoolean(KEY_GEOFENCE_MODE) == true &&
            (actionMode != ActionMode.SELECT_FOR_GEOFENCE || onDestinationSelected == null)
        ) {
            // Because a recreated instance falls back to the constructor defaults, actionMode is
            // SEND_TO_CAR here, so a saved geofence flag leads straight to dismissal.
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The sheet is shaped in the show listener because the design_bottom_sheet view only
        // exists once the dialog is shown.
        return BottomSheetDialog(
            requireContext(),
            R.style.dialog_bottom_sheet_common
        ).apply {
            setOnShowListener {
                configureExpandedSheet(this)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is not attached here; the dialog fragment places the returned root itself.
        _binding = ActivitySendLocationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The map view needs its own onCreate with the saved state before any other forwarded
        // lifecycle call.
        binding.map.onCreate(savedInstanceState)
        initRecycler()
        initSearch()
        initActionButton()
        initMap()
        // This runs after initMap, but renderMap inside it does nothing until the map loads; the
        // load callback draws the map again.
        refreshVehicleState()
        // This runs last, so the search field is already enabled or disabled before a keyword is
        // filled in.
        applyInitialKeywordIfNeeded()
    }

    override fun onStart() {
        super.onStart()
        (dialog as? BottomSheetDialog)?.let(::configureExpandedSheet)
        _binding?.map?.onStart()
    }

    override fun onResume() {
        super.onResume()
        _binding?.map?.onResume()
        if (_binding != null) {
            // The vehicle position may have changed while paused, so search availability, markers
            // and the empty-map notice are recomputed.
            refreshVehicleState()
        }
    }

    override fun onPause() {
        _binding?.map?.onPause()
        super.onPause()
    }

    override fun onStop() {
        _binding?.map?.onStop()
        super.onStop()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        _binding?.map?.onLowMemory()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets onCreate recognise a recreated geofence sheet, whose callback cannot be restored.
        outState.putBoolean(KEY_GEOFENCE_MODE, actionMode == ActionMode.SELECT_FOR_GEOFENCE)
        _binding?.map?.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        // Cancels the in-flight search before the binding is dropped, so no result arrives for a
        // view that is gone.
        currentSearchJob?.cancel()
        _binding?.map?.onDestroy()
        map = null
        _binding = null
        super.onDestroyView()
    }

    /**
     * Each mode carries its own title, subtitle and button text, applied in initSearch and
     * initActionButton.
     */
    enum class ActionMode(
        @StringRes val titleRes: Int,
        @StringRes val subtitleRes: Int,
        @StringRes val actionTextRes: Int,
    ) {
        SEND_TO_CAR(
            R.string.send_location_title,
            R.string.send_location_subtitle,
            R.string.send_location_action
        ),
        SELECT_FOR_GEOFENCE(
            R.string.send_location_geofence_title,
            R.string.send_location_geofence_subtitle,
            R.string.send_location_geofence_action
        )
    }

    private fun initRecycler() {
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.adapter = adapter
    }

    private fun initSearch() {
        binding.pageTitle.setText(actionMode.titleRes)
        binding.pageSubtitle.setText(actionMode.subtitleRes)
        binding.searchAction.setOnClickListener { performSearch() }
        // Searches on the keyboard's search or done action, or on the Enter key release. It
        // returns true only then, to consume the event.
        binding.searchTxt.setOnEditorActionListener { _, actionId, event ->
            val shouldSearch = actionId == EditorInfo.IME_ACTION_SEARCH ||
                    actionId == EditorInfo.IME_ACTION_DONE ||
                    (event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP)
            if (shouldSearch) {
                performSearch()
                true
            } else {
                false
            }
        }
        binding.searchTxt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Typing never starts a search. Only emptying the field acts: it cancels the
                // pending search and resets the list and map.
                if (s.isNullOrBlank()) {
                    currentSearchJob?.cancel()
                    clearResults()
                }
            }

            override fun afterTextChanged(s: Editable?) = Unit
        })
    }

    private fun initActionButton() {
        binding.primaryActionButton.setText(actionMode.actionTextRes)
        binding.primaryActionButton.setOnClickListener {
            // The button is disabled without a selection; this guard also covers clicks that still
            // get through.
            val destination = selectedDestination ?: return@setOnClickListener
            when (actionMode) {
                ActionMode.SEND_TO_CAR -> {
                    // The context is read before dismissing, so sendPoi gets a context that does
                    // not depend on the fragment staying attached.
                    val context = requireContext()
                    ReportCenter.up("sendpoi", sourcePage)
                    dismissAllowingStateLoss()
                    VehicleManager.sendPoi(context, destination)
                }

                ActionMode.SELECT_FOR_GEOFENCE -> {
                    // The callback runs before dismissal, while the sheet is still attached.
                    onDestinationSelected?.invoke(destination)
                    dismissAllowingStateLoss()
                }
            }
        }
        // Starts disabled, since nothing is selected yet.
        refreshActionButton()
    }

    private fun initMap() {
        binding.map.getMapAsync { huaweiMap ->
            map = huaweiMap
            huaweiMap.setMapStyle(
                MapStyleCache.load(
                    requireContext(),
                    R.raw.mapstyle_night_hms
                )
            )
            // Gestures stay on, but the built-in zoom, toolbar and my-location controls are
            // hidden.
            huaweiMap.uiSettings.setAllGesturesEnabled(true)
            huaweiMap.uiSettings.isZoomControlsEnabled = false
            huaweiMap.uiSettings.isMapToolbarEnabled = false
            huaweiMap.uiSettings.isMyLocationButtonEnabled = false
            huaweiMap.setOnMapLoadedCallback {
                // The map view is revealed only once the map has loaded; markers are then drawn
                // from the current state.
                _binding?.map?.visibility = View.VISIBLE
                renderMap()
            }
        }
    }

    private fun refreshVehicleState() {
        val position = vehiclePosition()
        val hasPosition = position != null
        // Example: in send mode with no vehicle position, search is disabled and the empty-map
        // notice shows. In geofence mode, search stays enabled and the notice stays hidden.
        val canSearch = hasPosition || actionMode == ActionMode.SELECT_FOR_GEOFENCE
        binding.mapEmpty.visibility = if (hasPosition || actionMode != ActionMode.SEND_TO_CAR) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding.searchTxt.isEnabled = canSearch
        binding.searchAction.isEnabled = canSearch
        binding.searchAction.alpha = if (canSearch) 1f else 0.4f
        if (!canSearch) {
            clearResults()
        } else if (adapter.datas.isEmpty()) {
            showState(R.string.send_location_search_prompt)
        }
        renderMap()
    }

    private fun vehiclePosition(): Position? {
        // Returns null when there is no status or position, or when Position::isValid rejects it.
        return VehicleManager.status?.position?.takeIf(Position::isValid)
    }

    /**
     * The automatic search from applyInitialKeywordIfNeeded passes true and leaves the keyboard
     * alone.
     */
    private fun performSearch(skipHideKeyboard: Boolean = false) {
        if (!skipHideKeyboard) {
            hideKeyboard()
        }
        val keyword = binding.searchTxt.text?.toString()?.trim().orEmpty()
        if (keyword.isEmpty()) {
            clearResults()
            return
        }

        val position = vehiclePosition()
        // Send mode needs the vehicle. Geofence mode goes on and searches with a null position.
        if (position == null && actionMode == ActionMode.SEND_TO_CAR) {
            showState(R.string.send_location_vehicle_unavailable)
            showInfo(requireContext(), getString(R.string.send_location_vehicle_unavailable))
            return
        }

        // Drops the previous job and selection before loading, so stale results or markers never
        // mix with the new query.
        currentSearchJob?.cancel()
        selectedDestination = null
        adapter.notifyDataSetChanged()
        refreshActionButton()
        renderMap()
        showLoading()
        currentSearchJob = viewLifecycleOwner.lifecycleScope.launch {
            try {
                // The network call runs on the IO dispatcher; a null response becomes an empty
                // list.
                val destinations = withContext(Dispatchers.IO) {
                    BMWV2Api.service.simpleSearch(
                        UserCenter.tokenV2.orEmpty(),
                        position?.lon ?: 0.0,
                        position?.lat ?: 0.0,
                        SearchRequest(
                            Search(keyword),
                            SearchOptions(
                                "${position?.lat ?: 0.0},${position?.lon ?: 0.0}",
                                10
                            ),
                            ToggleOptions(true)
                        )
                    )?.destinations.orEmpty()
                }
                // The view may have been destroyed while the request ran.
                if (_binding != null) {
                    showResults(destinations)
                }
            } catch (e: CancellationException) {
                // On the JVM, coroutine cancellation is this exception type, so it is rethrown to
                // let the job end quietly instead of showing an error.
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
                if (_binding != null) {
                    // Any other failure shows the error state in the list area and a separate
                    // error message.
                    showState(R.string.send_location_search_error)
                    showError(requireContext(), getString(R.string.send_location_search_error))
                }
            }
        }
    }

    private fun showResults(destinations: List<Destination>) {
        // Only the map-share entry point auto-selects. There the first result, if any, becomes
        // selected, the button is enabled and its marker is drawn.
        selectedDestination = if (autoSelectFirstResult) destinations.firstOrNull() else null
        adapter.datas.clear()
        adapter.datas.addAll(destinations)
        adapter.notifyDataSetChanged()
        binding.loading.visibility = View.GONE
        // An empty result hides the list and shows the empty-search text instead.
        binding.recycler.visibility = if (destinations.isEmpty()) View.GONE else View.VISIBLE
        binding.stateText.visibility = if (destinations.isEmpty()) View.VISIBLE else View.GONE
        if (destinations.isEmpty()) {
            binding.stateText.setText(R.string.send_location_search_empty)
        }
        refreshActionButton()
        renderMap()
    }

    private fun applyInitialKeywordIfNeeded() {
        // A blank or missing keyword leaves the field untouched.
        val keyword = initialKeyword?.trim().orEmpty()
        if (keyword.isEmpty()) return
        binding.searchTxt.setText(keyword)
        // Moves the cursor to the end of the prefilled text.
        binding.searchTxt.setSelection(keyword.length)
        if (autoSearchOnStart) {
            // Deferred with post so the search runs after the view is set up, and checked again
            // because the view may be gone by then.
            binding.searchTxt.post {
                if (_binding != null) {
                    performSearch(skipHideKeyboard = true)
                }
            }
        }
    }

    private fun clearResults() {
        selectedDestination = null
        adapter.datas.clear()
        adapter.notifyDataSetChanged()
        showState(
            if (vehiclePosition() == null && actionMode == ActionMode.SEND_TO_CAR) {
                R.string.send_location_vehicle_unavailable
            } else {
                R.string.send_location_search_prompt
            }
        )
        refreshActionButton()
        renderMap()
    }

    private fun showLoading() {
        binding.loading.visibility = View.VISIBLE
        binding.recycler.visibility = View.GONE
        binding.stateText.visibility = View.GONE
    }

    private fun showState(@StringRes textRes: Int) {
        binding.loading.visibility = View.GONE
        binding.recycler.visibility = View.GONE
        binding.stateText.visibility = View.VISIBLE
        binding.stateText.setText(textRes)
    }

    private fun selectDestination(destination: Destination) {
        selectedDestination = destination
        hideKeyboard()
        // Rebinds all rows, so the previously selected row loses its badge and icon.
        adapter.notifyDataSetChanged()
        refreshActionButton()
        renderMap()
    }

    private fun refreshActionButton() {
        val enabled = selectedDestination != null
        binding.primaryActionButton.isEnabled = enabled
        binding.primaryActionButton.alpha = if (enabled) 1f else 0.45f
    }

    private fun renderMap() {
        // Each call clears and redraws every marker from the current vehicle position and
        // selection.
        val googleMap = map ?: return
        val vehiclePosition = vehiclePosition()
        val destination = selectedDestination

        googleMap.clear()

        vehiclePosition?.let {
            // The vehicle marker is centred on its point, laid flat and rotated to the vehicle
            // heading. The literal title is used when shortTxt is null.
            googleMap.addMarker(
                MarkerOptions()
                    .anchor(0.5f, 0.5f)
                    .icon(MapUtil.carDescriptor(requireActivity()))
                    .title(it.shortTxt ?: "车辆位置")
                    .position(LatLng(it.lat, it.lon))
                    .flat(true)
                    .rotation(it.heading.toFloat())
            )
        }

        destination?.let {
            googleMap.addMarker(
                MarkerOptions()
                    .anchor(0.5f, 0.95f)
                    .icon(MapUtil.shareLocationDescriptor(requireActivity()))
                    .title(it.name)
                    .position(LatLng(it.location.latitude, it.location.longitude))
            )
        }

        // Frame both markers when they differ, otherwise zoom to whichever one exists.
        binding.map.post {
            when {
                vehiclePosition != null && destination != null && (
                        vehiclePosition.lat != destination.location.latitude ||
                                vehiclePosition.lon != destination.location.longitude
                        ) -> {
                    val boundsBuilder = LatLngBounds.Builder()
                        .include(LatLng(vehiclePosition.lat, vehiclePosition.lon))
                        .include(LatLng(destination.location.latitude, destination.location.longitude))
                    // 120 px of padding keeps both markers away from the map edges.
                    googleMap.animateCamera(
                        CameraUpdateFactory.newLatLngBounds(
                            boundsBuilder.build(),
                            120
                        )
                    )
                }

                destination != null -> {
                    googleMap.animateCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            LatLng(destination.location.latitude, destination.location.longitude),
                            16f
                        )
                    )
                }

                // With only the vehicle, the camera jumps without animation.
                vehiclePosition != null -> {
                    googleMap.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            LatLng(vehiclePosition.lat, vehiclePosition.lon),
                            16f
                        )
                    )
                }
            }
        }
    }

    private fun hideKeyboard() {
        // Returns quietly when the fragment is already detached.
        val context = context ?: return
        val imm = context.getSystemService(InputMethodManager::class.java)
        imm?.hideSoftInputFromWindow(binding.searchTxt.windowToken, 0)
        binding.searchTxt.clearFocus()
    }

    // Full-height transparent sheet that opens expanded and skips the collapsed state.
    private fun configureExpandedSheet(dialog: BottomSheetDialog) {
        // This is the material library's container view for the sheet's content.
        val sheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
        sheet?.layoutParams = sheet?.layoutParams?.apply {
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        sheet?.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                android.R.color.transparent
            )
        )
        sheet?.requestLayout()

        val behavior = dialog.behavior
        // The peek height equals the screen height and the expanded offset is 0, so the sheet
        // always opens fully expanded, and a downward drag hides it without stopping at a
        // collapsed state.
        behavior.skipCollapsed = true
        behavior.isFitToContents = false
        behavior.expandedOffset = 0
        behavior.peekHeight = resources.displayMetrics.heightPixels
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    companion object {
        private const val TAG = "SendLocationSheetDialog"
        /**
         * Written in onSaveInstanceState and read in onCreate.
         */
        private const val KEY_GEOFENCE_MODE = "send_location_geofence_mode"

        /**
         * Opens the sheet in send mode, with an empty field and nothing selected.
         */
        fun show(
            fragmentManager: FragmentManager,
            sourcePage: String = "page:controller",
        ) {
            SendLocationSheetDialog(sourcePage = sourcePage).show(fragmentManager, TAG)
        }

        /**
         * The callback lives only in this instance. If the sheet is recreated, onCreate dismisses
         * it, and the callback is never called.
         */
        fun showForGeofence(
            fragmentManager: FragmentManager,
            sourcePage: String = "page:geofence",
            onDestinationSelected: (Destination) -> Unit,
        ) {
            SendLocationSheetDialog(
                sourcePage = sourcePage,
                actionMode = ActionMode.SELECT_FOR_GEOFENCE,
                onDestinationSelected = onDestinationSelected
            ).show(fragmentManager, TAG)
        }

        /**
         * Prefills the keyword, searches at once and preselects the first result; the user still
         * presses the button to send it.
         */
        fun showForMapShare(
            fragmentManager: FragmentManager,
            keyword: String,
            sourcePage: String = "page:mapshare",
        ) {
            SendLocationSheetDialog(
                sourcePage = sourcePage,
                actionMode = ActionMode.SEND_TO_CAR,
                initialKeyword = keyword,
                autoSearchOnStart = true,
                autoSelectFirstResult = true
            ).show(fragmentManager, TAG)
        }
    }
}
