/*
 * Nullable address parts plus a formatted form; callers must handle any missing value.
 */
package com.torvatec.app.bundle.model.net

data class PoiAddress(
    val formatted: String?,
    val street: String?,
    val city: String?,
    val country: String?,
    val countryCode: String?,
    val regionCode: String?,
    val district: String?
)
