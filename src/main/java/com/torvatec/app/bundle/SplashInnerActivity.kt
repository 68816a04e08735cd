/*
 * Shows the splash layout and closes at once in onCreate, with the transition animation turned off
 * both on entry and in every finish call. HOME and BACK key presses are swallowed while it is
 * open.
 */
package com.torvatec.app.bundle

import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.widget.FrameLayout
import com.base.framework.annonation.UI
import com.base.framework.toolbar.ToolBarActivity

@UI(immersion = true, statusBarColor = 0xFFFFFF, value = R.layout.splash)
class SplashInnerActivity : ToolBarActivity() {

    var mSplashContainer: FrameLayout? = null

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if ((keyCode == KeyEvent.KEYCODE_HOME || keyCode == KeyEvent.KEYCODE_BACK)) {
            true
        } else super.onKeyDown(keyCode, event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        window.navigationBarColor = Color.parseColor("#191919")
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.anim_none, R.anim.anim_none)
        finish()
    }

    /**
     * Overriding finish also turns off the closing transition for finishes started elsewhere, not
     * just the one in onCreate.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.anim_none, R.anim.anim_none)
    }
}
