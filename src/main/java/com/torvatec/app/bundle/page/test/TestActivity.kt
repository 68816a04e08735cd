/*
 * Shows a sample combined chart. On creation the activity inflates its layout and immediately
 * starts DashActivity on top of itself. It then builds three series of 28 points each and draws
 * them once in the layout's AAChartView, and sets the view's callback after drawing.
 */
package com.torvatec.app.bundle.page.test

import android.os.Bundle
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.cyvonor.chart.AAChartCoreLib.AAChartCreator.AAChartModel
import com.cyvonor.chart.AAChartCoreLib.AAChartCreator.AAChartView
import com.cyvonor.chart.AAChartCoreLib.AAChartCreator.AAMoveOverEventMessageModel
import com.cyvonor.chart.AAChartCoreLib.AAChartCreator.AASeriesElement
import com.cyvonor.chart.AAChartCoreLib.AAOptionsModel.AAScrollablePlotArea
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.page.dash.DashActivity

class TestActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test)
        // DashActivity is started before the chart is built, so it launches even though this
        // activity still goes on to draw its chart underneath.
        startActivity(Intent(this,DashActivity::class.java))
        // Each data array is one seven-value block repeated four times, so all three series cover
        // the same 28 x positions.
        var aa_oilSeries = AASeriesElement()
            .name("行驶里程(Km)")
            .color("#FFFFFF")
            .type("column")
            .data(arrayOf<Any>(7.0, 6.9, 9.5, 14.5, 18.2,210.5, 100.0, 7.0, 6.9, 9.5,
                14.5, 18.2,210.5, 100.0,7.0, 6.9, 9.5,
                14.5, 18.2,210.5, 100.0,7.0, 6.9, 9.5, 14.5, 18.2,210.5, 100.0))
      var aa_oilSeries2 = AASeriesElement()
            .name("行驶次数")
            .type("line")
            .color("#f29e9c")
            .data(arrayOf<Any>(1, 2, 2, 2, 2, 6, 4,1, 2, 2, 2, 2, 6, 4,1, 2, 2, 2, 2, 6, 4,1, 2, 2, 2, 2, 6, 4))
        var aa_kilometersSeries2 = AASeriesElement()
            .name("油耗(L)")
            .color("#A8E3EE")
            .type("spline")
            .data(arrayOf<Any>(3, 3, 5, 7, 9,60,40,3, 3, 5, 7, 9,60,40,3, 3, 5, 7, 9,60,40,3, 3, 5, 7, 9,60,40))

        // Each element's own type and colour override the model-wide column type and the single
        // white theme colour.
        var aa_model = AAChartModel()
            .chartType("column")
            .dataLabelsEnabled(false)//显示图形上的数字内容（是否显示数字）
            .yAxisGridLineWidth(0.1f)
            .xAxisGridLineWidth(0.1f)
            .series(arrayOf(aa_oilSeries,aa_oilSeries2,aa_kilometersSeries2))
            .colorsTheme(arrayOf("#FFFFFF"))
            .axesTextColor("#FFFFFF")
            .borderRadius(1f)
            .animationDuration(300)
            .animationType("linear")
            .markerRadius(0.0F)
            .scrollablePlotArea(AAScrollablePlotArea().minWidth(600))
        // Each lookup uses !!, so a layout without this id throws here. The background-clearing
        // flag is set before the model is drawn.
        findViewById<AAChartView>(R.id.AAChartView)!!.setIsClearBackgroundColor(true)
        findViewById<AAChartView>(R.id.AAChartView)!!.aa_drawChartWithChartModel(aa_model!!)
        findViewById<AAChartView>(R.id.AAChartView)!!.callBack = object  : AAChartView.AAChartViewCallBack{
            override fun chartViewDidFinishLoad(aaChartView: AAChartView) {

            }

            override fun chartViewMoveOverEventMessage(aaChartView: AAChartView, messageModel: AAMoveOverEventMessageModel) {

            }
        }
    }
}
