package com.torvatec.app.bundle.page.account

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.StandInUser
import com.torvatec.app.bundle.page.Screens
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The reward account: the backend's balance, cashback and coupons, then its goods page by page. */
@RunWith(RobolectricTestRunner::class)
class AccountActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun goodsRows(v: View): Int =
        (if (v.id == R.id.img && v.isShown) 1 else 0) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).sumOf { goodsRows(g.getChildAt(it)) } } ?: 0)

    @Test
    fun theAccountAndThenItsGoodsAreListed() {
        StandInUser.signIn()
        val screen = Robolectric.buildActivity(AccountActivity::class.java, Intent(app, AccountActivity::class.java)).setup().get()
        val root = { screen.window.decorView }
        Screens.seek("0(共支付)", root)
        // scrolled on, the goods come after the account's rows
        Screens.scrollUntil(root) { goodsRows(root()) > 0 }
    }
}
