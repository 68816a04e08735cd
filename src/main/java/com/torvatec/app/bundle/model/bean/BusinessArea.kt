/*
 * Immutable named area with an id and a location string.
 */
package com.torvatec.app.bundle.model.bean

data class BusinessArea(
    val id: String,
    val location: String,
    val name: String
)
