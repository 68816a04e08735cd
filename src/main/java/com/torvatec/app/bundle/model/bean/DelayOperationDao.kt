/*
 * Room access to DelayOperation rows: paged reads, inserts, updates, deletes and a query for rows
 * not yet succeeded.
 */
package com.torvatec.app.bundle.model.bean

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import io.reactivex.Completable

@Dao
interface DelayOperationDao {

    /**
     * Ordered by creation time; offset 20 with num 10 returns rows 21 to 30.
     */
    @Query("SELECT * FROM DelayOperation ORDER BY create_time LIMIT :num OFFSET :offset")
    fun getList(offset: Int, num: Int): List<DelayOperation>

    @Insert
    fun insert(vararg delayOperation: DelayOperation)

    @Update
    fun update(vararg delayOperation: DelayOperation)

    @Update
    fun updateSync(vararg delayOperation: DelayOperation): Completable


    @Delete
    fun delete(delayOperation: DelayOperation)


    /**
     * Returns every row whose statue is not 2, including failed and timed-out ones.
     */
    @Query("SELECT * FROM DelayOperation WHERE statue != " + DelayOperationConstant.STATUE_SUCCESS)
    fun getPerOps(): List<DelayOperation>
}
