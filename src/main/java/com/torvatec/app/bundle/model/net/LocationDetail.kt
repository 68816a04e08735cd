package com.torvatec.app.bundle.model.net

/**
 * Only address and tripEstimation may be null; other fields are non-null.
 */
data class LocationDetail(
    // 地址
    var address: Address?,
    // 返回完整的地址
    var formattedAddress: String,
    // 纬度
    var latitude: Double,
    // 经度
    var longitude: Double,
    // 名称
    var name: String,
    // 预估时间
    var tripEstimation: TripEstimation?
)
