package com.torvatec.app.bundle.page.geofence

import kotlin.math.abs

object GeofenceRadiusOptions {
    val standardKm: List<Int> = listOf(1, 3, 5, 10, 50)

    fun buildOptions(currentKm: Int): List<Int> {
        // A non-standard current value is added, e.g. 7 gives [1, 3, 5, 7, 10, 50], while 3
        // appears once.
        return (standardKm + currentKm).distinct().sorted()
    }

    // Nearest standard radius; on a tie the larger one wins.
    fun normalize(currentKm: Int): Int {
        // For example, 4 is equally far from 3 and 5, so it gives 5.
        return standardKm.minWithOrNull(compareBy<Int> { abs(it - currentKm) }.thenByDescending { it })
            ?: 3
    }
}
