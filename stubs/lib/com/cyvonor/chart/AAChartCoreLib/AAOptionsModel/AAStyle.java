/*
 * Stand-in for the AAChartCore chart library (com.cyvonor.chart.AAChartCoreLib), which no registry
 * here serves: a text style (colour, size in sp, weight); AAChartView draws titles with it.
 */
package com.cyvonor.chart.AAChartCoreLib.AAOptionsModel;

public class AAStyle {
    public String color;
    public Float fontSize;
    public String fontWeight;

    public static AAStyle style(String color, Float fontSize, String fontWeight) {
        AAStyle style = new AAStyle();
        style.color = color;
        style.fontSize = fontSize;
        style.fontWeight = fontWeight;
        return style;
    }
}
