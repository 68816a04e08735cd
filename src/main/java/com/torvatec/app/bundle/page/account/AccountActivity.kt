/*
 * Builds a dark-themed screen whose single list mixes reward summary rows with a paged goods list.
 * A RecycleViewRefreshLoadWrapper is given two request sources: one fetches ActivityInfo, and the
 * other pages through goods 18 at a time. getListByData turns each response into rows. haveNext
 * and getNextParam decide whether paging continues and what the next request receives. Each row is
 * drawn by whichever ItemViewDelegate accepts its runtime type. The coupon delegate also reads its
 * neighbours in the wrapper's data to group coupons visually.
 */
package com.torvatec.app.bundle.page.account

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import com.base.framework.annonation.ToolBar
import com.base.framework.annonation.UI
import com.base.framework.helper.RecycleViewRefreshLoadWrapper
import com.base.framework.toolbar.ToolBarActivity
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.UserCenter
import com.torvatec.app.bundle.databinding.ActivityListSpaceBinding
import com.torvatec.app.bundle.gotoWeb
import com.torvatec.app.bundle.model.net.AppApi
import com.torvatec.app.bundle.model.net.RespRows
import com.torvatec.app.bundle.util.showError
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@ToolBar(bg = R.color.bg_dark, title = "我的奖励金", txtColor = R.color.white, needBack = true, backIcon = R.mipmap.back)
@UI(R.layout.activity_list_space, statusBarColor = 0xff191919.toInt(), immersionDark = true)
class AccountActivity : ToolBarActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window background and navigation bar use the same colour as the statusBarColor given
        // in @UI.
        window.setBackgroundDrawable(ColorDrawable(Color.parseColor("#191919")))
        window.setNavigationBarColor(Color.parseColor("#191919"))
        addToolBarRight(R.drawable.icon_wrapper_question) {
            gotoWeb("https://www.app-host.example/bmw/api/paper/109")
        }
        val dataBinding = ActivityListSpaceBinding.bind(getContentView())
        val refreshLoadWrapper: RecycleViewRefreshLoadWrapper<Any, Any> =
                object : RecycleViewRefreshLoadWrapper<Any, Any>(this, dataBinding.space) {
                    override fun getListByData(t: Any): List<Any> {
                        if (t is ActivityInfo) {
                            // Flattens one ActivityInfo into fixed rows followed by coupons. For
                            // example, two coupons give five rows: Account, taskCoupon, cashback,
                            // coupon, coupon.
                            val list = arrayListOf<Any>(Account(t.amount), t.taskCoupon, t.cashback)
                            t.couponList?.let { list.addAll(it) }
                            return list
                        }
                        // A goods page with null rows yields no rows, as does any other response
                        // type.
                        return if (t is RespRows<*>) (t as RespRows<Any>).rows.orEmpty() else emptyList()
                    }

                    override fun haveNext(t: Any): Boolean {
                        // Only goods pages can report more data, so an ActivityInfo response never
                        // continues paging by itself.
                        return t is RespRows<*> && (t as RespRows<Any?>).hasNext()
                    }

                    override fun onLoadError(e: Throwable?) {
                        e?.printStackTrace()
                        showError(this@AccountActivity, e?.message)
                    }

                    override fun getNextParam(t: Any, data: Any?): Any {
                        var next = t
                        if (next is RespRows<*>) {
                            (next as RespRows<*>).index = (next as RespRows<*>).index + 1
                        } else next = ""
                        return next
                    }
                }
        refreshLoadWrapper.setLoadMoreOffset(0)
        refreshLoadWrapper.addItemViewDelegates(object : ItemViewDelegate<Any> {
            override fun isForViewType(item: Any, position: Int): Boolean {
                return item is Account
            }

            override fun convert(holder: ViewHolder, t: Any, position: Int) {
                // The account amount is shown as the raw number, with no scaling.
                holder.setText(R.id.amount, (t as Account).amount.toString())
            }

            override fun getItemViewLayoutId(): Int {
                return R.layout.item_activity_account
            }
        })
        refreshLoadWrapper.addItemViewDelegates(object : ItemViewDelegate<Any> {
            override fun isForViewType(item: Any, position: Int): Boolean {
                return item is TaskCoupon
            }

            override fun convert(holder: ViewHolder, t: Any, position: Int) {

            }

            override fun getItemViewLayoutId(): Int {
                return R.layout.item_activity_task
            }
        })
        refreshLoadWrapper.addItemViewDelegates(object : ItemViewDelegate<Any> {
            override fun isForViewType(item: Any, position: Int): Boolean {
                return item is Cashback
            }

            override fun convert(holder: ViewHolder, t: Any, position: Int) {
                val cashback = t as Cashback
                // The shown amount is payAmount minus backAmount. For example, pay 500 and back
                // 120 shows "380", and the second line reads "500(共支付)".
                holder.setText(R.id.amount, (cashback.payAmount - cashback.backAmount).toString())
                holder.setText(R.id.total_pay_amount, "${cashback.payAmount}(共支付)")
            }

            override fun getItemViewLayoutId(): Int {
                return R.layout.item_activity_cashback
            }
        })
        refreshLoadWrapper.addItemViewDelegates(object : ItemViewDelegate<Any> {
            override fun isForViewType(item: Any, position: Int): Boolean {
                return item is Coupon
            }

            override fun convert(holder: ViewHolder, t: Any, position: Int) {
                val coupon = t as Coupon
                // getOrNull returns null at either end of the data, and null is not a Coupon. So
                // the first and last rows still count as boundaries.
                val prev = refreshLoadWrapper.data.getOrNull(position - 1)
                val next = refreshLoadWrapper.data.getOrNull(position + 1)
                // Within a run of consecutive coupons, the title shows only on the first and the
                // bottom only on the last. A lone coupon shows both.
                holder.setVisible(R.id.title, prev !is Coupon)
                holder.setVisible(R.id.bottom, next !is Coupon)
                holder.setText(R.id.name, coupon.desc)
                holder.setText(R.id.desc, coupon.secendDesc)
                // The exchange price uses the raw amount, while the amount field below divides it
                // by 100. For example, 850 shows "850兑换" and "8.5".
                holder.setText(R.id.pay, "${coupon.amount}兑换")
                holder.setText(R.id.amount, (coupon.amount / 100f).toString())
                // Only the types "zhekou" and "lijian" get a suffix and tag; any other type leaves
                // both blank.
                holder.setText(R.id.sufix, if (coupon.type == "zhekou") "折" else if (coupon.type == "lijian") "元" else "")
                holder.setText(R.id.tag, if (coupon.type == "zhekou") "折扣券" else if (coupon.type == "lijian") "抵扣券" else "")
                // expAppend is divided by the milliseconds in a day (86,400,000) and truncated.
                // For example, 172,800,000 gives 2 days, and a positive value under one day gives
                // 0. Zero or negative values hide the text.
                holder.setText(R.id.exp,
                        if (coupon.expAppend > 0) "领取后${(coupon.expAppend / (1000 * 60 * 60 * 24)).toInt()}天有效" else "")
            }

            override fun getItemViewLayoutId(): Int {
                return R.layout.item_activity_coupon
            }
        })
        refreshLoadWrapper.addItemViewDelegates(object : ItemViewDelegate<Any> {
            override fun isForViewType(item: Any, position: Int): Boolean {
                return item is Goods
            }

            override fun convert(holder: ViewHolder, t: Any, position: Int) {

            }

            override fun getItemViewLayoutId(): Int {
                return R.layout.item_activity_goods
            }
        })
        refreshLoadWrapper.setLoadMoreOffset(1)
        // Null user name or vin is sent as an empty string. A failed or data-less response is
        // turned into an exception carrying its msg, so it surfaces as a stream error rather than
        // as data.
        refreshLoadWrapper.addRequestSource { AppApi.getService().activityInfo(UserCenter.userName ?: "", UserCenter.vin ?: "").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map { if (!it.isSuccess() || it.data == null) throw Exception(it.msg) else it.data } }
        refreshLoadWrapper.addRequestSource {
            // The index comes from the previous goods response after getNextParam incremented it;
            // otherwise this is page 1.
            val index = if (it is RespRows<*>) it.index else 1
            AppApi.getService().goodsList(index, 18).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map { t: RespRows<Goods> ->
                if (!t.isSuccess) throw Exception(t.msg)
                // The response keeps the requested index; getNextParam adds one for the next call.
                t.index = index
                return@map t
            }
        }
        // Inflated against the root for layout parameters, with the root not attached, so the
        // wrapper decides where the view goes.
        refreshLoadWrapper.setEmptyView(LayoutInflater.from(this).inflate(R.layout.view_common_empty, dataBinding.root as ViewGroup, false))
        refreshLoadWrapper.setFirstLoadingView(LayoutInflater.from(this).inflate(R.layout.view_dialog_loading, dataBinding.root as ViewGroup, false))
        refreshLoadWrapper.load()
    }
}
