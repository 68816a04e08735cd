/*
 * Hour and minute pair; no range checks are applied.
 */
package com.torvatec.app.bundle.model.bean

data class TimeStamp(val hour: Int, val minute: Int)
