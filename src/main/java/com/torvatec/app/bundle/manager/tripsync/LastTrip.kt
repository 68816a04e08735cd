package com.torvatec.app.bundle.manager.tripsync

/**
 * The newest trip named by the sustainability widget answer, as Gson reads it.
 */
data class LastTrip(
    val id: String?,
    val startTime: String?,
    val endTime: String?
)
