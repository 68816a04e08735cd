/*
 * Holds a trip's distance and time, both kept as strings.
 */
package com.torvatec.app.bundle.model.net

data class TripEstimation(
    var distance: String, var time: String
)
