/*
 * Provides a home-screen panel whose rows start a climate operation, store a delayed or a weekly
 * timed one, open the task list, or send a POI chosen in a search dialog. update() binds the row
 * click handlers and fills two status texts from the stored DelayOperation records, reading them
 * on the io scheduler and writing the views on the main thread. Stored rows are split by type: 0
 * holds an absolute doAtTime, 1 holds a weekday mask plus hour and minute. The view listens for
 * OperationState events on EventBus only while attached, and each event reruns update().
 */
package com.torvatec.app.bundle.page.home.view

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.base.BaseView
import com.torvatec.app.bundle.databinding.DialogTimingBinding
import com.torvatec.app.bundle.databinding.ViewHomeDelyBinding
import com.torvatec.app.bundle.helper.OperationPermissionHelper
import com.torvatec.app.bundle.helper.UFBHelper
import com.torvatec.app.bundle.manager.VehicleManager
import com.torvatec.app.bundle.model.Operation
import com.torvatec.app.bundle.model.OperationState
import com.torvatec.app.bundle.model.bean.DelayOperation
import com.torvatec.app.bundle.model.delayOperationDao
import com.torvatec.app.bundle.page.operation.DelayOperationActivity
import com.torvatec.app.bundle.page.poi.PoiSearchView
import com.torvatec.app.bundle.util.DateUtil
import com.torvatec.app.bundle.util.DialogUtil
import com.torvatec.app.bundle.util.showError
import com.torvatec.app.bundle.util.showInfo
import com.torvatec.app.bundle.util.showSuccess
import com.torvatec.app.bundle.util.showWarning
import com.torvatec.app.bundle.getErrorMsg
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.reactivex.Completable
import io.reactivex.MaybeObserver
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.net.UnknownHostException
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.HttpException

