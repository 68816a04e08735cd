package com.torvatec.app.bundle.model.bean

import com.google.gson.annotations.SerializedName

/**
 * Gson-mapped time of day; without arguments it is hour 8, minute 0.
 */
data class DepartureTime(
    @SerializedName("hour")
    var hour: Int = 8,
    @SerializedName("minute")
    var minute: Int = 0
)
