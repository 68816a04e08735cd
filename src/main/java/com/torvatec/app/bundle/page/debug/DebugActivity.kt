/*
 * Builds a dark developer screen with three parts: a switch for demo mode, text rows for the
 * strategy interval and for each pending JobScheduler job, and a list of debug pages that open on
 * tap. onCreate does all of this in order: it colours the window, binds the content view, adds the
 * status rows, and then sets up a one-page list wrapper fed by a fixed in-memory source. The
 * switch reads the demo flag from MApplication and writes it back there, so it both shows and
 * changes state shared across the app.
 */
package com.torvatec.app.bundle.page.debug

import android.app.job.JobScheduler
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView

import com.base.framework.annonation.ToolBar
import com.base.framework.annonation.UI
import com.base.framework.toolbar.ToolBarActivity
import com.torvatec.app.bundle.MApplication
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.StrategyInterval
import com.torvatec.app.bundle.databinding.ActivityDebugBinding
import com.torvatec.app.bundle.getErrorMsg
import com.torvatec.app.bundle.page.controller.ControllerV2Activity
import com.torvatec.app.bundle.page.status.HealthActivity
import com.torvatec.app.bundle.util.DateUtil
import com.torvatec.app.bundle.util.showError
import com.base.framework.helper.RecycleViewRefreshLoadWrapper
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder

import io.reactivex.Observable

@ToolBar(
    bg = R.color.bg_dark,
    backIcon = R.mipmap.back,
    txtColor = R.color.white,
    needBack = true,
    title = "开发调试",
)
/**
 * The status bar value here and the window colours set in onCreate are the same dark shade, so the
 * bars and the background match.
 */
@UI(value = R.layout.activity_debug, immersionDark = true, statusBarColor = 0xFF191919.toInt())
class DebugActivity : ToolBarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = window
        window.setBackgroundDrawable(ColorDrawable(Color.parseColor("#191919")))
        window.navigationBarColor = Color.parseColor("#191919")
        // Binds the content view the base activity already set from the @UI layout, so this must
        // come after super.onCreate.
        val bind = ActivityDebugBinding.bind(contentView)
        val activity = this@DebugActivity
        // The switch takes its initial state before the listener is attached, so restoring the
        // flag does not call setDemo again.
        bind.showOther.isChecked = MApplication.isDemo
        bind.showOther.setOnCheckedChangeListener { buttonView, isChecked ->
            MApplication.setDemo(isChecked)
        }
        bind.statusW.addView(TextView(activity).apply {
            // Divides by 1000 and then by 60 with integer division, turning milliseconds into
            // whole minutes: 150000 becomes 150 and then 2, so any part minute is dropped.
            text = "interval :${StrategyInterval.interval / 1000 / 60} 分钟 \n"
            setTextColor(Color.WHITE)
        })
        (getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler).allPendingJobs?.forEach {
            bind.statusW.addView(TextView(activity).apply {
                // Bundle.getLong gives 0 when RETURN_TIME is absent, so a worker job without that
                // extra still formats a time instead of failing.
                text = "job status:${
                    when (it.id) {
                        // guard job
                        2127273427 -> "守护进程  $it,${it.extras}"
                        // worker job, extras carry the next run time
                        2127573338 -> "执行进程  下次：${
                            DateUtil.getTimeString(
                                it.extras.getLong("RETURN_TIME"),
                                "yyyy-MM-dd HH:mm:ss"
                            )
                        }   $it,${it.extras}"
                        else -> "$it,${it.extras}"
                    }
                } \n"
                setTextColor(Color.WHITE)
            })
        }
        // Raw data and items share one type, label and Activity class pairs, and getListByData
        // passes the data through unchanged.
        object : RecycleViewRefreshLoadWrapper<List<Pair<String, Class<*>>>, Pair<String, Class<*>>>(this, bind.space) {
            override fun getNextParam(
                list: List<Pair<String, Class<*>>>,
                nextParam: Any?
            ): Any {
                // A null page parameter becomes 1 and each later call adds 1; paging has no effect
                // here because haveNext returns false.
                return ((nextParam as? Int) ?: 0) + 1
            }

            override fun getListByData(data: List<Pair<String, Class<*>>>): List<Pair<String, Class<*>>> {
                return data
            }

            override fun haveNext(data: List<Pair<String, Class<*>>>): Boolean {
                return false
            }

            override fun onLoadError(error: Throwable?) {
                showError(activity@ activity, error!!.getErrorMsg())
            }
        }.apply {
            // The source ignores the page parameter and emits one fixed list; the order of the
            // pairs is the order the rows appear in.
            addRequestSource { _ ->
                Observable.just(
                    arrayListOf(
                        "更新时间序列" to UpdateLineActivity::class.java,
                        "车辆状态列表" to HealthActivity::class.java,
                        "测试首页" to ControllerV2Activity::class.java,
                    )
                )
            }
            addItemViewDelegates(object : ItemViewDelegate<Pair<String, Class<*>>> {

                override fun convert(holder: ViewHolder, t: Pair<String, Class<*>>, position: Int) {
                    // Each row starts its paired Activity class with an explicit intent, so adding
                    // a page needs only a new pair in the source.
                    holder.setText(R.id.value, t.first).setOnClickListener(R.id.value) {
                        activity@ activity.startActivity(Intent(activity@ activity, t.second))
                    }
                }

                override fun getItemViewLayoutId(): Int {
                    return R.layout.item_debug
                }

                override fun isForViewType(
                    item: Pair<String, Class<*>>,
                    position: Int
                ): Boolean {
                    // A single delegate accepts every item, so all rows use item_debug.
                    return true
                }
            })
            // The placeholders are inflated against bind.root for layout params but not attached
            // (false), leaving placement to the wrapper.
            setFirstLoadingView(
                LayoutInflater.from(activity).inflate(R.layout.view_dialog_loading, bind.root, false)
            )
            setEmptyView(
                LayoutInflater.from(activity).inflate(R.layout.view_common_empty, bind.root, false)
            )
            // load runs last, after the source, delegate and placeholder views are registered.
            load()
        }
    }
}
