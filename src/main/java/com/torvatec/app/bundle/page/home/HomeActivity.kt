/*
 * The home screen. On creation it starts background work and the alarm, subscribes to EventBus and
 * stacks four home sub-views into infoContent, then requests a REFRESH. Whenever UserCenter
 * reports no login, it sends the user to LoginActivity in a fresh task. That check runs on every
 * resume and whenever an OperationState with state -1 arrives.
 */
package com.torvatec.app.bundle.page.home

import android.content.Intent
import android.os.Bundle

import com.base.framework.annonation.UI
import com.base.framework.toolbar.ToolBarActivity
import com.torvatec.app.bundle.AlarmReceiver
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.UserCenter
import com.torvatec.app.bundle.databinding.ActivityHomeBinding
import com.torvatec.app.bundle.model.Operation
import com.torvatec.app.bundle.model.OperationState
import com.torvatec.app.bundle.page.home.view.HomeControllerView
import com.torvatec.app.bundle.page.home.view.HomeDelayOpView
import com.torvatec.app.bundle.page.home.view.HomeInfoView
import com.torvatec.app.bundle.page.home.view.HomeRecodView
import com.torvatec.app.bundle.page.login.LoginActivity

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@UI(value = R.layout.activity_home, statusBarColor = 0xFFFFFF, immersion = true)
class HomeActivity : ToolBarActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 后台执行
        Operation.executeBackground(this, "")

        // 启动闹钟
        AlarmReceiver.resetAlarm(this)

        // 注册事件
        EventBus.getDefault().register(this)

        overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out)

        // Binds to the existing contentView instead of inflating, so the layout declared in @UI
        // must already be set by super.onCreate.
        val viewBinding = ActivityHomeBinding.bind(contentView)

        // Views are appended in this order, so the controller panel comes first, followed by the
        // Recod, delayed-operation and info views.
        val controllerView = HomeControllerView(this)
        viewBinding.infoContent.addView(controllerView.getView())
        viewBinding.infoContent.addView(HomeRecodView(this).getView())
        viewBinding.infoContent.addView(HomeDelayOpView(this).getView())
        viewBinding.infoContent.addView(HomeInfoView(this).getView())

        // 执行自动更新
         Operation.execute(this, "REFRESH")
    }

    override fun onDestroy() {
        super.onDestroy()
        // EventBus keeps a strong reference to every registered subscriber, so this pairs with the
        // register call in onCreate to release the activity.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun op(state: OperationState) {
        // Only state -1 prompts a login check; every other state is ignored by this activity.
        if (state.state == -1) checkLogin()
    }

    private fun checkLogin() {
        if (UserCenter.isLogin().not()) {
            val intent = Intent(this, LoginActivity::class.java)
            // CLEAR_TASK only takes effect together with NEW_TASK; combined, they wipe the current
            // task so Back cannot return to this screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        checkLogin()
    }

}
