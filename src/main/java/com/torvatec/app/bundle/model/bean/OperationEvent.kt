/*
 * Room table row holding an execution status plus create and update times.
 */
package com.torvatec.app.bundle.model.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class OperationEvent(var createTime: Long?, var updateTime: Long?, var status: ExecutionStatus?) {
    @PrimaryKey(autoGenerate = true)
    var eid: Long? = null
}
