/*
 * Pairs an event's status text with optional error details; both may be null.
 */
package com.torvatec.app.bundle.model.net

data class EventStatus(
    var eventStatus: String?,
    var errorDetails: ErrorDetails?
)
