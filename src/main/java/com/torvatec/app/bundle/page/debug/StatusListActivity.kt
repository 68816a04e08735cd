/*
 * Shows a debug screen that lists stored vehicle status records from a local DAO, 18 per page, and
 * lets a long press delete a record. onCreate styles the window, then sets up a
 * RecycleViewRefreshLoadWrapper. Its request source turns a page index into an offset query on an
 * IO thread, and its callbacks work out the next index and whether more pages exist. A single item
 * delegate draws and deletes rows, removing deleted entries straight from the wrapper's data list.
 * load() runs last, after the delegate, the request source and the loading and empty views are
 * registered.
 */
package com.torvatec.app.bundle.page.debug

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.base.framework.annonation.ToolBar
import com.base.framework.annonation.UI
import com.base.framework.helper.RecycleViewRefreshLoadWrapper
import com.base.framework.toolbar.ToolBarActivity
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.databinding.ActivityListSpaceBinding
import com.torvatec.app.bundle.getErrorMsg
import com.torvatec.app.bundle.manager.VehicleManager
import com.torvatec.app.bundle.model.bean.VehicleStatus
import com.torvatec.app.bundle.model.getVehicleStatusDao
import com.torvatec.app.bundle.util.showConfirmDialog
import com.torvatec.app.bundle.util.showError
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The #191919 status bar colour matches the window background and navigation bar colour set in
 * onCreate.
 */
@ToolBar(title = "状态列表", needBack = true, bg = R.color.bg_dark, backIcon = R.mipmap.back, txtColor = R.color.white)
@UI(value = R.layout.activity_list_space, immersionDark = true, statusBarColor = 0xFF191919.toInt())
class StatusListActivity : ToolBarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawable(ColorDrawable(Color.parseColor("#191919")))
        window.navigationBarColor = Color.parseColor("#191919")

        val binding = ActivityListSpaceBinding.bind(contentView)
        // Pages hold 18 entries; the page index is the request parameter
        val refreshLoadWrapper = object : RecycleViewRefreshLoadWrapper<List<VehicleStatus>, VehicleStatus>(this@StatusListActivity, binding.space) {
            // The first request passes no Int and reads page 0, so the page after it is 1; each later
            // page adds one, so the sequence is 0, 1, 2 and so on.
            override fun getNextParam(data: List<VehicleStatus>, obj: Any?): Any? = if (obj is Int) obj + 1 else 1

            override fun getListByData(data: List<VehicleStatus>): List<VehicleStatus> {
                return data
            }

            override fun haveNext(data: List<VehicleStatus>): Boolean {
                // A full page of 18 means more may follow, and a shorter page ends paging. If the
                // last page holds exactly 18 rows, one more request runs and gets an empty list.
                return data.size >= 18
            }

            override fun onLoadError(throwable: Throwable?) {
                showError(this@StatusListActivity, throwable!!.getErrorMsg())
            }
        }
        refreshLoadWrapper.addItemViewDelegates(object : ItemViewDelegate<VehicleStatus> {
            override fun getItemViewLayoutId(): Int {
                return R.layout.item_debug
            }

            override fun convert(holder: ViewHolder, t: VehicleStatus, position: Int) {
                holder.setText(R.id.value, t.simpleString())
                // A long press asks for confirmation and deletes the record on an IO thread. It
                // then switches to the main thread to drop the record from the wrapper's list and
                // redraw, because views may only be touched there.
                holder.setOnLongClickListener(R.id.value, View.OnLongClickListener {
                    showConfirmDialog(this@StatusListActivity, "删除数据？", "确定删除")
                            .observeOn(Schedulers.io())
                            .map {
                                getVehicleStatusDao().delete(t)
                            }
                            .observeOn(AndroidSchedulers.mainThread())
                            .map {
                                refreshLoadWrapper.getData().remove(t)
                                refreshLoadWrapper.notifyDataSetChanged()
                            }
                            .subscribe()
                    // Returning true consumes the long press.
                    true
                })
            }

            // The one delegate accepts every item, so every row uses item_debug.
            override fun isForViewType(item: VehicleStatus?, position: Int) = true
        })
        refreshLoadWrapper.addRequestSource(object : RecycleViewRefreshLoadWrapper.RequestSource<List<VehicleStatus>> {
            override fun requestData(obj: Any?): Observable<List<VehicleStatus>> {
                val i = if (obj is Int) obj else 0
                // Observable.just only starts the chain, so the DAO query in map runs on the IO
                // scheduler rather than the caller's thread.
                return Observable.just("")
                        .observeOn(Schedulers.io())
                        .map {
                            // The offset is the page index times 18, so page 2 reads 18 rows
                            // starting at offset 36. Rows are limited to the current vehicle's
                            // vin, and an empty string is passed when VehicleManager.status is
                            // null.
                            getVehicleStatusDao().getList(i * 18, 18, VehicleManager.status?.vin ?: "")
                        }
            }
        })
        // With attachToRoot false, binding.root only supplies layout params and the view is not
        // added to it here; it is handed to the wrapper instead.
        refreshLoadWrapper.setFirstLoadingView(LayoutInflater.from(this@StatusListActivity).inflate(R.layout.view_dialog_loading, binding.root as ViewGroup, false))
        refreshLoadWrapper.setEmptyView(LayoutInflater.from(this@StatusListActivity).inflate(R.layout.view_common_empty, binding.root as ViewGroup, false))
        refreshLoadWrapper.load()
    }
}
