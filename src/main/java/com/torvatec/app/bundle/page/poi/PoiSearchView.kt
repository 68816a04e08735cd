/*
 * Shows a bottom-sheet dialog where typed text drives a location search, lists the returned
 * destinations and hands the tapped one back to the caller as a Poi. showDialog builds the sheet
 * through getViewBinding, which wires a text watcher to search() and creates the list adapter,
 * then sets currentScope from the hosting context. search() runs the request on the IO dispatcher,
 * then on the main dispatcher either reports a failure or passes results to setData. The adapter
 * and scope are shared fields, so the most recently built dialog's values serve every later
 * search.
 */
package com.torvatec.app.bundle.page.poi

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.framework.util.LogUtils
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.UserCenter
import com.torvatec.app.bundle.databinding.ViewBournSearchBinding
import com.torvatec.app.bundle.manager.VehicleManager
import com.torvatec.app.bundle.model.bean.Poi
import com.torvatec.app.bundle.model.net.BMWV2Api
import com.torvatec.app.bundle.model.net.Destination
import com.torvatec.app.bundle.model.net.Search
import com.torvatec.app.bundle.model.net.SearchOptions
import com.torvatec.app.bundle.model.net.SearchRequest
import com.torvatec.app.bundle.model.net.ToggleOptions
import com.torvatec.app.bundle.util.showError
import com.torvatec.app.bundle.util.showInfo
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PoiSearchView(var context: Context) {

    /**
     * Replaced on each getViewBinding call; setData does nothing while it is null.
     */
    var adapter: CommonAdapter<Destination>? = null
    var currentScope: LifecycleCoroutineScope?= null
    /**
     * Holds only the latest search, so the next keystroke can cancel it.
     */
    private var searchJob: Job? = null

    private fun search(txtView: EditText){
        txtView.text!!.let {
            // Cancelling before the empty check means clearing the field also stops a pending
            // request from refilling the emptied list.
            searchJob?.cancel()
            if (it.isEmpty()){
                setData(emptyList())
                return
            }

            // Every text change launches its own request and cancels the previous one.
            searchJob = currentScope?.launch {
                val resp = withContext(Dispatchers.IO){
                    // Without a known vehicle position, the bias string becomes "0.0,0.0" and both
                    // coordinate arguments are 0.0; note the string is lat,lon while the call
                    // below passes lon then lat.
                    val req = SearchRequest(Search(it.toString()),
                        SearchOptions("${VehicleManager.status?.position?.lat ?: 0.0},${VehicleManager.status?.position?.lon ?: 0.0}", 10),
                        ToggleOptions(true))

                    // Exceptions are returned as the Pair's second value instead of thrown, so the
                    // failure is reported on the main thread below.
                    return@withContext try {
                        Pair(BMWV2Api.getService().simpleSearch(UserCenter.tokenV2?:"",
                            VehicleManager.status?.position?.lon ?: 0.0,
                            VehicleManager.status?.position?.lat ?: 0.0, req ), null)
                    }catch (e: java.lang.Exception){
                        e.printStackTrace()
                        Pair(null, e)
                    }
                }

                // Messages and adapter updates touch views, so they run on the main dispatcher.
                withContext(Dispatchers.Main){
                    val list = when {
                        // A successful call with no destinations yields an empty list, which
                        // triggers the info message below.
                        resp.second == null -> {
                            resp.first?.destinations?: emptyList()
                        }
                        else -> {
                            // Returning here leaves the previous results on screen.
                            showError(txtView.context, "请求失败请重试")
                            return@withContext
                        }
                    }
                    if (list.isEmpty()){
                        showInfo(txtView.context, "请换关键字进行搜索")
                    }
                    setData(list)
                }
            }
        }
    }

    /**
     * Replaces the adapter's backing list in place and redraws every row; passing an empty list
     * clears the screen.
     */
    internal fun setData(data: List<Destination>) {
        adapter?.also {
            it.datas.clear()
            it.datas.addAll(data)
            it.notifyDataSetChanged()
        }
    }

    /**
     * The context must be a LifecycleOwner, otherwise the cast below throws after the dialog is
     * already shown.
     */
    fun showDialog(callback: ((Poi) -> Unit)){
        val dialog = BottomSheetDialog(context, R.style.dialog_bottom_sheet_common)
        val view = getViewBinding(context) {
            dialog.dismiss()
            // Missing region code, city or country code become empty strings; location is
            // "longitude,latitude", e.g. longitude 116.4 and latitude 39.9 give "116.4,39.9".
            callback.invoke(Poi(it.address.regionCode?:"", it.address.city?:"", it.address.countryCode?:"").apply {
                name = it.name
                addressStr = it.address.formatted
                address = it.address.formatted
                location = "${it.location.longitude},${it.location.latitude}"
            })
        }
        view.cancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.setContentView(view.root)
        dialog.show()
        // The scope is tied to the screen's lifecycle (this dialog has none), so searches still
        // running are cancelled once the screen is destroyed. Until this line runs, search()
        // launches nothing.
        currentScope = (context as LifecycleOwner).lifecycleScope
        dialog.window?.setBackgroundDrawable(null)
    }

    /**
     *  自定义搜索布局
     */
    private fun getViewBinding(context: Context, function: (Destination) -> Unit): ViewBournSearchBinding {
        val binding: ViewBournSearchBinding = ViewBournSearchBinding.inflate(LayoutInflater.from(context))

        binding.searchTxt.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                //监听文本改变前的操作
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                //监听输入文本时的操作
                LogUtils.d("TAG", "getView: $s")
                // Runs on every edit, deletions included, so emptying the field clears the list.
                search(binding.searchTxt)
            }

            override fun afterTextChanged(s: Editable?) {
                //监听文本改变后的操作
            }
        })

        binding.recycler.layoutManager = LinearLayoutManager(context)
        // Starts empty; only setData fills it.
        adapter = object : CommonAdapter<Destination>(context, R.layout.item_poi, ArrayList()){
            override fun convert(holder: ViewHolder?, t: Destination, position: Int) {
                holder?.setText(R.id.name, t.name)
                holder?.setText(R.id.address, t.address.formatted)
                // The listener is set again on each bind, so a recycled row reports the
                // destination it currently shows.
                holder?.getView<View>(R.id.mSend)?.setOnClickListener {
                    function.invoke(t)
                }
            }
        }

        binding.recycler.adapter = adapter
        return binding
    }
}
