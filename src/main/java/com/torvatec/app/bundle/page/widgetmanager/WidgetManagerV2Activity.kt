/*
 * Lists every placed home-screen widget of the app's widget providers and lets the user pick each
 * widget's font colour and background image, with a live preview. The request source asks the
 * widget manager for the ids placed under each provider in classNames and builds one WidgetInfo
 * per id. The refresh wrapper shows that list, and the item delegate draws each row from the
 * provider's RemoteViews. An edit is written to ConfigCenter, then refreshWidgets updates the home
 * screen and notifyDataSetChanged rebinds the list. A per-row cache key lets rows whose inputs did
 * not change skip the rebuild.
 */
package com.torvatec.app.bundle.page.widgetmanager

import android.content.ComponentName
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.lifecycle.lifecycleScope

import com.base.framework.annonation.ToolBar
import com.base.framework.annonation.UI
import com.base.framework.helper.RecycleViewRefreshLoadWrapper
import com.base.framework.toolbar.ToolBarActivity
import com.base.framework.util.LogUtils
import com.torvatec.app.bundle.ConfigCenter
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.dp
import com.torvatec.app.bundle.databinding.ActivityWidgetCommonPageBinding
import com.torvatec.app.bundle.databinding.ItemWidgetManagerBinding
import com.torvatec.app.bundle.databinding.ViewNoWidgetBinding
import com.torvatec.app.bundle.manager.VehicleManager
import com.torvatec.app.bundle.util.BMWColors
import com.torvatec.app.bundle.util.BitmapUtil
import com.torvatec.app.bundle.util.DialogUtil
import com.torvatec.app.bundle.util.showError
import com.torvatec.app.bundle.util.showSelectDialog
import com.torvatec.app.bundle.wallpaper.selectImage
import com.torvatec.app.bundle.widget.BMWWidgetBaseProvider
import com.torvatec.app.bundle.widget.WidgetManager
import com.torvatec.app.bundle.widget.classNames
import com.torvatec.report.ReportCenter
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder

