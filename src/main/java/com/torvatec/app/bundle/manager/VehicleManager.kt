/*
 * Keeps one process-wide vehicle status, sends remote commands and pushes destinations to the car.
 * The status is restored from a cache and preferences at startup and refreshed by doRefresh. That
 * method resolves the vehicle, fetches its state, fills in required services from a demands call
 * or a per-VIN cache, parses the result and passes it to vehiclesStatusUpdate.
 * vehiclesStatusUpdate compares it with the last stored record to raise trip, door, geofence, fuel
 * and issue notices, then writes the DAO and the cache. doOperationV2 and climateTimer send a
 * command, poll its execution status every 2 s and then chain doRefresh. Each stream adds a key to
 * the shared loading set, posts OperationState 0 at start, 1 on completion and -1 on error, and
 * updates widgets at each step.
 */
package com.torvatec.app.bundle.manager

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import com.torvatec.app.bundle.ConfigCenter
import com.torvatec.app.bundle.MApplication
import com.torvatec.app.bundle.MsgCenter
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.UserCenter
import com.torvatec.app.bundle.exception.TokenException
import com.torvatec.app.bundle.helper.CacheHelper
import com.torvatec.app.bundle.helper.LocationHelper
import com.torvatec.app.bundle.helper.TestUserHelper
import com.torvatec.app.bundle.model.getPoiAndNoticeDaoDao
import com.torvatec.app.bundle.model.getVehicleStatusDao
import com.torvatec.app.bundle.model.OperationState
import com.torvatec.app.bundle.model.operationEventDao
import com.torvatec.app.bundle.model.bean.ExecutionStatus
import com.torvatec.app.bundle.model.bean.OperationEvent
import com.torvatec.app.bundle.model.bean.ClimateTimer
import com.torvatec.app.bundle.model.bean.DepartureTime
import com.torvatec.app.bundle.model.bean.ClimateTimerRequest
import com.torvatec.app.bundle.model.bean.Poi
import com.torvatec.app.bundle.model.bean.VehicleInfo
import com.torvatec.app.bundle.model.bean.VehicleStatus
import com.torvatec.app.bundle.model.bean.vehicleStatusV2Parser
import com.torvatec.app.bundle.model.bean.vehicleStatusV3Parser
import com.torvatec.app.bundle.model.bean.getClimateTimers
import com.torvatec.app.bundle.model.bean.buildClimateTimerRequest
import com.torvatec.app.bundle.model.bean.toJson
import com.torvatec.app.bundle.model.net.BMWV2Api
import com.torvatec.app.bundle.model.net.Destination
import com.torvatec.app.bundle.model.net.EventItem
import com.torvatec.app.bundle.model.net.LocationDetail
import com.torvatec.app.bundle.util.DateUtil
import com.torvatec.app.bundle.util.NetUtil
import com.torvatec.app.bundle.util.showLoading
import com.torvatec.app.bundle.util.showWarning
import com.torvatec.report.ReportCenter
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.ReplaySubject
import java.nio.charset.Charset
import java.util.UUID
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus
import retrofit2.HttpException

object VehicleManager {
    /**
     * CacheHelper stores the last accepted VehicleStatus under this file and key; init reads it
     * back, so renaming either starts the app with no cached status.
     */
    private const val FILE = "___vehicle_status__"
    private const val KEY = "___m_status__"
    private val cacheHelper = CacheHelper<VehicleStatus>(FILE, KEY)
    /**
     * 1000 * 60 * 6 = 360000 ms, i.e. 6 minutes; getTripStatus uses it both as the window in which
     * an update reason is believed and as the age beyond which a report counts as stale.
     */
    private const val confirmTime = 1000L * 60 * 6
    private const val TAG = "VehicleManager"

    var init = false
    /**
     * Names of operations in flight, such as "REFRESH", "CLIMATE_NOW" or a command like
     * "VEHICLE_FINDER"; the command methods refuse a second request while their key is present,
     * and only the completion, error or dispose hooks of each stream remove it again.
     */
    var loading = hashSetOf<String>()
        /**
         * The generated getter is renamed so it does not clash on the JVM with the explicit
         * getLoading() below.
         */
        @JvmName("loadingValue") get

    fun getLoading(): HashSet<String> = loading

    /**
     * True while a doRefresh stream is live, and also during a VEHICLE_FINDER command, which adds
     * the same key.
     */
    fun isRefreshing(): Boolean {
        return loading.contains("REFRESH")
    }

    val sp = ConfigCenter

    /**
     * Tire pressures in the order frontLeft, frontRight, rearLeft, rearRight; init leaves this
     * empty unless all four stored values are positive, and doRefresh replaces it on every real
     * refresh.
     */
    var tires = arrayOf<Int>()
    var status: VehicleStatus? = null
        /**
         * Renamed for the same reason as loading: the explicit getStatus() below would otherwise
         * clash with the generated getter.
         */
        @JvmName("statusValue") get
        set(value) {
            field = value
        }
    /**
     * Set from doOnSubscribe in both doRefresh paths, so it always refers to the most recently
     * subscribed refresh.
     */
    var refreshDisposable: Disposable? = null

    fun getStatus(): VehicleStatus? = status

    /**
     * Runs on first access to the object. With no cached status the VIN is empty, so the keys read
     * become "_tire_frontLeft" and so on, the same keys doRefresh writes when its VIN is empty.
     */
    init {
        status = cacheHelper.loadDataFormCache(VehicleStatus::class.java)
        val vin: String = status?.vin ?: ""
        val t1 = sp.getInt("${vin}_tire_frontLeft")
        val t2 = sp.getInt("${vin}_tire_frontRight")
        val t3 = sp.getInt("${vin}_tire_rearLeft")
        val t4 = sp.getInt("${vin}_tire_rearRight")

        // All four must be positive; e.g. stored values 230, 235, 0, 240 leave tires empty rather
        // than holding a partial set.
        if (t1 > 0 && t2 > 0 && t3 > 0 && t4 > 0) {
            tires = arrayOf(t1, t2, t3, t4)
        }
        Log.d("cacheTireHelper", "tires: ${tires.size}")
    }

    /**
     * Gate placed at the head of every command stream: emits op when UserCenter.checkToken()
     * yields true, otherwise fails with TokenException before any request is made.
     */
    private fun getPerProcessObservable(op: String): Observable<String> {
        return UserCenter.checkToken().map {
            if (it) {
                op
            } else {
                throw TokenException()
            }
        }
    }

    /**
     * Returns the short address only when both txt and shortTxt are present, a fixed "cannot
     * locate" message when latitude or longitude is exactly 0.0, and an empty string otherwise or
     * when there is no status; demo mode always returns a fixed place name.
     */
    fun getLocationTxtNotTrip(callback: Runnable? = null): String {
        if (MApplication.isDemo()) {
            return "宝马中心"
        }
        status?.apply {
            if (position.txt != null && (status?.position?.shortTxt) != null) {
                return status?.position?.shortTxt!!
            } else if (position.lon == 0.0 || position.lat == 0.0) {
                //无法获取准确地址
                return "无法获取您的车辆位置,请稍后重试"
            }
        }
        return ""
    }


    /**
     * Unlike getLocationTxtNotTrip there is no demo shortcut, and a missing status or position
     * yields the "fetching address" placeholder instead of an empty string.
     */
    fun getLocationTxt(callback: Runnable? = null): String {
        status?.apply {
            if (position != null) {
                if (position.txt != null && (status?.position?.shortTxt) != null) {
                    return status?.position?.shortTxt!!
                } else if (position.lon == 0.0 || position.lat == 0.0) {
                    //无法获取准确地址
                    return "无法获取您的车辆位置,请稍后重试"
                }
                return ""

            }
        }

        return "地址获取中..."
    }

