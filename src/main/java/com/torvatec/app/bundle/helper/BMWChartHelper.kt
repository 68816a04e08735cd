/*
 * Renders a vehicle's daily driving data as a chart image for widgets, either a weekly chart with
 * seven fixed labels or a month chart whose labels depend on today's date. Each suspend function
 * first checks a shared in-memory bitmap cache. On a miss it switches to the main thread and waits
 * for its callback overload, which builds a chart model, lays out an off-screen chart view at the
 * exact requested size and, after the view reports it has loaded, draws it into a bitmap. Both
 * chart kinds share the cache and its timestamp, and the cache is emptied when a suspend call sees
 * a new status update time.
 */
package com.torvatec.app.bundle.helper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.View
import com.cyvonor.chart.AAChartCoreLib.AAChartCreator.AAChartModel
import com.cyvonor.chart.AAChartCoreLib.AAChartCreator.AAChartView
import com.cyvonor.chart.AAChartCoreLib.AAChartCreator.AAMoveOverEventMessageModel
import com.cyvonor.chart.AAChartCoreLib.AAChartCreator.AASeriesElement
import com.cyvonor.chart.AAChartCoreLib.AAOptionsModel.AAMarker
import com.base.framework.util.LogUtils
import com.torvatec.app.bundle.MApplication
import com.torvatec.app.bundle.manager.VehicleManager
import com.torvatec.app.bundle.model.DaysData
import java.util.Calendar
import kotlin.coroutines.suspendCoroutine
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A singleton, so cacheTime and bitmapCache are shared by every caller and by both chart kinds.
 */
object BMWChartHelper {

    /**
     * The status update time that the cached bitmaps belong to; it is 0 when the update time or
     * the status is null.
     */
    var cacheTime = 0L
    /**
     * Holds bitmaps under the keys built in the suspend functions; it keeps growing until a change
     * of update time clears it.
     */
    var bitmapCache = HashMap<String, Bitmap>()

    /**
     * Returns the weekly chart bitmap, taken from the cache when the key matches and rendered
     * otherwise.
     */
    suspend fun requestWeeklyWidgetImg(context: Context, width: Int, height: Int, data: DaysData, darkFont: Boolean = false): Bitmap? {
        // With no status the left side is null, which never equals a Long, so each such call
        // clears the cache and sets cacheTime to 0.
        if (VehicleManager.getStatus()?.updateTimeMil != cacheTime) {
            cacheTime = VehicleManager.getStatus()?.updateTimeMil ?: 0
            bitmapCache.clear()
        }

        // Example: update time 1000, size 300x150 and a light font give
        // "1000_weekly_300_150_false_" followed by launch count and session, so a new launch,
        // session or size misses the cache.
        val cacheKey = "${cacheTime}_weekly_${width}_${height}_${darkFont}_${MApplication.launchCount}_${MApplication.session}"
        bitmapCache[cacheKey]?.let { return it }

        // Suspends the caller until the bitmap callback fires, then resumes with that bitmap; if
        // the chart view never reports loading, the coroutine stays suspended.
        val result = withContext(Dispatchers.Main) {
            suspendCoroutine { continuation ->
                requestWeeklyWidgetImg(context, width, height, data, darkFont) { bitmap ->
                    continuation.resumeWith(kotlin.Result.success(bitmap))
                }
            }
        }
        // Stored under the key computed before rendering, so the entry is tied to the cacheTime
        // read at the start of the call.
        result?.let {
            bitmapCache[cacheKey] = it
        }
        return result
    }

