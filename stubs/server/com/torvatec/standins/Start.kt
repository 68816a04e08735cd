package com.torvatec.standins

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The start (README "Start"), not a test: the host's part of starting the app, run by
 * `mvn -B -q test -Dtest=Start`. It starts the stand-ins, launches the manifest's launcher activity as
 * Android's launcher does, lets the clock run and starts each activity the app starts (finishing the ones
 * the app finishes) until the app stops going on, then saves the screen in front to target/start.png and
 * its class to target/start.txt. It taps nothing.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi") // a phone's screen
class Start {
    @Test
    fun start() {
        StandIns.start()
        val app = RuntimeEnvironment.getApplication()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.resolveActivity(launcher, 0)!!.activityInfo
        var next: Intent? = launcher.setComponent(ComponentName(info.packageName, info.name)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val running = mutableListOf<ActivityController<out Activity>>()
        val stopped = mutableSetOf<ActivityController<out Activity>>()
        var quietSince = System.currentTimeMillis()
        while (System.currentTimeMillis() - quietSince < 5_000) {
            if (next != null) {
                running.lastOrNull()?.let { it.pause().stop(); stopped += it }
                val type = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
                running += Robolectric.buildActivity(type, next).setup()
                quietSince = System.currentTimeMillis()
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(50)
            next = shadowOf(app).nextStartedActivity
            val finished = running.filter { it.get().isFinishing }
            finished.forEach { running -= it; (if (it in stopped) it else it.pause().stop()).destroy() }
            if (finished.isNotEmpty() && next == null) running.lastOrNull()?.let { stopped -= it; it.restart().resume() }
        }
        val front = running.lastOrNull()?.get() ?: return File("target/start.txt").writeText("the app closed itself\n")
        val screen = front.window.decorView
        val shot = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(shot)
        screen.draw(canvas)
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let {
            canvas.drawARGB(128, 0, 0, 0)
            canvas.translate((shot.width - it.width) / 2f, (shot.height - it.height) / 2f)
            it.draw(canvas)
        }
        File("target/start.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        File("target/start.txt").writeText("in front: ${front.javaClass.name} (screenshot: target/start.png)\n")
    }
}
