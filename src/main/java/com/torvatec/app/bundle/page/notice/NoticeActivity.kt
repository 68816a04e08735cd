/*
 * Builds a settings screen of switches, one per notice key, with each switch's state stored under
 * that key in ConfigCenter. onCreate binds the view once, and onResume clears and rebuilds the
 * rows every time the screen returns, so they show the current stored values. Every toggle is
 * reported to ReportCenter. Turning a switch off is always saved. Turning it on is saved only for
 * VIP users, while other users see a VIP dialog that can open PayActivity.
 */
package com.torvatec.app.bundle.page.notice

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import com.base.framework.annonation.ToolBar
import com.base.framework.annonation.UI
import com.base.framework.toolbar.ToolBarActivity
import com.torvatec.app.bundle.ConfigCenter
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.UserCenter
import com.torvatec.app.bundle.databinding.ActivityNoticeBinding
import com.torvatec.app.bundle.databinding.ItemNoticeOpBinding
import com.torvatec.app.bundle.page.pay.PayActivity
import com.torvatec.app.bundle.util.DialogUtil
import com.torvatec.report.ReportCenter

@ToolBar(bg = R.color.bg_dark, title = "提醒设置", needBack = true, backIcon = R.mipmap.back, txtColor = R.color.white)
@UI(value = R.layout.activity_notice, immersionDark = false, statusBarColor = 0xff191919.toInt())
class NoticeActivity : ToolBarActivity() {

    lateinit var viewBinding: ActivityNoticeBinding

    override fun onResume() {
        super.onResume()
        // Clearing first stops repeated onResume calls from stacking duplicate rows, and the
        // rebuild rereads stored values, for example after returning from PayActivity.
        viewBinding.content.removeAllViews()
        val list = ArrayList<String>()
        list.add("_notice_oil")
        list.add("_notice_door_state")
        list.add("_notice_vehicle_move")
        list.add("_notice_vehicle_shutdown")
        list.add("_notice_vehicle_state_error")

        for (op in list) {
            // The row is inflated with attachToRoot false, so it only joins the container through
            // the explicit addView below.
            ItemNoticeOpBinding.inflate(layoutInflater, viewBinding.content, false).apply {
                // Maps the key to its display label, and any key without a branch gets the generic
                // fallback text.
                title.text = when (op) {
                    "_notice_oil" -> {
                        "油量低提醒"
                    }

                    "_notice_door_state" -> {
                        "车门窗未关提醒"
                    }

                    "_notice_vehicle_move" -> {
                        "行程开始提醒"
                    }

                    "_notice_vehicle_shutdown" -> {
                        "行程结束提醒"
                    }

                    "_notice_vehicle_state_error" -> {
                        "车辆状态异常通知"
                    }

                    "_auto_vehicle_lock" -> {
                        "行程结束一段时间自动锁车"
                    }

                    else -> {
                        "未知"
                    }
                }

                // The stored value is applied before the listener is attached, so this initial
                // state neither saves nor reports a change.
                edit.isChecked = ConfigCenter.getBoolean(op)

                edit.setOnCheckedChangeListener { view, it ->
                    ReportCenter.up("noticeChange", "${op}.${it}")
                    if (it) {
                        if (UserCenter.isVip()) {
                            ConfigCenter.setBoolean(op, it)
                        } else {
                            // Resetting to false fires this listener again with it == false, which
                            // stores false and reports a second noticeChange event.
                            edit.isChecked = false
                            DialogUtil.showVipDialog(this@NoticeActivity, "提醒功能", false, {
                                startActivity(Intent(this@NoticeActivity, PayActivity::class.java))
                            })
                        }
                    } else {
                        ConfigCenter.setBoolean(op, it)
                    }
                }
                viewBinding.content.addView(root)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawable(ColorDrawable(android.graphics.Color.parseColor("#191919")))
        window.navigationBarColor = Color.parseColor("#191919")
        viewBinding =  ActivityNoticeBinding . bind (getContentView ())
    }
}
