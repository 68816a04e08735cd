/*
 * Holds Gson-parsed software version fields: a nested puStep date, an integer iStep and a
 * seriesCluster string. Each one stays null when its key is absent.
 */
package com.torvatec.app.bundle.manager

import com.google.gson.annotations.SerializedName

data class SoftwareVersion(
    @SerializedName("puStep")
    val puStep: SoftwareStep? = null,

    @SerializedName("iStep")
    val iStep: Int? = null,

    @SerializedName("seriesCluster")
    val seriesCluster: String? = null
)
