/*
 * Stand-in for the AAChartCore chart library (com.cyvonor.chart.AAChartCoreLib), which no registry
 * here serves: the type of the message a chart's callback gets when a point is touched; the stand-in chart
 * sends none, and no caller reads one.
 */
package com.cyvonor.chart.AAChartCoreLib.AAChartCreator;

public class AAMoveOverEventMessageModel {
}
