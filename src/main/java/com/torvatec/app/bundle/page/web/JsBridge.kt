/*
 * Exposes named native actions to JavaScript in a CommonWebView and returns each result as JSON
 * through a page-side callback function. The page calls doAction with an action name, a JSON
 * argument string and a callback id. The bridge looks the name up in the shared mActions registry,
 * parses the arguments with Gson into a HashMap, and runs the action in a coroutine on the main
 * dispatcher. The resulting BridgeResp is serialised and passed to window._js_bridge_callback.
 * Actions reach the bound view through a weak reference, and the wxPay action waits for a payEvent
 * field that the EventBus subscriber onPayEvent fills in.
 */
package com.torvatec.app.bundle.page.web

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.util.Log
import android.webkit.JavascriptInterface
import androidx.fragment.app.FragmentActivity
import com.base.framework.expand.glide.GlideEngine
import com.base.framework.wx.Util
import com.base.framework.wx.WxManager
import com.torvatec.app.bundle.MApplication
import com.torvatec.app.bundle.UserCenter
import com.torvatec.app.bundle.helper.EvaluateHelper
import com.torvatec.app.bundle.manager.VehicleManager
import com.torvatec.app.bundle.model.vehicleStatusDao
import com.torvatec.app.bundle.packageInfo
import com.torvatec.app.bundle.util.showError
import com.torvatec.app.bundle.util.showInfo
import com.torvatec.app.bundle.util.showSuccess
import com.torvatec.app.bundle.util.showWarning
import com.torvatec.app.bundle.wxapi.WXPayEntryActivity
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.permissionx.guolindev.PermissionX
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMusicObject
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.modelpay.PayReq
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import java.lang.ref.WeakReference
import java.nio.charset.Charset
import java.util.Locale

/**
 * A web view must be assigned before JavaScript calls arrive, because every entry point first
 * checks isLegalWebView and returns without a callback if it fails. Constructing an instance
 * registers it with the default EventBus so that onPayEvent can receive pay results.
 */
class JsBridge {

