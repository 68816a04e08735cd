/*
 * Holds one snapshot of a vehicle's state (locks, doors, windows, fuel, battery, position, service
 * items) and builds it from one of two JSON layouts. vehicleStatusV2Parser and
 * vehicleStatusV3Parser read a Gson JsonObject into plain fields and keep the source JSON as text
 * in v2Json or v3Json. The getters issueData, requiredServices and cbsData parse that stored text
 * again on first read and cache the result in the instance. They only find data after a parser, or
 * a caller, has set one of those strings. Other getters derive display values from the plain
 * fields: lock and closed flags, update-time text, fuel amount and consumption per 100 km.
 */
package com.torvatec.app.bundle.model.bean

import android.text.TextUtils
import android.util.Log
import com.base.framework.util.LogUtils
import com.torvatec.app.bundle.UserCenter
import com.torvatec.app.bundle.util.DateUtil
import com.tencent.bugly.crashreport.CrashReport
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.io.Serializable
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.TimeZone

/**
 * Serializable, so the cached lists and the stored JSON strings are carried along with the plain
 * fields when an instance is serialized.
 */
class VehicleStatus : Serializable {
    /**
     * V2 fills this from properties.fuelPercentage.value and V3 from
     * combustionFuelLevel.remainingFuelPercent; getFuel and getEnergyPer100KM fall back to it only
     * when remainingFuel is 0 or less.
     */
    var fuelPercent = 0.0
    /**
     * The V3 parser sets this from the same state.range value it uses for remainingRangeFuel, so
     * for V3 data the two ranges are equal.
     */
    var remainingRangeElectric:Double? = 0.0    // 电车电量续航
    var remainingRangeElectricMls:Double? = 0.0    // 电车电量续航miles
    var maxRangeElectric:Double? = 0.0    // 电车最大续航能力
    var maxRangeElectricMls:Double? = 0.0    // 电车最大续航能力miles
    /**
     * Any value above 0 makes getEnergyPer100KM take its electric branch and ignore the fuel
     * fields.
     */
    var chargingLevelHv:Double? = 0.0    // 电车电量%
    var sunroof:String = ""    // 天窗
    var trunk:String = ""    // 后备箱
    var updateReason:String = ""
    var updateTime:String = ""
    /**
     * Both parsers derive this from updateTime through DateUtil.utc2LocalTimeMilV2; updateTimeTxt
     * uses it whenever it is above 0.
     */
    var updateTimeMil:Long = 0    // 时间戳
    var vehicleCountry:String = ""    // 车辆国家
    var vin:String = ""    // 车辆VIN号
    var rearWindow:String = ""   // Rear window
    var windowDriverFront:String = ""
    var windowDriverRear:String = ""
    var windowPassengerFront:String = ""
    var windowPassengerRear:String = ""
    var remainingFuel = 0.0
    var remainingRangeFuel = 0.0
    var remainingRangeFuelMls = 0.0
    var mileage = 0.0
    var climateControl: String? = null
    var DCS_CCH_Activation: String = ""
    var DCS_CCH_Ongoing = false
    var doorDriverFront:String = ""
    var doorDriverRear:String = ""
    /**
     * V2 stores only "LOCKED" or "UNLOCKED"; V3 copies combinedSecurityState as given, or
     * "UNLOCKED" when it is missing. isLocked and isDoorAndWindowClosed compare this string
     * against fixed values.
     */
    var doorLockState:String = ""
    var doorPassengerFront:String = ""
    var doorPassengerRear:String = ""
    var inMotion = false  //行驶中
    var onTrip = false
    var finderCarMil = 0L

    var hood:String = ""
    var internalDataTimeUTC:String = ""
    var checkControlMessages: List<Any> = ArrayList()
    /**
     * Both parsers below set this to true; whether v2Json or v3Json is non-null is what shows the
     * source layout.
     */
    var isV2 = false
    /**
     * Null means the issues have not been parsed yet. After the first getIssueData call it holds a
     * list, possibly empty, and is never rebuilt, so an early call made before the JSON is set
     * caches an empty list.
     */
    private var issues: ArrayList<String>? = null
    /**
     * The JvmName rename keeps this getter from clashing on the JVM with the explicit
     * getIssueData() function below.
     */
    val issueData: ArrayList<String> @JvmName("issueDataValue") get() = getIssueData()

