/*
 * Generic wrapper that pairs a numeric code with a payload of type T.
 */
package com.torvatec.app.bundle.manager.tripsync

data class APPResponse<T>(
    val code: Int,
    val data: T
)
