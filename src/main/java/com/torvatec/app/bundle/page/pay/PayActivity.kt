/*
 * Shows the VIP purchase page: it loads the sale plans into a row of selectable cards, starts a
 * WeChat payment for the selected plan and then asks the server whether that payment went through.
 * Selecting a card sets info, which both the pay button and the analytics reports read. pay()
 * stores prepayId before handing the request to WeChat. The result then arrives on the EventBus in
 * onPayEvent, and checkPayResult queries the server with that prepayId. The loading dialog opened
 * in pay stays up while WeChat runs and is dismissed when the result event arrives.
 */
package com.torvatec.app.bundle.page.pay

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import com.base.framework.annonation.ToolBar
import com.base.framework.annonation.UI
import com.base.framework.toolbar.ToolBarActivity
import com.base.framework.util.LogUtils
import com.base.framework.wx.WxManager
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.UserCenter
import com.torvatec.app.bundle.databinding.ActivityPayBinding
import com.torvatec.app.bundle.databinding.ItemPayBinding
import com.torvatec.app.bundle.dp
import com.torvatec.app.bundle.model.bean.VipSaleInfo
import com.torvatec.app.bundle.model.net.AppApi
import com.torvatec.app.bundle.util.BMWColors
import com.torvatec.app.bundle.util.DateUtil
import com.torvatec.app.bundle.util.DialogUtil
import com.torvatec.app.bundle.util.showError
import com.torvatec.app.bundle.util.showInfo
import com.torvatec.app.bundle.util.showLoading
import com.torvatec.app.bundle.util.showSuccess
import com.torvatec.app.bundle.wxapi.WXPayEntryActivity
import com.torvatec.report.ReportCenter
import com.bumptech.glide.Glide
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mm.opensdk.modelpay.PayReq
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@UI(value = R.layout.activity_pay, statusBarColor = 0xFF191919.toInt(), immersionDark = true)
@ToolBar(title = "会员中心", txtColor = R.color.white, bg = R.color.bg_dark, backIcon = R.mipmap.back, needBack = true)
class PayActivity : ToolBarActivity() {
    lateinit var viewBinding: ActivityPayBinding

    /**
     * The selected plan. It is null until the plan list loads, then holds the first plan until the
     * user taps another card.
     */
    var info: VipSaleInfo? = null
    /**
     * The card view currently highlighted, kept so the next tap can grey it out again.
     */
    var infoItem: View? = null

    /**
     * Loading dialog held as a field because it is opened in pay() and closed later in onPayEvent.
     */
    var payLoading: Dialog? = null

