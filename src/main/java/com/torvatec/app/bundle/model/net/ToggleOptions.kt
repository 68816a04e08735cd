package com.torvatec.app.bundle.model.net

/**
 * 请求
 */
data class ToggleOptions(
    val isSaveSearchHistoryActive: Boolean
)
