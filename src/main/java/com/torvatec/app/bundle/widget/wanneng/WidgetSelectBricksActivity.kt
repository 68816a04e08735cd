/*
 * Lets the user pick a brick to bind to the home-screen widget whose id and layout code arrive as
 * intent extras, for a vehicle identified by vin. onCreate takes the vin from UserCenter and lets
 * a VehicleBottomSheet replace it. It then sets up a list wrapper whose only request source
 * refreshes BrickUpdater, keeps the cached bricks whose layout matches the extra, and sorts them
 * newest first. Each row loads a scaled preview bitmap inside previewScope, and a tap calls
 * WidgetManager.connect, opens the home screen and finishes. onDestroy cancels previewScope so
 * pending previews stop.
 */
package com.torvatec.app.bundle.widget.wanneng

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.base.framework.annonation.ToolBar
import com.base.framework.annonation.UI
import com.base.framework.helper.RecycleViewRefreshLoadWrapper
import com.base.framework.toolbar.ToolBarActivity
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.UserCenter
import com.torvatec.app.bundle.databinding.ActivitySelectWidgetBinding
import com.torvatec.app.bundle.manager.WidgetHelper
import com.torvatec.app.bundle.util.showError
import com.prisarex.Brick
import com.prisarex.BrickUpdater
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@ToolBar(
    needBack = true,
    title = "选择组件",
    txtColor = R.color.white,
    bg = R.color.bg_dark,
    backIcon = R.mipmap.closefill
)
@UI(value = R.layout.activity_select_widget, statusBarColor = 0xFF191919.toInt(), immersionDark = false)
class WidgetSelectBricksActivity : ToolBarActivity() {

    /**
     * Read from the "widgetId" extra, so it is -1 when that extra is missing; passed unchanged to
     * WidgetManager.connect.
     */
    var widgetId: Int = 0
    /**
     * Compared with Brick.layout to filter the list; when the extra is missing it is -1, and only
     * bricks whose layout is -1 are listed.
     */
    var layout: Int = 0
    /**
     * Empty when UserCenter has no vin; a row tap then shows an error instead of connecting.
     */
    lateinit var vin: String
    lateinit var vinView: TextView
    /**
     * SupervisorJob keeps one failed preview job from cancelling its siblings, and
     * Dispatchers.Main lets the jobs set bitmaps on views directly.
     */
    private val previewScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vinView = findViewById<View>(R.id.vin) as TextView
        vin = UserCenter.vin ?: ""
        vinView.text = vin
        findViewById<View>(R.id.selectV)!!.setOnClickListener {
            // Declared before the sheet is built so the selection lambda can dismiss the same
            // sheet after updating vin and its label.
            var fragment: VehicleBottomSheet? = null
            fragment = VehicleBottomSheet { info ->
                vin = info.vin
                vinView.text = vin
                fragment?.dismiss()
            }
            fragment.show(supportFragmentManager, "ImageBottomSheetFragment")
        }
        widgetId = intent.getIntExtra("widgetId", -1)
        layout = intent.getIntExtra("layout", -1)
        window.setBackgroundDrawable(ColorDrawable(Color.parseColor("#191919")))
        window.navigationBarColor = Color.parseColor("#191919")
        // Binds to the content view that is already set instead of inflating a new layout.
        val binding = ActivitySelectWidgetBinding.bind(contentView)
        // haveNext always returns false, so the list loads as a single page.
        val wrapper = object : RecycleViewRefreshLoadWrapper<List<Brick>, Brick>(this, binding.space) {
            override fun getNextParam(data: List<Brick>, result: Any?): Any? {
                return 0
            }

            override fun getListByData(data: List<Brick>): List<Brick> {
                return data
            }

            override fun haveNext(data: List<Brick>): Boolean {
                return false
            }

            override fun onLoadError(throwable: Throwable?) {
                throwable?.printStackTrace()
                showError(
                    this@WidgetSelectBricksActivity,
                    throwable?.message
                )
            }
        }

        wrapper.addItemViewDelegates(object : ItemViewDelegate<Brick> {
            override fun convert(holder: ViewHolder, t: Brick, position: Int) {
                val layout = t.layout
                // Maps the layout code to a size label, e.g. 42 gives "中" and widgetType reads
                // "中组件"; any other code leaves only "组件".
                val pBarText = when(layout) {
                    22 -> "小"
                    42 -> "中"
                    44 -> "大"
                    else -> ""
                }
                holder.setText(R.id.title,"#${t.id} ${t.title}")
                holder.setText(R.id.desc,t.desc)
                // The needVip marker shows only for bricks with a price above zero.
                holder.setVisible(R.id.needVip,t.price > 0)
                holder.setText(R.id.widgetType, pBarText + "组件")
                val rect = t.getRect()
                val widget = holder.getView<ImageView>(R.id.widget)
                // The preview is 80% of the brick's rect, e.g. a 400x200 rect gives a 320x160
                // image.
                widget.layoutParams.width = (rect.width() * 0.8).toInt()
                widget.layoutParams.height = (rect.height() * 0.8).toInt()
                widget.requestLayout()
                (widget.getTag(R.id.widget) as? Job)?.cancel()
                val job = previewScope.launch {
                    val bitmap = withContext(Dispatchers.IO) {
                       WidgetHelper.getBitmapForPreview(t)
                    }
                    widget.setImageBitmap(bitmap)
                }
                widget.setTag(R.id.widget, job)

                val card = holder.convertView
                card.setOnClickListener {
                    // Without a vin nothing is connected and the activity stays open.
                    if (vin.isNotEmpty()) {
                        WidgetManager.connect(widgetId, t.id,vin)
                        // The launcher intent with FLAG_ACTIVITY_NEW_TASK brings the home screen
                        // forward once the widget is bound.
                        val intent = Intent(Intent.ACTION_MAIN)
                        intent.addCategory(Intent.CATEGORY_HOME)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                        this@WidgetSelectBricksActivity.finish()
                    } else {
                        showError(
                            this@WidgetSelectBricksActivity,
                            "未查询到车辆信息,请先选择车辆"
                        )
                    }
                }
            }

            override fun getItemViewLayoutId(): Int = R.layout.item_widget_preview

            override fun isForViewType(item: Brick?, position: Int): Boolean = true

        })

        wrapper.setLoadMoreOffset(1)
        // The request parameter is ignored; each load emits one filtered list and completes, or
        // passes the exception to onError, which reaches onLoadError.
        wrapper.addRequestSource { _ ->
            Observable.create { emitter: ObservableEmitter<List<Brick>> ->
                CoroutineScope(Dispatchers.IO).launch {
                    try {
                        // Refreshes brickCache before it is read, so the filter sees updated
                        // bricks; a failure here goes to onError instead of emitting a list.
                        BrickUpdater.updateBricks()
                        // only bricks matching this widget's layout, newest first
                        emitter.onNext(
                            BrickUpdater.brickCache.values.filter { brick ->
                                brick.layout == layout
                            }.sortedByDescending { brick -> brick.updateTime }
                        )
                        emitter.onComplete()
                    } catch (e : Exception) {
                        emitter.onError(e)
                    }
                }
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
        // Shown while the first load is running.
        wrapper.setFirstLoadingView(
            LayoutInflater.from(this)
                .inflate(R.layout.view_dialog_loading, binding.root as ViewGroup, false)
        )

        wrapper.load()
    }


    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        // Cancelled before super.onDestroy so no pending preview job sets a bitmap on a view that
        // is being destroyed.
        previewScope.cancel()
        super.onDestroy()
    }

    override fun perSetContentView() {
        super.perSetContentView()
    }
}
