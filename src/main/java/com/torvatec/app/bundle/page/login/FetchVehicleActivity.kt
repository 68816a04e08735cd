/*
 * Screen that loads the signed-in user's vehicles, fetches a status record for each one, and
 * either picks the only vehicle automatically or lists them for the user to tap. The `request`
 * method runs the network work in `lifecycleScope` and gives each result to `onVehicleSelectMap`,
 * which passes it on to `onVehicleSelect`. `onVehicleSelect` saves the chosen vehicle in
 * `VehicleManager.sp`, stores the parsed status, refreshes widgets and opens the main screen. The
 * `bind` and `vehicles` fields are shared state that `loading` reads to decide which views are
 * visible.
 */
package com.torvatec.app.bundle.page.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import com.base.framework.BaseActivity
import com.base.framework.annonation.UI
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.UserCenter
import com.torvatec.app.bundle.databinding.ActivityFetchVehicleBinding
import com.torvatec.app.bundle.databinding.ViewVehicleSelectBinding
import com.torvatec.app.bundle.manager.VehicleManager
import com.torvatec.app.bundle.model.bean.CnData
import com.torvatec.app.bundle.model.bean.VehicleInfo
import com.torvatec.app.bundle.model.bean.vehicleStatusV3Parser
import com.torvatec.app.bundle.model.net.BMWV2Api
import com.torvatec.app.bundle.naviToMain
import com.torvatec.app.bundle.util.showError
import com.torvatec.app.bundle.util.showWarning
import com.torvatec.app.bundle.widget.BMWWidgetProvider
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@UI(immersion = true, statusBarColor = 0xFFFFFF, value = R.layout.activity_fetch_vehicle)
class FetchVehicleActivity : BaseActivity() {

    /**
     * Stays null when `onCreate` sends the user to login, so every later use goes through safe
     * calls.
     */
    var bind: ActivityFetchVehicleBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This check runs before binding, so a logged-out user never reaches `request`.
        if (!UserCenter.isLogin()) {
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
            return
        }
        bind = ActivityFetchVehicleBinding.bind(contentView)
        bind?.btnRetry?.setOnClickListener {
            request()
        }
        bind?.logout?.setOnClickListener {
            UserCenter.logout()
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
        }
        request()
    }

    var loading: Boolean = false
    /**
     * Visibility depends on `vehicles`, so callers set that list first. For example, `show=false`
     * with an empty list shows retry and logout and hides the scroll area.
     */
    fun loading(show: Boolean) {
        bind?.refresh?.visibility = if (show) View.VISIBLE else View.GONE
        bind?.btnRetry?.visibility = if (!show && vehicles.isEmpty()) View.VISIBLE else View.GONE
        bind?.logout?.visibility = if (!show) View.VISIBLE else View.GONE
        bind?.scroll?.visibility = if (!show && vehicles.isNotEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Each pair holds a vehicle's status JSON and its list entry. The list is only assigned when
     * two or more vehicles have a status.
     */
    var vehicles: List<Pair<JsonObject, CnData>> = listOf()

    /**
     * Builds a JsonObject from the four CnData fields, so `onVehicleSelect` always gets the same
     * JSON shape for the vehicle.
     */
    private fun onVehicleSelectMap(m: Pair<JsonObject, CnData>) {
        val cn = m.second
        val cnData = JsonObject()
        cnData.addProperty("vin", cn.vin)
        cnData.addProperty("model", cn.model)
        cnData.addProperty("brand", cn.brand)
        cnData.addProperty("licensePlate", cn.licensePlate)
        onVehicleSelect(m.first to cnData)
    }

    private fun onVehicleSelect(m: Pair<JsonObject, JsonObject>) {
        val row = m.first
        val cn = m.second
        // The model is saved before parsing and is reset to empty below if parsing returns null.
        VehicleManager.sp.setString("__select_model", cn.toString())
        // A missing `state` object or flag counts as unsupported. This only shows a warning and
        // does not stop the selection.
        val isLinkDrive = row["state"]?.asJsonObject?.get("isLscSupported")?.asBoolean ?: false
        if (!isLinkDrive) {
            showWarning("当前车辆可能不支持互联驾驶")
        }
        val vehicleStatus = vehicleStatusV3Parser(row, cn)
        if (vehicleStatus == null) {
            VehicleManager.sp.setString("__select_model", "")
            showError("车辆信息获取异常")
            loading(false)
            return
        }
        // The status update on IO finishes before widgets refresh and navigation, so the main
        // screen starts with the stored status.
        lifecycleScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                VehicleManager.vehiclesStatusUpdate(VehicleInfo(vehicleStatus))
            }
            BMWWidgetProvider.UI.refreshWidgets(this@FetchVehicleActivity)
            naviToMain(this@FetchVehicleActivity)
            finish()
        }
    }

    fun request() {
        // The visible refresh view serves as the in-progress flag, so repeated taps on retry do
        // not start parallel loads.
        if (bind?.refresh?.visibility == View.VISIBLE) return // 正在加载 请等待
        this.loading(true)
        lifecycleScope.launch {
            val (allVehics, msg) = VehicleListManager.getList(true)
            if (!msg.isNullOrEmpty()) {
                loading(false)
                this@FetchVehicleActivity.showError(msg)
                return@launch
            }
            if (allVehics.isEmpty()) {
                loading(false)
                this@FetchVehicleActivity.showError("未查询到支持互联驾驶的车辆，请检查重试")
                return@launch
            }
            // The token is read once and used for every status call in this pass.
            val secret = UserCenter.getTokenV2()
            // Entries without a VIN are dropped. The rest are requested one after another, and any
            // that throw are logged and left out. For example, three vehicles with one failure
            // give two pairs, which shows the picker.
            val allSupportVehics =
                allVehics.filter { !it.vin.isNullOrEmpty() }.mapNotNull {
                    val v: JsonObject? = withContext(Dispatchers.IO) {
                        try {
                            BMWV2Api.service.vehiclesStatusV2Suspend(
                                "Bearer ${secret}", it.vin!!
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }
                    if (v == null) return@mapNotNull null
                    v to it
                }
            if (allSupportVehics.isEmpty()) {
                loading(false)
                this@FetchVehicleActivity.showError("车辆信息获取失败，请稍后重试")
                return@launch
            }
            // 只有一辆车时 直接选择 不用询问
            if (allSupportVehics.size == 1) {
                onVehicleSelectMap(allSupportVehics.first())
                return@launch
            }
            // Assigned before `loading(false)` so the scroll area becomes visible and retry stays
            // hidden.
            vehicles = allSupportVehics
            loading(false)
            // Clears rows from an earlier load before adding new ones.
            bind?.vGroup?.removeAllViews()
            vehicles.forEach { m ->
                val vc = ViewVehicleSelectBinding.inflate(layoutInflater)
                vc.vModel.text = m.second.model
                vc.vVin.text = m.second.vin
                val isLinkDrive = m.first["state"]?.asJsonObject?.get("isLscSupported")?.asBoolean ?: false
                vc.tag.text = if (isLinkDrive) "支持互联驾驶" else "不支持互联驾驶"
                vc.tag.setBackgroundColor(if (isLinkDrive) 0xFF00FF00.toInt() else 0xFFFF0000.toInt())
                vc.root.setOnClickListener {
                    onVehicleSelectMap(m)
                }
                val lp = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // The margin value is in raw pixels, not dp.
                lp.topMargin = 20
                bind?.vGroup?.addView(vc.root, lp)
            }
        }
    }
}
