/*
 * Stores a Room entity for an action run either once at doAtTime or, for daily ones, at
 * intervalHour:intervalMin on weekdays chosen by the intervalDay bitmask. hasDay reads the mask,
 * and todayHaveDelayOp and the private nextDay getter build on it. getNextTime, isTimeToOp and
 * isTimeOut combine those checks with the clock, updateTime and statue. Each check reads the
 * device clock afresh, so results depend on the current time and time zone.
 */
package com.torvatec.app.bundle.model.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Calendar

/**
 * 延时执行的动作数据
 */
@Entity
data class DelayOperation(
    /**
     * 类型,具体类型见DelayOperationConstant
     */
    @ColumnInfo(name = "type")
    var type: Int,
    /**
     * 执行动作
     */
    @ColumnInfo(name = "operation")
    var operation: String,
    /**
     * 创建时间
     */
    @ColumnInfo(name = "create_time")
    var createTime: Long,
    /**
     * 执行时间,用于一次性操作
     */
    @ColumnInfo(name = "do_at_time")
    var doAtTime: Long,
    /**
     * 最后更新时间
     */
    @ColumnInfo(name = "update_time")
    var updateTime: Long,
    /**
     * 指令执行状态,配置选项见DelayOperationConstant
     */
    @ColumnInfo(name = "statue")
    var statue: Int,
    /**
     * 指令事件id
     */
    @ColumnInfo(name = "eventId")
    var eventId: String?,
    /**
     * 执行日期位掩码(周日为第0位,周一为第1位,依此类推),用于DelayOperationConstant.TYPE_DAYLY
     */
    @ColumnInfo(name = "interval_day")
    var intervalDay: Int,
    /**
     * 每天执行小时
     */
    @ColumnInfo(name = "interval_hour")
    var intervalHour: Int,
    /**
     * 每天执行分钟
     */
    @ColumnInfo(name = "interval_min")
    var intervalMin: Int

) {
    /**
     * Null until set, so Room treats the key as unassigned and generates it on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var did: Long? = null

    /**
     * Calendar.DAY_OF_WEEK counts Sunday as 1, matching bit 0 of the mask.
     */
    fun todayHaveDelayOp(): Boolean {
        val calendar: Calendar = Calendar.getInstance()
        val weekDay: Int = calendar.get(Calendar.DAY_OF_WEEK)
        return this.hasDay(weekDay)
    }

    /**
     * Day of year of the first scheduled day after today, searching seven days ahead; with an
     * empty mask the loop stops at nextDay 8 and returns today plus eight.
     */
    private val nextDay: Int
        private get() {
            var nextDay = 1
            val calendar: Calendar = Calendar.getInstance()
            var nextDayOfWeek: Int = calendar.get(Calendar.DAY_OF_WEEK) + 1
            if (nextDayOfWeek > 7) {
                nextDayOfWeek %= 7
            }
            //过滤掉不用执行的日期
            while (!this.hasDay(nextDayOfWeek)) {
                nextDay++
                if (nextDay > 7) {
                    break
                }
                nextDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) + nextDay
                if (nextDayOfWeek > 7) {
                    // Wraps 8..14 back to 1..7, e.g. Friday (6) plus 3 gives 9, then (9 - 1) % 7 +
                    // 1 = 2, Monday.
                    nextDayOfWeek = (nextDayOfWeek - 1) % 7 + 1
                }
            }
            return calendar.get(Calendar.DAY_OF_YEAR) + nextDay
        }

    fun hasDay(weekDay: Int): Boolean {
        // Tests bit weekDay - 1, because shl and and bind after the subtraction; with mask 62,
        // Monday (2) gives 2 and 62 = 2, true, Sunday gives 0.
        return (1 shl weekDay - 1 and this.intervalDay) > 0
    }

    /**
     * One-off operations return doAtTime only while it lies ahead, else null; daily ones return
     * today's target time, moved to the next scheduled day when today is unscheduled or already
     * past. Seconds and milliseconds keep the current clock values.
     */
    fun getNextTime(): Long? {
        when (this.type) {
            DelayOperationConstant.TYPE_NORMAL -> {
                // 执行时间还未到则返回执行时间
                if (System.currentTimeMillis() - this.doAtTime < 0) {
                    return this.doAtTime
                }
            }
            DelayOperationConstant.TYPE_DAYLY -> {
                val calendar: Calendar = Calendar.getInstance()
                calendar.set(Calendar.HOUR_OF_DAY, this.intervalHour)
                calendar.set(Calendar.MINUTE, this.intervalMin)
                //今天无执行周期 || 已过点
                if (!this.todayHaveDelayOp() || System.currentTimeMillis() - calendar.timeInMillis >= 0) {
                    //不今天要执行的话,找寻下一次时间
                    calendar.set(Calendar.DAY_OF_YEAR, this.nextDay)
                }
                return calendar.timeInMillis
            }
        }
        return null
    }


    /**
     * 检查是否是合适的执行时机
     */
    fun isTimeToOp(): Boolean {
        when (this.type) {
            DelayOperationConstant.TYPE_NORMAL -> {
                // 时间差值
                val deltaTime = System.currentTimeMillis() - this.doAtTime
                //-30min<=deltaTime<10min
                return this.statue == DelayOperationConstant.STATUE_WATING && -1800000 <= deltaTime && deltaTime < 600001
            }
            DelayOperationConstant.TYPE_DAYLY -> {
                //         今天凌晨		      this.updateTime		intervalTime	现在时间
                //----------00:00------------------!---------------!------------------
                val calendarToday: Calendar = Calendar.getInstance()
                calendarToday.set(Calendar.HOUR_OF_DAY, 0)
                calendarToday.set(Calendar.MINUTE, 0)
                // Today at 00:00:01 marks the day boundary for updateTime.
                calendarToday.set(Calendar.SECOND, 1)
                // An update made today blocks only once statue has left waiting.
                if (!this.todayHaveDelayOp() || (this.updateTime >= calendarToday.timeInMillis && this.statue != DelayOperationConstant.STATUE_WATING)) {
                    //非今天需要执行 or 今天已更新且非等待状态
                    return false
                }
                val calendar: Calendar = Calendar.getInstance()
                calendar.set(Calendar.HOUR_OF_DAY, this.intervalHour)
                calendar.set(Calendar.MINUTE, this.intervalMin)
                calendar.set(Calendar.SECOND, 0)
                // Only a run last updated before today's target time qualifies, using the one-off
                // window.
                if ((this.updateTime < calendar.timeInMillis)) {
                    // 时间差值
                    val deltaTime = System.currentTimeMillis() - calendar.timeInMillis
                    return -1800000 <= deltaTime && deltaTime < 600001
                }
                return false
            }
            else -> return false
        }
    }

    /**
     * 检查指令是否已超时，即用户已不可能期望在某个时间点得到指令执行结果了
     */
    fun isTimeOut(): Boolean {
        when (this.type) {
            DelayOperationConstant.TYPE_NORMAL -> {
                // 时间差值
                return this.statue == DelayOperationConstant.STATUE_WATING && System.currentTimeMillis() - this.doAtTime > 18 * 60 * 1000
            }
            DelayOperationConstant.TYPE_DAYLY -> {
                //         今天凌晨		      this.updateTime		intervalTime	现在时间	  24:00
                //----------00:00------------------!---------------!------------------------(明天)----
                if (!this.todayHaveDelayOp()) {
                    return false
                }
                val calendarToday: Calendar = Calendar.getInstance()
                calendarToday.set(Calendar.HOUR_OF_DAY, 0)
                calendarToday.set(Calendar.MINUTE, 0)
                calendarToday.set(Calendar.SECOND, 1)
                // Any update after today's boundary means today's run was handled, whatever its
                // statue.
                if (this.updateTime > calendarToday.timeInMillis) {
                    return false
                }
                val calendar: Calendar = Calendar.getInstance()
                calendar.set(Calendar.HOUR_OF_DAY, this.intervalHour)
                calendar.set(Calendar.MINUTE, this.intervalMin)
                calendar.set(Calendar.SECOND, 0)
                //是否已过执行时间10分钟以上
                return System.currentTimeMillis() - calendar.timeInMillis > 10 * 60 * 1000
            }
            else -> return false
        }
    }
}
