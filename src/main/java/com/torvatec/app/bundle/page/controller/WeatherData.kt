/*
 * Immutable record of one weather reading: location, coordinates, two temperatures, two icons, and
 * wind and weather strings. WeatherView reads only weatherStr, temp1, temp2 and icon1.
 */
package com.torvatec.app.bundle.page.controller

data class WeatherData(
    val date: String,
    val country: String,
    val code: String,
    val weather2: String,
    val city: String,
    val pcode: String,
    val windStr: String,
    val cityLevel: Int,
    val weather1: String,
    val windLevel1: String,
    val lon: Double,
    val windLevel2: String,
    val temp2: Int,
    val icon1: String,
    val temp1: Int,
    val icon2: String,
    val wind2: String,
    val wind1: String,
    val lastUpdate: String,
    val weatherStr: String,
    val id: String,
    val tempStr: String,
    val lat: Double,
)
