package com.torvatec.app.bundle.model.bean

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import androidx.room.Update

@Dao
interface TripDao {
    /**
     * Newest trip first; offset and num page through the table.
     */
    @Query("SELECT * FROM Trip ORDER BY beginMils DESC LIMIT :num OFFSET :offset")
    fun getList(offset: Int, num: Int): List<Trip>

    @Update
    fun update(trip: Trip)

    @Delete
    fun delete(trip: Trip)

    /**
     * Returns null when no trip has this id.
     */
    @Query("SELECT * FROM Trip WHERE tripId = :tripId")
    fun getTripByID(tripId: Long?): Trip?

    /**
     * Trips that began at or after since.
     */
    @Query("SELECT count(*) FROM Trip WHERE beginMils >= :since")
    fun getTripCount(since: Long): Int
}
