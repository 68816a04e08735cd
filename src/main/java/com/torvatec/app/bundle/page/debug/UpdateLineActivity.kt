/*
 * Lists the stored refresh time entries from ConfigCenter as plain text rows on a dark screen. It
 * uses the same wrapper pattern as the debug menu: getNextParam and haveNext leave a single page,
 * the request source reads the config value on load, and one delegate draws each string in
 * item_debug. The source, delegate and placeholder views are all registered before load starts the
 * first request.
 */
package com.torvatec.app.bundle.page.debug

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater

import com.base.framework.annonation.ToolBar
import com.base.framework.annonation.UI
import com.base.framework.helper.RecycleViewRefreshLoadWrapper
import com.base.framework.toolbar.ToolBarActivity
import com.torvatec.app.bundle.ConfigCenter
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.databinding.ActivityListSpaceBinding
import com.torvatec.app.bundle.getErrorMsg
import com.torvatec.app.bundle.util.showError
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder

import io.reactivex.Observable

@ToolBar(
    bg = R.color.bg_dark,
    backIcon = R.mipmap.back,
    txtColor = R.color.white,
    needBack = true,
    title = "更新时间序列",
)
@UI(value = R.layout.activity_list_space, immersionDark = true, statusBarColor = 0xFF191919.toInt())
class UpdateLineActivity : ToolBarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = window
        window.setBackgroundDrawable(ColorDrawable(Color.parseColor("#191919")))
        window.navigationBarColor = Color.parseColor("#191919")
        val bind = ActivityListSpaceBinding.bind(contentView)
        val activity = this@UpdateLineActivity
        // Raw data and items are both strings, and getListByData returns the split list unchanged.
        object:RecycleViewRefreshLoadWrapper<List<String>, String>(this,bind.space){
            override fun getNextParam(list: List<String>, nextParam: Any?): Any {
                // A null parameter gives 1, then 2 and so on; the count goes unused because
                // haveNext returns false.
                return ((nextParam as? Int) ?: 0) + 1
            }

            override fun getListByData(data: List<String>): List<String> {
                return data
            }

            override fun haveNext(data: List<String>): Boolean {
                return false
            }

            override fun onLoadError(error: Throwable?) {
                // Errors raised while loading are shown as a message through showError.
                showError(activity@ activity, error!!.getErrorMsg())
            }
        }.apply {
            addItemViewDelegates(object : ItemViewDelegate<String> {

                override fun convert(holder: ViewHolder, t: String, position: Int) {
                    // Entries appear exactly as stored, with no parsing or date formatting.
                    holder.setText(R.id.value, t)
                }

                override fun getItemViewLayoutId(): Int {
                    return R.layout.item_debug
                }

                override fun isForViewType(
                    item: String,
                    position: Int
                ): Boolean {
                    // Every string matches this one delegate, so each row uses the same layout.
                    return true
                }
            })
            addRequestSource{
                // The config value is comma-separated, so "a,b" gives two rows, "a" and "b". No
                // value yet (no refresh so far) gives no rows and the empty view; an empty value
                // splits into one blank entry, which shows a single empty row instead.
                Observable.just(
                    ConfigCenter.getString("__refresh_v2_time")?.split(",").orEmpty()
                )
            }
            setFirstLoadingView(
                LayoutInflater.from(activity).inflate(R.layout.view_dialog_loading, bind.root, false)
            )
            // The empty view appears when the config key has no value and the split list has no
            // entries.
            setEmptyView(
                LayoutInflater.from(activity).inflate(R.layout.view_common_empty, bind.root, false)
            )
            // load is called last so that the source and views exist before the first request.
            load()
        }
    }
}
