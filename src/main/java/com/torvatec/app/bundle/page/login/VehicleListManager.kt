/*
 * Returns the current account's connected vehicles as CnData plus an error message, either from a
 * cache or from the V5 vehicle list endpoint. The cache lives in memory and in a private
 * preferences file keyed by the account's gcid, and each successful fetch refreshes both. A
 * failure gives an empty list with a message; success gives a null message.
 */
package com.torvatec.app.bundle.page.login

import android.content.Context
import android.content.SharedPreferences
import com.torvatec.app.bundle.MApplication
import com.torvatec.app.bundle.UserCenter
import com.torvatec.app.bundle.model.bean.CnData
import com.torvatec.app.bundle.model.bean.V5VehicleList
import com.torvatec.app.bundle.model.net.BMWV2Api
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object VehicleListManager {
    private var list :V5VehicleList? = null
    /**
     * Null if the application instance isn't set yet, in which case the safe calls skip all
     * persistence.
     */
    private var sp :SharedPreferences? = MApplication.application?.getSharedPreferences("_vehicle_List",Context.MODE_PRIVATE)
    suspend fun getList(force :Boolean) :Pair<List<CnData>,String?> {
        if(!UserCenter.isLogin()){
            return Pair(emptyList(),"请先登录")
        }
       val unique = UserCenter.getAuthorV2()?.gcid
       if(unique.isNullOrEmpty()){
          return Pair(emptyList(),"请重新登录")
       }
         if(!force){
             // Serve the cached list (memory, then preferences) when it belongs to the current account
             if(list == null){
                 val str = sp?.getString(unique,"")
                 if(!str.isNullOrEmpty()){
                     list = Gson().fromJson(str,V5VehicleList::class.java)
                 }
             }
            // A cached list that belongs to another account fails this check and falls through to
            // the network.
            if(list?.gcid == unique){
                return Pair(list?.mappingInfos?.filter { it.vehicleMappingType == "CONNECTED" }?.mapNotNull { it.cnData } ?: emptyList(),null)
            }
         }
       val tokenV2 = UserCenter.getTokenV2()
        val result = withContext(Dispatchers.IO) {
            try {
                BMWV2Api.service.vehiclesListV5("Bearer $tokenV2")

            }catch (e: Exception){
                e.printStackTrace()
                null
            }
        }
        if(result == null){
            return Pair(emptyList(),"请求失败请稍后重试")
        }
        list = result
        // Stored under the gcid in the response, so the next non-forced call for that account can
        // be served from preferences.
        sp?.edit()?.putString(result.gcid,
            Gson().toJson(result)
        )?.apply()
        return Pair(list?.mappingInfos?.filter { it.vehicleMappingType == "CONNECTED" }?.mapNotNull { it.cnData } ?: emptyList(),null)
    }
}
