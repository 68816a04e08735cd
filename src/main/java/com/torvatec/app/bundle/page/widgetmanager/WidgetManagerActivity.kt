/*
 * Shows a preview of every placed home-screen widget from four provider types, letting the user
 * pick or reset each widget's background. update() rebuilds the whole list. It runs from onCreate
 * and again after each background change. A change is stored per widget id in ConfigCenter, after
 * which the provider refreshes the real widgets.
 */
package com.torvatec.app.bundle.page.widgetmanager

import android.content.ComponentName
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.base.framework.annonation.ToolBar
import com.base.framework.annonation.UI
import com.base.framework.toolbar.ToolBarActivity
import com.base.framework.util.LogUtils
import com.torvatec.app.bundle.ConfigCenter
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.databinding.ActivityWidgetManagerBinding
import com.torvatec.app.bundle.databinding.ItemWidgetManagerBinding
import com.torvatec.app.bundle.databinding.ViewNoWidgetBinding
import com.torvatec.app.bundle.dp
import com.torvatec.app.bundle.gotoWeb
import com.torvatec.app.bundle.util.BMWColors
import com.torvatec.app.bundle.util.BitmapUtil
import com.torvatec.app.bundle.util.DialogUtil
import com.torvatec.app.bundle.util.showLoading
import com.torvatec.app.bundle.wallpaper.selectImage
import com.torvatec.app.bundle.widget.BMWWidgetBaseProvider
import com.torvatec.app.bundle.widget.BMWWidgetInfoProvider
import com.torvatec.app.bundle.widget.BMWWidgetMonthProvider
import com.torvatec.app.bundle.widget.BMWWidgetProvider
import com.torvatec.app.bundle.widget.BMWWidgetWeeklyProvider
import com.torvatec.app.bundle.widget.WidgetManager
import com.torvatec.report.ReportCenter
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@UI(R.layout.activity_widget_manager,statusBarColor = 0xFF191919.toInt(), immersionDark = false)
@ToolBar(title = "组件编辑",txtColor = R.color.white,bg = R.color.bg_dark,backIcon = R.mipmap.back, needBack = true)
class WidgetManagerActivity : ToolBarActivity() {
    var viewBinding: ActivityWidgetManagerBinding? = null
    /**
     * Each entry pairs a display title with a provider's nested UI object, which renders previews
     * and refreshes widgets.
     */
    val classNames = arrayOf<Pair<String, BMWWidgetBaseProvider>>(
        "桌面控制组件竖版" to BMWWidgetInfoProvider.UI,
        "桌面控制组件横版" to BMWWidgetProvider.UI,
        "桌面控制组件周报" to BMWWidgetWeeklyProvider.UI,
        "桌面控制组件月报" to BMWWidgetMonthProvider.UI
    )
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawable(ColorDrawable(Color.parseColor("#191919")))
        window.navigationBarColor = Color.parseColor("#191919")
        // The binding must exist before update(), which dereferences it with !!.
        viewBinding = ActivityWidgetManagerBinding.bind(contentView)
        update()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun perSetContentView() {
        super.perSetContentView()
    }

