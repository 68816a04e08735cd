/*
 * Assembles the settings screen. onCreate binds contentView and stacks a fixed sequence of rows
 * into contentSetting. Five rows come from BaseView subclasses that handle their own clicks. The
 * share row and the more row are built in this class. The share row sends a web page card to a
 * WeChat chat through WxManager's API, and the more row opens MoreSettingActivity.
 */
package com.torvatec.app.bundle.page.setting

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import com.base.framework.annonation.ToolBar
import com.base.framework.annonation.UI
import com.base.framework.toolbar.ToolBarActivity
import com.base.framework.wx.Util
import com.base.framework.wx.WxManager
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.databinding.ActivitySettingBinding
import com.torvatec.app.bundle.databinding.ViewSettingMoreBinding
import com.torvatec.app.bundle.databinding.ViewSettingShareBinding
import com.torvatec.app.bundle.page.setting.view.SettingBorunView
import com.torvatec.app.bundle.page.setting.view.SettingNoticeView
import com.torvatec.app.bundle.page.setting.view.SettingSafeView
import com.torvatec.app.bundle.page.setting.view.SettingUserView
import com.torvatec.app.bundle.page.setting.view.SettingWidgetView
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject

@UI(R.layout.activity_setting)
@ToolBar(
    needBack = true,
    title = "设置",
    txtColor = R.color.main_txt,
    backIcon = R.mipmap.back
)
class SettingActivity : ToolBarActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewBinding = ActivitySettingBinding.bind(contentView)
        // Each row receives this activity as its context, which its click handlers use to start
        // other activities; the rows appear in the order they are added.
        viewBinding.contentSetting.addView(SettingUserView(this).getView())
        viewBinding.contentSetting.addView(SettingWidgetView(this).getView())
        viewBinding.contentSetting.addView(SettingNoticeView(this).getView())
        viewBinding.contentSetting.addView(SettingBorunView(this).getView())
        viewBinding.contentSetting.addView(SettingSafeView(this).getView())
        viewBinding.contentSetting.addView(getShareView())
        viewBinding.contentSetting.addView(getMoreView())
    }

    fun getMoreView(): View {
        val box = ViewSettingMoreBinding.inflate(layoutInflater)
        box.root.setOnClickListener {
            startActivity(Intent(this, MoreSettingActivity::class.java))
        }
        return box.root
    }


    /**
     * The share message is assembled on each click rather than up front.
     */
    fun getShareView(): View {
        val shareBinding = ViewSettingShareBinding.inflate(layoutInflater)
        shareBinding.root.setOnClickListener {

            val webpage = WXWebpageObject()
            webpage.webpageUrl = "http://www.sample-host.example/home/index.html"
            val msg: WXMediaMessage = WXMediaMessage(webpage)
            msg.title = "Bimmer控制器 "
            msg.description = "非常棒的BMW车辆管理软件，支持桌面小组件,数据记录,异常提醒"

            // The launcher icon is turned into bytes for the card's thumbnail.
            val thumb = BitmapFactory.decodeResource(resources, R.drawable.ic_launcher)
            msg.thumbData = Util.bmpToByteArray(thumb, true)

            val req = SendMessageToWX.Req()
            // The current time in milliseconds plus the title gives a transaction id that differs
            // between clicks made at different milliseconds; the same string is also used as
            // userOpenId.
            req.transaction = "" + System.currentTimeMillis() + msg.title
            req.message = msg
            // WXSceneSession sends the card to a chat session rather than to a timeline.
            req.scene = SendMessageToWX.Req.WXSceneSession
            req.userOpenId = req.transaction
            WxManager.getApi().sendReq(req)
        }
        return shareBinding.root
    }
}