    /**
     * The V3 JSON takes priority and gives the name of each entry in state.checkControlMessages.
     * Only when v3Json is empty does the V2 JSON give the title of every value in the
     * status.issues object. Example: V2 issues {"a":{"title":"X"},"b":{}} yield ["X"].
     */
    fun getIssueData(): ArrayList<String> {
        if (issues == null) {
            issues = ArrayList<String>()

            // Any parse error, such as malformed JSON or a name that is an object and cannot be
            // read as a string, ends parsing. Entries added before the error stay in the cached
            // list.
            try {
                // V3解析
                if (!TextUtils.isEmpty(this.v3Json)) {
                    // Gson returns null for a document that is the JSON literal null, so every
                    // following step uses safe calls.
                    val jsonRootElement = Gson().fromJson(this.v3Json, JsonObject::class.java)
                    (jsonRootElement?.get("state") as? JsonObject)?.let { stateObject ->
                        (stateObject.get("checkControlMessages") as? JsonArray)?.let { checkControlMessagesArray ->
                            for (checkControlMessage in checkControlMessagesArray) {
                                // Entries that are not objects, or that have no name or a JSON
                                // null name, become "" and are dropped by the check below.
                                val state = (checkControlMessage as? JsonObject)?.get("name")
                                    ?.takeIf { !it.isJsonNull }?.asString ?: ""
                                if (!TextUtils.isEmpty(state)) {
                                    issues?.add(state)
                                }
                            }
                        }
                    }
                } else if (!TextUtils.isEmpty(this.v2Json)) {
                    // V2解析
                    val jsonRootElement = Gson().fromJson(this.v2Json, JsonObject::class.java)
                    // status and status.issues must both be JSON objects, with issues keyed by id.
                    // An array or any other shape yields no issues and no error.
                    val issuesObject = jsonRootElement?.get("status")
                        ?.let { statusElement ->
                            statusElement.takeIf { it.isJsonObject }?.asJsonObject?.get("issues")
                                ?.takeIf { it.isJsonObject }?.asJsonObject
                        }
                    issuesObject?.let { issuesRoot ->
                        issuesRoot.keySet()?.forEach { key ->
                            val title = issuesRoot.get(key)
                                ?.takeIf { it.isJsonObject }?.asJsonObject?.get("title")
                                ?.takeIf { !it.isJsonNull }?.asString
                            // Values that are not objects, or that have no title or a null title,
                            // are skipped.
                            title?.let { vTitle ->
                                issues?.add(vTitle)
                            }
                        }
                    }
                }
            } catch (ex: Exception) {
                Log.w("VehicleStatus", "检查控制异常解析失败，按无异常处理", ex)
            }
        }
        // issues was assigned above, so the elvis fallback only satisfies the nullable type.
        return issues?: ArrayList<String>()
    }