    /**
     * A loading dialog shows while the list is rebuilt on the main thread, and it is dismissed
     * when the coroutine ends, whether it finishes or fails.
     */
    fun update(){
        LogUtils.d("className","update")
        val dialog = showLoading()
        dialog.setCancelable(true)
        GlobalScope.launch(Dispatchers.Main){
            // Clearing first keeps repeated calls, such as after each background change, from
            // stacking duplicate previews.
            viewBinding!!.content.removeAllViews()
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            params.topMargin = 10.dp()
            var widgetCount = 0
            classNames.forEach { names ->
                // provider class name without the nested UI object suffix
                var className = names.second::class.java.name
                // The nested object's class name is Outer$UI. Stripping the suffix leaves the
                // enclosing provider class, for example …BMWWidgetProvider$UI becomes
                // …BMWWidgetProvider, which the ComponentName lookup needs.
                className = className.replace("\$UI","")
                LogUtils.d("className","className: $className")
                var appWidgetIds = WidgetManager.appWidgetManager.getAppWidgetIds(ComponentName(this@WidgetManagerActivity,className))
                // Counts widgets across all providers so the empty-state view is shown only when
                // none are placed.
                widgetCount += appWidgetIds?.size ?: 0
                appWidgetIds.forEach { widgetId ->
                    val item = ItemWidgetManagerBinding.inflate(LayoutInflater.from(this@WidgetManagerActivity))
                    // The size pair is width then height, in pixels. It is used both to render the
                    // preview and to size the picker crop.
                    val size = WidgetManager.getWidgetsSize(widgetId)
                    val remoteViews = names.second.getRemoteViews(this@WidgetManagerActivity, widgetId,size.first,size.second)
                    // Adds 20dp to each side of the container. The padded w and h also become the
                    // crop dimensions passed to changeBg.
                    val w = size.first+20.dp()
                    val h = size.second+20.dp()
                    (item.w1.layoutParams as LinearLayout.LayoutParams).width = w
                    (item.w1.layoutParams as LinearLayout.LayoutParams).height = h
                    // Inflates the provider's RemoteViews locally into the preview container.
                    val view = remoteViews!!.apply(this@WidgetManagerActivity.baseContext, item.w1)
                    item.title.text = names.first+"[${widgetId}]"
                    item.w1.addView(view)
                    item.w1Bg.setOnClickListener {
                        changeBg(widgetId,w,h,names.second)
                    }
                    item.w1Bg.setOnLongClickListener {
                        // Passing null clears the stored background. The preview list is rebuilt
                        // first, then the real widgets refresh, then the change is reported.
                        DialogUtil.showConfirmDialog(this@WidgetManagerActivity,"背景图设置","是否还原默认背景图？","还原",BMWColors.success).subscribe {
                            ConfigCenter.setWidgetBg(widgetId,null)
                            update()
                            names.second.refreshWidgets(this@WidgetManagerActivity)
                            ReportCenter.up("widget.changeBg",names.first)
                        }
                        // Returning true consumes the long press, so the tap handler does not also
                        // fire.
                        true
                    }
                    viewBinding!!.content.addView(item.root, params)
                }
            }
            if(widgetCount == 0){
                val item = ViewNoWidgetBinding.inflate(layoutInflater)
                item.subtitle.setOnClickListener {
                    this@WidgetManagerActivity.gotoWeb("https://www.carpanel.example/bmw/api/paper/107")
                }
                viewBinding!!.content.addView(item.root)
            }
        }.invokeOnCompletion(){
            dialog.dismiss()
        }
    }

    /**
     * Opens the image picker at the widget's padded size. The background is saved and the widgets
     * refreshed only when an existing file path comes back, so cancelling changes nothing.
     */
    private fun changeBg(it: Int, w: Int, h: Int, second: BMWWidgetBaseProvider) {
        selectImage(this@WidgetManagerActivity, w,h,true,object : OnResultCallbackListener<String>{
            override fun onResult(result: ArrayList<String>?) {
                // Only the first selected image is used.
                val path = result?.get(0)
                if (path != null && File(path).exists()) {
                    ConfigCenter.setWidgetBg(it, path)
                    update()
                    second.refreshWidgets(this@WidgetManagerActivity)
                }
            }

            override fun onCancel() {
            }

        })
    }

    /**
     * Renders the preview container to a bitmap and saves it as a PNG whose name includes hour. It
     * returns true without checking the result.
     */
    private fun saveWidgetPicture(
        activity: WidgetManagerActivity,
        hour: Int,
        it: ItemWidgetManagerBinding,
        view: View
    ): Boolean {
        val file = File(activity.getExternalFilesDir("file")?.absolutePath + hour + ".png")
        BitmapUtil.savePicture(BitmapUtil.getViewBitmap(it.w1), file)
        return true
    }
}
