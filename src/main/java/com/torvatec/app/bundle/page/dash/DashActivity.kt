/*
 * Shows a weekly or monthly driving report for one period, picked by a calendar cursor made of
 * type, index, currentYear and calStart. validate() turns that cursor into a start time and a day
 * count, loads DaysData for it, then fills a one-line summary and six charts. The previous and
 * next buttons and the segment control move the cursor, and each move calls validate(). validate()
 * cancels any load still running, so only the latest period draws. The trip data source mode is
 * re-read on create and on every resume, and the report is recounted only when the mode changed or
 * nothing has been shown yet.
 */
package com.torvatec.app.bundle.page.dash

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.cyvonor.chart.AAChartCoreLib.AAChartCreator.AAChartModel
import com.cyvonor.chart.AAChartCoreLib.AAChartCreator.AASeriesElement
import com.cyvonor.chart.AAChartCoreLib.AAOptionsModel.AAHover
import com.cyvonor.chart.AAChartCoreLib.AAOptionsModel.AAScrollablePlotArea
import com.cyvonor.chart.AAChartCoreLib.AAOptionsModel.AAStates
import com.cyvonor.chart.AAChartCoreLib.AAOptionsModel.AAStyle
import com.base.framework.BaseActivity
import com.base.framework.annonation.UI
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.UserCenter
import com.torvatec.app.bundle.databinding.ActivityDashBinding
import com.torvatec.app.bundle.helper.TripDataSourceMode
import com.torvatec.app.bundle.helper.TripSettingsManager
import com.torvatec.app.bundle.manager.VehicleManager
import com.torvatec.app.bundle.model.DaysData
import com.torvatec.app.bundle.model.getDaysData
import com.torvatec.app.bundle.page.pay.PayActivity
import com.torvatec.app.bundle.util.DateUtil
import com.torvatec.app.bundle.util.DialogUtil
import com.torvatec.report.ReportCenter
import java.util.Calendar
import java.util.Date
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@UI(
    value = R.layout.activity_dash,
    immersionDark = false,
    statusBarColor = 0xFF191919.toInt() // 设置状态栏颜色
)
class DashActivity : BaseActivity() {
    /**
     * Either WEEK (0) or MONTH (1), read from the "type" extra; it is also passed straight to the
     * segment as its selected position, so the segment item order must match these values.
     */
    var type = 0
    /**
     * For WEEK it holds the week of year, and for MONTH the zero-based Calendar.MONTH. -1 means
     * the intent gave none, and onCreate then replaces it with the current period.
     */
    var index = -1
    private lateinit var binding: ActivityDashBinding
    /**
     * The year that validate() writes into calStart before it sets the week or month. For weeks it
     * is taken from the end of the week span, not from its Monday.
     */
    private var currentYear = 0
    /**
     * validate() reuses and mutates this calendar field by field, so the order of those set calls
     * decides which date it resolves to.
     */
    private var calStart = Calendar.getInstance()

    // 用于跟踪上次使用的数据源模式，在设置变化时触发重新统计
    private var tripDataSourceMode: TripDataSourceMode = TripDataSourceMode.LOCAL
    /**
     * Becomes true only through the dialog's third callback, and it stops the VIP dialog on later
     * resumes of this same instance; it is not saved across recreation.
     */
    private var haveALook = false
    /**
     * The running report load; validate() cancels it before starting a new one.
     */
    private var validateJob: Job? = null

