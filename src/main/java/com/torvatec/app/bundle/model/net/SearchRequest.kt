package com.torvatec.app.bundle.model.net

/**
 * 请求
 */
data class SearchRequest(
    val search: Search,
    val searchOptions: SearchOptions,
    val toggleOptions: ToggleOptions
)
