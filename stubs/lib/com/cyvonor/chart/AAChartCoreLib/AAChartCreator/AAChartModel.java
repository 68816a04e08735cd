/*
 * Stand-in for the AAChartCore chart library (com.cyvonor.chart.AAChartCoreLib), which no registry
 * here serves: the options of one chart, held as set; AAChartView draws from them.
 */
package com.cyvonor.chart.AAChartCoreLib.AAChartCreator;

import com.cyvonor.chart.AAChartCoreLib.AAOptionsModel.AAScrollablePlotArea;
import com.cyvonor.chart.AAChartCoreLib.AAOptionsModel.AAStyle;

/**
 * Every field starts null because this class sets no defaults, unlike the library's AAChartModel,
 * whose constructor fills in defaults such as a line chart and an enabled legend; AAChartView
 * reads a null type as "line", a null marker radius as no markers, a null colorsTheme as its own
 * palette and null flags as off.
 */
public class AAChartModel {
    public String title;
    public String subtitle;
    public AAStyle titleStyle;
    public String chartType;
    public Object[] series;
    public String[] categories;
    public Object[] colorsTheme;
    public String backgroundColor;
    public String axesTextColor;
    public Boolean inverted;
    public Boolean dataLabelsEnabled;
    public Boolean legendEnabled;
    public Boolean touchEventEnabled;
    public String markerSymbol;
    public Float markerRadius;
    public Float borderRadius;
    public Integer animationDuration;
    public String animationType;
    public Boolean xAxisVisible;
    public Boolean xAxisLabelsEnabled;
    public Float xAxisGridLineWidth;
    public Boolean yAxisVisible;
    public Boolean yAxisLabelsEnabled;
    public Float yAxisGridLineWidth;
    public Float yAxisLineWidth;
    public String yAxisTitle;
    public AAScrollablePlotArea scrollablePlotArea;

    public AAChartModel title(String prop) {
        title = prop;
        return this;
    }

    public AAChartModel subtitle(String prop) {
        subtitle = prop;
        return this;
    }

    public AAChartModel titleStyle(AAStyle prop) {
        titleStyle = prop;
        return this;
    }

    public AAChartModel chartType(String prop) {
        chartType = prop;
        return this;
    }

    public AAChartModel series(Object[] prop) {
        series = prop;
        return this;
    }

    public AAChartModel categories(String[] prop) {
        categories = prop;
        return this;
    }

    public AAChartModel colorsTheme(Object[] prop) {
        colorsTheme = prop;
        return this;
    }

    public AAChartModel backgroundColor(String prop) {
        backgroundColor = prop;
        return this;
    }

    public AAChartModel axesTextColor(String prop) {
        axesTextColor = prop;
        return this;
    }

    public AAChartModel inverted(Boolean prop) {
        inverted = prop;
        return this;
    }

    public AAChartModel dataLabelsEnabled(Boolean prop) {
        dataLabelsEnabled = prop;
        return this;
    }

    public AAChartModel legendEnabled(Boolean prop) {
        legendEnabled = prop;
        return this;
    }

    public AAChartModel touchEventEnabled(Boolean prop) {
        touchEventEnabled = prop;
        return this;
    }

    public AAChartModel markerSymbol(String prop) {
        markerSymbol = prop;
        return this;
    }

    public AAChartModel markerRadius(Float prop) {
        markerRadius = prop;
        return this;
    }

    public AAChartModel borderRadius(Float prop) {
        borderRadius = prop;
        return this;
    }

    public AAChartModel animationDuration(Integer prop) {
        animationDuration = prop;
        return this;
    }

    public AAChartModel animationType(String prop) {
        animationType = prop;
        return this;
    }

    public AAChartModel xAxisVisible(Boolean prop) {
        xAxisVisible = prop;
        return this;
    }

    public AAChartModel xAxisLabelsEnabled(Boolean prop) {
        xAxisLabelsEnabled = prop;
        return this;
    }

    public AAChartModel xAxisGridLineWidth(Float prop) {
        xAxisGridLineWidth = prop;
        return this;
    }

    public AAChartModel yAxisVisible(Boolean prop) {
        yAxisVisible = prop;
        return this;
    }

    public AAChartModel yAxisLabelsEnabled(Boolean prop) {
        yAxisLabelsEnabled = prop;
        return this;
    }

    public AAChartModel yAxisGridLineWidth(Float prop) {
        yAxisGridLineWidth = prop;
        return this;
    }

    public AAChartModel yAxisLineWidth(Float prop) {
        yAxisLineWidth = prop;
        return this;
    }

    public AAChartModel yAxisTitle(String prop) {
        yAxisTitle = prop;
        return this;
    }

    public AAChartModel scrollablePlotArea(AAScrollablePlotArea prop) {
        scrollablePlotArea = prop;
        return this;
    }
}