    /**
     * Property form of isAllGood() for Kotlin callers; the JvmName keeps its getter apart from the
     * method of the same name.
     */
    val isAllGood: Boolean @JvmName("isAllGoodValue") get() = isAllGood()

    /**
     * Needs a status whose headline is "ALL GOOD" and whose issueData is null or empty; without a
     * status the answer is false.
     */
    fun isAllGood(): Boolean {
        if (status == null) {
            return false
        }
        return getStatusTxt() == "ALL GOOD" && status!!.issueData.isNullOrEmpty()
    }

    /**
     * Property form of getStatusTxt(), renamed on the JVM for the same reason as isAllGood.
     */
    val statusTxt: String @JvmName("statusTxtValue") get() = getStatusTxt()

    /**
     * Builds a single headline from the status by priority; "..." when there is no status yet.
     */
    fun getStatusTxt(): String {
        status?.run {
            // Values treated as shut; anything non-empty outside this set counts as open, e.g.
            // "OPEN" for a door or "INTERMEDIATE" for a window, while null and "" count as shut.
            val doorsNotClose = setOf("CLOSED", "INVALID", "SECURED", "LOCKED", "OFF", "", null)
            fun isAbnormal(set: Set<String?>, s: String?): Boolean {
                return !s.isNullOrEmpty() && s !in set
            }

            fun opened(vararg list: String?) = list.any { isAbnormal(doorsNotClose, it) }

            val vehicleState = booleanArrayOf(
                opened(doorDriverFront, doorPassengerFront, doorPassengerRear, doorDriverRear, trunk, hood),
                opened(windowDriverFront, windowPassengerFront, windowPassengerRear, windowDriverRear, rearWindow, sunroof),
                !doorLockState.run {
                    // Unlocked means any value outside this set; null or "" counts as locked.
                    setOf("SECURED", "LOCKED", "CLOSED", "INVALID", "OFF", "", null).contains(this)
                },
                requiredServices.any { it.criticalness != "nonCritical" },
                issueData.isNotEmpty()
            )
            // The first true flag wins: a car with an open door that is also unlocked reports only
            // the door message.
            return when {
                vehicleState[0] -> {
                    "车门未关闭"
                }
                vehicleState[1] -> {
                    "车窗未关闭"
                }
                vehicleState[2] -> {
                    // 车辆未上锁
                    "车辆未上锁"
                }
                vehicleState[3] || vehicleState[4] -> {
                    "需要关注"
                }
                else -> {
                    "ALL GOOD"
                }
            }
        }
        return "..."
    }

    /**
     * Test users get the bundled demo/history.json after a 1 s delay; everyone else passes the
     * token gate and calls remoteHistory with the current VIN, where a null VIN throws inside
     * flatMap and reaches the subscriber as a stream error.
     */
    fun getServiceExecuteHistoryV2(): Observable<List<EventItem>> {
        if (TestUserHelper.isTestUser()) {
            return Observable.timer(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).map {
                MApplication.application!!.assets.open("demo/history.json").use {
                    Gson().fromJson<List<EventItem>>(it.readBytes().toString(Charset.forName("utf-8")), object : TypeToken<List<EventItem>>() {}.type)
                }
            }
        }
        return getPerProcessObservable("").observeOn(Schedulers.io()).flatMap {
            BMWV2Api.service.remoteHistory("Bearer ${UserCenter.getTokenV2()}", UserCenter.vin!!)
        }
    }

    /**
     * Paired with demandsCbsKey: the cached cbs array is only valid for the lastUpdatedAt stored
     * under this key.
     */
    private fun demandsRemoteTimeKey(vin: String) = "__demands_cbs_remote_time_$vin"

    private fun demandsCbsKey(vin: String) = "__demands_cbs_json_$vin"

    /**
     * True only when requiredServices is a JsonArray with at least one element; missing, JSON
     * null, non-array and empty all return false and trigger the demands fallback.
     */
    private fun hasRequiredServices(state: JsonObject?): Boolean {
        return (state?.get("requiredServices") as? JsonArray)?.size()?.let({ it > 0 }) ?: false
    }

    /**
     * Empty string when lastUpdatedAt is absent or JSON null; an empty time disables both cache
     * reads and cache writes.
     */
    private fun getStateRemoteTime(state: JsonObject?): String {
        return state?.get("lastUpdatedAt")?.takeIf { !it.isJsonNull }?.asString ?: ""
    }

    /**
     * A cache hit needs an exact match between the stored time and the state's lastUpdatedAt, so
     * every newer vehicle report forces a fresh demands call. Blank inputs, a missing entry, a
     * time mismatch, unparsable JSON and an empty array all return null.
     */
    private fun loadCachedDemandsCbs(vin: String, remoteTime: String): JsonArray? {
        if (vin.isBlank() || remoteTime.isBlank()) return null
        val cachedTime = ConfigCenter.getString(demandsRemoteTimeKey(vin)) ?: return null
        if (cachedTime != remoteTime) return null
        val cachedRaw = ConfigCenter.getString(demandsCbsKey(vin)) ?: return null
        return try {
            Gson().fromJson<JsonArray>(cachedRaw, JsonArray::class.java)?.takeIf { it.size() > 0 }
        } catch (e: Exception) {
            Log.w(TAG, "demands: 缓存解析失败，忽略旧缓存", e)
            null
        }
    }

    private fun saveDemandsCbs(vin: String, remoteTime: String, cbs: JsonArray) {
        // Nothing is stored for blank keys or an empty array, so a cached entry always holds at
        // least one service.
        if (vin.isBlank() || remoteTime.isBlank() || cbs.size() == 0) return
        ConfigCenter.setString(demandsRemoteTimeKey(vin), remoteTime)
        ConfigCenter.setString(demandsCbsKey(vin), cbs.toString())
    }

    /**
     * Makes sure state.requiredServices is filled where possible, changing the given JsonObject in
     * place. Existing services are kept, then a cache entry for the same lastUpdatedAt is tried,
     * then the demands endpoint. Every path emits the same vehicleState object.
     */
    private fun mergeRequiredServicesFallback(
        vehicleState: JsonObject,
        vin: String,
        authorization: String
    ): Observable<JsonObject> {
        // Without a "state" object there is nothing to merge, and the response passes through
        // unchanged.
        val state = vehicleState.getAsJsonObject("state")
        if (state == null || hasRequiredServices(state)) {
            return Observable.just(vehicleState)
        }

        val remoteTime = getStateRemoteTime(state)
        loadCachedDemandsCbs(vin, remoteTime)?.let { cachedCbs ->
            state.add("requiredServices", cachedCbs)
            return Observable.just(vehicleState)
        }

        // Only a non-empty cbs JsonArray is cached and merged; any other shape leaves
        // requiredServices absent, and getStatusTxt then sees no services.
        return BMWV2Api.service.demands(authorization, vin)
            .map { demandsData ->
                demandsData?.get("cbs")?.let { element ->
                    val cbs = element as? JsonArray
                    if (cbs != null && cbs.size() > 0) {
                        saveDemandsCbs(vin, remoteTime, cbs)
                        state.add("requiredServices", cbs)
                    }
                }
                vehicleState
            }
            .onErrorReturn {
                Log.w(TAG, "demands: 车辆服务兜底接口失败，继续使用车辆状态刷新", it)
                vehicleState
            }
    }

    /** The bundled demo vehicles that the test user sees. */
    fun demoVehicles(): JsonArray = MApplication.application!!.assets.open("demo/vehicles.json").use {
        // Reads and parses the whole asset on the calling thread; a missing or malformed file
        // throws, which inside doRefresh becomes a stream error.
        Gson().fromJson(it.readBytes().toString(Charset.forName("utf-8")), JsonArray::class.java)
    }

