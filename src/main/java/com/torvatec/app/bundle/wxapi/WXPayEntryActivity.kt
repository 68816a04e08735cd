package com.torvatec.app.bundle.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.base.framework.wx.WxManager
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import org.greenrobot.eventbus.EventBus

/**
 * WeChat starts this activity (by its fixed name, <package>.wxapi.WXPayEntryActivity) with the
 * result of a payment. The result is posted as a WxPayEvent, which PayActivity and JsBridge wait
 * for, and the activity closes at once.
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    /**
     * code is WeChat's errCode: 0 paid, -1 failed, -2 cancelled, other negatives SDK errors.
     */
    class WxPayEvent(val code: Int, val resp: BaseResp)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handle(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handle(intent)
    }

    // handleIntent calls onResp before it returns, so the event is posted before finish.
    private fun handle(intent: Intent) {
        WxManager.getApi().handleIntent(intent, this)
        finish()
    }

    override fun onReq(req: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {
        EventBus.getDefault().post(WxPayEvent(resp.errCode, resp))
    }
}
