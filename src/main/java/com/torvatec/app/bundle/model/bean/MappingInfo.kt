package com.torvatec.app.bundle.model.bean

/**
 * Nullable vehicle mapping type plus an optional CnData, null by default.
 */
data class MappingInfo(var vehicleMappingType: String?, var cnData: CnData? = null)
