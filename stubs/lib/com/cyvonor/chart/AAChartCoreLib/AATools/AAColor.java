/*
 * Stand-in for the AAChartCore chart library (com.cyvonor.chart.AAChartCoreLib), which no registry
 * here serves: the colour names the app passes to chart models, as "#rrggbb" strings.
 */
package com.cyvonor.chart.AAChartCoreLib.AATools;

public final class AAColor {
    public static final String White = "#ffffff";
    public static final String Black = "#000000";

    private AAColor() {
    }
}
