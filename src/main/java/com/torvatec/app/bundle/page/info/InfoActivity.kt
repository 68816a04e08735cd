/*
 * Shows a paged, refreshable list of stored vehicle status records for the vin of the current
 * vehicle. A RecycleViewRefreshLoadWrapper drives the loading. Its request source turns a page
 * parameter into a DAO query on an IO thread, getNextParam advances that parameter, and haveNext
 * decides whether another page is requested. One item delegate renders every row, adding the
 * distance to the record that follows it in the loaded list.
 */
package com.torvatec.app.bundle.page.info

import android.os.Bundle
import com.base.framework.annonation.ToolBar
import com.base.framework.annonation.UI
import com.base.framework.helper.RecycleViewRefreshLoadWrapper
import com.base.framework.toolbar.ToolBarActivity
import com.gardelin.lib.reactcanvas.util.LogUtil
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.databinding.ActivityListSpaceBinding
import com.torvatec.app.bundle.manager.VehicleManager
import com.torvatec.app.bundle.model.bean.VehicleStatus
import com.torvatec.app.bundle.model.vehicleStatusDao
import com.torvatec.app.bundle.util.showError
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

@UI(R.layout.activity_list_space)
@ToolBar(backIcon = R.mipmap.back, needBack = true, txtColor = R.color.main_txt, title = "我的状态")
class InfoActivity:ToolBarActivity(){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding=ActivityListSpaceBinding.bind(contentView)
        val refreshLoadWrapper=object :RecycleViewRefreshLoadWrapper<List<VehicleStatus>, VehicleStatus>(this,binding.space){
            override fun onLoadError(throwable: Throwable?) {
                showError(this@InfoActivity,throwable?.message)
            }

            override fun getListByData(data: List<VehicleStatus>): List<VehicleStatus> {
                return data
            }

            override fun getNextParam(data: List<VehicleStatus>, lastParam: Any?): Any {
                // The parameter passed here is the previous page index. When it is not an Int, the
                // next page is 1; otherwise it counts up 2, 3 and so on, matching the offsets used
                // in the request source.
                return if (lastParam is Int) lastParam + 1 else 1
            }

            override fun haveNext(data: List<VehicleStatus>): Boolean {
                // Only a full page of 18 is taken to mean more may follow, so a short page stops
                // paging. A total that is an exact multiple of 18 costs one extra, empty request.
                return data.size == 18
            }

        }

        refreshLoadWrapper.addItemViewDelegates(object :ItemViewDelegate<VehicleStatus>{
            override fun convert(holder: ViewHolder, t: VehicleStatus, position: Int) {
                LogUtil.d(" convert: $t")
                var last="";
                // The last loaded record has no successor, so it gets no distance prefix.
                if(position<refreshLoadWrapper.data.size-1){
                    // Distance is measured to the record at position + 1 in the loaded data, which
                    // is the next one in list order.
                    last="距离上次：${t.position.getDistance(refreshLoadWrapper.data[position + 1].position)}m\n"
                }
                holder.setText(R.id.id,"$last${t.simpleString()}")
            }

            override fun getItemViewLayoutId(): Int {
                return R.layout.item_info
            }

            override fun isForViewType(item: VehicleStatus?, position: Int): Boolean {
                return true
            }

        })

        refreshLoadWrapper.addRequestSource{
            // A null parameter (the first load) becomes 0, which fetches the first page.
            Observable.just(it?:0).subscribeOn(Schedulers.io()).map{
                LogUtil.d(" addRequestSource: $it")
                if(it !is Int){
                    vehicleStatusDao.getList(0, 18, VehicleManager.status?.vin?:"")
                }else{
                    // Page n maps to offset n * 18 with limit 18, so page 2 reads rows 36 to 53.
                    vehicleStatusDao.getList(it * 18, 18, VehicleManager.status?.vin?:"")
                }
            }
        }

        // Runs after the delegate and request source are registered, since the first load needs
        // both.
        refreshLoadWrapper.load()


    }
}
