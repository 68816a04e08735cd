/*
 * Shows a paged list of refuel and recharge records, each drawn as a card with a month header,
 * three progress rings and an optional map link. A RecycleViewRefreshLoadWrapper drives the
 * paging. Its request source asks OliAndChargeHelper for pageNum records on the io scheduler and
 * gets back a Pair of the records and a Long. That Long becomes the offset for the next request,
 * and the item delegate binds each record. onResume may show a VIP dialog to non-VIP users, then
 * calls load, so the list reloads on every resume.
 */
package com.torvatec.app.bundle.page.Oil

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.base.framework.annonation.ToolBar
import com.base.framework.annonation.UI
import com.base.framework.helper.RecycleViewRefreshLoadWrapper
import com.base.framework.toolbar.ToolBarActivity
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.UserCenter
import com.torvatec.app.bundle.databinding.ActivityListSpaceBinding
import com.torvatec.app.bundle.databinding.ItemOilV2Binding
import com.torvatec.app.bundle.helper.OliAndChargeHelper
import com.torvatec.app.bundle.helper.OliAndChargeHelper.OliChargeData
import com.torvatec.app.bundle.page.map.MapLocationActivity
import com.torvatec.app.bundle.page.map.Marker
import com.torvatec.app.bundle.page.pay.PayActivity
import com.torvatec.app.bundle.util.DateUtil
import com.torvatec.app.bundle.util.DialogUtil
import com.torvatec.app.bundle.util.showError
import com.torvatec.report.ReportCenter
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import java.math.RoundingMode
import java.text.DecimalFormat

@ToolBar(
        bg = R.color.bg_dark,
        backIcon = R.mipmap.back,
        title = "能源记录",
        txtColor = R.color.white,
        needBack = true
)
@UI(
        value = R.layout.activity_list_space,
        immersionDark = false,
        statusBarColor = 0xff191919.toInt()
)
class OilV2Activity : ToolBarActivity() {

    /**
     * Page size, passed to the helper and used by haveNext; a page with fewer than 6 records ends
     * paging.
     */
    val pageNum = 6

    lateinit var refreshLoadWrapper: RecycleViewRefreshLoadWrapper<Pair<ArrayList<OliChargeData>, Long>, OliChargeData>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawable(ColorDrawable(Color.parseColor("#191919")))
        window.navigationBarColor = Color.parseColor("#191919")
        val binding = ActivityListSpaceBinding.bind(contentView)
        val space = binding.space
        refreshLoadWrapper = object : RecycleViewRefreshLoadWrapper<Pair<ArrayList<OliChargeData>, Long>, OliChargeData>(this, space) {
            // A full page (6 or more) counts as a sign that more may exist, so a last page of
            // exactly 6 records costs one extra request that comes back short.
            override fun haveNext(data: Pair<ArrayList<OliChargeData>, Long>) = data.first.size >= pageNum
            // The Long from the result is returned as the next offset, and the request source uses
            // it as the next query's end time.
            override fun getNextParam(data: Pair<ArrayList<OliChargeData>, Long>, obj: Any?) = data.second
            override fun onLoadError(throwable: Throwable?) {
                showError(throwable?.message)
            }

            override fun getListByData(data: Pair<ArrayList<OliChargeData>, Long>) = data.first
        }

