/*
 * Entry point of the canvas renderer. init stores the application context and registers a resolver
 * for "__"-prefixed built-in variables that templates can reference. doRender runs the pipeline:
 * parse the cells with data, measure them into DrawCells, then draw a bitmap.
 * getClickPendingIntent turns a click string into a launch or SMS intent. It depends on init
 * having run, since it dereferences context with !!. getViewRect computes the bounding box of a
 * rotated cell.
 */
package com.gardelin.lib.reactcanvas

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.Rect
import com.gardelin.lib.reactcanvas.provider.BitmapProvider
import com.gardelin.lib.reactcanvas.util.DeviceUtils
import com.gardelin.lib.vparser.InnerParamMap
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin

object React {
    // reactCanvas版本号
    const val version: Int = 10010
    /**
     * Null until init is called. getClickPendingIntent throws before then.
     */
    var context: Context? = null

    fun init(context: Context) {
        // The application context is kept so the singleton does not hold on to an Activity.
        this.context = context.applicationContext
        // 扩展支持业务方内置变量
        InnerParamMap.iResult = InnerParamMap.IResult returns@{ arg ->
            if (arg is String && arg.startsWith("__")) {
                when (arg) {
                    // 设备信息
                    "__BatteryLevel" -> DeviceUtils.batteryLevel
                    "__RAMSize" -> DeviceUtils.RAMSize
                    "__RAMFreeSize" -> DeviceUtils.RAMFreeSize
                    "__StorageSize" -> DeviceUtils.storageSize
                    "__StorageFreeSize" -> DeviceUtils.storageFreeSize
                    "__SystemVersion" -> DeviceUtils.systemVersion
                    "__AppVersion" -> DeviceUtils.appVersion
                    "__DeviceBrand" -> DeviceUtils.deviceBrand
                    "__DeviceModel" -> DeviceUtils.deviceModel
                    "__AirplaneModeEnabled" -> DeviceUtils.isAirplaneModeEnabled
                    "__AutoRotationEnabled" -> DeviceUtils.isAutoRotationEnabled
                    "__UnknownSourcesEnabled" -> DeviceUtils.isUnknownSourcesEnabled

                    // 网络
                    "__WifiEnabled" -> DeviceUtils.isWifiEnabled
                    "__WifiName" -> DeviceUtils.wifiName
                    "__BluetoothEnabled" -> DeviceUtils.isBluetoothEnabled
                    "__ConnectedBluetooth" -> DeviceUtils.connectedBluetoothName
                    "__LocationEnabled" -> DeviceUtils.isLocationEnabled



                    // 当前时间戳
                    "__time" -> System.currentTimeMillis() / 1000

                    else -> null

                }
            } else {
                null
            }
        }
    }


    fun doRender(
        w: Int,
        h: Int,
        rt: Float,
        rb: Float,
        lb: Float,
        lt: Float,
        cells: List<ReactCell>,
        data: HashMap<String, Any>?,
        bitmapProvider: BitmapProvider?
    ): Triple<List<ReactCell>, List<DrawCell>, Bitmap> {
        if (cells.isEmpty()) {
            // An empty cell list skips parsing and returns a blank ALPHA_8 bitmap.
            // Bitmap.createBitmap throws if w or h is not positive.
            return Triple(emptyList(), emptyList(), Bitmap.createBitmap(w, h, Bitmap.Config.ALPHA_8))
        }
        // The same fixed density feeds both measuring and drawing, so they agree on scale.
        val density = 1.5f
        val parsedReactCells = ReactParser(cells).parse(data)
        // This local shadows the cells parameter. From here on it holds the measured DrawCells,
        // not the input ReactCells.
        val cells = ReactMeasure(parsedReactCells, w, h, density, bitmapProvider).onMeasure()
        val canvas = ReactCanvas(cells).onDraw(w, h, rt, rb, lb, lt, density)
        return Triple(parsedReactCells, cells, canvas)
    }

    // 获取点击事件的PendingIntent，启动其他APP或打开短信
    fun getClickPendingIntent(click: String): PendingIntent {
        // The click string is first tried as a package name. If no launch intent exists, it
        // becomes the body of an SMS view intent.
        val pi = context!!.packageManager.getLaunchIntentForPackage(click)
            ?: Intent().apply {
                action = Intent.ACTION_VIEW
                putExtra("sms_body", click)
                type = "vnd.android-dir/mms-sms"
            }
        // Using click.hashCode() as the request code gives different click strings their own
        // PendingIntents instead of reusing one.
        return PendingIntent.getActivity(context!!, click.hashCode(), pi, PendingIntent.FLAG_IMMUTABLE)
    }

    // 获取Cell旋转后的外接矩形
    private fun getViewRect(cell: DrawCell): Rect {
        val rect: Rect
        // With no rotation, the edges are truncated to ints directly.
        if (cell.rotate == 0f) {
            rect = Rect(cell.x.toInt(), cell.y.toInt(), cell.r.toInt(), cell.b.toInt())
        } else {
            // Otherwise the box starts as a point at the centre and grows to cover the four
            // corners, each rotated about the centre by rotate degrees. Take x=0, y=0, w=20, h=10
            // at 90°: the centre is (10,5), and the corners land near (15,-5), (15,15), (5,-5) and
            // (5,15). The box is therefore about 10 wide and 20 tall.
            val cx = (cell.x + cell.w / 2).toInt()
            val cy = (cell.y + cell.h / 2).toInt()
            rect = Rect(cx, cy, cx, cy)
            val ps = arrayOfNulls<Point>(4)
            ps[0] = Point(cell.x.toInt(), cell.y.toInt())
            ps[1] = Point(cell.r.toInt(), cell.y.toInt())
            ps[2] = Point(cell.x.toInt(), cell.b.toInt())
            ps[3] = Point(cell.r.toInt(), cell.b.toInt())
            for (point in ps) {
                val px = point!!.x - cx
                val py = point.y - cy
                val rx = cx + px * cos(cell.rotate * Math.PI / 180) - py * sin(cell.rotate * Math.PI / 180)
                val ry = cy + px * sin(cell.rotate * Math.PI / 180) + py * cos(cell.rotate * Math.PI / 180)
                // toInt truncates toward zero, so fractional extents can lose up to a pixel.
                rect.left = min(rect.left.toDouble(), rx).toInt()
                rect.right = max(rect.right.toDouble(), rx).toInt()
                rect.top = min(rect.top.toDouble(), ry).toInt()
                rect.bottom = max(rect.bottom.toDouble(), ry).toInt()
            }
        }
        return rect
    }
}
