/*
 * Drives the WebActivity's JS bridge the way a page's script would. call() sends an action with a
 * fresh callback id, waits for the answer to be evaluated as JavaScript, and parses the JSON
 * passed to that callback. The first test opens the FAQ page from settings, reads app, user and
 * vehicle info, sets the title and the immersion flag, and closes the page. The second test, after
 * logout, expects every login-only action to be refused while appInfo still answers.
 */
package com.torvatec.app.bundle.page.web

import android.view.View
import android.widget.TextView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.StandInUser
import com.torvatec.app.bundle.StandInUser.waitFor
import com.torvatec.app.bundle.UserCenter
import com.torvatec.app.bundle.manager.VehicleManager
import com.torvatec.app.bundle.page.setting.Setting2Activity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Web pages open in WebActivity, whose pages call the app through the JS bridge. */
@RunWith(RobolectricTestRunner::class)
class JsBridgeTest {
    /**
     * Counts calls, so each callback id is unique within a test.
     */
    private var calls = 0

    /** Calls the bridge as a page's script does, and gives the answer its callback receives. */
    private fun BMWWeb.call(action: String, data: String? = null): JsonObject {
        // For example, the third call uses id cb3 and waits for a script holding "('cb3',".
        val id = "cb${++calls}"
        jsBridge.doAction(action, data, id)
        var answer: String? = null
        // The bridge answers asynchronously, so the test polls the WebView's last evaluated script
        // until it is this call's callback.
        waitFor {
            answer = shadowOf(this).lastEvaluatedJavascript?.takeIf { it.contains("('$id',") }
            answer != null
        }
        // Takes the text after the id and drops the closing ");", leaving the JSON object passed
        // to the callback.
        return JsonParser.parseString(answer!!.substringAfter("('$id',").removeSuffix(");")).asJsonObject
    }

    @Test
    fun thePageGetsAppAndUserInfoSetsItsTitleAndClosesItself() {
        StandInUser.signIn()
        val settings = Robolectric.buildActivity(Setting2Activity::class.java).setup().get()
        // This settings row opens WebActivity on the FAQ address checked below.
        settings.findViewById<View>(R.id.ckbz).performClick()
        val page = Robolectric.buildActivity(WebActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        val web = page.findViewById<BMWWeb>(R.id.web)
        assertEquals("https://www.vendor.example/qa_android", shadowOf(web).lastLoadedUrl)

        val app = web.call("appInfo")
        assertEquals(0, app["code"].asInt)
        assertEquals("com.torvatec.app.bundle", app["data"].asJsonObject["appId"].asString)
        assertEquals("android", app["data"].asJsonObject["platform"].asString)

        val user = web.call("userInfo")["data"].asJsonObject
        assertEquals(UserCenter.tokenV2, user["token"].asString)
        assertEquals(false, user["isVip"].asBoolean)
        // the car's state, now and as the latest of its history
        VehicleManager.doRefresh().blockingLast()
        val car = web.call("vehicleInfo")["data"].asJsonObject
        assertEquals(12345, car["state"].asJsonObject["currentMileage"].asInt)
        // vehicleList's first entry equals what vehicleInfo gave.
        assertEquals(car, web.call("vehicleList")["data"].asJsonObject["list"].asJsonArray[0])

        assertEquals(0, web.call("setTitle", """{"title":"常见问题"}""")["code"].asInt)
        assertEquals("常见问题", page.findViewById<TextView>(R.id.normal_title).text.toString())
        assertEquals("不支持的桥接", web.call("noSuchAction")["msg"].asString)
        // a flag sent as the number 1 reads as true
        web.call("changeTitleBarState", """{"immersion":1}""")
        assertEquals(true, web.call("titleBarState")["data"].asJsonObject["immersion"].asBoolean)

        // the page is gone before its answer could reach it
        web.jsBridge.doAction("closePage", null, "close")
        waitFor { page.isFinishing }
    }

    @Test
    fun loginOnlyActionsAreRefusedWhenNotLoggedIn() {
        StandInUser.signIn()
        UserCenter.logout()
        val page = Robolectric.buildActivity(WebActivity::class.java,
            android.content.Intent().putExtra("url", "https://www.vendor.example/vip_center")).setup().get()
        val web = page.findViewById<BMWWeb>(R.id.web)
        for (action in listOf("userInfo", "refreshToken", "vehicleInfo", "vehicleList")) {
            // The action is the assertion message, so a failure names the action.
            assertEquals(action, "请先登录", web.call(action)["msg"].asString)
        }
        // appInfo needs no login and still answers with code 0.
        assertEquals(0, web.call("appInfo")["code"].asInt)
    }
}
