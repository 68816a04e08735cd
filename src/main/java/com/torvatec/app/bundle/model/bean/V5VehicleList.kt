/*
 * Holds a gcid and a nullable list of MappingInfo entries.
 */
package com.torvatec.app.bundle.model.bean

data class V5VehicleList(
        var gcid: String? = null,
        var mappingInfos: List<MappingInfo>? = null
)