    /**
     * Builds the weekly chart from daysData and delivers the bitmap asynchronously through
     * callback; the function itself returns at once.
     */
    fun requestWeeklyWidgetImg(context: Context,
                               width: Int,
                               height: Int,
                               daysData: DaysData,
                               darkFont: Boolean = false,
                               callback: ((Bitmap) -> Unit)?) {
        // The same colour drives the mileage columns, the theme and the axis text, so darkFont
        // switches the whole chart's foreground.
        val fontColor = if(darkFont) "#1D1D1D" else "#FFFFFF"

        val seriesElements = ArrayList<AASeriesElement>()
        // Daily mileage series with no type of its own, so it uses the model's column chart type.
        seriesElements.add(AASeriesElement()
            .data(daysData.dayMil.toArray())
            .color(fontColor)
        )
        // Trip counts are drawn as a thin line with small circle markers over the columns.
        seriesElements.add(AASeriesElement()
            .type("line")
            .marker(AAMarker()
                .radius(1f)
                .symbol("circle")
                .fillColor("#f29e9c")
                .lineWidth(1f)
                .lineColor("#f29e9c")
            )
            .color("#f29e9c")
            .lineWidth(1f)
            .data(daysData.dayTripCount.toArray())
        )

        // The fuel and electric splines are added only when their totals are positive, so the
        // chart has two to four series.
        if(daysData.ful > 0) {
            seriesElements.add(AASeriesElement()
                .color("#A8E3EE")
                .marker(AAMarker()
                    .radius(1f)
                    .symbol("circle")
                    .fillColor("#A8E3EE")
                    .lineWidth(1f)
                    .lineColor("#A8E3EE")
                )
                .type("spline")
                .lineWidth(1f)
                .data(daysData.dayFul.toArray())
            )
        }
        if(daysData.electric > 0) {
            seriesElements.add(AASeriesElement()
                .color("#5EB7FF")
                .marker(AAMarker()
                    .radius(1f)
                    .symbol("circle")
                    .fillColor("#5EB7FF")
                    .lineWidth(1f)
                    .lineColor("#5EB7FF")
                )
                .type("spline")
                .lineWidth(1f)
                .data(daysData.dayElectric.toArray())
            )
        }


        // Only the x axis and its labels show, with no legend, y axis, grid or data labels; an
        // animation duration of 0 makes the first paint final, and touch is off because the view
        // is never shown on screen.
        val aaChartModel = AAChartModel()
            .markerSymbol("circle")
            .chartType("column")
            .xAxisLabelsEnabled(true)
            .legendEnabled(false)
            .yAxisLabelsEnabled(false)
            .xAxisVisible(true)
            .yAxisVisible(false)
            .dataLabelsEnabled(false)
            .yAxisGridLineWidth(0f)
            .xAxisGridLineWidth(0f)
            .categories(arrayOf("一","二","三","四","五","六","日"))
            .series(seriesElements.toArray())
            .colorsTheme(arrayOf(fontColor))
            .axesTextColor(fontColor)
            .borderRadius(0.5f)
            .animationDuration(0)
            .animationType("elastic")
            .touchEventEnabled(false)


        // View creation, layout and capture all run on the main looper.
        Handler(Looper.getMainLooper()).post {
            val chartView = AAChartView(context)
            chartView.setIsClearBackgroundColor(true)
            chartView.aa_drawChartWithChartModel(aaChartModel)
            // Exact measure and layout give the off-screen view the requested size; the bitmap
            // later takes its width and height from the view, which would stay 0 without this
            // layout.
            chartView.measure(View.MeasureSpec.makeMeasureSpec(width,View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height,View.MeasureSpec.EXACTLY))
            chartView.layout(0,0,width,height)
            chartView.callBack = object : AAChartView.AAChartViewCallBack {
                override fun chartViewDidFinishLoad(aaChartView: AAChartView) {//图表加载完成回调
                    LogUtils.d("TAG", "chartViewDidFinishLoad: ")
                    // The capture runs 800 ms after the load callback rather than at once, drawing
                    // the view onto a canvas backed by a new ARGB_8888 bitmap.
                    Handler(Looper.getMainLooper()).postDelayed({
                        val bitmap = Bitmap.createBitmap(aaChartView.width, aaChartView.height, Bitmap.Config.ARGB_8888)
                        LogUtils.d("TAG", "chartViewDidFinishLoad: ${bitmap.width}  ${bitmap.height}")

                        aaChartView.draw(Canvas(bitmap))
                        callback?.invoke(bitmap)
                    }, 800)
                }

                // Hover events play no part in a static image, so this callback does nothing.
                override fun chartViewMoveOverEventMessage(
                    aaChartView: AAChartView,
                    messageModel: AAMoveOverEventMessageModel?
                ) {
                }
            }
        }
    }


    /**
     * Month version of the cached wrapper; it uses the same invalidation and "month" in its key,
     * so its entries share bitmapCache with the weekly ones.
     */
    suspend fun requestMonthWidgetImg(context: Context, width: Int, height: Int, data: DaysData, darkFont: Boolean = false): Bitmap? {
        if (VehicleManager.getStatus()?.updateTimeMil != cacheTime) {
            cacheTime = VehicleManager.getStatus()?.updateTimeMil ?: 0
            bitmapCache.clear()
        }

        val cacheKey = "${cacheTime}_month_${width}_${height}_${darkFont}_${MApplication.launchCount}_${MApplication.session}"
        bitmapCache[cacheKey]?.let { return it }

        val result = withContext(Dispatchers.Main) {
            suspendCoroutine { continuation ->
                requestMonthWidgetImg(context, width, height, data, darkFont) { bitmap ->
                    continuation.resumeWith(kotlin.Result.success(bitmap))
                }
            }
        }
        result?.let {
            bitmapCache[cacheKey] = it
        }
        return result
    }