class HomeDelayOpView(context: Context) : BaseView<ViewHomeDelyBinding>(
    ViewHomeDelyBinding.inflate(LayoutInflater.from(context)), context
) {
    /**
     * Pairing register with attach and unregister with detach means a detached panel gets no
     * OperationState events.
     */
    init {
        viewBinding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                EventBus.getDefault().register(this@HomeDelayOpView);
            }

            override fun onViewDetachedFromWindow(v: View) {
                EventBus.getDefault().unregister(this@HomeDelayOpView);
            }
        });
    }

    /**
     * Delivered on the main thread, so update() can bind listeners and start its query directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun op(state: OperationState) {
        update();
    }

    /**
     * Maps a label from the recod1 selection list to a delay in milliseconds; a zero delay runs
     * the operation at once, anything else stores a type 0 record.
     */
    fun delayOp(value: String) {
        var time: Long = 0;
        // The first list entry has an empty branch, and any label not listed here also leaves time
        // at 0, so both fall through to the immediate path.
        when (value) {
            "立即调温" -> {

            }
            "5 分钟" -> {
                // The label must match the list in update() character for character, including the
                // space in "5 分钟"; for example it gives 1000 * 60 * 5 = 300000 ms.
                time = 1000 * 60 * 5;
            }
            "10分钟" -> {
                time = 1000 * 60 * 10;
            }
            "20分钟" -> {
                time = 1000 * 60 * 20;
            }
            "30分钟" -> {
                time = 1000 * 60 * 30;
            }
            "60分钟" -> {
                time = 1000 * 60 * 60;
            }
            "90分钟" -> {
                time = 1000 * 60 * 90;
            }
        }
        // Only a zero delay skips the database and goes through operation().
        if (time == 0L) {
            operation("CLIMATE_NOW")
        } else {
            // The insert runs on the io scheduler, and only the success message returns to the
            // main thread.
            Completable.fromAction {
                delayOperationDao.insert(
                    DelayOperation(
                        type = 0,
                        operation = "CLIMATE_NOW",
                        createTime = System.currentTimeMillis(),
                        doAtTime = System.currentTimeMillis() + time,
                        updateTime = System.currentTimeMillis(),
                        statue = 0,
                        eventId = null,
                        intervalDay = 0,
                        intervalHour = 0,
                        intervalMin = 0
                    )
                );
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    context.showSuccess("添加延迟${value} 调温记录");
                }
        }
    }

    /**
     * Called again after every OperationState event, so the listeners are reassigned each time
     * while the text query runs again.
     */
    override fun update() {
        viewBinding.title.setOnClickListener {

        }
        viewBinding.recod1.setOnClickListener {
            // The dialog emits the chosen label, which onSuccess passes unchanged to delayOp.
            DialogUtil.showSelectDialog(
                context,
                title = "延迟调温时间",
                list = listOf("立即调温", "5 分钟", "10分钟", "20分钟", "30分钟", "60分钟", "90分钟")
            ).subscribe(object : MaybeObserver<String> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onSuccess(t: String) {
                    delayOp(t);
                }

                override fun onComplete() {

                }

                override fun onError(e: Throwable) {

                }
            })
        }
        viewBinding.recod2.setOnClickListener {
            showTimingView();
        }
        viewBinding.recod3.setOnClickListener {
            context.startActivity(Intent(context, DelayOperationActivity::class.java))

        }
        viewBinding.recod4.setOnClickListener {
            showPoiView();
        }
        viewBinding.recod1Msg.setOnClickListener {

        }
        viewBinding.recod2Msg.setOnClickListener {

        }
        viewBinding.recod3Msg.setOnClickListener {

        }
        viewBinding.recod4Msg.setOnClickListener {

        }
        // The just("") item only starts the chain; the real work is the database read inside map
        // on the io scheduler.
        Observable.just("")
            .subscribeOn(Schedulers.io())
            .map {
                var timeText = "没有添加定时调温";
                var record1Text = "没有延迟任务";
                val ops = delayOperationDao.getPerOps();

                // Only the first type 1 record sets the timed-task text, even if several are
                // stored.
                ops?.firstOrNull {
                    it.type == 1;
                }?.apply {
                    timeText =
                        "${DateUtil.getDaysStr(this.intervalDay)} ${this.intervalHour}:${this.intervalMin}执行${
                            Operation.getLabel(operation)
                        }";
                }

                // Falls back to the timed task when there is no delayed one
                (ops?.lastOrNull {
                    it.type == 0
                } ?: ops?.firstOrNull {
                    it.type == 1
                })?.apply {
                    when (this.type) {
                        0 -> {
                            record1Text =
                                "${DateUtil.getTimeString(doAtTime, "MM/dd HH:mm")}执行${
                                    Operation.getLabel(operation)
                                }";
                        }
                        1 -> {
                            record1Text = "${
                                getNextTime()?.let {
                                    DateUtil.getTimeString(
                                        it,
                                        "MM/dd HH:mm"
                                    )
                                }
                            }执行${Operation.getLabel(operation)}";
                        }
                    }
                }
                // The list position matters: index 0 goes to the recod2 message and index 1 to the
                // recod3 message in onNext.
                listOf(timeText, record1Text);
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<List<String>?> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: List<String>) {
                    viewBinding.recod2Msg.text = t[0];
                    viewBinding.recod3Msg.text = t[1];
                }

                // onError is empty, so a failed query leaves the texts already on screen as they
                // were.
                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            });
    }

    /**
     * Runs one vehicle operation by name after a permission check, reporting the outcome through
     * UFBHelper.
     */
    private fun operation(op: String) {
        Log.e("ControllerService", "operation: $op");
        context.showInfo("执行${Operation.getLabel(op)}");
        // "REFRESH" skips the permission check and goes through doRefresh instead.
        if (op == "REFRESH") {
            refresh();
            return;
        }
        // it.first is the permission flag and it.second its message; throwing here sends that
        // message to the error handler below instead of calling doOperation.
        OperationPermissionHelper.checkPermission(context, op).flatMap {
            if (it.first) {
                VehicleManager.doOperation(op)
            } else {
                throw Exception(it.second)
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A result with first false is a reported failure, not an exception, so it is
                // shown with the operation label plus the returned message.
                if (it.first) {
                    UFBHelper.operationSuccess(op);
                } else {
                    UFBHelper.operationError(op, "${Operation.getLabel(op)}${it.second}")
                }
            }, {
                // Covers both a thrown permission denial and a failed doOperation call, formatted
                // through getErrorMsg.
                UFBHelper.operationError(op, "${Operation.getLabel(op)}操作失败: ${getErrorMsg(it)}")
            }, {});
    }

    /**
     * A result with first false only shows its message as a warning; a thrown error shows the
     * refresh failure message.
     */
    private fun refresh() {
        VehicleManager.doRefresh().subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()
        ).doOnSubscribe {

        }.subscribe({
            if (!it.first) {
                context.showWarning(it.second);
            }
        }, {
            context.showError("刷新失败: ${getErrorMsg(it)}")
        }, {

        })
    }

    /**
     * Builds a bottom-sheet dialog with hour and minute wheels and weekday switches, and stores
     * the choice as a type 1 record.
     */
    private fun showTimingView() {
        val dialog = BottomSheetDialog(context, R.style.dialog_bottom_sheet_common);
        val binding = DialogTimingBinding.inflate(LayoutInflater.from(context));
        val wva = binding.wheelview1;
        val wvb = binding.wheelview2;
        wva.setCyclic(true);
        wva.setItemsVisibleCount(5);
        wvb.setItemsVisibleCount(5);
        wva.setTextColorCenter(context.resources.getColor(R.color.main_txt));
        wvb.setTextColorCenter(context.resources.getColor(R.color.main_txt));
        wva.setTextColorOut(context.resources.getColor(R.color.content_txt));
        wvb.setTextColorOut(context.resources.getColor(R.color.content_txt));
        val list = mutableListOf<String>();
        // Hour labels are zero-padded, "00" to "23", so a wheel index maps back to its number
        // through toInt.
        for (i in 0 until 24) {
            list.add("${String.format("%02d", i)}")
        }
        wva.setAdapter(ArrayWheelAdapter(list))
        wvb.setCyclic(true);
        val list2 = mutableListOf<String>();
        for (i in 0 until 60) {
            list2.add("${String.format("%02d", i)}")
        }
        wvb.setAdapter(ArrayWheelAdapter(list2))
        dialog.setContentView(binding.root)
        dialog.show();
        // This runs after show(), so the background is cleared only if the window already exists
        // by then.
        dialog.window?.setBackgroundDrawable(null);
        binding.submit.setOnClickListener {
            // Reading the label at the wheel position gives the number, e.g. index 7 gives "07"
            // and then 7.
            val hour = list[wva.currentItem].toInt();
            val min = list2[wvb.currentItem].toInt();
            // Each selected weekday sets its own bit, as DelayOperation.hasDay reads it
            var day = 0;
            if (binding.switch7.isChecked) {
                day += 1;
            }
            if (binding.switch1.isChecked) {
                day += 2;
            }
            if (binding.switch2.isChecked) {
                day += 4;
            }
            if (binding.switch3.isChecked) {
                day += 8;
            }
            if (binding.switch4.isChecked) {
                day += 16;
            }
            if (binding.switch5.isChecked) {
                day += 32;
            }
            if (binding.switch6.isChecked) {
                day += 64;
            }
            // With no weekday chosen nothing is stored and the dialog stays open.
            if (day == 0) {
                context.showError("请选重复执行的日期");
                return@setOnClickListener;
            }
            // doAtTime is 0 for timed records; the schedule lives only in intervalDay,
            // intervalHour and intervalMin.
            Completable.fromAction {
                delayOperationDao.insert(
                    DelayOperation(
                        type = 1,
                        operation = "CLIMATE_NOW",
                        createTime = System.currentTimeMillis(),
                        doAtTime = 0,
                        updateTime = System.currentTimeMillis(),
                        statue = 0,
                        eventId = null,
                        intervalDay = day,
                        intervalHour = hour,
                        intervalMin = min
                    )
                );
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The dialog closes only after a successful insert, so after a failure the
                    // selection can be submitted again.
                    dialog.dismiss()
                    context.showSuccess("定时调温添加成功");
                }, {
                    context.showError("定时调温添加失败");
                });
        }
    }

    /**
     * The value chosen in the POI search dialog is passed straight to VehicleManager.sendPoi with
     * this view's context.
     */
    fun showPoiView() {
        PoiSearchView(context).showDialog {
            VehicleManager.sendPoi(context, it);
        }
    }
}
