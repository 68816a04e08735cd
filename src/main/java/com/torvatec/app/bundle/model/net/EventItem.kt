/*
 * Holds one event's type, date-time and status, each possibly null.
 */
package com.torvatec.app.bundle.model.net

data class EventItem(
    var type: String?,
    var dateTime: String?,
    var status: String?
)