    /**
     * Prepay id of the last order sent to WeChat. Null means no payment was started on this
     * screen, and checkPayResult refuses to query.
     */
    var prepayId: String? = null

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreate so the bus stops delivering pay events to this
        // activity once it is gone.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayEvent(event: WXPayEntryActivity.WxPayEvent) {
        payLoading?.dismiss()
        // WeChat pay result codes
        when (event.code) {
            // A zero code from the client is not treated as proof of payment; the server is asked
            // instead, and only its answer marks success.
            0 -> {
                checkPayResult()
            }
            -1 -> {
                ReportCenter.up("pay.error", info?.name, info?.amount.toString(), "支付失败，请稍后重试")
                showError(this, "支付失败，请稍后重试")
            }
            -2 -> {
                ReportCenter.up("pay.error", info?.name, info?.amount.toString(), "支付取消")
                showInfo(this, "支付取消")
            }
            -3 -> {
                ReportCenter.up("pay.error", info?.name, info?.amount.toString(), "支付发送失败")
                showError(this, "支付发送失败")
            }
            -4 -> {
                ReportCenter.up("pay.error", info?.name, info?.amount.toString(), "支付认证失败")
                showError(this, "支付认证失败")
            }
            -5 -> {
                ReportCenter.up("pay.error", info?.name, info?.amount.toString(), "支付不支持")
                showError(this, "支付不支持")
            }
            else -> {
                ReportCenter.up("pay.error", info?.name, info?.amount.toString(), "支付失败:${event.code}")
                showError(this, "支付失败,请稍后重试")
            }
        }
    }

    fun checkPayResult() {
        // Also covers a user who taps the check button before ever paying.
        if (prepayId == null) {
            showInfo(this, "未检测到支付信息，请先支付！")
            return
        }
        lifecycleScope.launch {
            val loading = showLoading(this@PayActivity)
            try {
                val response = AppApi.service.payResult(prepayId!!)
                loading.dismiss()
                if (response.isSuccess()) {
                    if (response.data == null) {
                        showError(this@PayActivity, "支付状态未知，请重试")
                        return@launch
                    }
                    // The server reports 0 for not yet paid and 1 for paid; the cast assumes the
                    // payload is an Int.
                    if (response.data as Int == 0) {
                        showError(this@PayActivity, "待支付，如果已经支付，请稍后重试")
                        return@launch
                    }
                    if (response.data as Int == 1) {
                        ReportCenter.up("pay.success", info?.name, info?.amount.toString())
                        showSuccess(this@PayActivity, "支付成功")
                        // VIP state is refreshed before finish so the screens underneath see the
                        // new status.
                        UserCenter.updateVipInfo()
                        finish()
                    }
                } else {
                    showError(this@PayActivity, response.msg)
                }
            } catch (ex: Exception) {
                loading.dismiss()
                ex.printStackTrace()
                CrashReport.postCatchedException(ex)
                showError(this@PayActivity, "检查支付结果出错")
            }
        }
    }

    override fun onBackPressed() {
        // Only non-VIP users get the retention dialog; the lambda given to showConfirmDialog is
        // the only path that calls super.onBackPressed for them.
        if (!UserCenter.isVip) {
            DialogUtil.showConfirmDialog(this, "强烈提示", "折扣优惠限时提供,再看看？", "我再看看", BMWColors.error) {
                super.onBackPressed()
            }.subscribe {
            }
        } else {
            super.onBackPressed()
        }
    }

    fun pay() {
        lifecycleScope.launch {
            val bmwName = UserCenter.userName
            if (bmwName.isNullOrBlank()) {
                showError(this@PayActivity, "登录状态失败，请重新登录")
                return@launch
            }
            // Safe to force here because the pay button's listener returns early when info is
            // null.
            val selectVipId = info!!.id
            // Dismissing first means a second tap does not leave an older dialog stranded on
            // screen.
            payLoading?.dismiss()
            payLoading = DialogUtil.showLoadingDialog(this@PayActivity)
            // Cancelable so the user can close the dialog if WeChat never returns a result event.
            payLoading?.setCancelable(true)
            try {
                val response = AppApi.service.payInfo(bmwName, selectVipId)
                if (response.isSuccess() && response.data != null) {
                    LogUtils.d("pay", response.data.toString())
                    val req = response.data as PayReq?
                    prepayId = req!!.prepayId
                    WxManager.getApi().sendReq(req)
                } else {
                    ReportCenter.up("pay.error", info?.name, info?.amount.toString(), "支付信息请求失败，请重试")
                    showError(this@PayActivity, "支付信息请求失败，请重试")
                    // Only the failure path closes the dialog here; on success it remains open
                    // until onPayEvent handles WeChat's reply.
                    payLoading?.dismiss()
                }
            } catch (ex: Exception) {
                payLoading?.dismiss()
                ex.printStackTrace()
                CrashReport.postCatchedException(ex)
                showError(this@PayActivity, "支付信息请求失败，请重试")
                ReportCenter.up("pay.error", info?.name, info?.amount.toString(), ex.message)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Draws the cached user data at once, then draws again when the refresh callback fires, so
        // the screen is never empty while the network call runs.
        renderBmwUserInfo()
        UserCenter.updateBmwUserInfo {
            renderBmwUserInfo()
        }
        UserCenter.updateVipInfo {
            if (UserCenter.isVip) {
                // 100 years or more left counts as permanent
                val vipTime = if (UserCenter.cUserInfo!!.vipExp - System.currentTimeMillis() in 3153600000000L..Long.MAX_VALUE) {
                    "永久"
                } else {
                    DateUtil.getTimeString(UserCenter.cUserInfo!!.vipExp, "yyyy/MM/dd") + "前"
                }
                viewBinding.vip.text = "VIP 用户 ${vipTime}有效"
                viewBinding.vip.setTextColor(Color.parseColor("#FAB588"))
            } else {
                viewBinding.vip.text = "普通用户"
            }
        }
    }

    private fun renderBmwUserInfo() {
        // Falls back from nickname to account name to a fixed label.
        viewBinding.userid.text = UserCenter.userNick ?: (UserCenter.userName ?: "BMW 账户")
        Glide.with(this).load(UserCenter.userFace).placeholder(R.mipmap.icon_touxiang).error(R.mipmap.icon_touxiang).into(viewBinding.face)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        ReportCenter.up("pv.pay")
        // The layout is inflated by the framework from the @UI annotation, so it is bound here
        // rather than inflated.
        viewBinding = ActivityPayBinding.bind(contentView)
        viewBinding.checkR.setOnClickListener {
            checkPayResult()
        }
        viewBinding.payHint.setOnClickListener {
        }
        lifecycleScope.launch {
            try {
                // A null data payload throws on the force-unwrap, and an empty list throws in
                // first(). Both are caught below and shown as a load error.
                val vipInfos = AppApi.service.vipSaleInfos(UserCenter.userName ?: "").data!!
                // Preselects the first plan so a user who taps pay without choosing still buys
                // something.
                info = vipInfos.first()
                // Every card shares one fixed 130×114 dp size with 4 dp side margins.
                val layoutParams = LinearLayout.LayoutParams(dp(130), dp(114))
                layoutParams.leftMargin = dp(4)
                layoutParams.rightMargin = dp(4)
                vipInfos.forEach {
                    val vipItem = ItemPayBinding.inflate(LayoutInflater.from(this@PayActivity))
                    // Amounts are in cents, so 1990 is shown as ￥19.9.
                    vipItem.salePrice.text = "￥${it.amount / 100.0F}"
                    vipItem.info.text = it.name.toString()
                    vipItem.marketPrice.text = "￥${it.normalAmount / 100.0F}"
                    vipItem.saleTag.text = it.tag
                    if (it.tag.isNullOrEmpty()) {
                        vipItem.saleTag.visibility = View.GONE
                    } else {
                        vipItem.saleTag.visibility = View.VISIBLE
                    }
                    // Only the preselected plan starts with the highlighted background and becomes
                    // infoItem.
                    if (it == info) {
                        vipItem.root.setBackgroundResource(R.drawable.item_pay_bg)
                        infoItem = vipItem.root
                        // payAmount differs from amount when a coupon applies, and the hint
                        // wording changes to say so.
                        viewBinding.payHint.text = if (info?.amount == info?.payAmount) "预计支付金额为 ￥${(info?.payAmount ?: 0) / 100.0F}" else "使用优惠券后预计支付金额为 ￥${(info?.payAmount ?: 0) / 100.0F}"
                    } else {
                        vipItem.root.setBackgroundResource(R.drawable.item_pay_bg_grey)
                    }
                    viewBinding.priceParent.addView(vipItem.root, layoutParams)
                    vipItem.root.setOnClickListener { view ->
                        info = it
                        viewBinding.pay.text = "购买${info!!.name}"
                        ReportCenter.up("click.payinfo", it.name, it.amount.toString())
                        // Greys the previous card before highlighting this one, so only one card
                        // looks selected at a time.
                        infoItem?.setBackgroundResource(R.drawable.item_pay_bg_grey)
                        view.setBackgroundResource(R.drawable.item_pay_bg)
                        infoItem = view
                        viewBinding.payHint.text = if (info?.amount == info?.payAmount) "预计支付金额为 ￥${(info?.payAmount ?: 0) / 100.0F}" else "使用优惠券后预计支付金额为 ￥${(info?.payAmount ?: 0) / 100.0F}"
                    }
                }

            } catch (ex: Exception) {
                ex.printStackTrace()
                CrashReport.postCatchedException(ex)
                showError(this@PayActivity, "信息获取失败，请稍后重试")
            }
        }
        viewBinding.pay.setOnClickListener {
            // Guards the case where the plan list failed to load and info was never set.
            if (info == null) {
                showError(this, "请先选择VIP 套餐")
                return@setOnClickListener
            }
            ReportCenter.up("click.paybtn", info?.name, info?.amount.toString())
            pay()
        }
    }
}
