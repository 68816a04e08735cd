/*
 * Room access for OperationEvent rows, read newest updateTime first: getLast gives the latest row
 * or null when the table is empty, and getList(20, 10) returns the 21st to 30th rows.
 */
package com.torvatec.app.bundle.model.bean

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface OperationEventDao {

    @Query("SELECT * FROM OperationEvent WHERE eid=:eventId")
    fun getByEventId(eventId: String): OperationEvent?

    @Query("SELECT * FROM OperationEvent order by updateTime desc limit 1")
    fun getLast(): OperationEvent?

    @Query("SELECT * FROM OperationEvent order by updateTime desc limit :num offset :offset")
    fun getList(offset: Int, num: Int): List<OperationEvent>

    @Insert
    fun insert(vararg data: OperationEvent)

    @Delete
    fun delete(data: OperationEvent)

    @Update
    fun update(vararg data: OperationEvent)

}
