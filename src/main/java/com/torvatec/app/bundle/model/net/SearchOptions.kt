package com.torvatec.app.bundle.model.net

/**
 * 请求
 */
data class SearchOptions(
    val locations: String,
    val maxResults: Int
)
