/*
 * Mutable event record where only creationTime is non-null; code, message and eventId may be null.
 */
package com.torvatec.app.bundle.model.net

data class EventInfo(
    var code: Int?,
    var message: String?,
    var creationTime: String,
    var eventId: String?
)
