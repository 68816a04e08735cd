/*
 * Stand-in for the AAChartCore chart library (com.cyvonor.chart.AAChartCoreLib), which no registry
 * here serves: the point markers of a line series; AAChartView draws them as dots of this radius.
 */
package com.cyvonor.chart.AAChartCoreLib.AAOptionsModel;

public class AAMarker {
    public Float radius;
    public String symbol;
    public String fillColor;
    public Float lineWidth;
    public String lineColor;

    public AAMarker radius(Float prop) {
        radius = prop;
        return this;
    }

    public AAMarker symbol(String prop) {
        symbol = prop;
        return this;
    }

    public AAMarker fillColor(String prop) {
        fillColor = prop;
        return this;
    }

    public AAMarker lineWidth(Float prop) {
        lineWidth = prop;
        return this;
    }

    public AAMarker lineColor(String prop) {
        lineColor = prop;
        return this;
    }
}
