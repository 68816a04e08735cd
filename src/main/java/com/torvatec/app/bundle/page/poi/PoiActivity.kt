/*
 * Shows the saved places with their arrive and leave alert settings, stored through
 * getPoiAndNoticeDaoDao, and lets the user add, delete, edit, view on a map and send them.
 * onCreate sets up a RecycleViewRefreshLoadWrapper whose request source reads every row on the io
 * scheduler and hands the list over on the main thread as a single page. A header from
 * getHeaderView shows the home and work places kept by PoiManager above the rows, so a row's
 * adapter position is its data index plus one. Every database write (insert, delete, update) runs
 * on Schedulers.io, and the list is then refreshed on the main thread, either by a full reload or
 * by targeted notify calls.
 */
package com.torvatec.app.bundle.page.poi

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.View
import com.base.framework.annonation.ToolBar
import com.base.framework.annonation.UI
import com.base.framework.helper.RecycleViewRefreshLoadWrapper
import com.base.framework.toolbar.ToolBarActivity
import com.gardelin.lib.reactcanvas.util.LogUtil
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.UserCenter
import com.torvatec.app.bundle.databinding.ActivityListSpaceBinding
import com.torvatec.app.bundle.databinding.ItemBournBinding
import com.torvatec.app.bundle.databinding.ViewHeaderPoiBinding
import com.torvatec.app.bundle.manager.VehicleManager
import com.torvatec.app.bundle.model.getPoiAndNoticeDaoDao
import com.torvatec.app.bundle.model.bean.Poi
import com.torvatec.app.bundle.model.bean.PoiAndNotice
import com.torvatec.app.bundle.page.map.MapLocationActivity
import com.torvatec.app.bundle.page.map.Marker
import com.torvatec.app.bundle.page.pay.PayActivity
import com.torvatec.app.bundle.util.BMWColors
import com.torvatec.app.bundle.util.DialogUtil
import com.torvatec.app.bundle.util.MapUtil
import com.torvatec.app.bundle.util.showError
import com.torvatec.app.bundle.util.showInfo
import com.huawei.hms.maps.model.CircleOptions
import com.huawei.hms.maps.model.LatLng
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder
import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.MaybeObserver
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

@ToolBar(
    title = "地址管理",
    txtColor = R.color.white,
    needBack = true,
    backIcon = R.mipmap.back,
    bg = R.color.bg_dark
)
/**
 * The status bar color is the same #191919 that onCreate gives the window background and the
 * navigation bar.
 */
