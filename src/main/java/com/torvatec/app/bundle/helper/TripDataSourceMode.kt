package com.torvatec.app.bundle.helper

/**
 * Trip 数据源模式：
 * - OFFICIAL: 使用官方 Trip 数据
 * - LOCAL: 使用本地 Trip 数据
 */
enum class TripDataSourceMode {
    /**
     * Chosen per vehicle by TripSettingsManager.currentSourceMode.
     */
    OFFICIAL,
    LOCAL
}
