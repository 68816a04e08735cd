package com.torvatec.app.bundle.page.dash

/**
 * Week and month report type codes; the two values must stay distinct.
 */
private const val REPORT_TYPE_WEEK = 0
private const val REPORT_TYPE_MONTH = 1
private const val REPORT_PAGE_BACKGROUND = "#191919"
private const val REPORT_SEGMENT_BACKGROUND = "#2C2C2C"
private const val REPORT_SEGMENT_SELECTED = "#D15EB7FF"
private const val REPORT_SEGMENT_TEXT = "#CCCCCC"