    /**
     * Returns (false, message) immediately when offline or logged out, without touching loading.
     * Otherwise REFRESH is marked and the start event posted now, at call time, while the fetch
     * runs only on subscription. Callers must subscribe, because only the completion, error or
     * dispose hooks remove REFRESH. force turns the third argument of vehiclesStatusUpdate's
     * source call into "1".
     */
    fun doRefresh(force: Boolean = false): Observable<Pair<Boolean, String>> {
        Log.d(TAG, "eadrax-vcs/v4/vehicles/state : doRefreshV2")
        if (!NetUtil.isNetworkConnected(MApplication.application!!)) {
            return Observable.just(false to "无网络连接")
        } else if (!UserCenter.isLogin()) {
            return Observable.just(false to "请先登录！")
        }
        refreshDisposable?.isDisposed
        loading.add("REFRESH")
        // checkRefresh's 60 s throttle and the debug list of refresh times read these
        sp.setLong("__do_refresh_time", System.currentTimeMillis())
        // Keeps a newest-first, comma-joined list of refresh times capped at 50: the new stamp is
        // prepended and take(50) drops the oldest. On first use the stored value is null, and
        // orEmpty leaves a one-entry list.
        sp.setString("__refresh_v2_time", (listOf(DateUtil.getNow("MM-dd HH:mm:ss")) + sp.getString("__refresh_v2_time")?.split(",").orEmpty()).take(50).joinToString(","))
        EventBus.getDefault().post(OperationState(0, "REFRESH"))
        MApplication.notifyWidgetsUpdate()
        // Test users skip the network: after 1 s the demo vehicles go through the V2 parser and
        // vehiclesStatusUpdate. The hooks match the real path, except that errors are also
        // reported to ReportCenter.
        if (TestUserHelper.isTestUser()) {
            return Observable.timer(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                    .map { demoVehicles() }
                    .flatMap {
                        // A null parse result becomes an error carrying the raw JSON, so the
                        // doOnError hook below clears REFRESH and posts -1.
                        vehicleStatusV2Parser(it)?.let { vehicleStatus -> Observable.just(VehicleInfo(vehicleStatus)) }
                                ?: Observable.error<VehicleInfo>(Exception("数据异常:$it"))
                    }
                    .map { vehiclesStatusUpdate(it) }
                    .doOnSubscribe {
                        // Keeps the subscription; disposing it runs doOnDispose, which is the only
                        // cleanup for loading when the stream neither completes nor errors.
                        refreshDisposable = it
                    }
                    .doOnDispose {
                        loading.remove("REFRESH")
                    }.doOnComplete {
                        loading.remove("REFRESH")
                        EventBus.getDefault().post(OperationState(1, "REFRESH"))
                        MApplication.notifyWidgetsUpdate()
                    }.doOnError {
                        Log.e(TAG, "uo000: " + it.message, it)
                        it.printStackTrace()
                        loading.remove("REFRESH")
                        EventBus.getDefault().post(OperationState(-1, "REFRESH"))
                        MApplication.notifyWidgetsUpdate()
                        if (it is HttpException) {
                            ReportCenter.up("service.error", "${it.code()}:${it.message()}", it.response()?.toString())
                        }
                        if (it is VehicleManager.V2Exception) {
                            ReportCenter.up("service.error", "${it.code}:${it.message}")
                        }
                    }
        }
        // Real path: on the io scheduler resolve the vehicle model, fetch its state, merge the
        // fallback services, record tire pressures, parse with the V3 parser and apply the result
        // through vehiclesStatusUpdate.
        return Observable.just("REFRESH")
                .observeOn(Schedulers.io())
                .flatMap {
                    // A model saved under "__select_model" takes precedence. Otherwise the vehicle
                    // list is reduced to objects with vin, model, brand and licensePlate, and the
                    // entry whose vin equals UserCenter.vin is chosen, falling back to the first
                    // entry.
                    fun getModelInfo(): Observable<JsonObject?> {
                        val selectModel = sp.getString("__select_model")
                        return if (!TextUtils.isEmpty(selectModel)) {
                            // Parses the stored selection with Gson; malformed JSON throws here
                            // and fails the refresh.
                            Observable.just(Gson().fromJson(selectModel, JsonObject::class.java))
                        } else {
                            var token = UserCenter.getTokenV2()
                            BMWV2Api.service.vehiclesListV5Observable("Bearer $token").map { list ->
                                JsonArray().apply {
                                    list.mappingInfos?.mapNotNull { it.cnData }?.forEach { data ->
                                        add(JsonObject().apply {
                                            addProperty("vin", data.vin)
                                            addProperty("model", data.model)
                                            addProperty("brand", data.brand)
                                            addProperty("licensePlate", data.licensePlate)
                                        })
                                    }
                                }
                            }.map { it ->
                                // 未找到当前车辆时使用列表中的第一辆
                                if (it.isEmpty()) null else (it.firstOrNull { it.asJsonObject?.get("vin")?.asString == UserCenter.vin }
                                        ?: it.firstOrNull())?.asJsonObject
                            }
                        }
                    }
                    getModelInfo()
                }
                .flatMap { vmodel ->
                    var token = UserCenter.getTokenV2()
                    // The VIN comes from the chosen model rather than UserCenter, and it falls
                    // back to "" when absent.
                    val vin = vmodel?.get("vin")?.asString ?: ""
                    val authorization = "Bearer $token"

                    // force is sent as "1", otherwise as an empty string.
                    BMWV2Api.service.vehiclesStatusV2(authorization, vin, if (force) "1" else "")
                            .flatMap { vehicleState ->
                                mergeRequiredServicesFallback(vehicleState, vin, authorization)
                            }
                            .flatMap {
                                // Tire extraction is wrapped so that missing or odd tire data
                                // never fails the refresh. Each missing pressure becomes 0 in
                                // tires, e.g. only frontLeft 230 gives [230, 0, 0, 0] in memory.
                                try {
                                    val jsonObject = it.getAsJsonObject("state")
                                    val tireState = jsonObject?.getAsJsonObject("tireState")
                                    val firstTireState = tireState?.getAsJsonObject("frontLeft")?.getAsJsonObject("status")?.get("currentPressure")?.asInt
                                    val secondTireState = tireState?.getAsJsonObject("frontRight")?.getAsJsonObject("status")?.get("currentPressure")?.asInt
                                    val thirdTireState =
                                            tireState?.getAsJsonObject("rearLeft")?.getAsJsonObject("status")?.get("currentPressure")?.asInt
                                    val fourthTireState =
                                            tireState?.getAsJsonObject("rearRight")?.getAsJsonObject("status")?.get("currentPressure")?.asInt

                                    val tireStr = String.format("%s %s %s %s", firstTireState, secondTireState, thirdTireState, fourthTireState)
                                    Log.d("tireState", tireStr)
                                    tires = arrayOf(firstTireState ?: 0, secondTireState ?: 0, thirdTireState ?: 0, fourthTireState ?: 0)
                                    // Pressures are persisted per VIN only when all four are
                                    // positive, so init never restores a partial set.
                                    if (tires.size == 4 && tires[0] > 0 && tires[1] > 0 && tires[2] > 0 && tires[3] > 0) {
                                        sp.setInt("${vin}_tire_frontLeft", tires[0])
                                        sp.setInt("${vin}_tire_frontRight", tires[1])
                                        sp.setInt("${vin}_tire_rearLeft", tires[2])
                                        sp.setInt("${vin}_tire_rearRight", tires[3])
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                                // vmodel is passed to the parser along with the merged state; a
                                // null result becomes an error carrying the raw JSON.
                                vehicleStatusV3Parser(it, vmodel)?.let { vehicleStatus -> Observable.just(VehicleInfo(vehicleStatus)) }
                                        ?: Observable.error<VehicleInfo>(Exception("数据异常:$it"))
                            }
                            .map { vehiclesStatusUpdate(it) }
                }
                .doOnSubscribe {
                    refreshDisposable = it
                }
                .doOnDispose {
                    loading.remove("REFRESH")
                }.doOnComplete {
                    loading.remove("REFRESH")
                    EventBus.getDefault().post(OperationState(1, "REFRESH"))
                    MApplication.notifyWidgetsUpdate()
                }.doOnError {
                    Log.e(TAG, "uo000: " + it.message, it)
                    it.printStackTrace()
                    loading.remove("REFRESH")
                    EventBus.getDefault().post(OperationState(-1, "REFRESH"))
                    MApplication.notifyWidgetsUpdate()
                }
    }

    /**
     * Synchronized on the object so that concurrent refreshes apply their results one at a time
     * against the same lastStatus. Returns (false, message) only for a missing VIN; a skipped or
     * applied update both return (true, "").
     */
    @Synchronized
    fun vehiclesStatusUpdate(info: VehicleInfo): Pair<Boolean, String> {
        Log.d(TAG, "info: $info")
        if (info.vehicleStatus.vin.isNullOrEmpty()) {
            return false to "操作失败，请尝试刷新登录状态"
        }

        // Drops a report older than the current one for the same VIN. E.g. with current
        // updateTimeMil 1000 and an incoming time converting to 900, nothing changes and the
        // caller still sees success; a different VIN always replaces the status.
        if (status != null && DateUtil.utc2LocalTimeMil(info.vehicleStatus.updateTime) < status!!.updateTimeMil
                && status!!.vin == info.vehicleStatus.vin) {
            Log.e(TAG, "info: 更新时间晚于当前状态，放弃使用")
            return true to ""
        }
        val vehicleStatus = info.vehicleStatus
        // The new status is assigned first, so every check below reads it, while lastStatus comes
        // from the DAO as the previously stored record.
        status = vehicleStatus
        status!!.localUpdateTimeMil = System.currentTimeMillis()
        status!!.localUpdateTime = DateUtil.getNow("yyyy/MM/dd HH:mm:ss")
        // A time already set by the parser is kept; only 0 is replaced by the converted UTC
        // updateTime.
        if (status!!.updateTimeMil == 0L) {
            status!!.updateTimeMil = DateUtil.utc2LocalTimeMil(status!!.updateTime)
        }
        val vehicleStatusDao = getVehicleStatusDao()
        val vin: String = status?.vin ?: ""
        // Null on the first record for this VIN; the trip, door, geofence, fuel and issue checks
        // below all depend on it.
        val lastStatus = vehicleStatusDao.getLast(vin)
        if (lastStatus != null) {

            // 5分钟内里程增加超过5km时上报
            if (status!!.localUpdateTimeMil - lastStatus.localUpdateTimeMil < 1000 * 60 * 5
                    && status!!.mileage - lastStatus.mileage > 5) {
                ReportCenter.up(
                        "service.delay",
                        "time:${status!!.localUpdateTimeMil - lastStatus.localUpdateTimeMil}",
                        "mileage:${status!!.mileage - lastStatus.mileage}",
                        lastStatus.localUpdateTime
                )
            }
        }

        // tripChange is true for the first record of a VIN and whenever the moving flag flips; it
        // later also triggers the fuel checks and an address request.
        status!!.onTrip = getTripStatus(status!!, lastStatus)

        var tripChange = false
        if (lastStatus == null || status!!.onTrip != lastStatus.onTrip) {
            tripChange = true
            if (status!!.onTrip) {
                ReportCenter.up("status.change.move")
            } else {
                ReportCenter.up("status.change.stop")
            }

            LocationHelper.requestAddressSync(status!!)

            if (status!!.onTrip) {
                if (ConfigCenter.getBoolean("_notice_vehicle_move")) {
                    BMWNotificationManager.notice(
                            if (status!!.position != null && status!!.position.shortTxt != null) "行程开始, 车辆当前在[${status!!.position.shortTxt}]附近" else "行程开始"
                    )
                }
            } else {
                if (ConfigCenter.getBoolean("_notice_vehicle_shutdown")) {
                    BMWNotificationManager.notice(
                            if (status!!.position != null && status!!.position.shortTxt != null) "行程结束, 车辆当前在[${status!!.position.shortTxt}]附近" else "行程结束"
                    )
                }
            }
        }

        // Notices an open or unlocked car once its report is over 5 minutes old. Either the same
        // report crossed the 5-minute age since the last fetch, or a new report was already stale
        // on arrival. E.g. report at T, fetched at T+2 min, then at T+6 min, gives one notice; a
        // fetch at T+10 min repeats nothing, because the T+6 record is already stale.
        if (ConfigCenter.getBoolean("_notice_door_state")
                && lastStatus != null
                && status != null
                && (!status!!.isDoorAndWindowClosed() || !status!!.isLocked())
        ) {
            if ((status!!.updateTimeMil == lastStatus.updateTimeMil && lastStatus.localUpdateTimeMil - lastStatus.updateTimeMil <= 1000 * 60 * 5 && status!!.localUpdateTimeMil - status!!.updateTimeMil > 1000 * 60 * 5)
                    || (status!!.updateTimeMil != lastStatus.updateTimeMil && status!!.localUpdateTimeMil - status!!.updateTimeMil > 1000 * 60 * 5)
            ) {
                BMWNotificationManager.notice("车门车窗未关闭或车辆未锁定")
                ReportCenter.up("status.change.doorAndWindowOpen")
            }
        }

        // Geofence checks need a trip, a valid current position and a previous record; an invalid
        // previous position is replaced by the position of the record that getList(1, 1, vin)
        // returns.
        if (status!!.onTrip && lastStatus != null && status!!.position.isValid()) {
            val last = if (lastStatus.position.isValid()) {
                lastStatus.position
            } else {
                val vehicleStatusDao = getVehicleStatusDao()
                val vin: String = status?.vin ?: ""
                val recordList = vehicleStatusDao.getList(1, 1, vin)
                if (recordList != null && recordList.isNotEmpty()) {
                    recordList[0].position
                } else {
                    lastStatus.position
                }
            }
            // Only movement of more than 5 by getDistance is considered; a null distance counts as
            // 0 and skips the checks.
            if (last.isValid() && (status!!.position.getDistance(last) ?: 0.0) > 5) {
                getPoiAndNoticeDaoDao().getAll()?.filter { it.noticeNear || it.noticeLeave }?.forEach {
                    if (it.position != null) {
                        val context = MApplication.application
                        // Uses the status's local HH:mm time, or the current clock when that text
                        // is null or blank.
                        val time = status!!.getLocalTimeTxt("HH:mm")?.takeIf { t -> t.isNotBlank() }
                                ?: DateUtil.getTimeString(System.currentTimeMillis(), "HH:mm")
                        // Leave fires when the previous position was inside distanceLear * 1000
                        // and the current one is outside. E.g. distanceLear 2 gives 2000: previous
                        // 1500 and now 2600 fire. A null distance counts as 0, i.e. inside.
                        if (it.noticeLeave && it.position!!.getDistance(lastStatus.position) ?: 0.0 <= it.distanceLear * 1000 && it.position!!.getDistance(status!!.position) ?: 0.0 > it.distanceLear * 1000) {
                            LocationHelper.requestAddressSync(status!!)
                            // Falls back to an inline text when the application context is null.
                            val body = context?.getString(R.string.geofence_leave_body, time, it.poi?.name.orEmpty(), it.distanceLear.toInt())
                                    ?: "$time" + "车辆离开${it.poi?.name.orEmpty()}${it.distanceLear.toInt()}km范围内"
                            val title = context?.getString(R.string.geofence_alert_title) ?: "车辆围栏提醒"
                            BMWNotificationManager.notice(title, body)
                            ReportCenter.up("status.change.LBS", "leave", "${it.distanceLear}km")
                        }

                        // Enter mirrors leave with distanceNear. E.g. 1 gives 1000: previous 1400
                        // and now 800 fire, and a null distance counts as 0, i.e. inside.
                        if (it.noticeNear && it.position!!.getDistance(lastStatus.position) ?: 0.0 > it.distanceNear * 1000 && it.position!!.getDistance(status!!.position) ?: 0.0 <= it.distanceNear * 1000) {
                            LocationHelper.requestAddressSync(status!!)
                            val body = context?.getString(R.string.geofence_enter_body, time, it.poi?.name.orEmpty(), it.distanceNear.toInt())
                                    ?: "$time" + "车辆进入${it.poi?.name.orEmpty()}${it.distanceNear.toInt()}km范围内"
                            val title = context?.getString(R.string.geofence_alert_title) ?: "车辆围栏提醒"
                            BMWNotificationManager.notice(title, body)
                            ReportCenter.up("status.change.LBS", "near", "${it.distanceNear}km")
                        }
                    }
                }
            }
        }

        // Fuel notices fire only on crossing a threshold, while moving or at a trip change. E.g.
        // 22% to 15% gives the 20% notice, 15% to 12% repeats nothing, and 12% to 8% gives the 10%
        // notice. Range under 50 is checked only at 20% or more. With no previous record the last
        // values count as 0, so nothing fires.
        if ((status!!.onTrip || tripChange) && ConfigCenter.getBoolean("_notice_oil")) {
            if (status!!.fuelPercent < 20 && status!!.fuelPercent >= 10) {
                if ((lastStatus?.fuelPercent ?: 0.0) >= 20) {
                    BMWNotificationManager.notice("车辆油量不足20%，预计行驶${status!!.remainingRangeFuel.toInt()}km")
                    ReportCenter.up("status.change.lessOil", "20%", "${lastStatus?.fuelPercent}%", "${lastStatus?.fuel?.first}${lastStatus?.fuel?.second}")
                }
            } else if (status!!.fuelPercent < 10) {
                if ((lastStatus?.fuelPercent ?: 0.0) >= 10) {
                    BMWNotificationManager.notice("车辆油量不足10%，预计行驶${status!!.remainingRangeFuel.toInt()}km")
                    ReportCenter.up("status.change.lessOil", "10%", "${lastStatus?.fuelPercent}%", "${lastStatus?.fuel?.first}${lastStatus?.fuel?.second}")
                }
            } else if (status!!.remainingRangeFuel < 50 && (lastStatus?.remainingRangeFuel
                            ?: 0.0) >= 50
            ) {
                BMWNotificationManager.notice("车辆行驶里程不够50km，请注意及时加油")
                ReportCenter.up("status.change.lessOil", "50KM", "${lastStatus?.fuelPercent}%", "${lastStatus?.fuel?.first}${lastStatus?.fuel?.second}")
            }
        }


        // remainingFuel rising by more than 5, e.g. 20 to 30, marks a refuel. If the previous
        // record was also marked and stored under 10 minutes ago, its mark is cleared so only the
        // newest record keeps it.
        if (lastStatus != null && status!!.remainingFuel - lastStatus.remainingFuel > 5) {
            status!!.isAddFuel = true
            // 上报加油
            ReportCenter.up("status.change.addOil", "${lastStatus.fuelPercent}%", "${lastStatus.fuel?.first}${lastStatus.fuel?.second}")
            if (lastStatus.isAddFuel && System.currentTimeMillis() - lastStatus.localUpdateTimeMil < 1000 * 60 * 10) {
                lastStatus.isAddFuel = false
                getVehicleStatusDao().update(lastStatus)
            }
        }

        // Confirms a previous refuel mark once the next record is unmarked, using records from 30
        // minutes before the previous record up to it. A remainingFuel spread under 10 (e.g. 30,
        // 32, 35) clears the mark, while a spread like 15 to 40 keeps it. An empty or null list
        // gives 0 - 0 and clears it too.
        if (lastStatus != null && lastStatus.isAddFuel && status != null && !status!!.isAddFuel) {
            val tempList = getVehicleStatusDao().getIntervalListUpdate(lastStatus.localUpdateTimeMil - 1000 * 60 * 30, lastStatus.localUpdateTimeMil + 1, status?.vin
                    ?: "")
            val maxRemain = tempList?.maxOfOrNull { it.remainingFuel } ?: 0.0
            val minRemain = tempList?.minOfOrNull { it.remainingFuel } ?: 0.0
            if (maxRemain - minRemain < 10) {
                lastStatus.isAddFuel = false
                getVehicleStatusDao().update(lastStatus)
            }
        }

        // Fires only when issues appear on a car that is closed and locked and had none before;
        // the issue texts are joined with the ideographic full stop removed.
        if (lastStatus != null && lastStatus.issueData.isEmpty() && status!!.isDoorAndWindowClosed() && status!!.isLocked() && ConfigCenter.getBoolean("_notice_vehicle_state_error") && status!!.issueData.isNotEmpty()) {
            var s = ""
            status!!.issueData.forEach {
                s += it.replace("。", "")
            }
            BMWNotificationManager.notice("车辆状态异常:[$s]")
            ReportCenter.up("status.change.issue", s)
        }

        // 与上一条记录为同一次上报时，沿用上一条的记录和位置
        if (lastStatus != null && status!!.updateTime == lastStatus.updateTime && status!!.updateReason == lastStatus.updateReason && status!!.isAddFuel == lastStatus.isAddFuel) {
            // The stored row's id and already-resolved position are kept, so the row is
            // overwritten in place and status still refers to vehicleStatus.
            vehicleStatus.mID = lastStatus.mID
            vehicleStatus.position = lastStatus.position
            getVehicleStatusDao().update(vehicleStatus)
        } else {
            getVehicleStatusDao().insert(vehicleStatus)
            // Reloading after insert gives status the stored copy, with its generated id, which is
            // then cached and later compared.
            status = getVehicleStatusDao().getLast(status?.vin ?: "")
        }

        // Addresses are refreshed when parked, at a trip change or on a refuel; updates in the
        // middle of a trip skip the lookup.
        if (!vehicleStatus.onTrip || tripChange || vehicleStatus.isAddFuel) {
            LocationHelper.requestAddressSync(vehicleStatus)
        }

        // Written last so that init restores exactly the status that was accepted and stored.
        cacheHelper.saveDataToCache(status)
        // Climate and charging states are reported only when non-empty and different from the
        // previous record.
        if (status?.climateControl != null && status?.climateControl!!.isNotEmpty() && status?.climateControl != lastStatus?.climateControl) {
            ReportCenter.up("climateControl", status?.climateControl)
        }

        if (status?.chargingState != null && status?.chargingState!!.isNotEmpty() && status?.chargingState != lastStatus?.chargingState) {
            ReportCenter.up("chargingState", status?.chargingState)
        }
        return true to ""
    }

    /**
     * Decides moving or stopped. A report at most 6 minutes old by wall clock with reason
     * VEHICLE_MOVING or VEHICLE_SHUTDOWN decides directly. A report that was already 6 minutes old
     * when fetched means stopped. Otherwise up to 10 recent records are examined, and without a
     * decision the previous flag stands.
     */
    private fun getTripStatus(status: VehicleStatus, lastStatus: VehicleStatus?): Boolean {
        val recordList: List<VehicleStatus>?
        if (System.currentTimeMillis() - status.updateTimeMil <= confirmTime) {
            if (status.updateReason == "VEHICLE_MOVING") {
                return true
            }
            if (status.updateReason == "VEHICLE_SHUTDOWN") {
                return false
            }
        }
        if (status.localUpdateTimeMil - status.updateTimeMil >= confirmTime) {
            return false
        }
        val vehicleStatusDao = getVehicleStatusDao()
        // Reads the object's status, which vehiclesStatusUpdate has already set to the new report,
        // so the records belong to its VIN.
        val vin: String = this.status?.vin ?: ""
        recordList = vehicleStatusDao.getList(0, 10, vin)
        // When already moving and the report is over 3 minutes old, the records are scanned in
        // order. A record within 20 of the current position (a null distance counts as 1000), with
        // mileage gain at most 1 and a report under 30 minutes old, means stopped if it is itself
        // 6 minutes old. The first record failing the test ends the scan via return@run.
        if (lastStatus?.onTrip == true) {
            if (System.currentTimeMillis() - status.updateTimeMil > 1000 * 60 * 3) {
                run {
                    recordList?.forEach {
                        if (it!!.position.getDistance(status.position) ?: 1000.0 < 20
                                && status.mileage - it.mileage <= 1
                                && status.updateTimeMil >= System.currentTimeMillis() - 1000 * 60 * 30) {
                            if (System.currentTimeMillis() - it.updateTimeMil >= confirmTime) {
                                return false
                            }
                        } else {
                            return@run
                        }
                    }
                }
            }

        } else {
            // When not moving, only the first record decides, because the lambda returns on it. If
            // that record is under 15 minutes old the car counts as moving when it moved more than
            // 20 or gained mileage, e.g. mileage 1000 to 1002. An older record gives false, and an
            // empty or null list falls through.
            recordList?.forEach {
                return if (System.currentTimeMillis() - it.localUpdateTimeMil <= 1000 * 60 * 15) {
                    it.position.getDistance(status.position) ?: 0.0 > 20 || status.mileage - it.mileage > 0
                } else {
                    false
                }
            }
        }
        // No rule decided, so the previous flag is kept; there is no previous record on a VIN's
        // first update, which gives false.
        return lastStatus?.onTrip ?: false
    }

    /**
     * Thrown when a command response carries a code; the doOnError hooks report it as
     * "code:message".
     */
    class V2Exception(var code: Int?, var msg: String?) : Exception(msg)


    /**
     * Adds a login check on top of doOperationV2, which itself only checks the network.
     */
    fun doOperation(op: String, action: String? = null): Observable<Pair<Boolean, String>> {
        return if (!NetUtil.isNetworkConnected(MApplication.application!!)) {
            Observable.just(false to "无网络连接")
        } else if (!UserCenter.isLogin()) {
            Observable.just(false to "请先登录！")
        } else {
            Log.d(TAG, "doOperation: $op")
            doOperationV2(op, action)
        }
    }

    @SuppressLint("CheckResult")
    fun climateTimer(hour: Int, minute: Int, action: String, onAccepted: (() -> Unit)? = null): Observable<Pair<Boolean, String>> {
        val timer = ClimateTimer(
                false,
                if (action == "DEACTIVATE") "DEACTIVATE" else "ACTIVATE",
                arrayListOf(),
                DepartureTime(hour, minute)
        )
        val weeklyTimers = status?.getClimateTimers()?.filter { it.isWeeklyTimer } ?: emptyList()
        return climateTimer(buildClimateTimerRequest(timer, weeklyTimers), onAccepted)
    }

    @SuppressLint("CheckResult")
    fun climateTimer(request: ClimateTimerRequest, onAccepted: (() -> Unit)? = null): Observable<Pair<Boolean, String>> {
        return if (!NetUtil.isNetworkConnected(MApplication.application!!)) {
            Observable.just(false to "无网络连接")
        } else {
            Log.d(TAG, "climateTimer: CLIMATE_NOW")
            val command = "CLIMATE_NOW"
            val vin = UserCenter.vin
            val token = UserCenter.getTokenV2()
            // Returns before loading is touched, so no cleanup hook is needed for this case.
            if (vin.isNullOrEmpty() || token.isNullOrEmpty()) {
                return Observable.just(false to "未获取到车辆信息")
            }

            if (loading.contains(command)) {
                Observable.just(false to "当前操作正在执行,请稍后")
            } else {
                loading.add(command)
                if (command == "VEHICLE_FINDER") {
                    loading.add("REFRESH")
                }
                EventBus.getDefault().post(OperationState(0, command))
                MApplication.notifyWidgetsUpdate()
                getPerProcessObservable(command)
                        .observeOn(Schedulers.io())
                        .flatMap {
                            // The body is the request's own JSON; auth is reused for every status
                            // poll below.
                            val bodyJson = request.toJson().toRequestBody("application/json".toMediaType())
                            val auth = "Bearer $token"
                            val headers = buildClimateTimerHeaders(vin, token)
                            BMWV2Api.service.climateTimerV4(headers, bodyJson).flatMap { info ->
                                Log.d(TAG, "climateTimer: send:$info")

                                // A non-null code means the request was rejected; the V2Exception
                                // goes to doOnError, which clears loading and reports it.
                                if (info.code != null) {
                                    throw V2Exception(info.code, info.message)
                                }

                                if (info.eventId.isNullOrEmpty()) {
                                    throw Exception("指令可能发送出错")
                                } else {
                                    // 2秒轮询
                                    val eventId = info.eventId!!
                                    // onAccepted runs on the main thread as soon as the command
                                    // has an eventId, before its final status is known.
                                    AndroidSchedulers.mainThread().scheduleDirect { onAccepted?.invoke() }
                                    // Polling: each onNext on the ReplaySubject starts a timer for
                                    // what remains of 2 s since the last timer fired, then one
                                    // status request. Polls therefore begin about every 2 s when
                                    // requests take under 2 s. count++ < 25 keeps polling through
                                    // 25 PENDING replies, so the 26th PENDING, about 52 s in, is
                                    // emitted as the result.
                                    var count = 0L
                                    var repeat = ReplaySubject.create<Long>()
                                    var fetchTime = System.currentTimeMillis()
                                    var mDisposable: Disposable? = null
                                    repeat.onNext(System.currentTimeMillis())
                                    return@flatMap repeat.subscribeOn(Schedulers.computation()).flatMap {
                                        Observable.timer(fetchTime + 2000 - System.currentTimeMillis(), TimeUnit.MILLISECONDS).map {
                                            fetchTime = System.currentTimeMillis()
                                        }
                                    }.flatMap {
                                        // Disposes the previous status request's subscription
                                        // before keeping the new one, so at most one request stays
                                        // tracked.
                                        BMWV2Api.service.serviceExecutionStatus(auth, eventId).doOnSubscribe {
                                            mDisposable?.run {
                                                if (!isDisposed) {
                                                    dispose()
                                                }
                                            }
                                            mDisposable = it
                                        }
                                    }.filter {
                                        Log.d(TAG, "climateTimer: count $count 轮询操作结果：$it")
                                        val result = if ("PENDING" == it.eventStatus && count++ < 25) {
                                            false
                                        } else {
                                            true
                                        }
                                        Log.d(TAG, "climateTimer: count $count result：${result}")

                                        // Completing the subject stops further timers; otherwise
                                        // the next poll is scheduled.
                                        if (result) {
                                            repeat.onComplete()
                                        } else {
                                            repeat.onNext(System.currentTimeMillis())
                                        }
                                        return@filter result
                                    }.firstOrError().flatMapObservable {
                                        return@flatMapObservable Observable.just(it)
                                    }

                                }
                            }
                        }
                        .map {
                            // INITIATED, EXECUTED and DELIVERED count as success; a PENDING here
                            // means polling gave up, and the message points the user to the
                            // operation history.
                            when (it.eventStatus) {
                                "INITIATED", "EXECUTED", "DELIVERED" -> {
                                    true to ""
                                }
                                "PENDING" -> {
                                    false to "未获取操作状态,可在操作记录中查看结果"
                                }
                                "ERROR", "NOT_EXECUTED" -> {
                                    false to "操作未执行"
                                }
                                "TIMED_OUT" -> {
                                    false to "响应超时"
                                }
                                "UNKNOW" -> {
                                    false to "操作状态未知"
                                }
                                else -> {
                                    false to "操作状态未知"
                                }
                            }
                        }
                        .flatMap {
                            // Emits the command's own result once doRefresh emits, ignoring the
                            // refresh's pair; a refresh error fails the whole command stream.
                            doRefresh().map { _ ->
                                it
                            }
                        }.let {
                            // For test users the whole chain is replaced by a 1 s sleep and a
                            // success, with onAccepted called on the subscribing thread; the hooks
                            // below still clear loading.
                            if (TestUserHelper.isTestUser()) {
                                Observable.create<Pair<Boolean, String>> {
                                    Thread.sleep(1000)
                                    onAccepted?.invoke()
                                    it.onNext(true to "")
                                    it.onComplete()
                                }
                            } else {
                                return@let it
                            }
                        }
                        .doOnComplete {
                            loading.remove(command)
                            EventBus.getDefault().post(OperationState(1, command))
                            MApplication.notifyWidgetsUpdate()
                            ReportCenter.up("climateTimer.success", command)
                        }
                        .doOnError {
                            loading.remove(command)
                            EventBus.getDefault().post(OperationState(-1, command))
                            MApplication.notifyWidgetsUpdate()
                            if (it is HttpException) {
                                ReportCenter.up("climateTimer.error", command, "${it.code()}:${it.message()}", it.response()?.toString())
                            }
                            if (it is VehicleManager.V2Exception) {
                                ReportCenter.up("climateTimer.error", command, "${it.code}:${it.message}")
                            }
                        }
            }
        }
    }

    /**
     * A new correlation id fills both correlation headers and a separate session id is generated
     * on every call; the VIN and bearer token are added per request.
     */
    private fun buildClimateTimerHeaders(vin: String, token: String): Map<String, String> {
        val correlationId = UUID.randomUUID().toString()
        val sessionId = UUID.randomUUID().toString()
        return hashMapOf(
                "user-agent" to "Dart/3.3 (dart:io)",
                "x-user-agent" to "android(29);bmw;5.1.0(40054);cn",
                "x-identity-provider" to "gcdm",
                "x-raw-locale" to "zh-CN",
                "bmw-units-preferences" to "d=KM;v=L;p=B;ec=KWH100KM;fc=L100KM;em=GKM;",
                "accept-language" to "zh-CN",
                "bmw-is-demo-mode-active" to "false",
                "24-hour-format" to "false",
                "x-correlation-id" to correlationId,
                "bmw-correlation-id" to correlationId,
                "bmw-session-id" to sessionId,
                "bmw-vin" to vin,
                "Content-Type" to "application/json; charset=utf-8",
                "authorization" to "Bearer $token"
        )
    }

    /**
     * The command name becomes the path segment, lower-cased with underscores turned into hyphens,
     * e.g. "VEHICLE_FINDER" to "vehicle-finder". The sending, the polling with its 26-reply limit
     * and the result mapping match climateTimer; in addition, the final status is stored in
     * operationEventDao.
     */
    fun doOperationV2(op: String, action: String? = null): Observable<Pair<Boolean, String>> {
        return if (!NetUtil.isNetworkConnected(MApplication.application!!)) {
            Observable.just(false to "无网络连接")
        } else {
            Log.d(TAG, "doOperation: $op")
            val command = op
            // A command already in loading is refused, so the same command cannot run twice at
            // once.
            if (loading.contains(command)) {
                Observable.just(false to "当前操作正在执行,请稍后")
            } else {
                loading.add(command)
                // VEHICLE_FINDER also sets REFRESH, so the UI shows a refresh in progress while
                // the command runs; the completion and error hooks below clear it again.
                if (command == "VEHICLE_FINDER") {
                    loading.add("REFRESH")
                }
                EventBus.getDefault().post(OperationState(0, command))
                MApplication.notifyWidgetsUpdate()
                getPerProcessObservable(command)
                        .observeOn(Schedulers.io())
                        .flatMap {
                            val token = UserCenter.getTokenV2()
                            BMWV2Api.service.remoteCommands(
                                    "Bearer $token",
                                    UserCenter.vin!!,
                                    op.toLowerCase().replace("_", "-"),
                                    action
                            ).flatMap { info ->
                                Log.d(TAG, "doOperation: send:$info")

                                if (info.code != null) {
                                    throw V2Exception(info.code, info.message)
                                }

                                if (info.eventId.isNullOrEmpty()) {
                                    throw Exception("指令可能发送出错")
                                } else {
                                    // 2秒轮询
                                    val eventId = info.eventId!!
                                    // Same 2-second polling state as in climateTimer, kept per
                                    // call so concurrent commands do not share counters.
                                    var count = 0L
                                    var repeat = ReplaySubject.create<Long>()
                                    var fetchTime = System.currentTimeMillis()
                                    var mDisposable: Disposable? = null
                                    repeat.onNext(System.currentTimeMillis())
                                    return@flatMap repeat.subscribeOn(Schedulers.computation()).flatMap {
                                        Observable.timer(fetchTime + 2000 - System.currentTimeMillis(), TimeUnit.MILLISECONDS).map {
                                            fetchTime = System.currentTimeMillis()
                                        }
                                    }.flatMap {
                                        BMWV2Api.service.serviceExecutionStatus("Bearer $token", eventId).doOnSubscribe {
                                            mDisposable?.run {
                                                if (!isDisposed) {
                                                    dispose()
                                                }
                                            }
                                            mDisposable = it
                                        }
                                    }.filter {
                                        Log.d(TAG, "doOperation: count $count 轮询操作结果：$it")
                                        val result = if ("PENDING" == it.eventStatus && count++ < 25) {
                                            false
                                        } else {
                                            true
                                        }
                                        Log.d(TAG, "doOperation: count $count result：${result}")

                                        if (result) {
                                            repeat.onComplete()
                                        } else {
                                            repeat.onNext(System.currentTimeMillis())
                                        }
                                        return@filter result
                                    }.firstOrError().flatMapObservable {
                                        // kept for the old home screen's operations card
                                        operationEventDao.insert(OperationEvent(System.currentTimeMillis(), System.currentTimeMillis(), ExecutionStatus(eventId, command, it.eventStatus ?: "UNKNOW")))
                                        return@flatMapObservable Observable.just(it)
                                    }

                                }
                            }
                        }
                        .map {
                            // Same status-to-message mapping as climateTimer; PENDING means
                            // polling gave up after 25 pending replies.
                            when (it.eventStatus) {
                                "INITIATED", "EXECUTED", "DELIVERED" -> {
                                    true to ""
                                }
                                "PENDING" -> {
                                    false to "未获取操作状态,可在操作记录中查看结果"
                                }
                                "ERROR", "NOT_EXECUTED" -> {
                                    false to "操作未执行"
                                }
                                "TIMED_OUT" -> {
                                    false to "响应超时"
                                }
                                "UNKNOW" -> {
                                    false to "操作状态未知"
                                }
                                else -> {
                                    false to "操作状态未知"
                                }
                            }
                        }
                        .flatMap {
                            // Emits the command result after doRefresh; that refresh adds and
                            // removes REFRESH by itself.
                            doRefresh().map { _ ->
                                it
                            }
                        }.let {
                            // Test users get a success after a 1 s sleep without any request being
                            // made.
                            if (TestUserHelper.isTestUser()) {
                                Observable.create<Pair<Boolean, String>> {
                                    Thread.sleep(1000)
                                    it.onNext(true to "")
                                    it.onComplete()
                                }
                            } else {
                                return@let it
                            }
                        }
                        .doOnComplete {
                            // Also removes the REFRESH key that VEHICLE_FINDER added at the start.
                            loading.remove(command)
                            if (command == "VEHICLE_FINDER") {
                                loading.remove("REFRESH")
                            }
                            EventBus.getDefault().post(OperationState(1, command))
                            MApplication.notifyWidgetsUpdate()
                            ReportCenter.up("operationV2.success", op)
                        }
                        .doOnError {
                            loading.remove(command)
                            if (command == "VEHICLE_FINDER") {
                                loading.remove("REFRESH")
                            }
                            EventBus.getDefault().post(OperationState(-1, command))
                            MApplication.notifyWidgetsUpdate()
                            if (it is HttpException) {
                                ReportCenter.up("operationV2.error", op, "${it.code()}:${it.message()}", it.response()?.toString())
                            }
                            if (it is VehicleManager.V2Exception) {
                                ReportCenter.up("operationV2.error", op, "${it.code}:${it.message}")
                            }
                        }
            }
        }

    }

    // 转义后嵌入JSON字符串值中
    private fun jsonText(value: String?): String {
        // JsonPrimitive.toString yields a quoted, escaped JSON string, and the outer quotes are
        // cut off. E.g. a"b becomes a\"b; a null value becomes the text null.
        val quoted = JsonPrimitive(value.toString()).toString()
        return quoted.substring(1, quoted.length - 1)
    }

    /**
     * Only the VIN, name, address parts and coordinates vary; latitude and longitude are inserted
     * as raw Double text, and every string field goes through jsonText so quotes in names cannot
     * break the JSON.
     */
    private fun buildSendToCarBody(lat: Double, lon: Double, detail: LocationDetail): String {
        // 构建请求体JSON内容
        return """{"vin":"${jsonText(UserCenter.vin)}","market":null,"location":{"name":"${jsonText(detail.name)}","providerId":null,"provider":null,"providerPoiId":"dropped-pin","baseCategoryId":null,"vehicleCategoryId":null,"entryPoints":[],"coordinates":{"latitude":$lat,"longitude":$lon},"address":"${jsonText(detail.address?.formatted)}","formattedAddress":"${jsonText(detail.address?.formatted)}","type":null,"sourceType":null,"phoneNumber":null,"locationAddress":{"street":"${jsonText(detail.address?.street)}","houseNumber":"${jsonText(detail.address?.houseNumber)}","postalCode":null,"city":"${jsonText(detail.address?.city)}","country":null,"countryCode":"${jsonText(detail.address?.countryCode)}","region":null,"regionCode":null,"settlement":null,"chome":null,"banchi":null,"go":null,"district":null}}}"""
    }

    @SuppressLint("CheckResult")
    fun sendPoiV2(lat: Double, lon: Double): Observable<Boolean> {
        if (!NetUtil.isNetworkConnected(MApplication.application!!)) {
            return Observable.just(false)
        } else if (!UserCenter.isLogin()) {
            return Observable.just(false)
        } else {
            // The empty string serves only as the value passed through the token gate.
            val command = ""

            return getPerProcessObservable(command)
                    .observeOn(Schedulers.io())
                    .flatMap {
                        val token = UserCenter.getTokenV2()
                        BMWV2Api.service.destinationsDetails(
                                "Bearer $token",
                                lat.toString(),
                                lon.toString()
                        )
                    }
                    .map { buildSendToCarBody(lat, lon, it) }
                    .let {
                        if (TestUserHelper.isTestUser()) {
                            Observable.create<Boolean> {
                                Thread.sleep(1000)
                                it.onNext(true)
                                it.onComplete()
                            }.observeOn(Schedulers.io())
                        } else {
                            return@let it.flatMap {
                                val token = UserCenter.getTokenV2()
                                BMWV2Api.service.sendToCar(
                                        "Bearer $token",
                                        it.toRequestBody("application/json".toMediaType())
                                ).map { it.isSuccessful }
                            }.doOnError {
                                it.printStackTrace()
                            }
                        }
                    }
        }
    }

    /**
     * The loading dialog appears only for an Activity context. Results arrive on the main thread:
     * true shows a toast, while false or an error shows a warning, and every terminal callback
     * dismisses the dialog.
     */
    private fun sendPoiWithFeedback(context: Context, displayName: String, observable: Observable<Boolean>) {
        // 弹框等待
        val loadView = if (context is Activity) {
            showLoading(context)
        } else null

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Boolean> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: Boolean) {
                        loadView?.dismiss()
                        if (t) {
                            Toast.makeText(context, "已发送[$displayName]到车辆", Toast.LENGTH_SHORT).show()
                        } else {
                            showWarning(context, "发送[$displayName]失败，请重试")
                        }
                    }

                    override fun onError(e: Throwable) {
                        loadView?.dismiss()
                        showWarning(context, "发送[$displayName]失败，请重试")
                    }

                    override fun onComplete() {
                        loadView?.dismiss()
                    }
                })
    }

