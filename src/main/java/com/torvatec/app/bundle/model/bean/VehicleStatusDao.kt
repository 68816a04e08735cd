/*
 * Declares Room queries on the VehicleStatus table, and Room generates their implementation. Most
 * reads are scoped to one VIN and filter on one of three time columns: mUpdateLong,
 * lastUpdatedAtMillisUtc or LocalTime. Range ends are inclusive unless noted. Every method is a
 * plain blocking call, so callers run it off the main thread unless the database allows
 * main-thread queries.
 */
package com.torvatec.app.bundle.model.bean

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface VehicleStatusDao {

    /**
     * A row that clashes on a key replaces the stored row instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg status: VehicleStatus)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(vararg status: VehicleStatus)

    @Delete
    fun delete(status: VehicleStatus)

    @Query("delete from VehicleStatus where mID = :mID")
    fun delOil(mID: Long)

    /**
     * Removes only rows whose lastUpdatedAtMillisUtc is 0, not every row.
     */
    @Query("delete from VehicleStatus where lastUpdatedAtMillisUtc = 0")
    fun delOilAll()

    /**
     * Filters on lastUpdatedAtMillisUtc but orders by mUpdateLong, newest first, and returns every
     * match.
     */
    @Query("select * from VehicleStatus where lastUpdatedAtMillisUtc >= :sTime and lastUpdatedAtMillisUtc <=:eTime and VIN= :vin order by mUpdateLong desc")
    fun getOilList(sTime: Long, eTime: Long, offset: Int, num: Int, vin: String): List<VehicleStatus>

    /**
     * Pages by recency: offset 20 with num 10 yields the 21st to 30th newest rows.
     */
    @Query("select * from VehicleStatus where VIN=:vin order by LastUpdatedAtMillisUtc DESC limit :num offset :offset")
    fun getList(offset: Int, num: Int, vin: String): List<VehicleStatus>

    /**
     * Keeps the num rows with the largest mUpdateLong inside the range.
     */
    @Query("select * from VehicleStatus where mUpdateLong >= :startTime and mUpdateLong <= :endTime and VIN=:vin order by mUpdateLong desc limit :num")
    fun getListDesc(startTime: Long, endTime: Long, num: Int, vin: String): List<VehicleStatus>

    @Query("select * from VehicleStatus where mUpdateLong >= :start and mUpdateLong <= :end and VIN=:vin order by mUpdateLong asc")
    fun getIntervalList(start: Long, end: Long, vin: String): List<VehicleStatus>

    /**
     * Has no ORDER BY, so SQLite decides the row order.
     */
    @Query("select * from VehicleStatus where LastUpdatedAtMillisUtc >= :start and LastUpdatedAtMillisUtc <= :end and VIN=:vin")
    fun getIntervalListUpdate(start: Long, end: Long, vin: String): List<VehicleStatus>

    /**
     * Returns the earliest row at or after time for the VIN, or null when there is none.
     */
    @Query("select * from VehicleStatus where mUpdateLong >= :time and VIN=:vin order by mUpdateLong asc limit 1")
    fun getFirst(time: Long, vin: String): VehicleStatus?

    @Query("select * from VehicleStatus where VIN=:vin order by mUpdateLong desc limit 1")
    fun getLast(vin: String): VehicleStatus?

    @Query("select * from VehicleStatus where mUpdateLong >= :offsetTime order by mUpdateLong desc limit :num")
    fun getListOffsetTime(offsetTime: Long, num: Int): List<VehicleStatus>

    @Query("select * from VehicleStatus where LastUpdatedAtMillisUtc >= :startTime and LastUpdatedAtMillisUtc <= :endTime and VIN=:vin order by LastUpdatedAtMillisUtc desc limit :num")
    fun getListUpdateTimeMilDesc(startTime: Long, endTime: Long, num: Int, vin: String): List<VehicleStatus>

    /**
     * The lower bound is strict, so a row whose mUpdateLong equals time is not counted.
     */
    @Query("select count(mId) from VehicleStatus where mUpdateLong > :time and VIN=:vin")
    fun getCountByUpdateTime(time: Long, vin: String): Int

    @Query("select * from VehicleStatus where LocalTime >= :startTime and LocalTime <= :endTime and VIN=:vin")
    fun getStatusRange(startTime: Long, endTime: Long, vin: String):List<VehicleStatus>

    /**
     * Uses the same filter as getHistoryStatusRangeByLocalTime, so it gives the total behind those
     * pages; for example, 45 rows at num 20 make 3 pages.
     */
    @Query("select count(mID) from VehicleStatus where LocalTime >= :startTime and LocalTime <= :endTime and VIN=:vin")
    fun countHistoryStatusByLocalTime(startTime: Long, endTime: Long, vin: String): Int

    @Query("select * from VehicleStatus where LocalTime >= :startTime and LocalTime <= :endTime and VIN=:vin order by LocalTime desc limit :num offset :offset")
    fun getHistoryStatusRangeByLocalTime(startTime: Long, endTime: Long, offset: Int, num: Int, vin: String): List<VehicleStatus>

    /**
     * Despite the name, offset is an exclusive upper bound on mUpdateLong, not a row skip.
     */
    @Query("select * from VehicleStatus where mUpdateLong < :offset and VIN=:vin order by mUpdateLong desc limit :num")
    fun getHistoryStatusByLocalTime(offset: Int, num: Int, vin: String): List<VehicleStatus>

    @Query("select count(mID) from VehicleStatus where VIN=:vin")
    fun getCountForVinV2(vin: String): Int

    /**
     * Counts rows across all VINs, unlike getCountForVinV2.
     */
    @Query("select count(mID) from VehicleStatus")
    fun getCountV2(): Int
}
