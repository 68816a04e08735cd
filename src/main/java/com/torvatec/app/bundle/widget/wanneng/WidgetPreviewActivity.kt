/*
 * Shows a scrolling preview list of every brick in BrickUpdater's cache, fetched once when the
 * screen opens. onCreate binds a RecycleViewRefreshLoadWrapper to the space view and registers one
 * item delegate that fills each row and loads its preview bitmap off the main thread. It then adds
 * a single request source, a first-loading view and a header, and calls load. The request source's
 * Observable passes the list through getListByData into convert for each row, and errors go to
 * onLoadError.
 */
package com.torvatec.app.bundle.widget.wanneng

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.base.framework.annonation.ToolBar
import com.base.framework.annonation.UI
import com.base.framework.helper.RecycleViewRefreshLoadWrapper
import com.base.framework.toolbar.ToolBarActivity
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.databinding.ActivityListSpaceBinding
import com.torvatec.app.bundle.manager.WidgetHelper
import com.torvatec.app.bundle.util.showError
import com.prisarex.Brick
import com.prisarex.BrickUpdater
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@UI(
    value = R.layout.activity_list_space,
    immersionDark = false, statusBarColor = 0xff191919.toInt()
)
@ToolBar(
    title = "万能组件预览",
    backIcon = R.mipmap.back,
    txtColor = R.color.white,
    bg = R.color.bg_dark,
    needBack = true
)
class WidgetPreviewActivity : ToolBarActivity() {

    override fun onResume() {
        super.onResume()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window background and navigation bar get the same dark colour as the status bar set in
        // the UI annotation.
        window.setBackgroundDrawable(ColorDrawable(Color.parseColor("#191919")))
        window.navigationBarColor = Color.parseColor("#191919")

        val binding = ActivityListSpaceBinding.bind(contentView)
        val wrapper = object :
            RecycleViewRefreshLoadWrapper<MutableList<Brick>, Brick>(this, binding.space) {

            // The whole list arrives in one emission, so haveNext reports no further page and the
            // next-page parameter is fixed at 0.
            override fun getNextParam(obj: MutableList<Brick>, next: Any?): Any? {
                return 0
            }

            override fun haveNext(obj: MutableList<Brick>): Boolean {
                return false
            }

            override fun getListByData(obj: MutableList<Brick>): MutableList<Brick> {
                return obj
            }

            override fun onLoadError(e: Throwable?) {
                e?.printStackTrace()
                showError(this@WidgetPreviewActivity, e?.message)
            }
        }
        wrapper.addItemViewDelegates(object : ItemViewDelegate<Brick> {
            override fun getItemViewLayoutId(): Int {
                return R.layout.item_widget_preview
            }

            // Every brick uses this single row layout, so the delegate accepts all items.
            override fun isForViewType(item: Brick?, position: Int): Boolean {
                return true
            }
            override fun convert(holder: ViewHolder?, it: Brick?, position: Int) {
                // Layout codes 22, 42 and 44 pick a size label for the type text, and any other
                // code yields an empty label, so the row shows only the suffix.
                val str = when (it!!.layout) {
                    22 -> "小"
                    42 -> "中"
                    44 -> "大"
                    else -> ""
                }

                holder!!.setText(R.id.title, "#" + it.id + " " + it.title)
                holder.setText(R.id.desc, it.desc)
                // The paid marker shows only for a positive price, and a zero or negative price
                // hides it.
                holder.setVisible(R.id.needVip, it.price > 0)
                holder.setText(R.id.widgetType, "${str}组件")
                val showAc = holder.getView<View>(R.id.showAc)
                // The listener captures this row's brick, so a tap opens a bottom sheet for the
                // brick bound at that moment, and rebinding the row replaces the listener.
                showAc.setOnClickListener { _ ->
                    val bottomSheetFragment = ShowWidgetBottomSheetFragment(it)
                    bottomSheetFragment.show(
                        this@WidgetPreviewActivity.supportFragmentManager,
                        "ImageBottomSheetFragment"
                    )
                }
                // The image view is sized to the brick's rect before any bitmap arrives, so the
                // placeholder already fills the final space: a rect 300 wide and 150 high gives a
                // 300 by 150 view.
                val rect = it.getRect()

                val iv = holder.getView<ImageView>(R.id.widget)
                iv.layoutParams.width = rect.width()
                iv.layoutParams.height = rect.height()
                iv.requestLayout()
                iv.setImageResource(R.drawable.bg_common_widget)
                // Tagging the view with its brick lets the async load below notice when a recycled
                // row has been rebound to another brick.
                iv.setTag(R.id.widget, it)
                // The coroutine runs in the activity's lifecycle scope, so it is cancelled on
                // destroy, and the bitmap is built on the IO dispatcher and then applied on Main.
                this@WidgetPreviewActivity.lifecycleScope.launch(Dispatchers.Main) {
                    val bitmap = withContext(Dispatchers.IO) {
                        WidgetHelper.getBitmapForPreview(it)
                    }
                    // Reference equality on the tag drops the result if the row now shows a
                    // different brick, so no stale image appears.
                    if (iv.getTag(R.id.widget) === it) iv.setImageBitmap(bitmap)
                }
            }

        })

        wrapper.setLoadMoreOffset(1)
        //添加数据源
        wrapper.addRequestSource { _ ->
            Observable.create<MutableList<Brick>> { emitter ->
                CoroutineScope(Dispatchers.IO).launch {
                    // Any exception from the update or the sort is reported through
                    // emitter.onError instead of escaping on the IO thread.
                    try {
                        BrickUpdater.updateBricks()
                        // The cache is refreshed first, and its values are then ordered newest
                        // updateTime first: times 5, 9 and 7 give 9, 7, 5.
                        val bricks = BrickUpdater.brickCache.values.sortedByDescending { it.updateTime }.toMutableList()
                        emitter.onNext(bricks)
                        emitter.onComplete()
                    } catch (e: Exception) {
                        emitter.onError(e)
                    }
                }
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        }
        wrapper.setFirstLoadingView(
            LayoutInflater.from(this).inflate(
                R.layout.view_dialog_loading,
                binding.root, false
            )
        )
        val root = LayoutInflater.from(this).inflate(
            R.layout.view_header_widgetpre,
            binding.root, false
        )
        wrapper.addHeaderView(root)
        // load is called last, after the delegate, source, loading view and header are registered.
        wrapper.load()
    }

    override fun perSetContentView() {
        super.perSetContentView()
    }

}
