/*
 * One guide card's brand, widget-adding steps and extra note.
 */
package com.torvatec.app.bundle.page.widgetmanager

data class WidgetGuideContent(
    val brand: WidgetGuideBrand,
    val path: String,
    val note: String
)
