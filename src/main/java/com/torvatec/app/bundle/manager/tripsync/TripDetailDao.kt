/*
 * Provides Room access to trip_detail rows. Every read except the lookup by id is filtered to one
 * vin and sorted by startTime. Writes go through a single upsert.
 */
package com.torvatec.app.bundle.manager.tripsync

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface TripDetailDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdate(tripDetail: TripDetail)

    /**
     * Returns a list of at most one element, which is empty when the vin has no trips.
     */
    @Query("SELECT * FROM trip_detail WHERE vin = :vin ORDER BY startTime DESC LIMIT 1")
    fun getLatestTrip(vin: String): List<TripDetail>

    @Query("SELECT * FROM trip_detail WHERE vin = :vin ORDER BY startTime ASC LIMIT 1")
    fun getEarliestTrip(vin: String): List<TripDetail>

    @Query("SELECT * FROM trip_detail WHERE id = :tripId")
    fun getTripById(tripId: String): TripDetail

    @Query("SELECT COUNT(*) FROM trip_detail WHERE vin = :vin")
    fun count(vin: String): Int

    @Query("SELECT * FROM trip_detail WHERE vin = :vin ORDER BY startTime DESC")
    fun getAllTrips(vin: String): List<TripDetail>

    /**
     * offsetTime is bound to SQL OFFSET, so it skips that many rows. For example, limit 20 with
     * offsetTime 40 returns the 41st to 60th newest trips.
     */
    @Query("SELECT * FROM trip_detail WHERE vin = :vin ORDER BY startTime DESC LIMIT :limit OFFSET :offsetTime")
    fun getTripsPage(vin: String, offsetTime: Long, limit: Int): List<TripDetail>

    /**
     * BETWEEN includes both endpoints, and the results come oldest first.
     */
    @Query("SELECT * FROM trip_detail WHERE vin = :vin AND (startTime BETWEEN :startTime AND :endTime) ORDER BY startTime ASC LIMIT :limit")
    fun getTripsInTimeRange(vin: String, startTime: Long, endTime: Long, limit: Int): List<TripDetail>

    @Query("SELECT EXISTS (SELECT 1 FROM trip_detail WHERE vin = :vin)")
    fun haveTripData(vin: String): Boolean
}