        refreshLoadWrapper.addItemViewDelegates(object : ItemViewDelegate<OliChargeData> {

            override fun getItemViewLayoutId() = R.layout.item_oil_v2

            override fun isForViewType(item: OliChargeData?, position: Int) = true

            override fun convert(holder: ViewHolder, oilItem: OliChargeData, position: Int) {
                // Floors to at most one decimal, so 2.96 days shows as "2.9".
                val decimalFormat = DecimalFormat("0.#").apply {
                    roundingMode = RoundingMode.FLOOR
                }
                // Converts duration from milliseconds to days: 129600000 ms gives 1.5.
                val asDay = oilItem.duration / 86400000f
                val binding = ItemOilV2Binding.bind(holder.itemView)

                val month = DateUtil.getTimeString(oilItem.time, "yyyy年MM月")
                // The month header appears only when this record's month differs from the previous
                // item in the wrapper's data. At position 0 it is compared with "", so the first
                // card always shows its header.
                val lastMonth = if (position > 0) DateUtil.getTimeString(refreshLoadWrapper.data[position - 1].time, "yyyy年MM月") else ""
                val monthChange = month != lastMonth
                binding.month.visibility = if (monthChange) View.VISIBLE else View.GONE
                binding.month.text = month
                // A record without a position is shown with its date only, without hour and
                // minute.
                val haveWarn = oilItem.position == null
                binding.time.text = DateUtil.getTimeString(oilItem.time, if (haveWarn) "yyyy/MM/dd" else "yyyy/MM/dd HH:mm")
                binding.valMil.text = "${oilItem.mileage}km"
                binding.wLocation.visibility =if(oilItem.position?.shortTxt.isNullOrEmpty()){
                    View.GONE
                }else{
                    View.VISIBLE
                }
                // Opens the map centred on the record's position, labelled 位置 when shortTxt is
                // null; with no position the click does nothing.
                binding.wLocation.setOnClickListener {
                    oilItem.position?.let {
                        val intent = Intent(this@OilV2Activity, MapLocationActivity::class.java)
                        intent.putExtra("center", Marker(it.shortTxt ?: "位置", it.lat, it.lon, R.mipmap.jiayouzhan))
                        startActivity(intent)
                    }
                }
                binding.valXsDays.text = "${decimalFormat.format(asDay)}天"
                val distance = oilItem.distance
                binding.valXsMil.text = "${distance}km"
                binding.location.text = if(oilItem.position?.shortTxt.isNullOrEmpty()){
                     ""
                }else{
                    oilItem.position?.shortTxt
                }
                // Type 0 binds as refuel and type 1 as recharge. Any other type skips this block,
                // leaving the icon, labels, hint and first ring unchanged.
                when (oilItem.type) {
                    0 -> {
                        binding.type.setImageResource(R.mipmap.jiayou)
                        binding.labelChange.text = "油量变化"
                        binding.valChange.text = "${oilItem.start}${oilItem.unit}~${oilItem.end}${oilItem.unit}"
                        binding.change.text = "${oilItem.end - oilItem.start}${oilItem.unit}"
                        // Uses the unformatted day value, so 1.5 days appears as "1.5" here but is
                        // floored in valXsDays.
                        binding.hint.text = "本次加油行驶了${asDay}天/${distance}km"
                        // When both percents are positive, the percent gain is scaled to 360, so
                        // going from 20 to 70 gives 180. Otherwise the absolute change times 5 is
                        // used: 30 units gives 150.
                        if (oilItem.startPercent > 0 && oilItem.endPercent > 0) {
                            binding.progress1.setProgress((oilItem.endPercent - oilItem.startPercent) * 360 / 100)
                        } else {
                            binding.progress1.setProgress(((oilItem.end - oilItem.start) * 5).toInt())
                        }
                    }
                    1 -> {
                        binding.type.setImageResource(R.mipmap.chongdianzhuang)
                        binding.labelChange.text = "电量变化"
                        binding.valChange.text = "${oilItem.start}${oilItem.unit}~${oilItem.end}${oilItem.unit}"
                        binding.change.text = "${oilItem.end - oilItem.start}${oilItem.unit}"
                        binding.hint.text = "本次充电行驶了${asDay}天/${distance}km"
                        // Recharge always scales the raw change by 360/100, so 40 units gives 144.
                        binding.progress1.setProgress(((oilItem.end - oilItem.start) * 360 / 100).toInt())
                    }
                }
                binding.progress1.setColor(0xff8aeaef.toInt())
                binding.progress2.setColor(0xff5eb7ff.toInt())
                binding.progress3.setColor(0xfff67676.toInt())
                // The days ring reaches 360 at 30 days (15 days gives 180), and the distance ring
                // reaches 360 at 1000 km (250 km gives 90).
                binding.progress2.setProgress((asDay * 360 / 30).toInt())
                binding.progress3.setProgress((distance * 360 / 1000).toInt())
            }
        })

        // The offset is null on the first load, so 0 is used and the block below takes the refresh
        // branch.
        refreshLoadWrapper.addRequestSource { offset ->
            Observable.just(offset ?: 0)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .map {
                        val startTime = 0L
                        val endTime: Long
                        val more: Boolean
                        // A positive Long offset means load-more. The end time is that offset, and
                        // the rows already loaded are passed to the helper. Anything else is a
                        // refresh: it queries up to now and passes an empty list.
                        if (it is Long && it > 0) {
                            more = false
                            endTime = it
                        } else {
                            more = true
                            endTime = System.currentTimeMillis()
                        }
                        return@map OliAndChargeHelper.getOliAndChargeList(startTime, endTime, pageNum, if (!more) refreshLoadWrapper.data else listOf()).apply {
                            Log.d("oliiiii", "offset:$it,end:$endTime,oliAndChargeList:$second,${first.size}")
                        }
                    }
        }

        refreshLoadWrapper.also {
            // Both views are inflated with the root as parent for layout params, but not attached
            // to it.
            it.setEmptyView(LayoutInflater.from(this).inflate(R.layout.view_common_empty, binding.root as ViewGroup, false))
            it.setFirstLoadingView(LayoutInflater.from(this).inflate(R.layout.view_dialog_loading, binding.root as ViewGroup, false))
        }
    }

    /**
     * Set by the dialog's third callback; once true, later resumes of this instance no longer show
     * the VIP dialog.
     */
    var haveALook = false
    override fun onResume() {
        super.onResume()
        // The first callback reports the click and opens PayActivity, the second closes this
        // screen, and the third lets the user keep looking.
        if (!UserCenter.isVip && !haveALook) {
            DialogUtil.showVipDialog(this, "能源记录", true, {
                ReportCenter.up("click.oil.vip")
                startActivity(Intent(this, PayActivity::class.java))
            }, {
                finish()
            }, {
                haveALook = true
            })
        }
        // Runs on every resume, even while the VIP dialog is showing, so returning to the screen
        // refreshes the list.
        refreshLoadWrapper.load()
    }
}
