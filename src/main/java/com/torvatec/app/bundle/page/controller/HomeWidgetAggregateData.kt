/*
 * Holds the region, weather and oil-price parts of one home-widget response; each part is nullable
 * and defaults to null.
 */
package com.torvatec.app.bundle.page.controller

data class HomeWidgetAggregateData(
    val region: HomeWidgetRegionData? = null,
    val weather: WeatherData? = null,
    val youjia: OilPriceData? = null,
)
