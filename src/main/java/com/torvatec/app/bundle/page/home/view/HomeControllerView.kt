/*
 * A home panel that shows vehicle status from VehicleManager and turns button presses into vehicle
 * operations. update() rebinds everything: the stored background, the click handlers and, when a
 * status exists, mileage, fuel, times, location and the per-operation loading indicators. It
 * reruns on every OperationState event and from the location-text callback. Presses go through
 * operation(), which sends REFRESH straight to refresh() and puts other codes through a permission
 * check before VehicleManager.doOperation. Long-pressing the background lets the user pick and
 * crop a gallery image that becomes the stored background.
 */
package com.torvatec.app.bundle.page.home.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.util.Log
import android.view.LayoutInflater
import android.view.View

import com.base.framework.expand.glide.GlideEngine
import com.torvatec.app.bundle.ConfigCenter
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.base.BaseView
import com.torvatec.app.bundle.databinding.DialogChangeBgBinding
import com.torvatec.app.bundle.databinding.ViewInfoBinding
import com.torvatec.app.bundle.helper.LocationHelper
import com.torvatec.app.bundle.helper.OperationPermissionHelper
import com.torvatec.app.bundle.helper.UFBHelper
import com.torvatec.app.bundle.manager.VehicleManager
import com.torvatec.app.bundle.model.Operation
import com.torvatec.app.bundle.model.OperationState
import com.torvatec.app.bundle.page.setting.SettingActivity
import com.torvatec.app.bundle.util.showError
import com.torvatec.app.bundle.util.showInfo
import com.torvatec.app.bundle.util.showWarning
import com.torvatec.app.bundle.getErrorMsg
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.CropFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.yalantis.ucrop.UCrop

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.net.UnknownHostException

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import retrofit2.HttpException

