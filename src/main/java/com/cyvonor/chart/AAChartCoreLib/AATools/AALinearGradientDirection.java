/*
 * Eight directions a linear gradient can run: toward one of four sides or one of four corners.
 */
package com.cyvonor.chart.AAChartCoreLib.AATools;

public enum AALinearGradientDirection {
    ToTop,
    ToBottom,
    ToLeft,
    ToRight,
    ToTopLeft,
    ToTopRight,
    ToBottomLeft,
    ToBottomRight
}
