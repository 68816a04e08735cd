package com.torvatec.app.bundle.model.net

/**
 * 请求: the text searched for
 */
data class Search(
    val query: String
)
