package com.torvatec.app.bundle.model.bean

/**
 * Event id and service type are fixed; only status can be reassigned.
 */
data class ExecutionStatus(
    val eventId: String,
    val serviceType: String,
    var status: String
)