    /**
     * The backing field doubles as the cache. Parsing runs only while the list is empty, so when
     * nothing matches it is tried again on every read. Assigning a non-empty list bypasses parsing
     * entirely.
     */
    var requiredServices:ArrayList<RequiredService> = ArrayList<RequiredService>()
        get() {
            if (field.size == 0) {
                try {
                    // V3解析
                    if (!TextUtils.isEmpty(this.v3Json)) {
                        // This call has no null check on the parse result; a null document throws
                        // and lands in the catch below.
                        val jsonRootElement = Gson().fromJson<JsonObject>(this.v3Json, JsonObject::class.java)
                        jsonRootElement.getAsJsonObject("state")?.let { stateArr ->
                            stateArr.getAsJsonArray("requiredServices")?.let { requiredServicesArr ->
                                for (requiredServices in requiredServicesArr) {
                                    // The cast throws for an entry that is not an object. That
                                    // stops the loop, and services added before it stay in the
                                    // list.
                                    var requiredId = (requiredServices as JsonObject).get("type")?.takeIf { !it.isJsonNull }?.asString ?: ""

                                    val requiredDescription = requiredServices.get("description")?.takeIf { !it.isJsonNull }?.asString ?: ""
                                    var requiredTitle = requiredDescription
                                    var status =  requiredServices.get("status")?.takeIf { !it.isJsonNull }?.asString ?: ""
                                    // The level is criticalness, or "nonCritical" when
                                    // criticalness is missing, null or blank. Any status other
                                    // than "OK" replaces it: status "X" gives level "X", and a
                                    // missing status gives level "".
                                    var level =  requiredServices.get("criticalness")?.takeIf { !it.isJsonNull }?.asString?.takeIf { it.isNotBlank() } ?: "nonCritical"
                                    if (status != "OK") {
                                        level = status
                                    }
                                    var mileage = requiredServices.get("mileage")?.takeIf { !it.isJsonNull }?.asInt ?: 0
                                    var dateTime = requiredServices.get("dateTime")?.takeIf { !it.isJsonNull }?.asString ?: ""
                                    // A non-blank dateTime is converted by DateUtil and formatted
                                    // as year and month with Chinese unit characters in the
                                    // device's default time zone.
                                    var dateStr = if (dateTime.isNotBlank()){
                                        val util_time = DateUtil.utc2LocalTimeMilV2S(dateTime)
                                        val sdf = SimpleDateFormat("yyyy年MM月")
                                        sdf.setTimeZone(TimeZone.getDefault())
                                        sdf.format(util_time)
                                    } else {
                                        ""
                                    }
                                    // Only an "OK" item gets a computed expiry title: date and
                                    // mileage gives "<date>或<mileage> km后过期", a date alone gives
                                    // "<date>后过期", and mileage alone gives "<mileage> km后过期".
                                    // Example: mileage 15000 with no date gives "15000 km后过期".
                                    // With neither, or with any other status, the title stays the
                                    // description.
                                    if (status == "OK") {
                                        if (dateStr.isNotBlank() && mileage > 0){
                                            requiredTitle = "${dateStr}或$mileage km后过期"
                                        } else if(dateStr.isNotBlank()) {
                                            requiredTitle = "${dateStr}后过期"
                                        } else if(mileage > 0) {
                                            requiredTitle = "$mileage km后过期"
                                        }
                                    }

                                    var requiredService:RequiredService? = null
                                    // Only these five type values produce a service, each with a
                                    // fixed id, a Chinese name and a fixed number. That number
                                    // goes in the constructor slot that the V2 branch fills from
                                    // iconId. Any other type is dropped.
                                    when (requiredId) {
                                        "VEHICLE_TUV" -> {
                                            requiredService = RequiredService(
                                                "VehicleTuv",
                                                "车辆检验", requiredTitle,
                                                requiredDescription,
                                                60415,
                                                level
                                            )
                                        }
                                        "BRAKE_FLUID" -> {
                                            requiredService = RequiredService(
                                                "BrakeFluid",
                                                "制动液", requiredTitle,
                                                requiredDescription,
                                                60223,
                                                level
                                            )
                                        }
                                        "OIL" -> {
                                            requiredService = RequiredService(
                                                "Oil",
                                                "发动机油", requiredTitle,
                                                requiredDescription,
                                                60197,
                                                level
                                            )
                                        }
                                        "VEHICLE_CHECK" -> {
                                            requiredService = RequiredService(
                                                "VehicleCheck",
                                                "车辆检查", requiredTitle,
                                                requiredDescription,
                                                60215,
                                                level
                                            )
                                        }
                                        "EMISSION_CHECK" -> {
                                            requiredService = RequiredService(
                                                "EmissionCheck",
                                                "排放检测", requiredTitle,
                                                requiredDescription,
                                                60200,
                                                level
                                            )
                                        }
                                    }

                                    // requiredService stays null when the type matched none of the
                                    // cases above.
                                    if (requiredService != null) {
                                        Log.d("requiredServices", ": ${requiredService?.id}" )
                                        field.add(requiredService)
                                    }
                                }
                            }
                        }
                    }

                    // V2解析
                    if (!TextUtils.isEmpty(this.v2Json)) {
                        val jsonRootElement = Gson().fromJson<JsonObject>(this.v2Json, JsonObject::class.java)
                        // getAsJsonObject returns null when "status" is absent. The chained call
                        // then throws a NullPointerException, which the catch swallows, leaving
                        // the list empty.
                        jsonRootElement.getAsJsonObject("status").getAsJsonArray("requiredServices")?.let { requiredServicesArr ->
                            for (requiredServices in requiredServicesArr) {
                                // Fields are copied as given, with "" or 0 when absent. JSON null
                                // values are not filtered here, and reading one as a string or int
                                // throws into the catch.
                                field.add(
                                    RequiredService(
                                        (requiredServices as JsonObject)?.get("id")?.asString ?: "",
                                        requiredServices?.get("title")?.asString ?: "",
                                        requiredServices?.get("subtitle")?.asString ?: "",
                                        requiredServices?.get("longDescription")?.asString ?: "",
                                        requiredServices?.get("iconId")?.asInt ?: 0,
                                        requiredServices?.get("criticalness")?.asString ?: ""
                                    )
                                )
                            }
                        }
                    }
                }catch (e:Exception) {
                    // An exception keeps whatever was added before it. Once the list is non-empty
                    // that partial result is cached and not parsed again.
                    e.printStackTrace()
                    Log.d("cbsData","getend:${e.message}")
                }
            }

            return field
        }

