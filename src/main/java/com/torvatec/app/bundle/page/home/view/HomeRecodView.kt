/*
 * Shows three one-line summaries for the current calendar month: trips and distance, fuel records
 * and remaining fuel, and the latest remote operation. Tapping a line opens its detail screen.
 * update() wires the click targets, then runs the DAO queries on an io thread and builds exactly
 * three strings. It writes them into recod1Msg, recod2Msg and recod3Msg on the main thread. The
 * view subscribes to EventBus at construction, re-subscribes on attach and unsubscribes on detach,
 * and each OperationState event reruns update().
 */
package com.torvatec.app.bundle.page.home.view

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import com.torvatec.app.bundle.base.BaseView
import com.torvatec.app.bundle.databinding.ViewHomeRecodBinding
import com.torvatec.app.bundle.manager.VehicleManager
import com.torvatec.app.bundle.model.Operation
import com.torvatec.app.bundle.model.OperationState
import com.torvatec.app.bundle.model.operationEventDao
import com.torvatec.app.bundle.model.tripDao
import com.torvatec.app.bundle.model.vehicleStatusDao
import com.torvatec.app.bundle.page.Oil.OilActivity
import com.torvatec.app.bundle.page.info.InfoActivity
import com.torvatec.app.bundle.page.operation.OperationV2Activity
import com.torvatec.app.bundle.util.DateUtil
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeRecodView(context: Context)
    : BaseView<ViewHomeRecodBinding>(ViewHomeRecodBinding.inflate(LayoutInflater.from(context)), context) {

    /**
     * The view registers at construction; because detach unregisters, the attach callback has to
     * register again, and its isRegistered guard avoids the exception EventBus throws on a
     * duplicate registration.
     */
    init {
        EventBus.getDefault().register(this)
        viewBinding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                if (!EventBus.getDefault().isRegistered(this@HomeRecodView)) {
                    EventBus.getDefault().register(this@HomeRecodView)
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
                EventBus.getDefault().unregister(this@HomeRecodView)
            }
        })
    }

    override fun update() {
        // These listeners are set again on every update; setOnClickListener replaces the previous
        // listener, so they do not pile up.
        viewBinding.title.setOnClickListener({
            context.startActivity(Intent(context, InfoActivity::class.java))
        })
        viewBinding.recod1.setOnClickListener({
            context.startActivity(Intent(context, OilActivity::class.java))
        })
        viewBinding.recod2.setOnClickListener({
            context.startActivity(Intent(context, OilActivity::class.java))
        })
        viewBinding.recod3.setOnClickListener({
            context.startActivity(Intent(context, OperationV2Activity::class.java))
        })
        viewBinding.recod1Msg.setOnClickListener({
            context.startActivity(Intent(context, OilActivity::class.java))
        })
        viewBinding.recod2Msg.setOnClickListener({
            context.startActivity(Intent(context, OilActivity::class.java))
        })
        viewBinding.recod3Msg.setOnClickListener({
            context.startActivity(Intent(context, OperationV2Activity::class.java))
        })
        // just("") exists only to start a single emission whose value is unused; subscribeOn moves
        // the map block and its database calls off the main thread.
        Observable
            .just("")
            .subscribeOn(Schedulers.io())
            .map {
                // This computes the start of the current month in local time, since add with 0
                // changes nothing: the 17th at 14:05 becomes the 1st at 00:00:00.000.
                val start = Calendar.getInstance()
                start.add(Calendar.MONTH, 0)
                start.set(Calendar.DAY_OF_MONTH, 1)
                start.set(Calendar.HOUR_OF_DAY, 0)
                start.set(Calendar.MINUTE, 0)
                start.set(Calendar.SECOND, 0)
                start.set(Calendar.MILLISECOND, 0)
                // The trip count uses only the month-start bound.
                val tripCount = tripDao.getTripCount(start.timeInMillis)
                val startTime = start.timeInMillis
                val endTime = System.currentTimeMillis()
                // If there is no status yet, the vehicle queries run with an empty vin.
                val vin = VehicleManager.status?.vin ?: ""
                val list = vehicleStatusDao.getOilList(startTime, endTime, 0, 100, vin)
                val lastStatus = vehicleStatusDao.getLast(vin)
                val startStatus = vehicleStatusDao.getFirst(startTime, vin)
                val lastOp = operationEventDao.getLast()
                // The list always holds exactly three strings, and onNext reads them by index 0, 1
                // and 2, so their order must stay aligned.
                listOf(
                    if (tripCount > 0) {
                        var r = "本月有" + tripCount + "次行程"
                        // Distance is shown only when both the month's first status and the latest
                        // status exist; for example, 12500 minus 12080 appends 420 km.
                        if (lastStatus != null && startStatus != null) {
                            r += ",总行驶" + (lastStatus.mileage - startStatus.mileage) + "km"
                        }
                        r
                    } else {
                        "本月没有行程记录"
                    },
                    ((if (list.isNullOrEmpty()) {
                        "本月无能源记录"
                    } else {
                        "本月加油" + list.size + "次"
                    }) + if (lastStatus != null) {
                        ",剩余" + lastStatus.fuelPercent + "%油量"
                    } else {
                        ""
                    }),
                    ((if (lastOp?.updateTime != null && lastOp.status?.serviceType != null) {
                        // The non-null assertions rely on the condition above: a non-null
                        // status?.serviceType implies status itself is non-null. The line shows
                        // the time as HH:mm, then the operation label, then the mapped status
                        // text.
                        DateUtil.getTimeString(lastOp.updateTime!!, "HH:mm") + " " + Operation.getLabel(lastOp.status!!.serviceType!!) + " " + getOpStatus(lastOp.status!!.status)
                    } else {
                        "无操作记录"
                    }))
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<List<String>> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {

                }

                // observeOn puts this on the main thread, so the text views can be set directly.
                override fun onNext(t: List<String>) {
                    viewBinding.recod1Msg.text = t[0]
                    viewBinding.recod2Msg.text = t[1]
                    viewBinding.recod3Msg.text = t[2]
                }

                override fun onError(e: Throwable) {

                }

            })
    }

    /**
     * Any OperationState reruns the whole update, including listener wiring and every query.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun op(operationState: OperationState) {
        update()
    }

    fun getOpStatus(status: String): String {
        // INITIATED, DELIVERED and EXECUTED all show the same success text, and any status not
        // listed here shows the unknown text.
        return when(status) {
            "INITIATED" -> "成功"
            "DELIVERED" -> "成功"
            "EXECUTED" -> "成功"
            "PENDING" -> "正在执行"
            "TIMED_OUT" -> "响应超时"
            "NOT_EXECUTED" -> "未执行"
            else -> "未知"
        }
    }
}
