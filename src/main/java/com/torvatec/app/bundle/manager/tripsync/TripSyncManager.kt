/*
 * Keeps the local trip-detail database for the logged-in vehicle in step with the remote trip
 * service. checkRefresh checks the test-user flag, login, VIN, a three-minute throttle and remote
 * support, then hands off to syncAllTrips, which runs one background pass at a time, guarded by
 * the inSync flag. The pass first walks backward month by month from now, downloading trip details
 * until it meets the newest trip already stored. It then backfills from the earliest stored trip
 * back to the first-trip month, which is fetched once and cached per VIN. A month that fails is
 * logged and skipped, and the walk goes on to the next month.
 */
package com.torvatec.app.bundle.manager.tripsync

import android.content.Context
import android.util.Log
import com.torvatec.app.bundle.UserCenter
import com.torvatec.app.bundle.helper.TestUserHelper
import com.torvatec.app.bundle.manager.FeedLog
import com.torvatec.app.bundle.manager.VehicleProfileManager
import com.torvatec.app.bundle.model.getTripDetailDao
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TripSyncManager private constructor(private val context: Context) {

    companion object {
        @Volatile
        private var instance: TripSyncManager? = null

        /**
         * Double-checked locking on the volatile field gives one instance per process, and it
         * keeps only the application context so the singleton never holds a shorter-lived context.
         */
        fun getInstance(context: Context): TripSyncManager {
            return instance ?: synchronized(this) {
                instance ?: TripSyncManager(context.applicationContext).also { instance = it }
            }
        }
    }

    @Volatile
    private var inSync = false
    private val apiVersion = "v1"
    private val debugMode = true
    private val recentSyncWindowMonths = 2
    /**
     * Starts at the epoch, so the first checkRefresh always passes the throttle. It is updated
     * only when syncAllTrips actually starts a pass.
     */
    private var lastRefreshTime: Date = Date(0)
    private val keyPrefix = "key_first_trip_date_"
    private val syncScope = CoroutineScope(SupervisorJob() + Dispatchers.IO + CoroutineName("TripSyncManager"))

    private val tripDetailDao = getTripDetailDao()

    /**
     * Returns false when no VIN is available, without querying the database.
     */
    suspend fun haveTripData(): Boolean {
        val vin = UserCenter.getVin() ?: return false
        return tripDetailDao.haveTripData(vin)
    }

    /**
     * The throttle is 3 * 60 * 1000 = 180000 ms since the last started pass, and force bypasses
     * it. The remote-support check runs inside the coroutine because it is a suspend call. When it
     * returns false, lastRefreshTime stays unchanged and the next call tries again.
     */
    fun checkRefresh(force: Boolean = false) {
        if (TestUserHelper.isTestUser) return
        val vin = UserCenter.getVin()
        if (!UserCenter.isLogin() || vin.isNullOrEmpty()) return

        val now = System.currentTimeMillis()
        val shouldRefresh = now - lastRefreshTime.time > 3 * 60 * 1000
        if (force || shouldRefresh) {
            syncScope.launch {
                val supportRemote = VehicleProfileManager.supportRemote(vin)
                FeedLog.addLog("TripSyncManager_checkRefresh_support=" + supportRemote)
                if (supportRemote) {
                    syncAllTrips(vin)
                }
            }
        }
    }

    private fun logDebug(message: String) {
        if (debugMode) {
            Log.d("tripManager", "[TripSyncManager] $message")
        }
    }

    /**
     * Formats both dates with the pattern in Asia/Shanghai and subtracts the resulting integers,
     * so only the sign is meaningful. For example, with "yyyyMM", 202401 minus 202312 gives 89,
     * which is positive, so January 2024 counts as later. The pattern must produce only digits, or
     * toInt throws.
     */
    private fun compareDates(date1: Date, date2: Date, format: String): Int {
        val dateFormat = SimpleDateFormat(format).apply {
            timeZone = TimeZone.getTimeZone("Asia/Shanghai")
        }
        val d1 = dateFormat.format(date1).toInt()
        val d2 = dateFormat.format(date2).toInt()
        return d1 - d2
    }

    /**
     * Calendar.add clamps the day of month. For example, March 31 minus one month becomes the last
     * day of February, so repeated calls can drift to earlier days but never skip a month.
     */
    private fun addMonths(date: Date, months: Int): Date {
        val cal = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai")).apply {
            time = date
            add(Calendar.MONTH, months)
        }
        return cal.time
    }

    /**
     * The check-and-set happens under the lock so that two overlapping checkRefresh coroutines
     * cannot both start a pass. A second request while a pass is running is dropped, not queued.
     */
    private fun syncAllTrips(vin: String) {
        synchronized(this) {
            if (inSync) {
                logDebug("同步正在进行中，跳过这次请求")
                return
            }
            inSync = true
        }
        lastRefreshTime = Date()
        logDebug("开始同步行程数据 for VIN: $vin")

        syncScope.launch {
            try {
                val latestTrips = tripDetailDao.getLatestTrip(vin)
                val refTrip = latestTrips?.firstOrNull()

                logDebug("最右侧数据： ${refTrip?.id ?: ""} endTime: ${refTrip?.endTime ?: ""}")

                // The first-trip date is cached per VIN in preferences, so the widget endpoint is
                // called only while no value is stored. A failed or non-Success response leaves
                // the cache empty, and the fetch is retried on the next pass.
                val dateKey = keyPrefix + "_firstTripData_" + vin
                var firstTripDate = UserPreferences.getString(context, dateKey, null)

                if (firstTripDate.isNullOrEmpty()) {
                    logDebug("开始请求widget接口，获取第一次时间")
                    val widgetData = APIService.fetchWidgetData(vin, UserCenter.getTokenV2().orEmpty())
                    if (widgetData?.status == "Success") {
                        firstTripDate = widgetData.firstTripDate
                        UserPreferences.setString(context, dateKey, firstTripDate)
                    }
                }

                val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).apply {
                    timeZone = TimeZone.getTimeZone("Asia/Shanghai")
                }
                // An unparsable value becomes null, just like a missing one. The recent-month walk
                // still runs, and only the history backfill is skipped.
                val firstTripDateDate = firstTripDate?.let {
                    try {
                        formatter.parse(it)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }
                if (firstTripDateDate == null) {
                    logDebug("未请求到第一次行程时间，跳过历史回填")
                }

                // This is the first day of the current month at midnight, moved back
                // recentSyncWindowMonths - 1 months. For example, in May with a window of 2, it is
                // April 1, so the recent walk always covers May and April.
                val fixedCurrentMonth = Calendar.getInstance().apply {
                    set(Calendar.DAY_OF_MONTH, 1)
                    set(Calendar.HOUR_OF_DAY, 0)
                    set(Calendar.MINUTE, 0)
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)
                    add(Calendar.MONTH, -(recentSyncWindowMonths - 1))
                }.time

                val refEndDate = refTrip?.endTime?.let { Date(it) }
                val currentDate = Calendar.getInstance()

                // Recent months: walk back from now until a trip already stored locally is reached
                logDebug("开始同步右侧")
                // Recent-month walk: for example, if the newest stored trip ended in February and
                // it is now May, the walk fetches May, April, March and February unless it meets
                // that trip first.
                var loadDate = Date()

                // Month granularity: the loop runs while loadDate's month is not before the window
                // start or the newest stored trip's month. It can go further back, month by month,
                // until it meets a stored trip.
                while (compareDates(fixedCurrentMonth, loadDate, "yyyyMM") <= 0 ||
                    (refEndDate != null && compareDates(refEndDate, loadDate, "yyyyMM") <= 0)) {
                    val monthFormatter = SimpleDateFormat("yyyy-MM", Locale.getDefault()).apply {
                        timeZone = TimeZone.getTimeZone("Asia/Shanghai")
                    }
                    val monthString = monthFormatter.format(loadDate)
                    var skip = 0
                    val count = 30
                    var hasMore = true
                    var overLap = false
                    var monthSyncSuccess = true

                    while (hasMore) {
                        // Pages through one month. skip advances by the number of trips actually
                        // returned. For example, with quantity 45, the first page of 30 sets skip
                        // to 30 and another page is needed; the second page of 15 sets skip to 45
                        // and paging stops. Without a quantity, only a full page of 30 triggers
                        // another request. A NoTripsYet status ends the month without marking it
                        // failed.
                        val tripHistory = APIService.fetchTripHistory(vin, monthString, skip, count, UserCenter.getTokenV2().orEmpty())
                        if (tripHistory?.status != "Success") {
                            logDebug("历史状态错误进行结束 ${tripHistory?.status}")
                            if (tripHistory?.status != "NoTripsYet") {
                                monthSyncSuccess = false
                            }
                            break
                        }

                        val trips = tripHistory.items?.firstOrNull()?.trips ?: emptyList()
                        skip += trips.size
                        val quantity = tripHistory.quantity
                        hasMore = if (quantity != null) {
                            quantity > skip
                        } else {
                            trips.size >= count
                        }

                        for (tripItem in trips) {
                            // Reaching the newest stored trip by id ends both the page loop and,
                            // further down, the month walk. Trips listed before it in the same
                            // page are still fetched and stored.
                            if (refTrip?.id != tripItem.id) {
                                logDebug("请求行程详情: ${tripItem.id} ${tripItem.endTime}")
                                val pair = APIService.fetchTripDetail(tripItem.id, tripHistory.vin ?: "", UserCenter.getTokenV2().orEmpty())
                                if (pair == null) {
                                    logDebug("行程详情请求失败")
                                    monthSyncSuccess = false
                                    hasMore = false
                                    break
                                }
                                val (tripDetailData, data) = pair
                                val trip = tripDetailData.trip
                                if (tripDetailData.status == "Success" && trip != null) {
                                    // A missing id in the detail falls back to the list item's id,
                                    // so insertOrUpdate keys the row consistently. The raw
                                    // response bytes are passed to the adapter as a string
                                    // alongside the parsed trip.
                                    val entity = TripDetailV1Adapter.convert(trip.copy(id = trip.id ?: tripItem.id), apiVersion, String(data))
                                    tripDetailDao.insertOrUpdate(entity)
                                    logDebug("行程详情  ${tripItem.id} 存入数据库.")
                                } else {
                                    logDebug("行程详情  ${tripItem.id} status 非 Success：${tripDetailData.status}")
                                    monthSyncSuccess = false
                                    hasMore = false
                                    break
                                }
                            } else {
                                logDebug("右侧数据重合了，右侧请求结束")
                                overLap = true
                            }
                            if (overLap) break
                        }
                        if (overLap) break
                    }

                    // A failed month is not retried in this pass. The walk moves one month back
                    // even if the overlap point lies in that month.
                    if (!monthSyncSuccess) {
                        logDebug("右侧月份同步失败，跳过该月继续: $monthString")
                    } else if (overLap) {
                        break
                    }

                    loadDate = addMonths(loadDate, -1)
                }

                // With nothing stored before this pass, only the recent window was fetched. Older
                // history is backfilled on a later pass, once a stored trip exists to start from.
                if (refTrip == null) {
                    logDebug("第一次请求没有左侧,同步结束")
                    return@launch
                }
                if (firstTripDateDate == null) {
                    logDebug("首次行程日期不可用，右侧同步完成，跳过左侧历史回填")
                    return@launch
                }

                val earliestTripResult = tripDetailDao.getEarliestTrip(vin)
                val earliestTrip = earliestTripResult?.firstOrNull()
                // The backfill starts from the earliest stored trip's end time. If there is none,
                // it starts from the first-trip date, which makes the same-day check below end the
                // pass at once.
                val localerDate = earliestTrip?.let { Date(it.endTime) } ?: firstTripDateDate
                if (compareDates(firstTripDateDate, localerDate, "yyyyMMdd") == 0) {
                    logDebug("本地数据和线上第一次行程，日期对应；同步结束")
                    return@launch
                }
                currentDate.time = localerDate
                // History backfill: walk back from the earliest local trip to the first trip month
                logDebug("开始同步左侧")
                var lastDate = localerDate

                // The starting month is fetched again because it can hold trips older than the
                // earliest stored one. The loop includes the first-trip month itself.
                while (compareDates(firstTripDateDate, lastDate, "yyyyMM") <= 0) {
                    val localMonthFormatter = SimpleDateFormat("yyyy-MM", Locale.getDefault()).apply {
                        timeZone = TimeZone.getTimeZone("Asia/Shanghai")
                    }
                    val monthString = localMonthFormatter.format(lastDate)
                    var skip = 0
                    val count = 30
                    var hasMore = true
                    var leftSyncSuccess = true

                    while (hasMore) {
                        val tripHistory = APIService.fetchTripHistory(vin, monthString, skip, count, UserCenter.getTokenV2().orEmpty())
                        if (tripHistory?.status != "Success") {
                            logDebug("历史状态 = ${tripHistory?.status}")
                            if (tripHistory?.status != "NoTripsYet") {
                                leftSyncSuccess = false
                            }
                            break
                        }
                        val trips = tripHistory.items?.firstOrNull()?.trips ?: emptyList()
                        skip += trips.size
                        val quantity = tripHistory.quantity
                        hasMore = if (quantity != null) {
                            quantity > skip
                        } else {
                            trips.size >= count
                        }

                        for (tripItem in trips) {
                            // Trips already stored are skipped by id, so re-reading a partially
                            // stored month costs only list requests, not detail requests.
                            val tripResult = tripDetailDao.getTripById(tripItem.id)
                            if (tripResult != null) {
                                logDebug("详情${tripItem.id} 本地有记录 跳过")
                                continue
                            }
                            logDebug("请求行程详情: ${tripItem.id} ${tripItem.endTime}")
                            val pair = APIService.fetchTripDetail(tripItem.id, tripHistory.vin ?: "", UserCenter.getTokenV2().orEmpty())
                            if (pair == null) {
                                logDebug("行程详情请求失败")
                                leftSyncSuccess = false
                                hasMore = false
                                break
                            }
                            val (tripDetailData, data) = pair
                            val trip = tripDetailData.trip
                            if (tripDetailData.status == "Success" && trip != null) {
                                val entity = TripDetailV1Adapter.convert(trip.copy(id = trip.id ?: tripItem.id), apiVersion, String(data))
                                tripDetailDao.insertOrUpdate(entity)
                                logDebug("行程详情  ${tripItem.id} 存入数据库.")
                            } else {
                                logDebug("行程详情  ${tripItem.id} status 非 Success：${tripDetailData.status}")
                                leftSyncSuccess = false
                                hasMore = false
                                break
                            }
                        }
                    }

                    if (!leftSyncSuccess) {
                        logDebug("左侧月份同步失败，跳过该月继续: $monthString")
                    }

                    // Pauses 300 ms between history months to spread out requests. The
                    // recent-month walk has no such pause.
                    delay(300)
                    lastDate = addMonths(lastDate, -1)
                }

                logDebug("正常同步结束......")

            } catch (e: Exception) {
                logDebug("同步遇到异常：${e.localizedMessage}")
            } finally {
                // Runs on success, early return and exception alike, so a failed pass never blocks
                // later refreshes.
                inSync = false
                logDebug("同步任务结束")
            }
        }
    }
}
