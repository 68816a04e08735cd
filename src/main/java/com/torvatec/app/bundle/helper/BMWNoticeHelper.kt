/*
 * Fetches the notice for a place and shows it inside a given view. request sends the last stored
 * notice time plus one to AppApi and returns the notice data, or null on any failure. attach calls
 * request from a coroutine on the main thread. It inflates the notice layout into the space once
 * and keeps the binding in the view's tag for reuse. The stored time advances at once for notices
 * with force 0, and otherwise only when the user taps the acknowledge button.
 */
package com.torvatec.app.bundle.helper

import android.util.Log
import android.view.LayoutInflater
import android.view.View

import com.base.framework.util.ReplaceViewTool
import com.torvatec.app.bundle.ConfigCenter
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.databinding.ViewNoticeCommonBinding
import com.torvatec.app.bundle.model.net.AppApi

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 通知辅助类
 */
object BMWNoticeHelper {

    private const val TAG = "BMWNoticeHelper"

    data class Notice(val msg: String, val updateTimeMil: Long,val force:Int)

    suspend fun request(place: String) = withContext(Dispatchers.IO) {
        var service = try {
            AppApi.getService().notice(place, ConfigCenter.getLong("__notice_time_")+1)
        } catch (e: Exception) {
            e.printStackTrace()
            return@withContext null
        }

        try {
            // Only when force is 0 is the time saved here; any other force value waits for the
            // acknowledge tap in attach.
            if (service?.data?.force==0&&service?.data!=null){
                gotIt(service.data!!.updateTimeMil)
            }
            service?.data
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun gotIt(time: Long) {
        ConfigCenter.setLong("__notice_time_", time)
    }

    fun attach(place: String, space: View) {
        GlobalScope.launch(Dispatchers.Main) {

            var holder = space.getTag(R.id.notice_space)

            val notice = request(place)

            Log.d(TAG, "attach: notice: $notice")
            if (notice != null && notice.msg.isNotEmpty()) {
                if (holder == null) {
                    holder =
                        ViewNoticeCommonBinding.inflate(LayoutInflater.from(space.context))

                    ReplaceViewTool(space).replace(holder.root)

                    space.setTag(
                        R.id.notice_space,
                        holder
                    )
                }

                if (holder is ViewNoticeCommonBinding) {
                    holder.root.visibility = View.VISIBLE
                    holder.msg.setText(notice.msg)
                    holder.msg.requestFocus()

                    holder.know.setOnClickListener {
                        holder.root.visibility = View.GONE
                        gotIt(notice.updateTimeMil)
                    }
                }
            } else {
                // A null result or an empty message hides a notice shown by an earlier attach on
                // the same space.
                if (holder != null && holder is ViewNoticeCommonBinding) {
                    holder.root.visibility = View.GONE
                }
            }

        }


    }


}
