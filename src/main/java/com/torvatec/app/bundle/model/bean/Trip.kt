/*
 * Room entity read and written by TripDao. tripId is generated by SQLite when a row is inserted
 * with it null, and it is the only key that update and delete match on.
 */
package com.torvatec.app.bundle.model.bean

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 旧版行程: 一次行程的起止时间和起止两份车辆状态（表里以 begin_ / end_ 为前缀各存一份
 * VehicleStatus 的列）。行程还没结束时 endStatus 为空。
 */
@Entity
class Trip {
    @PrimaryKey(autoGenerate = true)
    var tripId: Long? = null

    var beginMils: Long = 0

    var endMils: Long = 0

    @Embedded(prefix = "begin_")
    var beginStatus: VehicleStatus? = null

    @Embedded(prefix = "end_")
    var endStatus: VehicleStatus? = null
}