    /**
     * Uses the same cache-while-non-empty pattern as requiredServices. V3 rows come from
     * state.requiredServices and V2 rows from properties.serviceRequired. Each row is (empty
     * string, date, mileage, status, type), and rows without a dateTime are skipped.
     */
    var cbsData:MutableList<CbsData> = ArrayList<CbsData>()
        get() {
            if (field.size == 0) {
                try {
                    // V3解析
                    if (!TextUtils.isEmpty(this.v3Json)) {
                        val jsonRootElement = Gson().fromJson<JsonObject>(this.v3Json, JsonObject::class.java)
                        jsonRootElement.getAsJsonObject("state")?.let { stateArr ->
                            stateArr.getAsJsonArray("requiredServices")?.let { requiredServicesArr ->
                                for (requiredServices in requiredServicesArr) {
                                    // continue skips entries whose dateTime is missing or JSON
                                    // null. The remaining dates are formatted yyyy-MM-dd in the
                                    // device's default time zone.
                                    var dateTime = (requiredServices as JsonObject).get("dateTime")?.takeIf { !it.isJsonNull }?.asString ?: continue
                                    val util_time = DateUtil.utc2LocalTimeMilV2S(dateTime)
                                    val sdf = SimpleDateFormat("yyyy-MM-dd")
                                    sdf.setTimeZone(TimeZone.getDefault())
                                    val dateStr = sdf.format(util_time)
                                    field.add(
                                        CbsData(
                                            "",
                                            dateStr,
                                            requiredServices?.get("mileage")?.takeIf { !it.isJsonNull }?.asInt ?: 0,
                                            requiredServices?.get("status")?.takeIf { !it.isJsonNull }?.asString ?: "",
                                            requiredServices?.get("type")?.takeIf { !it.isJsonNull }?.asString ?: "",
                                        )
                                    )
                                }
                            }
                        }
                    }

                    // V2解析
                    if (!TextUtils.isEmpty(this.v2Json)) {
                        val jsonRootElement = Gson().fromJson<JsonObject>(this.v2Json, JsonObject::class.java)
                        // V2 mileage comes from distance.value. A missing "properties" object
                        // throws on the chained call, and the catch leaves the list empty.
                        jsonRootElement.getAsJsonObject("properties").getAsJsonArray("serviceRequired")?.let { requiredServicesArr ->
                            for (requiredServices in requiredServicesArr) {
                                // Unlike the V3 branch, a JSON null dateTime is not skipped here;
                                // reading it as a string throws and ends parsing.
                                var dateTime = (requiredServices as JsonObject).get("dateTime")?.asString ?: continue
                                val util_time = DateUtil.utc2LocalTimeMilV2S(dateTime)
                                val sdf = SimpleDateFormat("yyyy-MM-dd")
                                sdf.setTimeZone(TimeZone.getDefault())
                                val dateStr = sdf.format(util_time)
                                field.add(
                                    CbsData(
                                        "",
                                        dateStr,
                                        requiredServices.getAsJsonObject("distance")?.get("value")?.asInt?:0,
                                        requiredServices?.get("status")?.asString ?: "",
                                        requiredServices?.get("type")?.asString ?: ""
                                    )
                                )
                            }
                        }
                    }
                }catch (e:Exception) {
                    e.printStackTrace()
                    Log.d("cbsData","getend:${e.message}")
                }
            }
            return field
        }

    /**
     * Both parsers replace this with a new Position built from the location JSON.
     */
    var position = Position(0, 0.0, 0.0, "", null, null)
    /**
     * The parsers set this and v2Json to the source JSON text, and the lazy getters above parse it
     * again. The V3 text includes the model object injected under "vmodel".
     */
    var v3Json: String? = null
    var v2Json: String? = null
    var localUpdateTime:String = ""

    var mID: Long? = null

    var licensePlate: String? = null

    var model: String? = null
    /**
     * A non-null model from UserCenter.getUserModel() wins over the model parsed from the vehicle
     * JSON.
     */
    val myModel: String?
        get() {
            return UserCenter.getUserModel() ?: this.model
        }

    var hmiVersion: String? = null
    var isAddFuel = false   //是否是加油模式
    var singleImmediateCharging = false
    var oliHide = false
    var tripHide = false
    var remoteOp = false
    var chargingState: String? = null
    /**
     * Prefers updateTimeMil formatted "MM/dd HH:mm:ss". If that is 0 or less, it falls back to
     * DateUtil.utc2Local of internalDataTimeUTC, and when both are empty it returns "".
     */
    val updateTimeTxt: String
        get() {
            if (this.updateTimeMil > 0) {
                return DateUtil.getTimeString(
                    this.updateTimeMil,
                    "MM/dd HH:mm:ss"
                )
            } else if (this.internalDataTimeUTC.isNotEmpty()) {
                return DateUtil.utc2Local(this.internalDataTimeUTC)
            } else {
                return ""
            }
        }

    /**
     * True for CLOSED, INVALID, SECURED, LOCKED, OFF and the empty string; V2's "UNLOCKED" and any
     * other V3 state give false. The JvmName rename avoids a clash with the isLocked() function
     * below.
     */
    val isLocked: Boolean
        @JvmName("isLockedValue") get() = (doorLockState == "CLOSED" || doorLockState == "INVALID"
                || doorLockState == "SECURED" || doorLockState.isEmpty()
                || doorLockState == "LOCKED" || doorLockState =="OFF")

