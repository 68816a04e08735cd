/*
 * Stand-in for the AAChartCore chart library (com.cyvonor.chart.AAChartCoreLib), which no registry
 * here serves: the minimum plot width of a scrollable chart, held as set.
 */
package com.cyvonor.chart.AAChartCoreLib.AAOptionsModel;

public class AAScrollablePlotArea {
    public Integer minWidth;

    public AAScrollablePlotArea minWidth(Integer prop) {
        minWidth = prop;
        return this;
    }
}
