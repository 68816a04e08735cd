/*
 * A bottom sheet that fetches the user's vehicle list from a remote service and lets them pick
 * one. After the view is created, it wires a VehicleAdapter to the caller's callback and starts
 * fetchVehicles. That runs the blocking request and the JSON parsing on an IO coroutine tied to
 * the view's lifecycle, then hands the result to the adapter on the main thread. Any failure is
 * only printed, and the list stays empty.
 */
package com.torvatec.app.bundle.widget.wanneng

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.UserCenter
import com.torvatec.app.bundle.model.net.Requests
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.Headers.Companion.toHeaders
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

class VehicleBottomSheet(
    private val onVehicleSelected: ((Vehicle) -> Unit)? = null
) : BottomSheetDialogFragment() {

    /**
     * Set in onViewCreated before fetchVehicles runs, so the coroutine always finds it set. A
     * sheet dismissed early never sets it, and it never fetches either.
     */
    private lateinit var vehicleAdapter: VehicleAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bottom_sheet_vehicle, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A sheet the system re-created (rotation, process death) has no callback: it goes.
        val onVehicleSelected = onVehicleSelected ?: return dismiss()

        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerViewVehicles)!!
        recyclerView.layoutManager = LinearLayoutManager(context)
        vehicleAdapter = VehicleAdapter(onVehicleSelected)
        recyclerView.adapter = vehicleAdapter

        fetchVehicles()
    }

    private fun fetchVehicles() {
        // The view's lifecycle scope, not the fragment's, ties this work to the view. Blocking
        // network I/O needs the IO dispatcher.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            try {
                val responseString = requestVehicleList()
                val vehicles = parseVehicleResponse(responseString)
                // Adapter updates must happen on the main thread. If the view's scope is
                // cancelled, this switch throws and the catch below absorbs it.
                withContext(Dispatchers.Main) {
                    vehicleAdapter.submitList(vehicles)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Blocking POST with an empty JSON object as its body. It returns the raw body text, or throws
     * if the status is outside 200 to 299 or the body is missing.
     */
    private fun requestVehicleList(): String {
        val client = Requests.getClient()
        val body = "{}".toRequestBody()
        val request = Request.Builder()
            .url("https://myprofile.torvatec.com.cn/eadrax-vcs/v5/vehicle-list")
            .headers(
                mapOf(
                    "user-agent" to "Dart/3.3 (dart:io)",
                    "x-user-agent" to "android(29);bmw;5.1.0(40054);cn",
                    "bmw-units-preferences" to "d=KM;v=L;p=B;ec=KWH100KM;fc=L100KM;em=GKM;",
                    "x-identity-provider" to "gcdm",
                    "accept-language" to "zh-CN",
                    "x-raw-locale" to "zh-CN",
                    "authorization" to "Bearer ${UserCenter.tokenV2}",
                    "Content-Type" to "application/json; charset=utf-8",
                    "Connection" to "Keep-Alive"
                ).toHeaders()
            )
            .post(body)
            .build()

        // use closes the response on both the return and the throw paths.
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw Exception("Unexpected response: ${response.code}")
            return response.body?.string() ?: throw Exception("Response body is null")
        }
    }

    /**
     * Expects a top-level mappingInfos array whose entries each hold a cnData object with model
     * and vin. One missing key throws and discards the whole list, not just that entry. Two
     * entries give two Vehicles in array order, and an empty array gives an empty list.
     */
    private fun parseVehicleResponse(json: String): List<Vehicle> {
        val jsonObject = JSONObject(json)
        val mappingInfos = jsonObject.getJSONArray("mappingInfos")
        val vehicles = mutableListOf<Vehicle>()
        for (i in 0 until mappingInfos.length()) {
            val cnData = mappingInfos.getJSONObject(i).getJSONObject("cnData")
            val model = cnData.getString("model")
            val vin = cnData.getString("vin")
            vehicles.add(Vehicle(model, vin))
        }
        return vehicles
    }
}