    //车门车窗是否关闭
    val isDoorAndWindowClosed: Boolean
        /**
         * True only when doorLockState, the four doors and the four windows each hold one of the
         * same six values that isLocked accepts. Sunroof, trunk, hood and rearWindow are not
         * checked. Example: V2 data with doorLockState "UNLOCKED" gives false even when every door
         * and window reads CLOSED.
         */
        @JvmName("isDoorAndWindowClosedValue") get() = !(doorLockState != "CLOSED" && doorLockState != "INVALID"
                && doorLockState != "SECURED" && doorLockState != ""
                && doorLockState != "LOCKED" && doorLockState != "OFF"
                || doorDriverFront != "CLOSED" && doorDriverFront != "INVALID"
                && doorDriverFront != "SECURED" && doorDriverFront != ""
                && doorDriverFront != "LOCKED" && doorDriverFront != "OFF"
                || doorPassengerFront != "CLOSED" && doorPassengerFront != "INVALID"
                && doorPassengerFront != "SECURED" && doorPassengerFront != ""
                && doorPassengerFront != "LOCKED" && doorPassengerFront != "OFF"
                || doorPassengerRear != "CLOSED" && doorPassengerRear != "INVALID"
                && doorPassengerRear != "SECURED" && doorPassengerRear != ""
                && doorPassengerRear != "LOCKED" && doorPassengerRear != "OFF"
                || doorDriverRear != "CLOSED" && doorDriverRear != "INVALID"
                && doorDriverRear != "SECURED" && doorDriverRear != ""
                && doorDriverRear != "LOCKED" && doorDriverRear != "OFF"
                || windowDriverFront != "CLOSED" && windowDriverFront != "INVALID"
                && windowDriverFront != "SECURED" && windowDriverFront != ""
                && windowDriverFront != "LOCKED" && windowDriverFront != "OFF"
                || windowPassengerFront != "CLOSED" && windowPassengerFront != "INVALID"
                && windowPassengerFront != "SECURED" && windowPassengerFront != ""
                && windowPassengerFront != "LOCKED" && windowPassengerFront != "OFF"
                || windowPassengerRear != "CLOSED" && windowPassengerRear != "INVALID"
                && windowPassengerRear != "SECURED" && windowPassengerRear != ""
                && windowPassengerRear != "LOCKED" && windowPassengerRear != "OFF"
                || windowDriverRear != "CLOSED" && windowDriverRear != "INVALID"
                && windowDriverRear != "SECURED" && windowDriverRear != ""
                && windowDriverRear != "LOCKED" && windowDriverRear != "OFF")


    /**
     * These functions and getFuel/getEnergyPer100KM expose the values under the names the renamed
     * JVM getters gave up.
     */
    fun isLocked(): Boolean = isLocked

    fun isDoorAndWindowClosed(): Boolean = isDoorAndWindowClosed

    /**
     * Formats localUpdateTimeMil with the caller's pattern in the default time zone and returns ""
     * when it is 0 or less. An invalid pattern makes SimpleDateFormat throw
     * IllegalArgumentException.
     */
    fun getLocalTimeTxt(pattern: String): String {
        if (this.localUpdateTimeMil> 0L) {
            val sdf = SimpleDateFormat(pattern)
            return sdf.format(localUpdateTimeMil)
        }
        return ""
    }

    var localUpdateTimeMil:Long = 0L

    val fuel: Pair<Double, String> @JvmName("fuelValue") get() = getFuel()

    /**
     * Litres win when remainingFuel is above 0; otherwise the percentage is returned. Example:
     * remainingFuel 0 and fuelPercent 35 give (35.0, "%").
     */
    fun getFuel(): Pair<Double, String>{
        if (remainingFuel > 0) return Pair(remainingFuel,"L")
        return Pair(fuelPercent,"%")
    }

    val energyPer100KM: Triple<Double, String, String> @JvmName("energyPer100KMValue") get() = getEnergyPer100KM()

    // 获取能耗（remainingRangeFuel L/100）
    fun getEnergyPer100KM(): Triple<Double, String, String> {
        if ((chargingLevelHv?:0.0)>0.0) {
            //如果是电池车则根据电池续航和目前电量算百公里电耗
            var dia_TN:Double = chargingLevelHv ?:0.0
            var dia_TE:Double = remainingRangeElectric ?:0.0
            var dia_T1_oni:Double = if (dia_TN > 0.0 && dia_TE > 0.0) {
                // Example: chargingLevelHv 80 and remainingRangeElectric 300 give 8000 / 300 =
                // 26.666…, truncated to 26.6 percent of battery per 100 km.
                BigDecimal((dia_TN * 100) / dia_TE).setScale(1, RoundingMode.DOWN).toDouble()
            } else {
                0.0
            }
            return Triple(dia_T1_oni,"%", "电耗")
        } else {
            if (remainingFuel > 0.0) {
                //如果有剩余油量则用剩余油量和剩余油量续航算百公里油耗
                var dia_TN:Double = remainingFuel
                var dia_TE:Double = remainingRangeFuel
                var dia_T1_oni:Double = if (dia_TN > 0.0 && dia_TE > 0.0) {
                    var dia_TN = remainingFuel;
                    var dia_TE = remainingRangeFuel;
                    // Example: remainingFuel 41 and remainingRangeFuel 600 give t = 6.8333…, and
                    // truncation to one decimal makes t1 = 6.8 litres per 100 km.
                    var t = (dia_TN * 100) / (dia_TE)
                    var t1 = BigDecimal((t)).setScale(1,RoundingMode.DOWN).toDouble()
                    LogUtils.d("energy -befor", t.toString() )
                    LogUtils.d("energy -after", t1.toString() )

                    t1
                } else {
                    0.0
                }
                return Triple(dia_T1_oni,"L", "油耗")
            } else {
                //如果没有剩余油量则用估计剩余油量%和剩余油量续航算百公里油耗
                var dia_TN:Double = fuelPercent
                var dia_TE:Double = remainingRangeFuel
                var dia_T1_oni:Double = if (dia_TN > 0.0 && dia_TE > 0.0) {
                    var dia_TN = fuelPercent;
                    var dia_TE = remainingRangeFuel;
                    // Example: fuelPercent 50 and remainingRangeFuel 400 give 5000 / 400 = 12.5,
                    // returned with unit "%".
                    BigDecimal((dia_TN * 100) / (dia_TE)).setScale(1,RoundingMode.DOWN).toDouble()
                } else {
                    0.0
                }
                return Triple(dia_T1_oni,"%", "油耗")
            }
        }
    }