    companion object {
        private const val TAG = "JsBridge"

        /**
         * Shared by all instances; callback and jsBackPress post to it because evaluateJavascript
         * has to run on the UI thread, while JavascriptInterface calls arrive on a WebView
         * background thread.
         */
        val mainHandler = Handler(Looper.getMainLooper())
        /**
         * Reported to pages as jsBridgeVer by the appInfo action.
         */
        private const val VERSION_2 = "1"

        /**
         * Registry of every action a page can call, keyed by the name passed to doAction. It is
         * filled once in the companion init below, shared by all bridge instances, and its key set
         * is what the actions action returns.
         */
        val mActions = HashMap<String, IAction>()
        /**
         * doAction rejects these names with a login error before the action runs whenever
         * UserCenter.isLogin() is false; all other actions run without a login check.
         */
        val needLoginAction = arrayListOf(
            "userInfo",
            "refreshToken",
            "vehicleInfo",
            "vehicleList",
        )

        init {

            // Builds a share message from the page arguments and hands it to the WX API; it
            // returns success as soon as sendReq is called and does not wait for the share
            // outcome.
            mActions["wxShare"] = object : IAction {
                override suspend fun doAction(jsBridge: JsBridge, data: HashMap<*, *>): BridgeResp {
                    if (jsBridge.isLegalWebView().not()) {
                        return BridgeResp.error("环境异常")
                    }
                    // A missing type defaults to webpage, and any unrecognised type also falls
                    // through to a webpage object built from pageUrl.
                    val type = data["type"] ?: "webpage"
                    val mediaObject: WXMediaMessage.IMediaObject = if (type == "text") {
                        val obj = WXTextObject()
                        obj.text = ParamsUtil.getString(data["text"])
                        obj
                    } else if (type == "image") {
                        val obj = WXImageObject()
                        // Image bytes arrive Base64 encoded; when imageData is absent the field
                        // stays null and only imagePath is set.
                        obj.imageData = ParamsUtil.getString(data["imageData"])
                            ?.let { Base64.decode(it, Base64.DEFAULT) }
                        obj.imagePath = ParamsUtil.getString(data["imagePath"])
                        obj
                    } else if (type == "music") {
                        val obj = WXMusicObject()
                        obj.musicDataUrl = ParamsUtil.getString(data["musicDataUrl"])
                        obj.musicLowBandDataUrl = ParamsUtil.getString(data["musicLowBandDataUrl"])
                        obj.musicLowBandUrl = ParamsUtil.getString(data["musicLowBandUrl"])
                        obj.musicUrl = ParamsUtil.getString(data["musicUrl"])
                        obj
                    } else if (type == "webpage") {
                        val obj = WXWebpageObject()
                        obj.webpageUrl = ParamsUtil.getString(data["pageUrl"])
                        obj
                    } else {
                        val obj = WXWebpageObject()
                        obj.webpageUrl = ParamsUtil.getString(data["pageUrl"])
                        obj
                    }


                    val msg = WXMediaMessage(mediaObject)
                    msg.title = ParamsUtil.getString(data["title"])
                    msg.description = ParamsUtil.getString(data["description"])
                    // When no thumbnail is supplied, the launcher icon is decoded from the web
                    // view's resources and converted with Util.bmpToByteArray; otherwise thumbData
                    // is Base64 decoded like imageData.
                    if (ParamsUtil.getString(data["thumbData"]).isNullOrEmpty()) {
                        // Fall back to the app icon as the share thumbnail
                        val bmp = BitmapFactory.decodeResource(
                            jsBridge.webView!!.resources, com.torvatec.app.bundle.R.drawable.ic_launcher
                        )
                        msg.thumbData = Util.bmpToByteArray(bmp, true)
                    } else {
                        msg.thumbData =
                            Base64.decode(ParamsUtil.getString(data["thumbData"]), Base64.DEFAULT)
                    }

                    val req = SendMessageToWX.Req()
                    // Transaction id is the current millisecond time followed by the title, e.g.
                    // 1700000000000 and "Hi" give "1700000000000Hi"; a null title is appended as
                    // the text "null".
                    req.transaction = System.currentTimeMillis().toString() + msg.title
                    req.message = msg
                    // Only session, favorite and timeline are recognised; a missing or other scene
                    // value sends to the session scene.
                    val scene = data["scene"]
                    if (scene == "session") {
                        req.scene = SendMessageToWX.Req.WXSceneSession
                    } else if (scene == "favorite") {
                        req.scene = SendMessageToWX.Req.WXSceneFavorite
                    } else if (scene == "timeline") {
                        req.scene = SendMessageToWX.Req.WXSceneTimeline
                    } else {
                        req.scene = SendMessageToWX.Req.WXSceneSession
                    }
                    // The open id reuses the transaction string built above.
                    req.userOpenId = req.transaction

                    val api = WxManager.getApi()
                    api.sendReq(req)

                    return BridgeResp.success()
                }
            }

            // Opens the evaluation flow from EvaluateHelper and suspends until it reports back;
            // both the rating and a cancel are returned as success, with the outcome in the result
            // field.
            mActions["marketFeedback"] = object : IAction {
                override suspend fun doAction(jsBridge: JsBridge, data: HashMap<*, *>): BridgeResp {
                    if (jsBridge.isLegalWebView().not()) {
                        return BridgeResp.error("环境异常")
                    }
                    // The coroutine resumes from whichever callback fires; a continuation may be
                    // resumed only once, so each path must fire once per request. The cast to
                    // Activity throws if the view's context is not one, which doAction turns into
                    // an error response.
                    return suspendCoroutine { continuation: Continuation<BridgeResp> ->
                        EvaluateHelper.evaluate(
                            jsBridge.webView!!.context as Activity,
                            object : EvaluateHelper.Callback {
                                override fun onSuccess(type: Int) {
                                    // Maps the helper's numeric rating: 0 gives bad, 1 gives good,
                                    // and any other value gives unknown.
                                    val ret = when (type) {
                                        0 -> "bad"
                                        1 -> "good"
                                        else -> "unknown"
                                    }
                                    continuation.resume(BridgeResp.success(mapOf("result" to ret)))
                                }

                                override fun onCancel() {
                                    continuation.resume(
                                        BridgeResp.success(
                                            mapOf(
                                                "result" to "cancel"
                                            )
                                        )
                                    )
                                }
                            }
                        )
                    }
                }
            }

            // Forwards the title to the web view's WebChromeClient as if the page had reported it,
            // so the host shows it the same way as a document title; below API 26 nothing happens
            // but success is still returned.
            mActions["setTitle"] = object : IAction {
                override suspend fun doAction(jsBridge: JsBridge, data: HashMap<*, *>): BridgeResp {
                    val webView = jsBridge.webView
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        webView?.webChromeClient?.onReceivedTitle(webView, data["title"]?.toString())
                    }
                    return BridgeResp.success()
                }
            }

            // Shows a styled message chosen by type, defaulting to info; an unrecognised type
            // shows nothing yet returns success, while an empty or missing toast returns a
            // parameter error.
            mActions["showToast"] = object : IAction {
                override suspend fun doAction(jsBridge: JsBridge, data: HashMap<*, *>): BridgeResp {
                    val context = jsBridge.webView!!.context
                    Log.d(TAG, "doAction: showToast: ${data["toast"]}")

                    val toast = data["toast"]?.toString()
                    if (!toast.isNullOrEmpty()) {
                        val type = data["type"] ?: "info"
                        if (type == "info") {
                            context.showInfo(toast)
                        } else if (type == "success") {
                            context.showSuccess(toast)
                        } else if (type == "error") {
                            context.showError(toast)
                        } else if (type == "warning") {
                            context.showWarning(toast)
                        }
                        return BridgeResp.success()
                    }
                    return BridgeResp.error("参数异常")
                }
            }

            // Returns device, build, channel and app details; screenW and screenH are the current
            // displayMetrics pixels, so they swap when the device rotates.
            mActions["appInfo"] = object : IAction {
                override suspend fun doAction(jsBridge: JsBridge, data: HashMap<*, *>): BridgeResp {
                    // The not-null assertion throws if the application object is unset, and
                    // doAction reports that as an error.
                    val app = MApplication.application!!
                    return BridgeResp.success(
                        mapOf(
                            "jsBridgeVer" to VERSION_2,
                            "sysVer" to Build.VERSION.SDK_INT,
                            "board" to Build.BOARD,
                            "brand" to Build.BRAND,
                            "device" to Build.DEVICE,
                            "platform" to "android",
                            "channel" to MApplication.channel,
                            "launchCount" to MApplication.launchCount,
                            "oaid" to MApplication.oaid,
                            "channelSource" to MApplication.channelSource,
                            "appVer" to app.packageInfo().versionName,
                            "appId" to app.packageName,
                            "screenW" to app.resources.displayMetrics.widthPixels,
                            "screenH" to app.resources.displayMetrics.heightPixels,
                        )
                    )
                }
            }

            // Opens a link named by the page; an empty or missing url is rejected with a parameter
            // error.
            mActions["openScheme"] = object : IAction {
                override suspend fun doAction(jsBridge: JsBridge, data: HashMap<*, *>): BridgeResp {
                    val urlStr = ParamsUtil.getString(data["url"])
                    return if (urlStr.isNullOrEmpty()) {
                        BridgeResp.error("参数错误")
                    } else {
                        val context = jsBridge.webView!!.context
                        val intent = Intent()
                        // The case-insensitive prefix test also matches https, so web links open
                        // in the in-app WebActivity and every other scheme goes to an ACTION_VIEW
                        // intent.
                        if (urlStr.lowercase().startsWith("http")) {
                            intent.setClass(context, WebActivity::class.java)
                            intent.putExtra("url", urlStr)
                        } else {
                            intent.action = "android.intent.action.VIEW"
                            intent.data = Uri.parse(urlStr)
                        }
                        // If no app handles the scheme, startActivity throws and doAction returns
                        // the exception message as an error.
                        context.startActivity(intent)
                        BridgeResp.success()
                    }
                }
            }

            mActions["actions"] = object : IAction {
                override suspend fun doAction(jsBridge: JsBridge, data: HashMap<*, *>): BridgeResp {
                    // Lets a page feature-detect: Gson writes the key set as a JSON array of
                    // action names.
                    return BridgeResp.success(mapOf("actions" to mActions.keys))
                }
            }

            mActions["closePage"] = object : IAction {
                override suspend fun doAction(jsBridge: JsBridge, data: HashMap<*, *>): BridgeResp {
                    // Delegates closing to the view's own closePage.
                    jsBridge.webView!!.closePage()
                    return BridgeResp.success()
                }

            }

            mActions["interceptBackPress"] = object : IAction {
                override suspend fun doAction(jsBridge: JsBridge, data: HashMap<*, *>): BridgeResp {
                    // Sets the view's flag; no action in this bridge sets it back to false.
                    jsBridge.webView!!.jsInterceptBackPress = true
                    return BridgeResp.success()
                }

            }

            // Updates only the title bar fields the page passes, then applies them together. Each
            // value is parsed with ParamsUtil, and a parse that yields null keeps the current
            // value; unknown keys are ignored. For example {"bgColor":"#FF0000","immersion":"1"}
            // sets bgColor to -65536 and immersion to true and leaves the rest untouched.
            mActions["changeTitleBarState"] = object : IAction {
                override suspend fun doAction(jsBridge: JsBridge, data: HashMap<*, *>): BridgeResp {
                    val view = jsBridge.webView!!
                    data.forEach {
                        when (it.key) {
                            "type" -> {
                                view.titleBarState.type =
                                    ParamsUtil.getInt(it.value) ?: view.titleBarState.type
                            }

                            "bgColor" -> {
                                view.titleBarState.bgColor =
                                    ParamsUtil.getColor(it.value) ?: view.titleBarState.bgColor
                            }

                            "statusBarColor" -> {
                                view.titleBarState.statusBarColor =
                                    ParamsUtil.getColor(it.value) ?: view.titleBarState.statusBarColor
                            }

                            "titleColor" -> {
                                view.titleBarState.titleColor =
                                    ParamsUtil.getColor(it.value) ?: view.titleBarState.titleColor
                            }

                            "iconColor" -> {
                                view.titleBarState.iconColor =
                                    ParamsUtil.getColor(it.value) ?: view.titleBarState.iconColor
                            }

                            "immersion" -> {
                                view.titleBarState.immersion =
                                    ParamsUtil.isTrue(it.value) ?: view.titleBarState.immersion
                            }
                        }
                    }
                    // Called once after every field has been written, so the view applies the
                    // whole new state at once.
                    view.titleBarStateChanged()
                    return BridgeResp.success()
                }

            }

            // Reports the current title bar state, with colors as signed ARGB ints, plus the
            // status bar height in pixels read by ImmersionBar from the hosting Activity.
            mActions["titleBarState"] = object : IAction {
                override suspend fun doAction(jsBridge: JsBridge, data: HashMap<*, *>): BridgeResp {
                    val view = jsBridge.webView!!
                    val statusBarHeight =
                        ImmersionBar.getStatusBarHeight(view.context as Activity)

                    return BridgeResp.success(
                        mapOf(
                            "type" to view.titleBarState.type,
                            "bgColor" to view.titleBarState.bgColor,
                            "statusBarColor" to view.titleBarState.statusBarColor,
                            "titleColor" to (view.titleBarState.titleColor),
                            "iconColor" to (view.titleBarState.iconColor),
                            "immersion" to (view.titleBarState.immersion),
                            "statusBarHeight" to statusBarHeight,
                        )
                    )
                }

            }

            // Sends a pay request built from the page's fields, then waits up to five minutes for
            // the pay result event and returns its fields.
            mActions["wxPay"] = object : IAction {
                override suspend fun doAction(jsBridge: JsBridge, data: HashMap<*, *>): BridgeResp {
                    // Cleared first so that a result left over from an earlier payment cannot be
                    // taken as this one's result.
                    jsBridge.payEvent = null

                    val req = PayReq()
                    // Every field must be present as a string; a missing or non-string value makes
                    // the cast throw, and doAction turns that into an error response.
                    req.appId = data["appId"] as String
                    req.timeStamp = data["timeStamp"] as String
                    req.packageValue = data["packageValue"] as String
                    req.sign = data["sign"] as String
                    req.partnerId = data["partnerId"] as String
                    req.prepayId = data["prepayId"] as String
                    req.nonceStr = data["nonceStr"] as String
                    WxManager.getApi().sendReq(req)

                    val startTime = System.currentTimeMillis()
                    // Poll for the pay result event for up to five minutes
                    val event = withContext(Dispatchers.IO) {
                        try {
                            // Checks every 100 ms and stops when 300000 ms have passed, when the
                            // view is no longer legal, or when onPayEvent has stored an event;
                            // payEvent is volatile so the main-thread write is visible here.
                            while (System.currentTimeMillis() - startTime <= 300_000L && jsBridge.isLegalWebView() && jsBridge.payEvent == null) {
                                Thread.sleep(100)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // Still null after the loop means a timeout or a closed page, and both
                        // give the timeout error.
                        jsBridge.payEvent
                    } ?: return BridgeResp.error("支付超时")


                    // Null string fields of the response become empty strings so the page always
                    // receives strings.
                    return BridgeResp.success(
                        mapOf(
                            "code" to event.code,
                            "msg" to (event.resp.errStr ?: ""),
                            "openId" to (event.resp.openId ?: ""),
                            "type" to event.resp.type,
                            "transaction" to (event.resp.transaction ?: "")
                        )
                    )
                }
            }

            // Reports the state of each named permission, using names without the
            // android.permission. prefix. Values are checkSelfPermission results, 0 for granted
            // and -1 for denied, e.g. ["CAMERA"] gives {"CAMERA":0} once granted.
            mActions["permissionState"] = object : IAction {
                override suspend fun doAction(jsBridge: JsBridge, data: HashMap<*, *>): BridgeResp {
                    // A permissions value that is not a JSON array is rejected before any lookup.
                    if (data["permissions"] !is List<*>) {
                        return BridgeResp.error("参数异常")
                    }
                    val ret = HashMap<String, Any>()
                    (data["permissions"] as List<*>).forEach {
                        val key = ParamsUtil.getString(it)
                        // Entries whose text is empty are skipped and do not appear in the result.
                        if (!key.isNullOrEmpty()) {
                            ret[key] = MApplication.application!!.checkSelfPermission(
                                "android.permission.$it"
                            )
                        }
                    }

                    return BridgeResp.success(ret)
                }

            }

            // Asks the user for the named permissions through PermissionX and suspends until it
            // answers. It needs a FragmentActivity context, so any other context is rejected with
            // a parameter error.
            mActions["requestPermission"] = object : IAction {
                override suspend fun doAction(jsBridge: JsBridge, data: HashMap<*, *>): BridgeResp {
                    if (data["permissions"] !is List<*>) {
                        return BridgeResp.error("参数异常")
                    }

                    if (jsBridge.webView?.context !is FragmentActivity) {
                        return BridgeResp.error("参数异常")
                    }

                    val activity = jsBridge.webView!!.context as FragmentActivity


                    // Page names are short, so the android.permission. prefix is added here and
                    // removed again from the lists returned to the page.
                    val permissions = (data["permissions"] as List<*>).map {
                        "android.permission.$it"
                    }
                    // The PermissionX request callback resumes the continuation with allGranted
                    // and the two lists; e.g. ["CAMERA"] denied gives deniedList ["CAMERA"],
                    // grantedList [] and allGranted false.
                    val ret = suspendCoroutine<HashMap<String, Any>> { continuation ->
                        PermissionX.init(activity)
                            .permissions(permissions.toList())
                            .request { allGranted: Boolean, grantedList: List<String>, deniedList: List<String> ->
                                val map = HashMap<String, Any>()
                                map["deniedList"] = deniedList.map {
                                    it.replace(
                                        "android.permission.",
                                        ""
                                    )
                                }
                                map["grantedList"] = grantedList.map {
                                    it.replace(
                                        "android.permission.",
                                        ""
                                    )
                                }
                                map["allGranted"] = allGranted
                                continuation.resume(map)
                            }
                    }

                    return BridgeResp.success(ret)
                }

            }

            // Opens the image picker, suspends until the user picks or cancels, and returns
            // metadata plus Base64 file contents for each picked image.
            mActions["imageSelect"] = object : IAction {
                override suspend fun doAction(jsBridge: JsBridge, data: HashMap<*, *>): BridgeResp {
                    // Compression is on unless the page passes a false value; count defaults to 1
                    // image.
                    val compress = ParamsUtil.isTrue(data["compress"]) ?: true
                    val view = jsBridge.webView!!
                    val retMap = suspendCoroutine<Map<*, *>> { continuation ->
                        PictureSelector.create(view.context as Activity)
                            .openGallery(SelectMimeType.ofImage())
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .setMaxSelectNum(
                            ParamsUtil.getInt(data["count"])
                                ?: 1
                        ).forResult(object : OnResultCallbackListener<LocalMedia> {
                            override fun onResult(result: ArrayList<LocalMedia>?) {
                                continuation.resume(
                                    mapOf(
                                        "images" to (result?.filterNotNull()?.map {
                                            Log.d(TAG, "onResult: $it")
                                            val map = HashMap<String, Any?>()
                                            map["width"] = it.width
                                            map["height"] = it.height
                                            map["size"] = it.size
                                            map["isCompressed"] = it.isCompressed
                                            map["isCut"] = it.isCut
                                            map["num"] = it.num
                                            map["mimeType"] = it.mimeType
                                            map["isOriginal"] = it.isOriginal
                                            map["fileName"] = it.fileName
                                            map["dateAddedTime"] = it.dateAddedTime
                                            map["path"] = it.path
                                            map["realPath"] = it.realPath
                                            map["originalPath"] = it.originalPath
                                            map["cutPath"] = it.cutPath
                                            // Chooses which file to read: the compressed copy when
                                            // compress is on, else the cropped copy if the image
                                            // was cut, else the real path.
                                            var path = if (compress) {
                                                it.compressPath
                                            } else if (it.isCut) {
                                                it.cutPath
                                            } else {
                                                it.realPath
                                            }
                                            // An empty chosen path falls back to realPath, so a
                                            // missing compressed or cropped copy still yields
                                            // data.
                                            if (path.isNullOrEmpty()) {
                                                path = it.realPath
                                            }
                                            try {
                                                // Base64.DEFAULT inserts line breaks into the
                                                // output; if reading fails the error is printed and
                                                // that image's map has no data key.
                                                map["data"] = Base64.encode(
                                                    File(path).readBytes(), Base64.DEFAULT
                                                ).toString(Charset.forName("US-ASCII"))
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }
                                            Log.d(TAG, "onResult: $map")
                                            map
                                        } ?: arrayOf<Map<*, *>>())
                                    )
                                )
                            }

                            override fun onCancel() {
                                // Cancel is reported as success with an empty images array.
                                continuation.resume(mapOf("images" to arrayOf<String>()))
                            }
                        })
                    }
                    return BridgeResp.success(retMap)
                }
            }

            // Returns the current user's token and profile fields from UserCenter; fields that are
            // null there are passed on as null.
            mActions["userInfo"] = object : IAction {
                override suspend fun doAction(jsBridge: JsBridge, data: HashMap<*, *>): BridgeResp {
                    return try {
                        BridgeResp.success(
                            mapOf(
                                "token" to UserCenter.authorV2?.access_token,
                                "phone" to UserCenter.userName,
                                "uid" to UserCenter.cUserInfo?.uid,
                                "nick" to UserCenter.userNick,
                                "isVip" to UserCenter.isVip(),
                                "cid" to UserCenter.authorV2?.cid,
                                "usid" to UserCenter.authorV2?.usid,
                                "expires_at" to UserCenter.authorV2?.expires_at,
                            )
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        BridgeResp.error(e.message ?: "发生异常")
                    }
                }
            }

            // Only confirms the user is logged in; the action body itself refreshes nothing.
            mActions["refreshToken"] = object : IAction {
                override suspend fun doAction(jsBridge: JsBridge, data: HashMap<*, *>): BridgeResp {
                    if (!UserCenter.isLogin()) {
                        return BridgeResp.error("请先登录")
                    }
                    return BridgeResp.success()
                }
            }

            // Returns the cached vehicle status as a map, or an error when no status is cached.
            mActions["vehicleInfo"] = object : IAction {
                override suspend fun doAction(jsBridge: JsBridge, data: HashMap<*, *>): BridgeResp {
                    var status =
                        if (VehicleManager.status == null || ParamsUtil.isTrue(data["update"]) == true) {
                            VehicleManager.status
                        } else {
                            VehicleManager.status
                        }

                    if (status == null) {
                        return BridgeResp.error("没有车辆数据")
                    } else {
                        // Uses v2Json unless it is null or empty, else v3Json; e.g. v2Json ""
                        // turns into null through ifEmpty, so v3Json is parsed.
                        return BridgeResp.success(Gson().fromJson(status.v2Json?.ifEmpty { null } ?: status.v3Json, HashMap::class.java))
                    }
                }
            }

            // Queries stored status records for the current vehicle on the IO dispatcher and
            // returns them as parsed maps with paging details.
            mActions["vehicleList"] = object : IAction {
                override suspend fun doAction(jsBridge: JsBridge, data: HashMap<*, *>): BridgeResp {
                    val ret = withContext(Dispatchers.IO) {
                        // Defaults cover the whole history up to now: startTime 0, endTime the
                        // current time, and at most 10 records.
                        val startTime = ParamsUtil.getLong(data["startTime"]) ?: 0L
                        val endTime = ParamsUtil.getLong(data["endTime"]) ?: System.currentTimeMillis()
                        val num = ParamsUtil.getInt(data["num"]) ?: 10
                        // The vin comes from the cached status; with none cached an empty vin is
                        // passed to the query.
                        val statusList = vehicleStatusDao.getListUpdateTimeMilDesc(
                            startTime,
                            endTime,
                            num,
                            VehicleManager.status?.vin ?: ""
                        )
                        // Each record is parsed with the same v2Json-then-v3Json choice as
                        // vehicleInfo.
                        val list = statusList?.map {
                            Gson().fromJson(it.v2Json?.ifEmpty { null } ?: it.v3Json, HashMap::class.java)
                        }
                        // num is the count actually returned, not the limit asked for (3 rows on
                        // num 10 reports 3); offset is updateTimeMil of the last row, or 0 when
                        // none.
                        mapOf(
                            "list" to list,
                            "startTime" to startTime,
                            "endTime" to endTime,
                            "num" to (list?.size ?: 0),
                            "offset" to (statusList?.lastOrNull()?.updateTimeMil ?: 0L)
                        )
                    }
                    return BridgeResp.success(ret)
                }
            }
        }
    }

    /**
     * The JSON shape every callback receives: code 0 with msg ok on success, -1 with a message on
     * error, and data never null.
     */
    class BridgeResp(
        var code: Int,
        var msg: String,
        var data: Map<*, *>
    ) {
        companion object {
            /**
             * A null data map becomes an empty map so pages always get an object.
             */
            fun success(data: Map<*, *>? = null): BridgeResp {
                return BridgeResp(0, "ok", data ?: mapOf<Any, Any>())
            }

            fun error(msg: String): BridgeResp {
                return BridgeResp(-1, msg, mapOf<Any, Any>())
            }
        }
    }

    /**
     * Actions run inside the main-dispatcher coroutine started by doAction and may suspend; any
     * exception they throw becomes an error response there.
     */
    interface IAction {
        suspend fun doAction(jsBridge: JsBridge, data: HashMap<*, *>): BridgeResp
    }

    /**
     * Written on the main thread by onPayEvent and read by the wxPay polling loop on an IO thread.
     */
    @Volatile
    var payEvent: WXPayEntryActivity.WxPayEvent? = null

    init {
        EventBus.getDefault().register(this)
    }

    /**
     * Weak so that the bridge does not keep the view alive; once the view is collected the getter
     * returns null and isLegalWebView fails.
     */
    private var webViewRef: WeakReference<CommonWebView?>? = null
    var webView: CommonWebView?
        get() {
            return webViewRef?.get()
        }
        set(value) {
            webViewRef = WeakReference(value)
        }

    /**
     * Walks the ContextWrapper chain, returning false for null or for any Activity in the chain
     * that is finishing or destroyed. An Activity is itself a ContextWrapper, so checking
     * continues into its base context, and the first non-wrapper context ends the walk with true.
     */
    private fun isLegalContext(context: Context?): Boolean {
        if (context == null) {
            return false
        }

        if (context is Activity) {
            if (context.isDestroyed || context.isFinishing) {
                return false
            }
        }
        if (context is ContextWrapper) {
            return isLegalContext(context.baseContext)
        }
        return true
    }

    /**
     * True only when a view is still attached and its context passes isLegalContext.
     */
    private fun isLegalWebView(): Boolean {
        return if (webView == null) {
            false
        } else {
            isLegalContext(webView!!.context)
        }
    }

    /**
     * Lets page scripts write to logcat under their own tag.
     */
    @JavascriptInterface
    fun log(msg: String?) {
        Log.d("JsBridge_Log", msg.toString())
    }

    /**
     * Entry point called by page script on a WebView background thread. If the view is not legal,
     * the call returns with no callback at all, so the page never hears back.
     */
    @JavascriptInterface
    fun doAction(action: String, data: String?, callback: String?) {
        Log.i(TAG, "doAction: $action;$data;$callback")
        if (isLegalWebView().not()) {
            return
        }
        val act = mActions[action]
        // An unknown action name still answers the page, as an error response, when a callback id
        // was given.
        if (act == null) {
            Log.w(TAG, "doAction: $action not found!!")
            val resp = Gson().toJson(BridgeResp.error("不支持的桥接"))
            if (!callback.isNullOrEmpty()) {
                callback(callback, resp)
            }
            return
        }
        // Gson parses the literal null to null, so empty, missing or null data all end up as an
        // empty map.
        val params = if (!data.isNullOrEmpty()) {
            Gson().fromJson(data, HashMap::class.java)
        } else {
            null
        } ?: hashMapOf<Any, Any>()
        // Runs on the main thread in GlobalScope, so the coroutine is not tied to a page
        // lifecycle; actions that need a background thread switch with withContext themselves.
        GlobalScope.launch(Dispatchers.Main) {
            val resp = try {
                // Checked again because the page may have been destroyed between the call and the
                // coroutine starting.
                if (isLegalWebView().not()) {
                    BridgeResp.error("环境异常")
                } else if (UserCenter.isLogin().not() && action in needLoginAction) {
                    BridgeResp.error("请先登录")
                } else {
                    act.doAction(this@JsBridge, params)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Any exception from an action becomes an error response, so the page still
                // receives its callback.
                BridgeResp.error(e.message ?: "发生异常")
            }
            val result = Gson().toJson(resp)
            if (!callback.isNullOrEmpty()) {
                callback(callback, result)
            }
        }
    }

    /**
     * Builds a script call with the id in single quotes and the response JSON inserted as an
     * object literal, e.g. window._js_bridge_callback('cb1',{"code":0,"msg":"ok","data":{}}).
     */
    private fun callback(callbackID: String, data: String) {
        if (isLegalWebView().not()) {
            return
        }
        // Posted to the main looper because evaluateJavascript must run on the UI thread; the
        // script's return value is ignored.
        mainHandler.post {
            webView?.evaluateJavascript(
                "javascript:window._js_bridge_callback('$callbackID',$data);"
            ) {}
        }
    }

    /**
     * Called from native code to tell the page the back key was pressed, using the same
     * main-thread posting as callback.
     */
    fun jsBackPress() {
        if (isLegalWebView().not()) {
            return
        }
        mainHandler.post {
            webView?.evaluateJavascript(
                "javascript:window._js_bridge_backPress();"
            ) {}
        }
    }

    /**
     * Converters for argument values parsed by Gson, where JSON numbers arrive as Double, and
     * where some pages may send numbers or booleans as strings.
     */
    object ParamsUtil {

        /**
         * Uses toString on any value, so a JSON number 2 arrives as "2.0".
         */
        fun getString(any: Any?): String? {
            if (any == null) return null
            return any.toString()
        }

        /**
         * A Double is truncated (3.7 gives 3), a string must be a plain integer or it throws, and
         * a Char gives its code, so '1' gives 49.
         */
        fun getInt(any: Any?): Int? {
            if (any == null) {
                return null
            } else if (any is Number) {
                return any.toInt()
            } else if (any is String) {
                return any.toInt()
            } else if (any is Char) {
                return any.toInt()
            }
            return null
        }

        /**
         * Same rules as getInt for longs; a millisecond time such as 1700000000000 arrives as a
         * Double and converts exactly because it is below 2^53.
         */
        fun getLong(any: Any?): Long? {
            if (any == null) {
                return null
            } else if (any is Number) {
                return any.toLong()
            } else if (any is String) {
                return any.toLong()
            } else if (any is Char) {
                return any.toLong()
            }
            return null
        }

        /**
         * Numbers are taken as ARGB ints and strings starting with # go through Color.parseColor,
         * which throws on a bad format. Other strings give null, so the current color is kept.
         * Opaque colors must be sent signed (-65536 for red), because Double.toInt clamps
         * 4294901760 to Int.MAX_VALUE.
         */
        fun getColor(any: Any?): Int? {
            if (any == null) {
                return null
            } else if (any is Number) {
                return any.toInt()
            } else if (any is String) {
                if (any.startsWith("#")) {
                    return Color.parseColor(any)
                }
            }
            return null
        }

        /**
         * Null stays null so that callers' ?: defaults apply only when a value is absent. Strings
         * "true" and "1" match in any case, numbers match only when equal to 1.0, and every other
         * value, including other types, gives false.
         */
        fun isTrue(any: Any?): Boolean? {
            if (any == null) {
                return null
            } else if (any is Boolean) {
                return any
            } else if (any is String) {
                return listOf("true", "1").contains(any.lowercase(Locale.getDefault()))
            } else if (any is Number) {
                return any.toDouble() == 1.0
            }
            return false
        }
    }

    /**
     * EventBus calls this on the main thread in every registered bridge instance; it keeps the
     * latest event for the wxPay loop to pick up.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayEvent(event: WXPayEntryActivity.WxPayEvent) {
        this.payEvent = event
    }
}
