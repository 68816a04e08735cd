/*
 * Follows one VIP purchase from the settings row through the pay page. A paid result from WeChat
 * is not enough: the page asks the backend, shows a still-unpaid toast and stays open, and only
 * once the order is marked paid does the check button finish the page and make the user VIP. The
 * settings screen, resumed afterwards, then shows a yearly expiry and hides the buy row.
 */
package com.torvatec.app.bundle.page.pay

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import com.base.framework.wx.WxManager
import com.tencent.mm.opensdk.modelpay.PayResp
import com.torvatec.app.bundle.MApplication
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.StandInUser
import com.torvatec.app.bundle.StandInUser.waitFor
import com.torvatec.app.bundle.UserCenter
import com.torvatec.app.bundle.page.setting.Setting2Activity
import com.torvatec.app.bundle.util.DateUtil
import com.torvatec.app.bundle.wxapi.WXPayEntryActivity
import com.torvatec.standins.StandIns
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Buying VIP: the plans, an order through WeChat pay, and the backend's word on whether it was paid. */
@RunWith(RobolectricTestRunner::class)
class PayActivityTest {

    @Test
    fun anOrderStaysUnpaidUntilTheBillingSideMarksItPaid() {
        StandInUser.signIn()
        // WeChat's SDK is initialised before the pay page opens.
        WxManager.init(MApplication.application)
        val settings = Robolectric.buildActivity(Setting2Activity::class.java).setup()
        settings.get().findViewById<View>(R.id.ktvip).performClick()
        val pay = Robolectric.buildActivity(PayActivity::class.java, shadowOf(settings.get()).nextStartedActivity).setup().get()
        val plans = pay.findViewById<LinearLayout>(R.id.priceParent)
        // Waits until all three plans and the plain-user label have loaded.
        waitFor { plans.childCount == 3 && pay.findViewById<TextView>(R.id.vip).text == "普通用户" }
        assertEquals(listOf("月度会员", "年度会员", "永久会员"), plans.children.map { it.findViewById<TextView>(R.id.info).text.toString() }.toList())

        // Plan 1 is the yearly one, and the pay button's label follows the choice.
        plans.getChildAt(1).performClick()
        assertEquals("购买年度会员", pay.findViewById<TextView>(R.id.pay).text.toString())
        pay.findViewById<View>(R.id.pay).performClick()
        // A non-null prepayId means the order exists, so a pay result can be matched to it.
        waitFor { pay.prepayId != null }
        // WeChat's pay callback says paid; the app asks the backend, where the order is not paid
        EventBus.getDefault().post(WXPayEntryActivity.WxPayEvent(0, PayResp()))
        waitFor { ShadowToast.getTextOfLatestToast() == "待支付，如果已经支付，请稍后重试" }
        // Still open and not VIP: the callback alone changed nothing.
        assertFalse(pay.isFinishing)
        assertFalse(UserCenter.isVip())

        StandIns.markOrderPaid(null)
        // The check button asks the backend again about the same order.
        pay.findViewById<View>(R.id.check_r).performClick()
        waitFor { pay.isFinishing && UserCenter.isVip() }
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast())
        settings.pause().resume()
        // A yearly plan: now plus 365 days of 86,400,000 ms, formatted yyyy/MM/dd, is the expected
        // validity label.
        val until = DateUtil.getTimeString(System.currentTimeMillis() + 365 * 86_400_000L, "yyyy/MM/dd") + "前有效"
        waitFor { settings.get().findViewById<TextView>(R.id.vip).text.toString() == until }
        // A VIP no longer sees the buy row.
        assertEquals(View.GONE, settings.get().findViewById<View>(R.id.ktvip).visibility)
    }
}