    /**
     * Builds a multi-line Chinese text of the update and refresh times, mileage, place name,
     * coordinates, reason, trip flag, fuel values and refuel mode, with each value printed as
     * stored.
     */
    fun simpleString(): String{
        return "更新时间 ${this.updateTimeTxt}\n刷新时间 ${this.localUpdateTime}\n里程数：${this.mileage} \n位置：${this.position!!.shortTxt}\n" +
        "定位：${this.position!!.lat},${this.position!!.lon}" +
        "\n原因：${this.updateReason}\n行程中：${this.onTrip}\n油量：${this.fuelPercent} ${this.remainingFuel} \n加油：${this.isAddFuel}"
    }

}

/**
 * A single-element array is used as it is, whatever its vin. Otherwise the first object element
 * whose vin equals the given vin, or UserCenter.vin when none is given, is chosen. An empty array
 * or no match passes null on, so the result is null.
 */
fun vehicleStatusV2Parser(ja: JsonArray, vin: String? = null): VehicleStatus? {
    var obj: JsonObject? = null
    try {
        if (ja.size() != 1) {
            val targetVin = vin ?: UserCenter.vin
            obj = ja.firstOrNull {
                // A vin that is JSON null or not a primitive throws while searching. The catch
                // then leaves obj null for the whole array, even if a later element would match.
                it.isJsonObject && (it as JsonObject)["vin"]?.asString == targetVin
            }?.asJsonObject
        } else {
            obj = ja.firstOrNull()?.asJsonObject
        }
    }catch (e: Exception) {
        e.printStackTrace()
    }
    return vehicleStatusV2Parser(obj)
}

/**
 * Reads properties.*, status.currentMileage, capabilities and the top-level vin, model, hmiVersion
 * and licensePlate. Absent nodes default to 0, "" or false. A node of the wrong type throws, is
 * reported to Bugly through CrashReport and gives null.
 */