    fun sendPoi(context: Context, destination: Destination) {
        // A blank destination name is shown as the generic location label.
        val displayName = destination.name.takeIf { it.isNotBlank() } ?: "位置"
        sendPoiWithFeedback(context, displayName, sendPoiV2(destination.location.latitude, destination.location.longitude))
    }

    fun sendPoi(context: Context, latitude: Double, longitude: Double, displayName: String = "位置") {
        sendPoiWithFeedback(context, displayName, sendPoiV2(latitude, longitude))
    }

    /**
     * Expects exactly two comma-separated numbers; another count warns both on screen and through
     * MsgCenter, and non-numeric parts throw NumberFormatException on the calling thread.
     */
    fun sendPoi(context: Context, location: String) {
        val ss = location.split(",")
        if (ss.size != 2) {
            showWarning(context, "地址信息有误，请重试")
            MsgCenter.sendWarn("地址信息有误，请重试")
            return
        }
        val lat = ss[0].toDouble()
        val lon = ss[1].toDouble()
        sendPoiWithFeedback(context, "位置", sendPoiV2(lon, lat))
    }

    // 没有地址贼只能推送坐标
    fun sendPoi(context: Context, poi: Poi?) {
        TestUserHelper.isTestUser()
        // The location string only has to split into two parts; the coordinates themselves come
        // from poi.lat() and poi.lon(). A null poi, a null location or a wrong count falls through
        // to the warning.
        poi?.location?.split(",")?.apply {
            if (size == 2) {
                val lat = poi.lat()
                val lon = poi.lon()
                val title = poi.name

                sendPoiWithFeedback(context, title ?: "位置", sendPoiV2(lat, lon))
                return
            }
        }
        showWarning(context, "地址信息有误，请重试")
        MsgCenter.sendWarn("地址信息有误，请重试")
    }
}