    /**
     * Reads the mode for the current vin on IO, using an empty vin when there is no status, and
     * stores it for validate(). With triggerValidation it recounts unless the mode is unchanged
     * and a summary is already shown. On the first call the summary is empty, so the report always
     * loads once.
     */
    private fun refreshDataSourceMode(triggerValidation: Boolean) {
        lifecycleScope.launch(Dispatchers.Main) {
            val vin = VehicleManager.status?.vin.orEmpty()
            val currentMode = withContext(Dispatchers.IO) { TripSettingsManager.currentSourceMode(vin) }
            val changed = currentMode != tripDataSourceMode
            tripDataSourceMode = currentMode
            if (triggerValidation) {
                // An empty infos text is the sign that no report has been drawn yet; validate()
                // sets it on every successful run.
                if (!changed && !binding.infos.text.isNullOrEmpty()) {
                    return@launch
                }
                validate()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置窗口背景和导航栏的颜色
        window.setBackgroundDrawable(ColorDrawable(android.graphics.Color.parseColor("#191919")))
        window.navigationBarColor = Color.parseColor("#191919")
        type = intent.getIntExtra("type", 0)
        index = intent.getIntExtra("index", -1)
        // With no index given, the cursor moves to the current period. WEEK moves calStart to this
        // week's Monday at 00:00:01 with weeks starting Monday; MONTH moves it to day 1 at
        // 00:00:01.
        if (index == -1) {
            when (type) {
                WEEK -> {
                    calStart.firstDayOfWeek = Calendar.MONDAY
                    calStart[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
                    calStart[Calendar.HOUR_OF_DAY] = 0
                    calStart[Calendar.MINUTE] = 0
                    calStart[Calendar.SECOND] = 1
                    index = calStart[Calendar.WEEK_OF_YEAR]
                }

                MONTH -> {
                    calStart[Calendar.DAY_OF_MONTH] = 1
                    calStart[Calendar.HOUR_OF_DAY] = 0
                    calStart[Calendar.MINUTE] = 0
                    calStart[Calendar.SECOND] = 1
                    index = calStart[Calendar.MONTH]
                }
            }
        }
        // When index came from the intent, calStart still holds the current time here, so the year
        // is taken from now rather than from the requested period.
        if (type == WEEK) {
            val endCal = Calendar.getInstance()
            // 以周为单位，把这一周最后一天的年份当作当年的
            endCal.timeInMillis = calStart.timeInMillis + 7 * 24 * 60 * 60 * 1000 - 1000
            currentYear = endCal[Calendar.YEAR]
        } else {
            currentYear = calStart[Calendar.YEAR]
        }
        // Binding happens after type is read, because configureReportSegment() selects the segment
        // position from type.
        binding = ActivityDashBinding.bind(contentView)
        configureChartViews()
        configureReportSegment()
        binding.dashBack.setOnClickListener { finish() }
        binding.last.setOnClickListener {
            // Stepping back below the first week or month rolls over to the previous year's last
            // one. For example, MONTH index 0 becomes -1, which is below 0, so the year drops by
            // one and index becomes 11.
            index--
            when (type) {
                WEEK -> if (index < calStart.getActualMinimum(Calendar.WEEK_OF_YEAR)) {
                    currentYear--
                    calStart[Calendar.YEAR] = currentYear
                    // YEAR is set just before this call, so the maximum is for the new year, for
                    // example 52 or 53 weeks.
                    index = calStart.getActualMaximum(Calendar.WEEK_OF_YEAR)
                }

                MONTH -> if (index < calStart.getActualMinimum(Calendar.MONTH)) {
                    currentYear--
                    calStart[Calendar.YEAR] = currentYear
                    index = calStart.getActualMaximum(Calendar.MONTH)
                }
            }
            validate()
        }
        binding.next.setOnClickListener {
            // This mirrors the back button: MONTH index 11 becomes 12, which is above 11, so the
            // year goes up by one and index becomes 0.
            index++
            when (type) {
                WEEK -> if (index > calStart.getActualMaximum(Calendar.WEEK_OF_YEAR)) {
                    currentYear++
                    calStart[Calendar.YEAR] = currentYear
                    index = calStart.getActualMinimum(Calendar.WEEK_OF_YEAR)
                }

                MONTH -> if (index > calStart.getActualMaximum(Calendar.MONTH)) {
                    currentYear++
                    calStart[Calendar.YEAR] = currentYear
                    index = calStart.getActualMinimum(Calendar.MONTH)
                }
            }
            validate()
        }
        // The first load goes through the mode refresh, so validate() sees the stored mode for
        // this vehicle rather than the LOCAL default.
        refreshDataSourceMode(triggerValidation = true)
    }

    /**
     * All six chart views get a clear background and no overscroll glow; the charts paint their
     * own background colour.
     */
    private fun configureChartViews() {
        val chartViews = arrayOf(
            binding.AAChartView1,
            binding.AAChartView2,
            binding.AAChartView3,
            binding.AAChartView4,
            binding.AAChartView5,
            binding.AAChartView6
        )
        chartViews.forEach {
            it.setIsClearBackgroundColor(true)
            it.overScrollMode = View.OVER_SCROLL_NEVER
        }
    }

    private fun configureReportSegment() {
        val segment = binding.segment
        // Item positions 0 and 1 must stay in the same order as WEEK and MONTH, because the
        // listener hands the position over as the new type.
        segment.setItems(listOf("周报", "月报"))
        segment.setColors(
            Color.parseColor("#2C2C2C"),
            Color.parseColor("#D15EB7FF"),
            Color.parseColor("#CCCCCC"),
            Color.WHITE
        )
        segment.setTextSizeSp(14f)
        segment.setCornerRadiusDp(18f)
        segment.setSelectedInsets(3f, 3f)
        segment.setDesiredHeightDp(36)
        updateReportSegmentSelection()

        segment.setOnItemSelectedListener { position ->
            changeReportType(position.toInt())
        }
    }

    /**
     * Reselecting the current type, or any position outside WEEK..MONTH, does nothing. A real
     * switch jumps to the current week or month instead of the period being viewed.
     */
    private fun changeReportType(newType: Int) {
        if (newType == type || newType !in WEEK..MONTH) {
            return
        }
        type = newType
        resetCalendarForCurrentType()
        validate()
    }

    /**
     * A fresh Calendar throws away any year the user navigated to. index and currentYear are then
     * rebuilt from today exactly as onCreate does when no index is given.
     */
    private fun resetCalendarForCurrentType() {
        calStart = Calendar.getInstance()
        currentYear = calStart[Calendar.YEAR]
        when (type) {
            WEEK -> {
                calStart.firstDayOfWeek = Calendar.MONDAY
                calStart[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
                calStart[Calendar.HOUR_OF_DAY] = 0
                calStart[Calendar.MINUTE] = 0
                calStart[Calendar.SECOND] = 1
                index = calStart[Calendar.WEEK_OF_YEAR]
                // 以周为单位，把这一周最后一天的年份当作当年的
                currentYear = Calendar.getInstance().apply {
                    timeInMillis = calStart.timeInMillis + 7 * 24 * 60 * 60 * 1000 - 1000
                }[Calendar.YEAR]
            }

            MONTH -> {
                calStart[Calendar.DAY_OF_MONTH] = 1
                calStart[Calendar.HOUR_OF_DAY] = 0
                calStart[Calendar.MINUTE] = 0
                calStart[Calendar.SECOND] = 1
                index = calStart[Calendar.MONTH]
            }
        }
    }

    private fun updateReportSegmentSelection() {
        binding.segment.setSelectedPosition(type)
    }

    // 每天行程柱状图
    fun getModel1(daysData: DaysData, days: Int): AAChartModel {
        // Seven days or fewer get Monday-to-Sunday labels; longer spans get day numbers 1..days,
        // for example 1..30.
        val dStr = if (days <= 7) {
            arrayOf("周一", "周二", "周三", "周四", "周五", "周六", "周日")
        } else {
            (1..days).map { "$it" }.toTypedArray()
        }
        val carSeries = mutableListOf<AASeriesElement>()
        carSeries += AASeriesElement()
            .name("行驶里程(Km)")
            .type("column")
            .data(daysData.dayMil.toTypedArray())
        carSeries += AASeriesElement()
            .name("行驶次数")
            .type("line")
            .color("#f29e9c")
            .data(daysData.dayTripCount.toTypedArray())
        // Fuel and electricity series are added only when their totals are positive, so the chart
        // has between 2 and 4 series.
        if (daysData.ful > 0) {
            carSeries += AASeriesElement()
                .name("油耗(${daysData.fulUnit})")
                .color("#A8E3EE")
                .type("spline")
                .data(daysData.dayFul.toTypedArray())
        }
        if (daysData.electric > 0) {
            carSeries += AASeriesElement()
                .name("电耗(${daysData.electricUnit})")
                .color("#5EB7FF")
                .type("spline")
                .data(daysData.dayElectric.toTypedArray())
        }
        // The scrollable plot width grows with the day count: 7 × 30 = 210 for a week and 31 × 30
        // = 930 for a long month.
        return AAChartModel()
            .title("每天行程概况")
            .titleStyle(AAStyle.style("#ffffff", 16f, "bold"))
            .scrollablePlotArea(
                AAScrollablePlotArea()
                    .minWidth(days * 30)
            )
            .chartType("column")
            .dataLabelsEnabled(false)
            .yAxisGridLineWidth(0.1f)
            .xAxisGridLineWidth(0.1f)
            .series(carSeries.toTypedArray())
            .colorsTheme(arrayOf("#23B2D2"))
            .axesTextColor("#cccccc")
            .borderRadius(4f)
            .animationDuration(300)
            .animationType("linear")
            .markerRadius(4f)
            .backgroundColor("#191919")
            .categories(dStr)
    }

    // 计算早中晚分布
    fun getModel2(daysData: DaysData, days: Int): AAChartModel {
        // Buckets trips by their start hour in the device time zone: 4–11 morning, 12–13 noon,
        // 14–19 afternoon, and 20–23 or 0–3 night. For example, a trip starting at 03:30 has hour
        // 3 and counts as night.
        val list = daysData.trips
        var morning = 0
        var noon = 0
        var afternoon = 0
        var night = 0
        list.forEach {
            val start = it.startTime
            val cal = Calendar.getInstance()
            cal.time = Date(start)
            val hour = cal[Calendar.HOUR_OF_DAY]
            // The inner branches cover every hour from 4 to 19, so each trip lands in exactly one
            // bucket.
            if (hour > 3 && hour < 20) {
                if (hour <= 11) {
                    morning++
                } else if (hour <= 13) {
                    noon++
                } else if (hour <= 19) {
                    afternoon++
                }
            } else {
                night++
            }
        }
        return AAChartModel()
            .chartType("pie")
            .backgroundColor("#191919")
            .title("出发时间占比")
            .titleStyle(AAStyle.style("#ffffff", 16f, "bold"))
            .subtitle("")
            .axesTextColor("#cccccc")  // 设置坐标轴文字颜色
            .dataLabelsEnabled(true)
            .yAxisTitle("℃")
            .series(
                arrayOf(
                    AASeriesElement()
                        .name("行程数")
                        .innerSize("20%")
                        .allowPointSelect(true)
                        .states(
                            AAStates().hover(AAHover().enabled(false))
                        )
                        .data(
                            arrayOf(
                                arrayOf("早上 4-11时", morning),
                                arrayOf("中午 12-13时", noon),
                                arrayOf("下午 14-19时", afternoon),
                                arrayOf("晚上 20-3时", night)
                            )
                        )
                )
            )
    }

    // km分布情况
    fun getChartModelForPieForMile(data2: DaysData): AAChartModel {
        var noTrip = 0
        var t1 = 0
        var t2 = 0
        var t3 = 0
        var t4 = 0
        var t5 = 0
        // Buckets each day's mileage: 0 or less, below 10, below 30, below 50, below 100, then 100
        // and above. For example, 29.9 km goes in t2 and exactly 100 km goes in t5.
        data2.dayMil.forEach {
            val km = it.toDouble()
            if (km <= 0) {
                noTrip++
            } else if (km < 10) {
                t1++
            } else if (km < 30) {
                t2++
            } else if (km < 50) {
                t3++
            } else if (km < 100) {
                t4++
            } else {
                t5++
            }
        }
        return AAChartModel()
            .chartType("pie")
            .axesTextColor("#cccccc")  // 设置坐标轴文字颜色
            .backgroundColor("#191919")
            .title("每日总里程占比")
            .titleStyle(AAStyle.style("#ffffff", 16f, "bold"))
            .subtitle("")
            .dataLabelsEnabled(true)
            .yAxisTitle("℃")
            .series(
                arrayOf(
                    AASeriesElement()
                        .name("天数")
                        .innerSize("20%")
                        .allowPointSelect(true)
                        .states(
                            AAStates().hover(AAHover().enabled(false)),
                        )
                        .data(
                            arrayOf(
                                arrayOf("0 km", noTrip),
                                arrayOf("1-10 km", t1),
                                arrayOf("11-30 km", t2),
                                arrayOf("31-50 km", t3),
                                arrayOf("51-100 km", t4),
                                arrayOf(">100 km", t5)
                            )
                        )
                )
            )
    }

    // 出行次数占比
    fun getChartModelForPie(data2: DaysData): AAChartModel {
        var noTrip = 0
        var t1 = 0
        var t2 = 0
        var t3 = 0
        // Buckets each day's trip count: 0 or less, 1–2, 3–5, then 6 or more.
        data2.dayTripCount.forEach {
            val times = it.toInt()
            if (times <= 0) {
                noTrip++
            } else if (times <= 2) {
                t1++
            } else if (times <= 5) {
                t2++
            } else {
                t3++
            }
        }
        return AAChartModel()
            .chartType("pie")
            .backgroundColor("#191919")
            .title("每天出行次数占比")
            .axesTextColor("#cccccc")  // 设置坐标轴文字颜色
            .titleStyle(AAStyle.style("#ffffff", 16f, "bold"))
            .subtitle("")
            .dataLabelsEnabled(true)
            .yAxisTitle("℃")
            .series(
                arrayOf(
                    AASeriesElement()
                        .name("天数")
                        .innerSize("20%")
                        .allowPointSelect(true)
                        .states(
                            AAStates().hover(AAHover().enabled(false))
                        )
                        .data(
                            arrayOf(
                                arrayOf("0次", noTrip),
                                arrayOf("1-2次", t1),
                                arrayOf("3-5次", t2),
                                arrayOf("5次以上", t3)
                            )
                        )
                )
            )
    }

    // 去过的地方
    fun getChartModelForBarForPlaces(data2: DaysData): AAChartModel {
        // Counts trips by end address. Addresses longer than 20 characters keep only their last 20
        // characters behind "...", so a 25-character address becomes 23 characters, and long
        // addresses with the same ending merge into one bar.
        val map = HashMap<String, Int>()
        data2.trips.forEach {
            var dest = it.endAddress
            // 地址过长时只保留末尾的20个字符
            if (dest.length > 20) {
                dest = "..." + dest.drop(dest.length - 20) // 添加省略号以表示文本被截断
            }
            val oldValue = map[dest] ?: 0
            map[dest] = oldValue + 1
        }
        // Ties keep whatever order the HashMap iterates in, so equally frequent places can swap
        // places between runs. With no trips the chart is empty.
        val topTrips = map.entries.sortedByDescending { it.value }
        val categories = topTrips.subList(0, min(5, topTrips.size))
        // Labels and values come from the same top-five slice, so each bar lines up with its
        // category.
        val result = categories.map { arrayOf<Any>(it.key, it.value) }.toTypedArray()
        return AAChartModel()
            .chartType("bar")
            .axesTextColor("#cccccc")
            .backgroundColor("#191919")
            .title("最常去地方")
            .yAxisLineWidth(0f)
            .categories(categories.map { it.key }.toTypedArray())
            .xAxisGridLineWidth(0f)
            .yAxisGridLineWidth(0f)
            .titleStyle(AAStyle.style("#ffffff", 16f, "bold"))
            .subtitle("")
            .dataLabelsEnabled(true)
            .inverted(true)
            .series(
                arrayOf(
                    AASeriesElement()
                        .name("次数")
                        .innerSize("20%")
                        .allowPointSelect(true)
                        .states(
                            AAStates().hover(AAHover().enabled(false))
                        )
                        .data(result)
                )
            )
    }

    // 获取百公里能耗走势
    fun getPer100KmChartModel(dayData: DaysData): AAChartModel {
        // Plots the status entries in reverse list order. The first entry's energy triple gives
        // the series name (third then second) and the title (third), while each point plots the
        // triple's first value. With no status the name is empty and the title falls back to "能耗".
        val last = dayData.status.firstOrNull()
        val lastPer100 = last?.energyPer100KM
        val data = dayData.status.reversed().map {
            val time = DateUtil.getTimeString(it.updateTimeMil, "yyyy/MM/dd HH:mm")
            arrayOf(time, it.energyPer100KM.first)
        }.toTypedArray()
        // Define the model using AAChartKit syntax
        val yName = lastPer100?.third.orEmpty() + lastPer100?.second.orEmpty()
        return AAChartModel()
            .chartType("spline")
            .axesTextColor("#ffffff")
            .yAxisLineWidth(0f)
            .backgroundColor("#191919")
            .series(
                arrayOf(
                    AASeriesElement().name(yName).type("spline").borderWidth(0f)
                        .data(data)
                )
            ).xAxisVisible(false)
            .markerRadius(0f)
            .xAxisGridLineWidth(0f)
            .yAxisGridLineWidth(0f)
            .subtitle("")
            .title(lastPer100?.third ?: "能耗")
            .legendEnabled(false)
            .titleStyle(AAStyle.style("#ffffff", 16f, "bold"))
    }

    /**
     * Recomputes the period and redraws everything. Cancelling the previous job keeps an older,
     * slower load from overwriting the charts of a newer period.
     */
    private fun validate() {
        validateJob?.cancel()
        validateJob = lifecycleScope.launch {
            val days: Int
            val start: Long
            // YEAR goes in first and the week or month last, so the calendar resolves to that
            // week's Monday or that month's first day within currentYear.
            calStart[Calendar.YEAR] = currentYear
            when (type) {
                WEEK -> {
                    calStart.firstDayOfWeek = Calendar.MONDAY
                    calStart[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
                    calStart[Calendar.HOUR_OF_DAY] = 0
                    calStart[Calendar.MINUTE] = 0
                    calStart[Calendar.SECOND] = 1
                    calStart[Calendar.WEEK_OF_YEAR] = index
                    days = 7
                    start = calStart.timeInMillis
                    // The end label uses start plus days × 24 h minus 10 s, in Long arithmetic,
                    // which lands on Sunday 23:59:51, so the range reads Monday to Sunday.
                    binding.time.text =
                        "${DateUtil.getTimeString(start, "yyyy年MM月dd日")} - ${DateUtil.getTimeString(start + 24L * 60 * 60 * days * 1000 - 10000, "MM月dd日")}"
                }

                MONTH -> {
                    calStart[Calendar.HOUR_OF_DAY] = 0
                    // Day 1 is set before MONTH, so moving to a shorter month never overflows; a
                    // date of 31 set into February would roll into March.
                    calStart[Calendar.DAY_OF_MONTH] = 1
                    calStart[Calendar.MINUTE] = 0
                    calStart[Calendar.SECOND] = 1
                    calStart[Calendar.MONTH] = index
                    // This is the real length of the chosen month, for example 28 or 29 for
                    // February.
                    days = calStart.getActualMaximum(Calendar.DATE)
                    start = calStart.timeInMillis
                    binding.time.text = DateUtil.getTimeString(start, "yyyy年MM月")
                }

                else -> {
                    // Only a "type" extra other than 0 or 1 can reach this branch; it loads zero
                    // days from time 0 and leaves the time label unchanged.
                    start = 0L
                    days = 0
                }
            }

            // Keeps the segment highlight in step with type after any navigation or type change.
            updateReportSegmentSelection()

            val isOfficialMode = tripDataSourceMode == TripDataSourceMode.OFFICIAL
            // Official or local data is chosen from the mode that refreshDataSourceMode last
            // stored.
            val daysData = getDaysData(start, days, isOfficialMode)

            // Mileage and fuel are truncated by toInt, so 12.9 km shows as 12km; electricity is
            // printed unrounded.
            val infoList = arrayListOf(
                "${days}天共行驶 ${daysData.mileage.toInt()}km",
                "行驶 ${daysData.tripCount}次"
            )
            if (daysData.ful > 0) {
                infoList += "耗油 ${daysData.ful.toInt()}${daysData.fulUnit}"
            }
            if (daysData.oilCount > 0) {
                infoList += "加油 ${daysData.oilCount}次"
            }
            if (daysData.chargeCount > 0) {
                infoList += "充电 ${daysData.chargeCount}次"
            }
            if (daysData.electric > 0) {
                infoList += "耗电 ${daysData.electric}${daysData.electricUnit}"
            }
            binding.infos.text = infoList.joinToString(", ")

            // The six models are built on IO, and the drawing below runs back on the main thread
            // after withContext returns.
            val arrayOfCharts = withContext(Dispatchers.IO) {
                arrayOf(
                    getModel1(daysData, days),
                    getModel2(daysData, days),
                    getChartModelForPieForMile(daysData),
                    getChartModelForPie(daysData),
                    getChartModelForBarForPlaces(daysData),
                    getPer100KmChartModel(daysData)
                )
            }

            binding.AAChartView1.aa_drawChartWithChartModel(arrayOfCharts[0])
            binding.AAChartView6.aa_drawChartWithChartModel(arrayOfCharts[5])
            binding.AAChartView2.aa_drawChartWithChartModel(arrayOfCharts[1])
            binding.AAChartView3.aa_drawChartWithChartModel(arrayOfCharts[2])
            binding.AAChartView4.aa_drawChartWithChartModel(arrayOfCharts[3])
            binding.AAChartView5.aa_drawChartWithChartModel(arrayOfCharts[4])

            // The per-100 km chart and its section show only when there are at least 10 status
            // points. With fewer, the model is still drawn but both views are hidden.
            binding.AAChartView6.visibility = if (daysData.status.size >= 10) View.VISIBLE else View.GONE
            binding.per100Section.visibility = if (daysData.status.size >= 10) View.VISIBLE else View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        refreshDataSourceMode(triggerValidation = true)
        // Non-VIP users see the dialog on every resume, including after coming back from
        // PayActivity, until they pick the look option. The first callback logs an event and opens
        // payment, the second closes this screen, and the third allows viewing.
        if (!UserCenter.isVip() && !haveALook) {
            DialogUtil.showVipDialog(
                this,
                "报表查看",
                true,
                {
                    ReportCenter.up("click.dashVip")
                    startActivity(Intent(this, PayActivity::class.java))
                },
                {
                    finish()
                },
                {
                    haveALook = true
                }
            )
        }
    }

    companion object {
        // 报表类型：周报 / 月报
        private const val WEEK = 0
        private const val MONTH = 1
    }
}