fun vehicleStatusV2Parser(jsonObj: JsonObject?): VehicleStatus? {
    jsonObj ?: return null
    try {
        val vstatus = VehicleStatus()
        // 锁的状态
        vstatus.doorLockState =if (jsonObj["properties"]?.asJsonObject?.get("areDoorsLocked")?.asBoolean == true) "LOCKED" else "UNLOCKED"
        vstatus.fuelPercent = jsonObj["properties"]?.asJsonObject?.get("fuelPercentage")?.asJsonObject?.get("value")?.asDouble ?: 0.0
        vstatus.mileage = jsonObj["status"]?.asJsonObject?.get("currentMileage")?.asJsonObject?.get("mileage")?.asDouble ?: 0.0
        // 位置
        val heading = jsonObj["properties"]?.asJsonObject?.get("vehicleLocation")?.asJsonObject?.get("heading")?.asInt ?: 0
        val latitude = jsonObj["properties"]?.asJsonObject?.get("vehicleLocation")?.asJsonObject?.get("coordinates")?.asJsonObject?.get("latitude")?.asDouble?: 0.0
        val longitude = jsonObj["properties"]?.asJsonObject?.get("vehicleLocation")?.asJsonObject?.get("coordinates")?.asJsonObject?.get("longitude")?.asDouble?: 0.0
        // name here and feature on the next line both take the same address.formatted value.
        val name = jsonObj["properties"]?.asJsonObject?.get("vehicleLocation")?.asJsonObject?.get("address")?.asJsonObject?.get("formatted")?.asString ?: ""
        val feature = jsonObj["properties"]?.asJsonObject?.get("vehicleLocation")?.asJsonObject?.get("address")?.asJsonObject?.get("formatted")?.asString ?: ""
        vstatus.position = Position(heading, latitude, longitude, "OK", name, feature)

        vstatus.rearWindow = jsonObj["properties"]?.asJsonObject?.get("doorsAndWindows")?.asJsonObject?.get("windows")?.asJsonObject?.get("rear")?.asString ?: ""
        // 燃油
        vstatus.remainingFuel = jsonObj["properties"]?.asJsonObject?.get("fuelLevel")?.asJsonObject?.get("value")?.asDouble ?: 0.0

        // Together with remainingFuel, this range feeds the litres-per-100-km branch of
        // getEnergyPer100KM.
        vstatus.remainingRangeFuel = jsonObj["properties"]?.asJsonObject?.get("combustionRange")?.asJsonObject?.get("distance")?.asJsonObject?.get("value")?.asDouble ?: 0.0
        // 电池信息
        vstatus.chargingLevelHv = jsonObj["properties"]?.asJsonObject?.get("electricRangeAndStatus")?.asJsonObject?.get("chargePercentage")?.asDouble ?: 0.0

        vstatus.remainingRangeElectric = jsonObj["properties"]?.asJsonObject?.get("electricRangeAndStatus")?.asJsonObject?.get("distance")?.asJsonObject?.get("value")?.asDouble ?: 0.0
        // 天窗状态
        vstatus.sunroof = jsonObj["properties"]?.asJsonObject?.get("doorsAndWindows")?.asJsonObject?.get("moonroof")?.asString ?: ""
        // 行李箱
        vstatus.trunk = jsonObj["properties"]?.asJsonObject?.get("doorsAndWindows")?.asJsonObject?.get("trunk")?.asString ?: ""
        // 前备箱
        vstatus.hood = jsonObj["properties"]?.asJsonObject?.get("doorsAndWindows")?.asJsonObject?.get("hood")?.asString ?: ""
        vstatus.updateReason = ""

        // The raw timestamp is kept as text, copied to internalDataTimeUTC and converted to
        // milliseconds for updateTimeTxt.
        vstatus.updateTime = jsonObj["properties"]?.asJsonObject?.get("lastUpdatedAt")?.asString ?: ""
        vstatus.internalDataTimeUTC = vstatus.updateTime

        vstatus.updateTimeMil = DateUtil.utc2LocalTimeMilV2(vstatus.updateTime)

        vstatus.vin = jsonObj["vin"]?.asString ?: ""
        vstatus.windowDriverFront = jsonObj["properties"]?.asJsonObject?.get("doorsAndWindows")?.asJsonObject?.get("windows")?.asJsonObject?.get("driverFront")?.asString ?: ""
        vstatus.windowDriverRear = jsonObj["properties"]?.asJsonObject?.get("doorsAndWindows")?.asJsonObject?.get("windows")?.asJsonObject?.get("driverRear")?.asString ?: ""
        vstatus.windowPassengerFront = jsonObj["properties"]?.asJsonObject?.get("doorsAndWindows")?.asJsonObject?.get("windows")?.asJsonObject?.get("passengerFront")?.asString ?: ""
        vstatus.windowPassengerRear = jsonObj["properties"]?.asJsonObject?.get("doorsAndWindows")?.asJsonObject?.get("windows")?.asJsonObject?.get("passengerRear")?.asString ?: ""
        vstatus.doorDriverFront = jsonObj["properties"]?.asJsonObject?.get("doorsAndWindows")?.asJsonObject?.get("doors")?.asJsonObject?.get("driverFront")?.asString ?: ""
        vstatus.doorDriverRear = jsonObj["properties"]?.asJsonObject?.get("doorsAndWindows")?.asJsonObject?.get("doors")?.asJsonObject?.get("driverRear")?.asString ?: ""
        vstatus.doorPassengerFront = jsonObj["properties"]?.asJsonObject?.get("doorsAndWindows")?.asJsonObject?.get("doors")?.asJsonObject?.get("passengerFront")?.asString ?: ""
        vstatus.doorPassengerRear = jsonObj["properties"]?.asJsonObject?.get("doorsAndWindows")?.asJsonObject?.get("doors")?.asJsonObject?.get("passengerRear")?.asString ?: ""
        vstatus.inMotion = jsonObj["properties"]?.asJsonObject?.get("inMotion")?.asBoolean ?: false

        vstatus.model = jsonObj["model"]?.asString ?: ""
        vstatus.hmiVersion = jsonObj["hmiVersion"]?.asString ?: ""
        vstatus.climateControl = jsonObj["properties"]?.asJsonObject?.get("climateControl")?.asJsonObject?.get("activity")?.asString ?: ""
        vstatus.licensePlate = jsonObj["licensePlate"]?.asString ?: ""
        // chargingState for elec feake
        vstatus.chargingState = jsonObj["properties"]?.asJsonObject?.get("chargingState")?.asJsonObject?.get("state")?.asString ?: ""
        //remote
        val capabilitieis = jsonObj["capabilities"]?.asJsonObject
        // Remote operation needs lock and unlock both enabled. A missing lastStateCall or lscState
        // still counts as capable, because null differs from "NOT_CAPABLE".
        vstatus.remoteOp = (capabilitieis?.get("lock")?.asJsonObject?.get("isEnabled")?.asBoolean == true&& capabilitieis["unlock"]?.asJsonObject?.get("isEnabled")?.asBoolean == true
                && capabilitieis["lastStateCall"]?.asJsonObject?.get("lscState")?.asString != "NOT_CAPABLE")
        // The compact JSON text is what getIssueData, requiredServices and cbsData parse again on
        // first read.
        vstatus.v2Json = jsonObj.toString()
        vstatus.isV2 = true
        return vstatus
    }catch (e: Exception) {
        CrashReport.postCatchedException(e)
        e.printStackTrace()
    }
    return null
}

/**
 * Needs both the state JSON and the vehicle description object and returns null if either is null.
 * State fields come from jsonObj.state; vin, model, hmiVersion and licensePlate come from model.
 */