    /**
     * Builds the month chart; its series match the weekly chart, and only the x categories differ.
     */
    fun requestMonthWidgetImg(context: Context,
                               width: Int,
                               height: Int,
                               daysData: DaysData,
                               darkFont: Boolean = false,
                               callback: ((Bitmap) -> Unit)?) {

        val cal = Calendar.getInstance()
        // Example: on the 20th maxDay is 24; on the 2nd it is 6, which the next line raises to 7.
        val maxDay = cal.get(Calendar.DAY_OF_MONTH) + 4
        // Clamped to at least 7 and at most the number of mileage entries: with 31 entries the
        // 20th gives 24 labels and the 2nd gives 7, while with 5 entries there are only 5.
        val visibleDays = min(max(maxDay, 7),  daysData.dayMil.size)



        val fontColor = if(darkFont) "#1D1D1D" else "#FFFFFF"

        val seriesElements = ArrayList<AASeriesElement>()
        seriesElements.add(AASeriesElement()
            .data(daysData.dayMil.toArray())
            .color(fontColor)
        )
        seriesElements.add(AASeriesElement()
            .type("line")
            .marker(AAMarker()
                .radius(1f)
                .symbol("circle")
                .fillColor("#f29e9c")
                .lineWidth(1f)
                .lineColor("#f29e9c")
            )
            .color("#f29e9c")
            .lineWidth(1f)
            .data(daysData.dayTripCount.toArray())
        )

        if(daysData.ful > 0) {
            seriesElements.add(AASeriesElement()
                .color("#A8E3EE")
                .marker(AAMarker()
                    .radius(1f)
                    .symbol("circle")
                    .fillColor("#A8E3EE")
                    .lineWidth(1f)
                    .lineColor("#A8E3EE")
                )
                .type("spline")
                .lineWidth(1f)
                .data(daysData.dayFul.toArray())
            )
        }
        if(daysData.electric > 0) {
            seriesElements.add(AASeriesElement()
                .color("#5EB7FF")
                .marker(AAMarker()
                    .radius(1f)
                    .symbol("circle")
                    .fillColor("#5EB7FF")
                    .lineWidth(1f)
                    .lineColor("#5EB7FF")
                )
                .type("spline")
                .lineWidth(1f)
                .data(daysData.dayElectric.toArray())
            )
        }


        // Labels run from "1" to visibleDays, while each series still receives its full data
        // array.
        val aaChartModel = AAChartModel()
            .markerSymbol("circle")
            .chartType("column")
            .xAxisLabelsEnabled(true)
            .legendEnabled(false)
            .yAxisLabelsEnabled(false)
            .xAxisVisible(true)
            .yAxisVisible(false)
            .dataLabelsEnabled(false)
            .yAxisGridLineWidth(0f)
            .xAxisGridLineWidth(0f)
            .series(seriesElements.toArray())
            .colorsTheme(arrayOf(fontColor))
            .axesTextColor(fontColor)
            .borderRadius(0.5f)
            .animationDuration(0)
            .categories((1.. visibleDays).map { "$it" }.toTypedArray())
            .animationType("elastic")
            .touchEventEnabled(false)


        // Uses the same off-screen render and 800 ms delayed capture as the weekly chart.
        Handler(Looper.getMainLooper()).post {
            val chartView = AAChartView(context)
            chartView.setIsClearBackgroundColor(true)
            chartView.aa_drawChartWithChartModel(aaChartModel)
            chartView.measure(View.MeasureSpec.makeMeasureSpec(width,View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height,View.MeasureSpec.EXACTLY))
            chartView.layout(0,0,width,height)
            chartView.callBack = object : AAChartView.AAChartViewCallBack {
                override fun chartViewDidFinishLoad(aaChartView: AAChartView) {//图表加载完成回调
                    LogUtils.d("TAG", "chartViewDidFinishLoad: ")
                    Handler(Looper.getMainLooper()).postDelayed({
                        val bitmap = Bitmap.createBitmap(aaChartView.width, aaChartView.height, Bitmap.Config.ARGB_8888)
                        LogUtils.d("TAG", "chartViewDidFinishLoad: ${bitmap.width}  ${bitmap.height}")

                        aaChartView.draw(Canvas(bitmap))
                        callback?.invoke(bitmap)
                    }, 800)
                }

                override fun chartViewMoveOverEventMessage(
                    aaChartView: AAChartView,
                    messageModel: AAMoveOverEventMessageModel?
                ) {
                }
            }
        }
    }

}