class HomeControllerView(context: Context) :
    BaseView<ViewInfoBinding>(ViewInfoBinding.inflate(LayoutInflater.from(context)), context) {

    private val TAG = "ControllerView"

    /**
     * Stays subscribed while this view is attached to a window. Every OperationState redraws it,
     * whatever its value.
     */
    init {
        // Registration happens at construction, before attachment, so the attach callback checks
        // isRegistered first, since EventBus rejects registering the same subscriber twice.
        EventBus.getDefault().register(this)
        viewBinding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                if (!EventBus.getDefault().isRegistered(this@HomeControllerView)) {
                    EventBus.getDefault().register(this@HomeControllerView)
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
                // After a detach, a later re-attach registers again through the guarded branch
                // above.
                EventBus.getDefault().unregister(this@HomeControllerView)
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun op(state: OperationState) {
        update()
    }

    private fun showDialog() {
        val bottomSheetDialog = BottomSheetDialog(context, R.style.dialog_bottom_sheet_common)
        val viewBinding = DialogChangeBgBinding.inflate(LayoutInflater.from(context))
        viewBinding.changeBg.setOnClickListener {
            changeBg()
            bottomSheetDialog.dismiss()
        }
        bottomSheetDialog.setContentView(viewBinding.root)
        bottomSheetDialog.show()
        // Clearing the window background after show leaves only the inflated layout's own
        // background visible.
        bottomSheetDialog.window?.setBackgroundDrawable(null)
    }

    private fun changeBg() {
        // Requires that this view was built with an Activity context, otherwise the cast throws.
        // Each picked image is cropped by UCrop at a 360:400 aspect ratio before onResult receives
        // it.
        PictureSelector.create(context as Activity)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectionMode(1)
            .setCropEngine(CropFileEngine { fragment, src, dst, _, code ->
                fragment.startActivityForResult(UCrop.of(src, dst).withAspectRatio(360f, 400f).getIntent(fragment.requireContext()), code)
            })
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    // Only the first selection is used, and cutPath is the cropped file's path; a
                    // null result or path leaves the background unchanged.
                    val media = result?.get(0)
                    val path = media?.cutPath
                    if (path != null && File(path).exists()) {
                        // Stored before display so later update() calls redraw the same image.
                        ConfigCenter.setMainBg(path)
                        val bitmap = BitmapFactory.decodeFile(path)
                        viewBinding.bg.setImageBitmap(bitmap)
                    }
                }

                override fun onCancel() {
                }
            })
    }

    override fun update() {

        // If the stored file no longer exists, the image view keeps whatever it showed before.
        val bg = ConfigCenter.getMainBg()
        if (bg != null && File(bg).exists()) {
            val bitmap = BitmapFactory.decodeFile(bg)
            viewBinding.bg.setImageBitmap(bitmap)
        }

        // These three handlers are bound before the status check so background, refresh and
        // settings still work before any status has loaded.
        viewBinding.bg.setOnLongClickListener {
            showDialog()
            true
        }

        viewBinding.update.setOnClickListener {
            operation("REFRESH")
        }

        viewBinding.setting.setOnClickListener {
            val intent = Intent(context, SettingActivity::class.java)
            context.startActivity(intent)
        }

        // Without a status, the texts, spinners and lock/unlock/horn/light/climate handlers are
        // left as they were last bound, or unbound.
        if (VehicleManager.status == null) return

        // Read once into a local, so the location click handler below uses the snapshot taken
        // during this update.
        val status = VehicleManager.status!!

        viewBinding.location.setOnClickListener {
            val lat = status.position.lat
            val lon = status.position.lon
            // Fixed labels stand in when the position has no short or full text.
            val shortTxt = status.position.shortTxt ?: "车辆位置"
            val txt = status.position.txt ?: "车辆位置"
            LocationHelper.showLocationInMap(context, lat, lon, shortTxt, txt)
        }

        // For example, a mileage of 12345 shows as "12345km" and a fuelPercent of 40 as "40%".
        viewBinding.kmTotal.text = "${status.mileage}km"
        viewBinding.kmPercent.text = "${status.fuelPercent}%"
        viewBinding.kmLimit.text = "${status.remainingRangeFuel}km"
        viewBinding.updateTime.text = "已从车辆更新: ${status.updateTimeTxt}"
        viewBinding.refreshTime.text = VehicleManager.status?.getLocalTimeTxt("HH:mm")
        viewBinding.state.text = VehicleManager.statusTxt
        // The lambda calls update() again whenever VehicleManager invokes it, and the returned
        // text gets a trailing " >".
        viewBinding.location.text = "${VehicleManager.getLocationTxt { update() }} >"

        // Each spinner shows while its operation code sits in VehicleManager.loading; INVISIBLE
        // keeps its space so the layout does not shift.
        viewBinding.lockRefresh.visibility =
            if (VehicleManager.loading.contains("DOOR_LOCK")) View.VISIBLE else View.INVISIBLE
        viewBinding.unlockRefresh.visibility =
            if (VehicleManager.loading.contains("DOOR_UNLOCK")) View.VISIBLE else View.INVISIBLE
        viewBinding.labaRefresh.visibility =
            if (VehicleManager.loading.contains("HORN_BLOW")) View.VISIBLE else View.INVISIBLE
        viewBinding.lightRefresh.visibility =
            if (VehicleManager.loading.contains("LIGHT_FLASH")) View.VISIBLE else View.INVISIBLE
        viewBinding.tongfengRefresh.visibility =
            if (VehicleManager.loading.contains("CLIMATE_NOW")) View.VISIBLE else View.INVISIBLE
        viewBinding.updateRefresh.visibility =
            if (VehicleManager.loading.contains("REFRESH")) View.VISIBLE else View.INVISIBLE

        // These codes are the same strings checked against VehicleManager.loading above.
        viewBinding.lock.setOnClickListener {
            operation("DOOR_LOCK")
        }
        viewBinding.unlock.setOnClickListener {
            operation("DOOR_UNLOCK")
        }
        viewBinding.laba.setOnClickListener {
            operation("HORN_BLOW")
        }
        viewBinding.light.setOnClickListener {
            operation("LIGHT_FLASH")
        }
        viewBinding.tongfeng.setOnClickListener {
            operation("CLIMATE_NOW")
        }
    }

    /**
     * Refresh skips the permission check. A result pair with first false shows second as a
     * warning, and a true result shows nothing here.
     */
    private fun refresh() {
        VehicleManager.doRefresh()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { }
            .subscribe({
               if (it.first.not()) {
                   showWarning(context, it.second)
               }
            }, {
                // Stream errors are logged and shown through getErrorMsg under the "refresh
                // failed" prefix.
                Log.e(TAG, "------operation: error $it", it)
                val errorMsg = getErrorMsg(it)
                showError(context, "刷新失败: $errorMsg")
            }, {
            })
    }

    private fun operation(o: String) {

        Log.e("ControllerService", "operation: $o")
        showInfo(context, "执行${Operation.getLabel(o)}")

        // REFRESH returns early, so neither the permission helper nor UFBHelper sees it.
        if (o == "REFRESH") {
            refresh()
            return
        }

        val checkPermission =
            OperationPermissionHelper.checkPermission(context, o)

        // Throwing inside flatMap turns a denied permission into onError, so the denial text in
        // second reaches the error branch as the exception message.
        val observable = checkPermission.flatMap {
            if (it.first.not()) {
                throw Exception(it.second)
            }
            VehicleManager.doOperation(o)
        }

        // The permission check and the operation are subscribed on the IO scheduler, while results
        // are delivered on the main thread.
        observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The outcome goes to UFBHelper rather than to a local message; a failure message
                // is the operation label followed by the reason text.
                if (it.first) {
                    UFBHelper.operationSuccess(o)
                } else {
                    UFBHelper.operationError(o, "${Operation.getLabel(o)}${it.second}")
                }
            }, {
                Log.e(TAG, "operation: error ", it)
                val errorMsg = getErrorMsg(it)
                UFBHelper.operationError(o, "${Operation.getLabel(o)}操作失败: $errorMsg")
            }, {

            })
    }

}
