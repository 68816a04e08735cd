/*
 * Builds a vehicle-status panel from VehicleManager.status and rebuilds it on the main thread
 * whenever an OperationState event is posted. update() clears two containers and fills them. The
 * first gets one row for each of a fixed set of window, door, lid and lock fields;
 * getStatusItemView maps each field to an icon through getStatusView. The second gets one row per
 * CBS entry from getCbsItemView. The view subscribes to EventBus at construction and unsubscribes
 * on detach.
 */
package com.torvatec.app.bundle.page.home.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.base.BaseView
import com.torvatec.app.bundle.databinding.ViewHomeInfoBinding
import com.torvatec.app.bundle.databinding.ViewItemCbsInfoBinding
import com.torvatec.app.bundle.databinding.ViewItemStatusInfoBinding
import com.torvatec.app.bundle.manager.VehicleManager
import com.torvatec.app.bundle.model.OperationState
import com.torvatec.app.bundle.model.bean.CbsData
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeInfoView(context: Context)
    : BaseView<ViewHomeInfoBinding>(ViewHomeInfoBinding.inflate(LayoutInflater.from(context)), context) {

    /**
     * Registering here lets events arrive before the first attach. Detach unregisters, so the
     * attach callback registers again; its isRegistered guard is needed because EventBus throws if
     * the same subscriber registers twice.
     */
    init {
        EventBus.getDefault().register(this)
        viewBinding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                if (!EventBus.getDefault().isRegistered(this@HomeInfoView)) {
                    EventBus.getDefault().register(this@HomeInfoView)
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
                EventBus.getDefault().unregister(this@HomeInfoView)
            }
        })
    }

    override fun update() {
        // With no status this returns before clearing, so rows from an earlier update stay on
        // screen.
        if (VehicleManager.status == null) return
        // Both containers are emptied first so repeated updates do not stack duplicate rows.
        viewBinding.statusContent.removeAllViews()
        viewBinding.cbsContent.removeAllViews()
        // Rows appear in this fixed order, and a field that is null or empty adds no row at all,
        // so the list gets shorter instead of showing a blank entry.
        getStatusItemView("左前窗", VehicleManager.status?.windowDriverFront)?.let {
            viewBinding.statusContent.addView(it) }
        getStatusItemView("右前窗", VehicleManager.status?.windowPassengerFront)?.let {
            viewBinding.statusContent.addView(it) }
        getStatusItemView("右后窗", VehicleManager.status?.windowPassengerRear)?.let {
            viewBinding.statusContent.addView(it) }
        getStatusItemView("左后窗", VehicleManager.status?.windowDriverRear)?.let {
            viewBinding.statusContent.addView(it) }
        getStatusItemView("后窗", VehicleManager.status?.rearWindow)?.let {
            viewBinding.statusContent.addView(it) }
        getStatusItemView("天窗", VehicleManager.status?.sunroof)?.let {
            viewBinding.statusContent.addView(it) }
        getStatusItemView("左前门", VehicleManager.status?.doorDriverFront)?.let {
            viewBinding.statusContent.addView(it) }
        getStatusItemView("右前门", VehicleManager.status?.doorPassengerFront)?.let {
            viewBinding.statusContent.addView(it) }
        getStatusItemView("右后门", VehicleManager.status?.doorPassengerRear)?.let {
            viewBinding.statusContent.addView(it) }
        getStatusItemView("左后门", VehicleManager.status?.doorDriverRear)?.let {
            viewBinding.statusContent.addView(it) }
        getStatusItemView("后备箱", VehicleManager.status?.trunk)?.let {
            viewBinding.statusContent.addView(it) }
        getStatusItemView("引擎盖", VehicleManager.status?.hood)?.let {
            viewBinding.statusContent.addView(it) }
        getStatusItemView("车辆锁定", VehicleManager.status?.doorLockState)?.let {
            viewBinding.statusContent.addView(it) }
        // Each CBS entry becomes one row, in list order; a null list adds none.
        VehicleManager.status?.cbsData?.forEach {
            viewBinding.cbsContent.addView(getCbsItemView(it))
        }
    }

    fun getCbsItemView(cbsData: CbsData): View {
        val binding = ViewItemCbsInfoBinding.inflate(LayoutInflater.from(context))
        // Only these four cbsType codes get their own title; any other value, including null,
        // falls through to the generic label.
        binding.title.text = when(cbsData.cbsType) {
            "OIL" -> { "发动机油" }
            "BRAKE_FLUID" -> { "制动液" }
            "EMISSION_CHECK" -> { "排放检测" }
            "VEHICLE_CHECK" -> { "车辆检查" }
            else -> { "其他" }
        }
        // Only an exact "OK" state shows the ok icon; any other state, including null, shows high
        // priority.
        binding.status.setImageResource(
            if ("OK" == cbsData.cbsState)  R.mipmap.ok
            else R.mipmap.high_priority)
        var cbsDesc = cbsData.cbsDueDate + "后过期"
        // The mileage clause is added only when the remaining mileage is nonzero: 1500 appends
        // "或1500km后过期" after the date clause, while 0 leaves just the date clause.
        if (cbsData.cbsRemainingMileage != 0) {
            cbsDesc += "或" + cbsData.cbsRemainingMileage + "km后过期"
        }
        binding.cbs.text = cbsDesc
        return binding.root
    }

    fun getStatusItemView(title: String?, value: String?): View? {
        // Returning null instead of a view makes update skip the row.
        if (title.isNullOrEmpty() || value.isNullOrEmpty()) return null
        val binding = ViewItemStatusInfoBinding.inflate(LayoutInflater.from(context))
        binding.title.text = title
        binding.status.setImageResource(getStatusView(value))
        return binding.root
    }

    /**
     * This is delivered on the main thread, so update can touch views directly; the payload is
     * ignored and any OperationState triggers a full rebuild.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun op(operationState: OperationState) {
        update()
    }

    private fun getStatusView(status: String): Int {
        // CLOSED, OFF, SECURED and LOCKED share the ok icon, INVALID gets the nothing icon, and
        // every other string gets high priority.
        return when(status) {
            "CLOSED" -> R.mipmap.ok
            "OFF" -> R.mipmap.ok
            "SECURED" -> R.mipmap.ok
            "INVALID" -> R.mipmap.nothing
            "LOCKED" -> R.mipmap.ok
            else -> R.mipmap.high_priority
        }
    }
}
