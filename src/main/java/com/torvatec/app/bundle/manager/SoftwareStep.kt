/*
 * Holds a month and year read by Gson. Both fields are nullable, so a missing key leaves null.
 */
package com.torvatec.app.bundle.manager

import com.google.gson.annotations.SerializedName

data class SoftwareStep(
    @SerializedName("month")
    val month: Int? = null,

    @SerializedName("year")
    val year: Int? = null
)
