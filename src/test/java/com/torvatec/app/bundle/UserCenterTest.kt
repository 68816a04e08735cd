/*
 * Checks UserCenter against StandIns. checkToken() emits true and keeps a token that is still in
 * date, and refreshes one past expires_at. When the refresh is refused as well, it emits false and
 * logs out. The test subscribes itself to the EventBus between setUp and tearDown and keeps each
 * LogoutEvent, so logouts can be counted.
 */
package com.torvatec.app.bundle

import com.torvatec.app.bundle.manager.VehicleManager
import com.torvatec.standins.StandIns
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Login state: the token check before every call to the car maker's server, and logout. */
@RunWith(RobolectricTestRunner::class)
class UserCenterTest {
    private val logouts = ArrayList<UserCenter.LogoutEvent>()

    @Subscribe
    fun onLogout(event: UserCenter.LogoutEvent) {
        logouts += event
    }

    @Before
    fun setUp() {
        StandInUser.signIn()
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() = EventBus.getDefault().unregister(this)

    /** The server takes the token as expired from now on, and so does the app: its hour is over. */
    private fun expire(refreshToo: Boolean) {
        StandIns.expireTokens(refreshToo)
        // expires_at is in seconds: 60 before now, so the app sees the token as over and tries a
        // refresh.
        UserCenter.login(UserCenter.authorV2!!.copy(expires_at = System.currentTimeMillis() / 1000 - 60))
    }

    @Test
    fun aValidTokenIsKeptAnExpiredOneRefreshedARefusedOneLogsOut() {
        val first = UserCenter.tokenV2
        assertTrue(UserCenter.checkToken().blockingFirst())
        assertEquals(first, UserCenter.getTokenV2())

        expire(refreshToo = false)
        assertTrue(UserCenter.checkToken().blockingFirst())
        assertNotEquals(first, UserCenter.tokenV2)
        assertEquals("gcid-7f3e2a10-5301", UserCenter.getAuthorV2()?.gcid)
        // the refreshed token is the one the car's server now accepts
        assertEquals(true to "", VehicleManager.doRefresh().blockingLast())

        expire(refreshToo = true)
        assertFalse(UserCenter.checkToken().blockingFirst())
        assertFalse(UserCenter.isLogin)
        assertNull(UserCenter.vin)
        // The refused refresh posts a single LogoutEvent.
        assertEquals(1, logouts.size)
        // Once logged out, a command is turned down without reaching the car.
        assertEquals(false to "请先登录！", VehicleManager.doOperation("DOOR_LOCK").blockingFirst())
    }

    @Test
    fun logoutForgetsTheAccountAndTellsTheScreens() {
        UserCenter.logout()
        assertFalse(UserCenter.isLogin())
        assertNull(UserCenter.getTokenV2())
        assertEquals(1, logouts.size)
        // With no token left, checkToken() emits false.
        assertFalse(UserCenter.checkToken().blockingFirst())
    }
}
