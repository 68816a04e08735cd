/*
 * Stand-in for the AAChartCore chart library (com.cyvonor.chart.AAChartCoreLib), which no registry
 * here serves: one data series of a chart, held as set. data holds numbers, or [label, number] pairs.
 */
package com.cyvonor.chart.AAChartCoreLib.AAChartCreator;

import com.cyvonor.chart.AAChartCoreLib.AAOptionsModel.AAMarker;
import com.cyvonor.chart.AAChartCoreLib.AAOptionsModel.AAStates;
import com.cyvonor.chart.AAChartCoreLib.AAOptionsModel.AATooltip;

/**
 * Holds one chart series as given; each setter stores its argument unchanged and returns the same
 * object, so calls chain.
 */
public class AASeriesElement {
    public String name;
    public String type;
    public String color;
    public Object[] data;
    public AAMarker marker;
    public Float lineWidth;
    public Float borderWidth;
    public Boolean allowPointSelect;
    public AATooltip tooltip;
    public String innerSize;
    public AAStates states;

    public AASeriesElement name(String prop) {
        name = prop;
        return this;
    }

    public AASeriesElement type(String prop) {
        type = prop;
        return this;
    }

    public AASeriesElement color(String prop) {
        color = prop;
        return this;
    }

    public AASeriesElement data(Object[] prop) {
        data = prop;
        return this;
    }

    public AASeriesElement marker(AAMarker prop) {
        marker = prop;
        return this;
    }

    public AASeriesElement lineWidth(Float prop) {
        lineWidth = prop;
        return this;
    }

    public AASeriesElement borderWidth(Float prop) {
        borderWidth = prop;
        return this;
    }

    public AASeriesElement allowPointSelect(Boolean prop) {
        allowPointSelect = prop;
        return this;
    }

    public AASeriesElement tooltip(AATooltip prop) {
        tooltip = prop;
        return this;
    }

    public AASeriesElement innerSize(String prop) {
        innerSize = prop;
        return this;
    }

    public AASeriesElement states(AAStates prop) {
        states = prop;
        return this;
    }
}
