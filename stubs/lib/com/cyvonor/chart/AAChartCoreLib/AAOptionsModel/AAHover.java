/*
 * Stand-in for the AAChartCore chart library (com.cyvonor.chart.AAChartCoreLib), which no registry
 * here serves: the hover state options of a series, held as set.
 */
package com.cyvonor.chart.AAChartCoreLib.AAOptionsModel;

public class AAHover {
    public Boolean enabled;

    public AAHover enabled(Boolean prop) {
        enabled = prop;
        return this;
    }
}