@UI(
    value = R.layout.activity_list_space,
    statusBarColor = 0xFF191919.toInt(),
    immersionDark = true
)
class PoiActivity : ToolBarActivity() {
    /**
     * Assigned in onCreate before any listener, update or insert can run. Reading it before then
     * throws, because it is lateinit.
     */
    lateinit var refreshLoadWrapper: RecycleViewRefreshLoadWrapper<List<PoiAndNotice>, PoiAndNotice>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawable(ColorDrawable(Color.parseColor("#191919")))
        window.navigationBarColor = Color.parseColor("#191919")
        val activity = this
        // The "新增" toolbar button opens the place search. A non-null Poi is inserted as a new row,
        // and a null result is ignored.
        addToolBarRight("新增") {
            PoiSearchView(activity).showDialog {
                if (it != null) {
                    insert(it)
                }
            }
        }
        // Binds to the content view that is already set rather than inflating a new one.
        // binding.space is the list that the wrapper drives.
        val binding = ActivityListSpaceBinding.bind(contentView)
        refreshLoadWrapper =
            object : RecycleViewRefreshLoadWrapper<List<PoiAndNotice>, PoiAndNotice>(
                this@PoiActivity, binding.space
            ) {
                // The whole DAO result is one page. getListByData passes it through unchanged, and
                // haveNext is false, so no further load is requested and the value from
                // getNextParam goes unused.
                override fun getListByData(data: List<PoiAndNotice>): List<PoiAndNotice> {
                    return data
                }

                override fun getNextParam(data: List<PoiAndNotice>, obj: Any): Any {
                    return ""
                }

                override fun haveNext(data: List<PoiAndNotice>): Boolean {
                    return false
                }

                override fun onLoadError(throwable: Throwable?) {
                    showError(this@PoiActivity, throwable?.message)
                }
            }
        // A long press asks for confirmation first. The row is then deleted in the database on io
        // and removed from the in-memory list on the main thread. notice!! throws if the wrapper
        // passes a null item.
        refreshLoadWrapper.setOnItemLongClick { view, holder, notice, i ->
            DialogUtil.showConfirmDialog(activity, null, "是否删除这条数据", "删除", BMWColors.error)
                .subscribe {
                    Completable.fromAction {
                        getPoiAndNoticeDaoDao().delete(notice!!)
                    }.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            refreshLoadWrapper?.getData()?.remove(notice)
                            // count is the number of rows left after the removal. For example,
                            // with 3 rows, deleting i = 1 leaves count 2, so removal is notified
                            // at adapter position 2 and the changed range starts at 2 and covers 1
                            // row.
                            val count = refreshLoadWrapper?.getData()?.size ?: 0
                            if (count > 0) {
                                refreshLoadWrapper?.getUsedAdapter()?.notifyItemRemoved(i + 1)
                                // Rebind the rows after the removed one so their positions are current.
                                refreshLoadWrapper?.getUsedAdapter()?.notifyItemRangeChanged(i + 1, count - i)
                            } else {
                                // When the last row is deleted, the list is reloaded from the
                                // database instead of being notified row by row.
                                refreshLoadWrapper?.load()
                            }
                        }
                }
        }

        // This is the only delegate, and isForViewType accepts every item, so all rows use
        // item_bourn.
        refreshLoadWrapper.addItemViewDelegates(object : ItemViewDelegate<PoiAndNotice> {
            override fun convert(holder: ViewHolder, t: PoiAndNotice, position: Int) {
                // convert runs on every bind, including recycled views, which is why each listener
                // below is set again for the current t and position.
                val binding = ItemBournBinding.bind(holder.convertView)

                // Opens MapLocationActivity centered on the place. A missing poi falls back to an
                // empty name and 0,0. Circles are passed along for each alert that is switched on.
                val function: (View) -> Unit = {
                    val status = VehicleManager.getStatus()
                    val intent = Intent(this@PoiActivity, MapLocationActivity::class.java)
                    intent.putExtra(
                        "center",
                        Marker(
                            t.poi?.name ?: "",
                            t.poi?.lat() ?: 0.0,
                            t.poi?.lon() ?: 0.0,
                            R.drawable.location_poi
                        )
                    )
                    val circle = ArrayList<CircleOptions>()
                    val latLng = LatLng(t.poi?.lat() ?: 0.0, t.poi?.lon() ?: 0.0)
                    if (latLng.latitude + latLng.longitude > 0.0) {
                        // Circles are added only when latitude plus longitude is positive, so the
                        // 0,0 fallback draws none. The leave circle also needs the alert on and a
                        // positive distance. Its radius is kilometres times 1000, so 3 km gives
                        // 3000 m.
                        if (t.noticeLeave && t.distanceLear > 0) {
                            circle.add(
                                CircleOptions().center(latLng)
                                    .radius(t.distanceLear * 1000.0)//米
                                    .strokeColor(BMWColors.error)
                                    .fillColor(Color.parseColor("#33f29e9c"))
                                    .strokeWidth(2f)
                            )
                        }
                        // The arrive circle follows the same rule, using distanceNear and the
                        // success color.
                        if (t.noticeNear && t.distanceNear > 0) {
                            circle.add(
                                CircleOptions().center(latLng)
                                    .radius(t.distanceNear * 1000.0)//米
                                    .strokeColor(BMWColors.success)
                                    .fillColor(Color.parseColor("#33A8E3EE"))
                                    .strokeWidth(2f)
                            )
                        }
                    }
                    intent.putParcelableArrayListExtra("circle", circle)
                    startActivity(intent)

                }
                // Tapping the map, the name or the address opens the same map screen.
                binding.map.setOnClickListener(function)
                binding.name.setOnClickListener(function)
                binding.address.setOnClickListener(function)

                // The old listeners are cleared before isChecked is set, so the listeners of a
                // recycled row's previous binding cannot fire and save this row's values under the
                // wrong item.
                binding.noticeNear.setOnCheckedChangeListener(null)
                binding.noticeLeave.setOnCheckedChangeListener(null)
                binding.send.setOnClickListener(null)
                binding.noticeLeave.isChecked = t.noticeLeave
                binding.noticeNear.isChecked = t.noticeNear
                // The distance is truncated for display, so 2.5 shows as 2km. Html.fromHtml colors
                // only the number and unit.
                binding.leaveDistance.text =
                    Html.fromHtml("离开<font color='#A8E3EE'>${t.distanceLear.toInt()}km</font>通知")
                binding.nearDistance.text =
                    Html.fromHtml("靠近<font color='#A8E3EE'>${t.distanceNear.toInt()}km</font>通知")
                binding.name.text = t.poi?.name
                binding.address.text = t.poi?.addressStr

                // Only a VIP can switch the arrive alert on; a non-VIP is reset to false and
                // offered the pay page. Switching off is always saved. setChecked(false) calls
                // this listener again with false, which takes the else branch and saves the row.
                binding.noticeNear.setOnCheckedChangeListener { _, isChecked ->

                    if (isChecked) {
                        if (UserCenter.isVip()) {
                            t.noticeNear = isChecked
                            update(t, position)
                        } else {
                            t.noticeNear = false
                            binding.noticeNear.setChecked(false)
                            DialogUtil.showVipDialog(this@PoiActivity, "目的地提醒功能", false, {
                                startActivity(Intent(this@PoiActivity, PayActivity::class.java))
                            })
                        }
                    } else {
                        t.noticeNear = isChecked
                        update(t, position)
                    }

                }

                // Same rule as the arrive switch, applied to noticeLeave.
                binding.noticeLeave.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        if (UserCenter.isVip()) {
                            t.noticeLeave = isChecked
                            update(t, position)
                        } else {
                            t.noticeLeave = false
                            binding.noticeLeave.setChecked(false)
                            DialogUtil.showVipDialog(this@PoiActivity, "目的地提醒功能", false, {
                                startActivity(Intent(this@PoiActivity, PayActivity::class.java))
                            })
                        }
                    } else {
                        t.noticeLeave = isChecked
                        update(t, position)
                    }
                }

                // Sends this row's poi to the vehicle through VehicleManager.
                binding.send.setOnClickListener {
                    VehicleManager.sendPoi(this@PoiActivity, t.poi)
                }

                // The picker's labels map to kilometres in onSuccess. A label not listed in the
                // when block changes nothing. An empty completion or an error also leaves the row
                // as it is.
                binding.leaveDistance.setOnClickListener {
                    DialogUtil.showSelectDialog(
                        this@PoiActivity,
                        "离开目的地通知距离",
                        arrayListOf("1 km", "2 km", "3 km", "5 km", "10km", "30km", "50km")
                    ).subscribe(object : MaybeObserver<String> {
                        override fun onSubscribe(d: Disposable) {

                        }

                        override fun onSuccess(it: String) {
                            // Stores the chosen distance on t and persists it. For example, "10km"
                            // gives 10f, which is shown as 10km and drawn as a 10000 m circle.
                            var function: (Float) -> Unit = { distance ->
                                t.distanceLear = distance
                                update(t, position)
                            }
                            when (it) {
                                "1 km" -> function(1f)
                                "2 km" -> function(2f)
                                "3 km" -> function(3f)
                                "5 km" -> function(5f)
                                "10km" -> function(10f)
                                "30km" -> function(30f)
                                "50km" -> function(50f)
                            }
                        }

                        override fun onError(e: Throwable) {

                        }

                        override fun onComplete() {
                        }
                    })
                }

                // Same picker for the arrive distance, writing distanceNear.
                binding.nearDistance.setOnClickListener {
                    DialogUtil.showSelectDialog(
                        this@PoiActivity,
                        "靠近目的地通知距离",
                        arrayListOf("1 km", "2 km", "3 km", "5 km", "10km", "30km", "50km")
                    ).subscribe(object : MaybeObserver<String> {
                        override fun onSubscribe(d: Disposable) {

                        }

                        override fun onSuccess(it: String) {
                            var function: (Float) -> Unit = { distance ->
                                t.distanceNear = distance
                                update(t, position)
                            }
                            when (it) {
                                "1 km" -> function(1f)
                                "2 km" -> function(2f)
                                "3 km" -> function(3f)
                                "5 km" -> function(5f)
                                "10km" -> function(10f)
                                "30km" -> function(30f)
                                "50km" -> function(50f)
                            }
                        }

                        override fun onError(e: Throwable) {

                        }

                        override fun onComplete() {
                        }
                    })
                }

            }

            override fun getItemViewLayoutId(): Int {
                return R.layout.item_bourn
            }

            override fun isForViewType(item: PoiAndNotice, position: Int): Boolean {
                return true
            }
        })
        // param only ends up in the log line, with null turned into 0. getAll runs inside map on
        // the io thread, and the wrapper receives the list on the main thread.
        refreshLoadWrapper.addRequestSource { param: Any? ->
            Observable.just(param ?: 0).subscribeOn(Schedulers.io()).map {
                LogUtil.d(" addRequestSource: ${it}")
                getPoiAndNoticeDaoDao().getAll()
            }.observeOn(AndroidSchedulers.mainThread())
        }
        // The header takes adapter position 0. This is the offset that update and the delete
        // handler add back with +1.
        refreshLoadWrapper.addHeaderView(getHeaderView())
        refreshLoadWrapper.load()
    }

    /**
     * The row is rebound from b after the write whether it succeeds or fails. b has already been
     * changed in memory by the caller. The adapter position is one past index, for the header row.
     */
    fun update(b: PoiAndNotice, index: Int) {
        // updateSync gives a Completable, so the write runs on io and the observer runs on the
        // main thread.
        getPoiAndNoticeDaoDao().updateSync(b).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : CompletableObserver {
                override fun onSubscribe(d: Disposable) {
                }

                // b is not rolled back, so after a failed write the row keeps showing the unsaved
                // values until the list is reloaded.
                override fun onError(e: Throwable) {
                    showError(this@PoiActivity, e.message)
                    refreshLoadWrapper.getUsedAdapter().notifyItemChanged(index + 1)
                }

                override fun onComplete() {
                    refreshLoadWrapper.getUsedAdapter().notifyItemChanged(index + 1)
                }
            })
    }

    /**
     * The new row starts from fixed constructor values (two false, a null and two 3f) and gets p
     * as its poi afterwards. The DAO insert runs on io inside map.
     */
    private fun insert(p: Poi) {
        Observable.just(p).subscribeOn(Schedulers.io()).map {
            val poiAndNotice = PoiAndNotice(
                false,
                false,
                null,
                3f,
                3f
            )
            poiAndNotice.poi = p
            getPoiAndNoticeDaoDao().insert(poiAndNotice)
            // true is emitted only so map has a value to return; onNext ignores it.
            true
        }.observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<Boolean> {
            override fun onNext(t: Boolean) {
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onError(e: Throwable) {
                showError(this@PoiActivity, e.message)
            }

            // The list is reloaded only after a successful insert, which makes the new row appear.
            override fun onComplete() {
                refreshLoadWrapper?.load()
            }

        })
    }

    fun getHeaderView(): View {
        val binding = ViewHeaderPoiBinding.inflate(layoutInflater)
        val activity = this

        // validate is declared first as a nullable var so the lambda can call itself after a place
        // is saved. Each run reads PoiManager again and rebinds the text and every listener.
        var validate: ((ViewHeaderPoiBinding) -> Unit)? = null
        validate = {
            val workPoi = PoiManager.workPoi()
            val homePoi = PoiManager.homePoi()
            if (workPoi != null) {//已设置地址
                // With a work place saved, a tap shows it on the map. Without one, the else branch
                // makes a tap open the search so the place can be set.
                binding.workLocation.text = workPoi.name
                binding.workContent.setOnClickListener {
                    MapUtil.showLocationActivity(
                        activity, Marker(
                            "工作",
                            workPoi.lat(),
                            workPoi.lon(), R.drawable.poi_work
                        )
                    )
                }
            } else {
                binding.workContent.setOnClickListener {
                    PoiSearchView(activity).showDialog {
                        if (it != null) {//保存
                            PoiManager.setWorkPoi(it)
                            validate?.invoke(binding)
                        }
                    }
                }
            }

            binding.workContent.setOnLongClickListener {
                // A long press always opens the search, even when a place is already saved, so the
                // place can be replaced. validate then refreshes the header.
                PoiSearchView(activity).showDialog {
                    if (it != null) {//保存
                        PoiManager.setWorkPoi(it)
                        validate?.invoke(binding)
                    }
                }

                true
            }

            if (homePoi != null) {//已设置地址
                // The home entry follows the same tap and long-press pattern as the work entry,
                // with its own marker and PoiManager setter.
                binding.homeLocation.text = homePoi.name
                binding.homeContent.setOnClickListener {
                    MapUtil.showLocationActivity(
                        activity, Marker(
                            "家庭",
                            homePoi.lat(),
                            homePoi.lon(), R.drawable.poi_home
                        )
                    )
                }
            } else {
                binding.homeContent.setOnClickListener {
                    PoiSearchView(activity).showDialog {
                        if (it != null) {
                            PoiManager.setHomePoi(it)
                            validate?.invoke(binding)
                        }
                    }
                }
            }
            binding.homeContent.setOnLongClickListener {
                PoiSearchView(activity).showDialog {
                    if (it != null) {
                        PoiManager.setHomePoi(it)
                        validate?.invoke(binding)
                    }
                }
                true

            }

            binding.send.setOnClickListener {
                // homePoi and workPoi are the values read by the latest validate run. send sends
                // home, send2 sends work, and each shows a hint when its place is unset.
                if (homePoi != null)
                    VehicleManager.sendPoi(activity, homePoi)
                else{
                    showInfo(activity,"请先添加家庭地址")
                }
            }
            binding.send2.setOnClickListener {
                if (workPoi != null)
                    VehicleManager.sendPoi(activity, workPoi)
                else{
                    showInfo(activity,"请先添加工作地址")
                }
            }
        }
        // The first run fills the header before it is returned to the wrapper.
        validate.invoke(binding)
        return binding.root
    }


}
