/*
 * Gives a window's navigation bar an opaque black background with light icons. It clears
 * translucency, lets the window paint the bar itself, sets the bar and divider colours, turns off
 * the contrast scrim and clears the light-icon appearance, guarding each newer setting by API
 * level.
 */
package com.torvatec.app.bundle.util

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.view.WindowInsetsControllerCompat

/**
 * 导航栏使用深色背景与浅色图标
 */
object SystemNavigationBarUtil {
    fun applyDark(activity: Activity?) {
        // A null activity passes a null window on, so the call does nothing.
        applyDark(activity?.window)
    }

    fun applyDark(window: Window?) {
        window?.apply {
            // 去掉半透明导航栏
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            // 添加可以绘制系统栏背景的标志
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

            // 底部导航栏背景颜色 深黑
            navigationBarColor = Color.BLACK
            // 分割线颜色
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                // The divider colour property exists only from API 28, hence the guard.
                navigationBarDividerColor = Color.BLACK

            /*  参数isNavigationBarContrastEnforced  用来指定系统是否应确保导航栏背景（具有透明导航栏）与其后面的内容之间具有足够的对比度，以实现可读性。
                true  系统会在导航栏背景和导航栏按钮后面自动添加半透明保护层
                false 系统会提供纯透明的导航栏背景
             */
            // 仅在 Android Q 或更高版本上设置导航栏颜色对比 检查，默认值 true
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                isNavigationBarContrastEnforced = false
            //  清除浅色导航栏标志，导航栏图标为浅色
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                decorView.systemUiVisibility =
                    // SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR  设置导航栏图标颜色较深  其实就是白天模式 白色背景；
                    // 撤销设置该项才是暗黑模式 ~(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)（代表浅色的意思）
                    decorView.systemUiVisibility and // decorView 是 Window 的最顶层的容器 , 统控大局
                            // Masking with the inverted flag clears only that bit and keeps every
                            // other visibility flag already set on the decor view.
                            View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
            }

            // Clears the light-icon appearance again through the compat controller, which picks
            // the mechanism for the running API level.
            WindowInsetsControllerCompat(this, decorView).isAppearanceLightNavigationBars = false
        }
    }
}