fun vehicleStatusV3Parser(jsonObj: JsonObject?, model: JsonObject?): VehicleStatus? {
    if (jsonObj == null || model == null) {
        return null
    }
    try {
        // This mutates the caller's object. Because it runs before toString below, the stored
        // v3Json also carries the model under "vmodel".
        jsonObj.add("vmodel", model)

        val vstatus = VehicleStatus()
        val state = jsonObj["state"]?.asJsonObject

        // The security-state string is copied unchanged, so isLocked counts it as locked only if
        // it is one of its six accepted values.
        vstatus.doorLockState = state?.get("doorsState")?.asJsonObject?.get("combinedSecurityState")?.asString
                ?: "UNLOCKED"
        vstatus.mileage = state?.get("currentMileage")?.asDouble ?: 0.0

        val heading = state?.get("location")?.asJsonObject?.get("heading")?.asInt ?: 0
        val latitude = state?.get("location")?.asJsonObject?.get("coordinates")?.asJsonObject?.get("latitude")?.asDouble ?: 0.0
        val longitude = state?.get("location")?.asJsonObject?.get("coordinates")?.asJsonObject?.get("longitude")?.asDouble ?: 0.0
        val name = state?.get("location")?.asJsonObject?.get("address")?.asJsonObject?.get("formatted")?.asString ?: ""
        val feature = state?.get("location")?.asJsonObject?.get("address")?.asJsonObject?.get("formatted")?.asString ?: ""
        vstatus.position = Position(heading, latitude, longitude, "OK", name, feature)

        vstatus.remainingFuel = state?.get("combustionFuelLevel")?.asJsonObject?.get("remainingFuelLiters")?.asDouble ?: 0.0
        vstatus.fuelPercent = state?.get("combustionFuelLevel")?.asJsonObject?.get("remainingFuelPercent")?.asDouble ?: 0.0
        // Fuel range and electric range both take state.range, so getEnergyPer100KM uses this one
        // value in whichever branch applies.
        vstatus.remainingRangeFuel = state?.get("range")?.asDouble ?: 0.0
        vstatus.remainingRangeElectric = state?.get("range")?.asDouble ?: 0.0

        // Without electricChargingState this is 0, which sends getEnergyPer100KM to its fuel
        // branches.
        vstatus.chargingLevelHv = state?.get("electricChargingState")?.asJsonObject?.get("chargingLevelPercent")?.asDouble ?: (0).toDouble()

        vstatus.chargingState = state?.get("chargingStatus")?.asString ?: ""
        vstatus.updateReason = ""
        vstatus.updateTime = state?.get("lastUpdatedAt")?.asString ?: ""
        vstatus.internalDataTimeUTC = vstatus.updateTime
        vstatus.updateTimeMil = DateUtil.utc2LocalTimeMilV2(vstatus.updateTime)

        // V3 names sides left and right; the fields below map left to driver and right to
        // passenger.
        val doorsState = state?.get("doorsState")?.asJsonObject
        val windowsState = state?.get("windowsState")?.asJsonObject
        val roofState = state?.get("roofState")?.asJsonObject
        vstatus.rearWindow = windowsState?.get("rear")?.asString ?: ""
        vstatus.sunroof = roofState?.get("roofState")?.asString ?: ""
        vstatus.trunk = doorsState?.get("trunk")?.asString ?: ""
        vstatus.hood = doorsState?.get("hood")?.asString ?: ""
        vstatus.windowDriverFront = windowsState?.get("leftFront")?.asString ?: ""
        vstatus.windowDriverRear = windowsState?.get("leftRear")?.asString ?: ""
        vstatus.windowPassengerFront = windowsState?.get("rightFront")?.asString ?: ""
        vstatus.windowPassengerRear = windowsState?.get("rightRear")?.asString ?: ""
        vstatus.doorDriverFront = doorsState?.get("leftFront")?.asString ?: ""
        vstatus.doorDriverRear = doorsState?.get("leftRear")?.asString ?: ""
        vstatus.doorPassengerFront = doorsState?.get("rightFront")?.asString ?: ""
        vstatus.doorPassengerRear = doorsState?.get("rightRear")?.asString ?: ""
        // V3 data provides no motion flag, so it is always false.
        vstatus.inMotion = false

        vstatus.vin = model["vin"]?.asString ?: ""
        vstatus.model = model["model"]?.asString ?: ""
        vstatus.hmiVersion = model["attributes"]?.asJsonObject?.get("hmiVersion")?.asString ?: ""
        vstatus.licensePlate = model["licensePlate"]?.asString ?: ""
        vstatus.climateControl = state?.get("climateControlState")?.asJsonObject?.get("activity")?.asString ?: ""
        // remote
        vstatus.remoteOp = state!!["isLscSupported"]?.asBoolean ?: false
        vstatus.v3Json = jsonObj.toString()
        vstatus.isV2 = true
        return vstatus
    }catch (e: Exception) {
        // postCatchedException sends the handled exception to Bugly's crash reporting before null
        // is returned.
        CrashReport.postCatchedException(e)
        e.printStackTrace()
    }
    return null
}
