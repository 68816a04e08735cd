/*
 * Room access for PoiAndNotice rows keyed by the generated bid. insert returns each new bid in
 * argument order.
 */
package com.torvatec.app.bundle.model.bean

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import io.reactivex.Completable

@Dao
interface PoiAndNoticeDao {
    @Query("SELECT * FROM PoiAndNotice")
    fun getAll(): List<PoiAndNotice>

    @Query("SELECT * FROM PoiAndNotice WHERE bid=:id")
    fun getById(id: Long): PoiAndNotice?

    @Insert
    fun insert(vararg data: PoiAndNotice): LongArray

    @Delete
    fun delete(data: PoiAndNotice)

    @Update
    fun update(vararg data: PoiAndNotice)

    /**
     * Performs the same update as update, but inside a transaction and deferred into a Completable
     * that runs it only when subscribed.
     */
    @Update
    @Transaction
    fun updateSync(vararg data: PoiAndNotice): Completable
}
