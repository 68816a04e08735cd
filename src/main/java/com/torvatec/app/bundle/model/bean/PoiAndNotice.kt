/*
 * Room entity pairing an embedded Poi with near and leave notice flags, a tag and two distances.
 * The position property derives coordinates from the Poi's location text.
 */
package com.torvatec.app.bundle.model.bean

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 定义一个关联提升POI以及通知到一个实体，包括一些提升配置
 */
@Entity
data class PoiAndNotice(
        var noticeNear: Boolean,

        var noticeLeave: Boolean,

        var tag: String?,

        var distanceNear: Float,

        var distanceLear: Float
) {
    @PrimaryKey(autoGenerate = true)
    var bid: Long? = null

    @Embedded
    var poi: Poi? = null

    val position: Position? @JvmName("positionValue") get() = getPosition()

    /**
     * Reads location as "lon,lat": "116.4,39.9" gives lat 39.9, lon 116.4 and heading 0. A missing
     * Poi or location, or any other part count, gives null.
     */
    fun getPosition(): Position? {
        this.poi?.let {
            val parts = it.location?.split(",")
            if (parts != null && parts.isNotEmpty() && parts.size == 2) return Position(0, parts[1].toDouble(), parts[0].toDouble(), "ok", "", "")
        }
        return null
    }
}
