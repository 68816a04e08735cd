/*
 * Stand-in for the AAChartCore chart library (com.cyvonor.chart.AAChartCoreLib), which no registry
 * here serves: the tooltip options of a series, held as set.
 */
package com.cyvonor.chart.AAChartCoreLib.AAOptionsModel;

public class AATooltip {
    public String backgroundColor;

    public AATooltip backgroundColor(String prop) {
        backgroundColor = prop;
        return this;
    }
}
