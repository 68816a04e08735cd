/*
 * Shows the vehicle's operation history as a dark list of events. onCreate colours the window,
 * then builds a refresh/load wrapper around the space view whose data comes from
 * VehicleManager.getServiceExecuteHistoryV2 on an IO thread. A single item delegate turns each
 * EventItem into an icon, a local time, a label and a coloured status word. The delegate, request
 * source, loading view and empty view are all registered before load starts the first request.
 */
package com.torvatec.app.bundle.page.operation

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import com.base.framework.annonation.ToolBar
import com.base.framework.annonation.UI
import com.base.framework.helper.RecycleViewRefreshLoadWrapper
import com.base.framework.toolbar.ToolBarActivity
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.databinding.ActivityListSpaceBinding
import com.torvatec.app.bundle.databinding.ItemOpeationEventBinding
import com.torvatec.app.bundle.getErrorMsg
import com.torvatec.app.bundle.manager.VehicleManager
import com.torvatec.app.bundle.model.Operation
import com.torvatec.app.bundle.model.net.EventItem
import com.torvatec.app.bundle.util.DateUtil
import com.torvatec.app.bundle.util.showError
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@ToolBar(
    title = "操作记录",
    needBack = true, backIcon = R.mipmap.back, bg = R.color.bg_dark, txtColor = R.color.white,
)
@UI(value = R.layout.activity_list_space, statusBarColor = -15132391, immersionDark = true)
class OperationV2Activity : ToolBarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window background and navigation bar get the same dark colour as the list area.
        window.setBackgroundDrawable(ColorDrawable(Color.parseColor("#191919")))
        window.navigationBarColor = Color.parseColor("#191919")
        ActivityListSpaceBinding.bind(contentView).apply {
            // The wrapper is typed with the whole response, List<EventItem>, as its data and
            // EventItem as its row type.
            val wrapper = object : RecycleViewRefreshLoadWrapper<List<EventItem>, EventItem>(
                this@OperationV2Activity,
                space
            ) {
                // The response already is the row list, so it is returned unchanged.
                override fun getListByData(data: List<EventItem>): List<EventItem>? {
                    return data
                }

                // Counts pages up from the previous parameter: a null or non-Int parameter gives
                // 1, and 3 gives 4.
                override fun getNextParam(dataList: List<EventItem>, param: Any?): Any {
                    return (param as? Int ?: 0) + 1
                }

                // Every response is reported as having no next page, whatever its size.
                override fun haveNext(newDataList: List<EventItem>): Boolean {
                    return false
                }

                // Load failures are shown to the user through showError, using the message from
                // getErrorMsg.
                override fun onLoadError(throwable: Throwable) {
                    showError(this@OperationV2Activity, throwable.getErrorMsg())

                }
            }
            wrapper.addItemViewDelegates(object : ItemViewDelegate<EventItem> {
                // This is the only delegate, and it accepts every item, so all rows share
                // item_opeation_event.
                override fun isForViewType(item: EventItem?, position: Int): Boolean {
                    return true
                }

                override fun getItemViewLayoutId(): Int {
                    return R.layout.item_opeation_event
                }

                override fun convert(holder: ViewHolder, t: EventItem, position: Int) {
                    ItemOpeationEventBinding.bind(holder.itemView).apply {
                        // The icon is looked up even when type is null; Operation.getIconV2
                        // receives the nullable value.
                        icon.setImageResource(Operation.getIconV2(t.type))
                        // The time text is set only when dateTime is non-null. The value is
                        // converted with utc2LocalTimeMilV2S before being formatted for display.
                        t.dateTime?.let {
                            time.text =
                                DateUtil.getFriendlyDateAndTime(DateUtil.utc2LocalTimeMilV2S(it))
                        }
                        // A null type sets the operation text to null.
                        operation.text = t.type?.let { Operation.getLabelV2(it) }
                        // FAILURE, NOT_EXECUTED, UNKNOW and TIMED_OUT, plus any unmatched or null
                        // status, get the '#f29e9c' colour. SUCCESS, INITIATED, DELIVERED and
                        // EXECUTED read 成功, and IN_PROGRESS and PENDING read 进行中, all in
                        // '#A8E3EE'.
                        val des = when (t.status) {
                            "FAILURE" -> {
                                "<font color='#f29e9c'>失败</font>"
                            }
                            "NOT_EXECUTED" -> {
                                "<font color='#f29e9c'>未执行</font>"
                            }
                            "UNKNOW" -> {
                                "<font color='#f29e9c'>未知</font>"
                            }
                            "TIMED_OUT" -> {
                                "<font color='#f29e9c'>响应超时</font>"
                            }
                            "SUCCESS" -> {
                                "<font color='#A8E3EE'>成功</font>"
                            }
                            "INITIATED" -> {
                                "<font color='#A8E3EE'>成功</font>"
                            }
                            "DELIVERED" -> {
                                "<font color='#A8E3EE'>成功</font>"
                            }
                            "EXECUTED" -> {
                                "<font color='#A8E3EE'>成功</font>"
                            }
                            "IN_PROGRESS" -> {
                                "<font color='#A8E3EE'>进行中</font>"
                            }
                            "PENDING" -> {
                                "<font color='#A8E3EE'>进行中</font>"
                            }
                            else -> {
                                "<font color='#f29e9c'>未知</font>"
                            }
                        }
                        // Html.fromHtml turns the font tag into a coloured span, so only the label
                        // text is shown.
                        result.text = Html.fromHtml(des)
                        if (des=="成功"){
                            result.setTextColor(Color.GREEN)
                        }else{
                            result.setTextColor(Color.RED)
                        }
                    }
                }

            })
            // Results are observed on the main thread, so the wrapper can update views directly.
            wrapper.addRequestSource {
                VehicleManager.getServiceExecuteHistoryV2()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            }
            // The view is inflated against root for its layout params but not attached, which
            // leaves placement to the wrapper.
            wrapper.setFirstLoadingView(
                LayoutInflater.from(this@OperationV2Activity)
                    .inflate(R.layout.view_dialog_loading, this.root, false)
            )
            wrapper.setEmptyView(
                LayoutInflater.from(
                    this@OperationV2Activity
                ).inflate(R.layout.view_common_empty, root, false)
            )
            // Called last, so the first request already finds its delegate, source and placeholder
            // views.
            wrapper.load()

        }
    }
}