import io.reactivex.Observable

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@UI(immersionDark = false, value = R.layout.activity_widget_common_page, statusBarColor = 0xff191919.toInt())
@ToolBar(bg = R.color.bg_dark, txtColor = R.color.white, title = "桌面组件编辑", backIcon = R.mipmap.back, needBack = true)
class WidgetManagerV2Activity : ToolBarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paints the window and navigation bar the same dark colour as the status bar set in @UI,
        // so no lighter edge shows around the list.
        window.setBackgroundDrawable(
            ColorDrawable(Color.parseColor("#191919"))
        )
        window.navigationBarColor = Color.parseColor("#191919")
        // Binds the content view that already exists instead of inflating a new one, so the views
        // belong to the layout named in @UI.
        val binding = ActivityWidgetCommonPageBinding.bind(contentView)

        addToolBarRight("教程") {
            WidgetAddGuideActivity.start(this)
        }

        val refreshLoadWrapper = object : RecycleViewRefreshLoadWrapper<MutableList<WidgetInfo>, WidgetInfo>(this, binding.space) {
            // Returning false means the wrapper never asks for a next page, so one request gives
            // the whole list.
            override fun haveNext(data: MutableList<WidgetInfo>): Boolean {
                return false
            }

            override fun getNextParam(data: MutableList<WidgetInfo>, other: Any?): Any? {
                return 0
            }

            override fun onLoadError(throwable: Throwable?) {
                throwable?.printStackTrace()
                showError(this@WidgetManagerV2Activity, throwable?.message)
            }


            // The request already yields the row list, so it is passed through unchanged.
            override fun getListByData(data: MutableList<WidgetInfo>): MutableList<WidgetInfo> {
                return data
            }
        }
        refreshLoadWrapper.addItemViewDelegates(
            object : ItemViewDelegate<WidgetInfo> {

                override fun getItemViewLayoutId(): Int {
                    return R.layout.item_widget_manager
                }

                // Only one row type exists, so this delegate takes every item.
                override fun isForViewType(item: WidgetInfo?, position: Int): Boolean {
                    return true
                }

                override fun convert(
                    holder: ViewHolder,
                    t: WidgetInfo,
                    position: Int
                ) {
                    val appWidgetId = t.id
                    val widgetsSize = WidgetManager.getWidgetsSize(appWidgetId)

                    // Builds a cache key from every input that changes the row's look. For
                    // example, id 42 with size Pair(300, 150), white font, no background and
                    // status time 1000 gives "42_(300, 150)_false_null_1000".
                    val key = "${appWidgetId}_${widgetsSize}_${
                        ConfigCenter.isWidgetDarkFont(
                            appWidgetId
                        )
                    }_${ConfigCenter.getWidgetBg(appWidgetId)}_${VehicleManager.status?.updateTimeMil}"

                    // After notifyDataSetChanged every row is bound again, and rows whose key is
                    // unchanged return here so their preview is not rebuilt.
                    if (holder.convertView.tag == key) {
                        Log.d("convert", "convert: $key")
                        return
                    }
                    holder.convertView.tag = key
                    val vBinding = ItemWidgetManagerBinding.bind(holder.convertView)
                    vBinding.title.text = "${t.name}[${appWidgetId}]"
                    vBinding.darkFontVal.text = if (ConfigCenter.isWidgetDarkFont(
                            appWidgetId
                        )
                    ) "黑色" else "白色"

                    // Clears the old preview first; without this a rebind would stack a second
                    // preview in the same container.
                    vBinding.w1.removeAllViews()
                    // Runs in the activity's lifecycleScope, so the work is cancelled when the
                    // activity is destroyed.
                    lifecycleScope.launch(Dispatchers.Main) {

                        val views = t.provider.getRemoteViews(
                            this@WidgetManagerV2Activity,
                            appWidgetId,
                            widgetsSize.first,
                            widgetsSize.second,
                        )
                        // The container is the widget's reported size plus dp(8) on each axis,
                        // leaving a margin around the preview. The same width and height are also
                        // the crop size passed to selectImage.
                        val width = widgetsSize.first + dp(8)
                        val height = widgetsSize.second + dp(8)
                        (vBinding.w1.layoutParams as LinearLayout.LayoutParams).width = width
                        (vBinding.w1.layoutParams as LinearLayout.LayoutParams).height = height

                        val apply: View = views!!.apply(
                            baseContext, vBinding.w1
                        )
                        vBinding.w1.addView(apply)
                        // Shrinks the applied view to 80% inside its container so the whole widget
                        // fits in the row.
                        apply.scaleX = 0.8f
                        apply.scaleY = 0.8f
                        vBinding.w1DarkFont.setOnClickListener {
                            showSelectDialog(
                                this@WidgetManagerV2Activity,
                                "小组件字体背景颜色",
                                arrayListOf("白色", "黑色")
                            ).subscribe {
                                // Either choice runs the same three steps: store the flag, refresh
                                // the placed widgets, and rebind the list. The flag is part of the
                                // cache key, so only this row is redrawn.
                                if (it == "黑色") {
                                    ConfigCenter.setWidgetDarkFont(appWidgetId, true)
                                    t.provider.refreshWidgets(this@WidgetManagerV2Activity)
                                    refreshLoadWrapper.usedAdapter.notifyDataSetChanged()
                                } else {
                                    ConfigCenter.setWidgetDarkFont(appWidgetId, false)
                                    t.provider.refreshWidgets(this@WidgetManagerV2Activity)
                                    refreshLoadWrapper.usedAdapter.notifyDataSetChanged()
                                }
                            }
                        }
                        vBinding.w1Bg.setOnClickListener {
                            selectImage(this@WidgetManagerV2Activity, width, height, true, object : OnResultCallbackListener<String> {
                                override fun onResult(result: ArrayList<String>?) {
                                    // Only the first selected image is used. It is saved only when
                                    // the path is not null and the file exists, so a failed pick
                                    // leaves the current background in place.
                                    val path = result?.get(0)
                                    if (path != null && File(path).exists()) {
                                        // 设置背景后刷新
                                        ConfigCenter.setWidgetBg(appWidgetId, path)
                                        t.provider.refreshWidgets(this@WidgetManagerV2Activity)
                                        refreshLoadWrapper.usedAdapter.notifyDataSetChanged()
                                    }
                                }

                                // Cancelling the picker changes nothing.
                                override fun onCancel() {
                                }
                            })
                        }
                        // A long press asks to restore the default background. Confirming stores
                        // null as the background, which changes the cache key and redraws the row.
                        vBinding.w1Bg.setOnLongClickListener {
                            DialogUtil.showConfirmDialog(
                                this@WidgetManagerV2Activity,
                                "背景图设置",
                                "是否还原默认背景图？",
                                "还原",
                                BMWColors.success
                            )
                                .subscribe {
                                    // 设置背景后刷新
                                    ConfigCenter.setWidgetBg(appWidgetId, null)
                                    t.provider.refreshWidgets(this@WidgetManagerV2Activity)
                                    refreshLoadWrapper.usedAdapter.notifyDataSetChanged()
                                    // Only the restore path sends this report; choosing an image
                                    // does not.
                                    ReportCenter.up("widget.changeBg", t.name)
                                }
                            // Returning true consumes the long press, so no normal click (which
                            // would open the image picker) follows it.
                            true
                        }
                    }
                }
            }
        )
        refreshLoadWrapper.setNotRecycler(true)
        refreshLoadWrapper.setLoadMoreOffset(1)
        refreshLoadWrapper.addRequestSource {
            Observable.create<MutableList<WidgetInfo>> {
                val widgets = ArrayList<WidgetInfo>()
                // Each pair in classNames holds a display name and a provider instance. The lookup
                // uses the provider's class name with "$UI" removed, so "Foo$UI" is queried as
                // "Foo".
                classNames.forEach { stringTWidgetPair ->
                    val className = stringTWidgetPair.second.javaClass.name.replace("\$UI", "")
                    LogUtils.d("className", "className: $className")
                    val ids = WidgetManager.appWidgetManager
                        .getAppWidgetIds(
                            ComponentName(
                                this,
                                className
                            )
                        )
                    // Adds one row per placed widget id, so a provider with no placed widgets adds
                    // nothing.
                    ids!!.forEach { id ->
                        widgets.add(WidgetInfo(stringTWidgetPair.first, stringTWidgetPair.second, id))
                    }
                }
                // Emits the whole list once and then completes. When no widgets are placed, the
                // list is empty.
                it.onNext(widgets)
                it.onComplete()
            }
        }
        // Set as the wrapper's empty view. Its subtitle opens the same guide as the toolbar
        // button.
        val inflate = ViewNoWidgetBinding.inflate(layoutInflater)
        inflate.subtitle.setOnClickListener {
            WidgetAddGuideActivity.start(this)
        }
        refreshLoadWrapper.setEmptyView(inflate.root)
        // Shown while the first request runs; it is inflated with binding.root as parent but not
        // attached.
        refreshLoadWrapper.setFirstLoadingView(
            LayoutInflater.from(this).inflate(R.layout.view_dialog_loading, binding.root, false)
        )
        // Starts the first request only after the delegate, request source and extra views are all
        // set up.
        refreshLoadWrapper.load()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun perSetContentView() {
        super.perSetContentView()
    }

    /**
     * One row: the provider's display name, the provider that draws and refreshes it, and the
     * placed widget's id.
     */
    data class WidgetInfo(val name: String, val provider: BMWWidgetBaseProvider, val id: Int)
}

private fun WidgetManagerV2Activity.savePictureClick(
    it: Int,
    vBinding: ItemWidgetManagerBinding,
    view: View
): Boolean {
    val file = File(getExternalFilesDir("file")?.absolutePath + it + ".png")
    BitmapUtil.savePicture(BitmapUtil.getViewBitmap(vBinding.w1), file)
    return true
}
