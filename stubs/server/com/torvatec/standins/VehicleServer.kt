/*
 * Answers the app's sign-in, account, vehicle, remote-command, climate-timer, destination and trip
 * requests from state held only in this object's maps and its Car objects. handle routes each Req
 * by path in a fixed order: the sign-in paths first, then the bearer-token check, then the check
 * that any named vin belongs to the account, then the remaining endpoints. Unlike the real
 * service, nothing reaches a car. A remote command only records an Event, and its action changes
 * fields of the in-memory Car once the app has polled its status twice. Trips exist only as
 * addTrip adds them, and the car's position and fuel change only through Car.move.
 */
package com.torvatec.standins

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.awt.Rectangle
import java.security.KeyPairGenerator
import java.time.Instant
import java.time.YearMonth
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.UUID
import javax.crypto.Cipher
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Stand-in for the car maker's account and vehicle server, https://myprofile.torvatec.com.cn/
 * (BMWV2Service, VehicleProfileManager, VehicleImageManager, tripsync APIService, VehicleBottomSheet).
 * A sign-in service and a server that commands cars are not rebuilt: this plain stand-in holds one
 * account with one car (a test may add more) in memory, so that the app's code runs.
 *
 * The account: phone 13800138000 (also accepted as 8613800138000), password Bimmer2024, SMS code
 * 246810 (no SMS goes out: every code "sent" is this one). Its car: VIN LBVTEST5301000001, a 530Li.
 *
 * Sign-in answers are BMWV2Resp {code, data, description, error}: code 200 on success; 401 for a
 * wrong password or SMS code, 404 for an unknown phone, 403 for a missing or bad x-login-nonce
 * (AppBackend's api/encryptV3), 428 when a slider captcha is due (after a failed attempt, until a
 * request carries a verifyId that check-captcha accepted). Authorised calls answer HTTP 401 to a
 * token that expired or was never issued; a refused refresh token is HTTP 401 too.
 */
class VehicleServer {
    companion object {
        const val HOST = "myprofile.torvatec.com.cn"
        const val PHONE = "13800138000"
        const val PASSWORD = "Bimmer2024"
        const val SMS_CODE = "246810"
        const val GCID = "gcid-7f3e2a10-5301"
        const val VIN = "LBVTEST5301000001"
        private const val HOUR = 3_600_000L
        private const val DAY = 24 * HOUR
        private val keys by lazy { KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.genKeyPair() }
        private val shanghai = ZoneId.of("Asia/Shanghai")

        /** The places search and destination details know. */
        val places = listOf(
            Place("人民广场", "人民大道200号", "黄浦区", "上海市", 31.2304, 121.4737),
            Place("上海虹桥站", "申贵路1500号", "闵行区", "上海市", 31.1945, 121.3205),
            Place("陆家嘴中心绿地", "陆家嘴环路", "浦东新区", "上海市", 31.2380, 121.5035),
            Place("中石化加油站(南京西路)", "南京西路1200号", "静安区", "上海市", 31.2290, 121.4560),
            Place("天安门广场", "东长安街", "东城区", "北京市", 39.9055, 116.3976),
            Place("北京南站", "永外大街车站路12号", "丰台区", "北京市", 39.8652, 116.3786)
        )

        /** Metres between two points. */
        fun distance(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
            val dLat = Math.toRadians(lat2 - lat1)
            val dLon = Math.toRadians(lon2 - lon1)
            val a = sin(dLat / 2) * sin(dLat / 2) +
                cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLon / 2) * sin(dLon / 2)
            return 6_371_000 * 2 * atan2(sqrt(a), sqrt(1 - a))
        }

        fun nearest(lat: Double, lon: Double) = places.minBy { distance(lat, lon, it.lat, it.lon) }

        /** The phone without a leading 86 country code. */
        fun phone(mobile: String?) = mobile.orEmpty().trim().removePrefix("+")
            .let { if (it.length == 13 && it.startsWith("86")) it.substring(2) else it }
    }

    class Place(val name: String, val street: String, val district: String, val city: String, val lat: Double, val lon: Double) {
        val formatted get() = "$city$district$street"
    }

    /** A trip and the car's fuel when it set out (it ends with litres less). */
    class Trip(val id: String, val start: Long, val end: Long, val km: Double, val litres: Double, val lat: Double, val lon: Double,
        val fuel: Double)

    private class Event(val id: String, val type: String, val created: Long, val apply: () -> Unit) {
        var status = "PENDING"
        var polls = 0
    }

    private class Captcha(val mobile: String, val gap: Double) { var passed = false }

    private val failures = HashMap<String, Int>()
    private val captchas = HashMap<String, Captcha>()
    private val otps = HashMap<String, Pair<String, Long>>()
    private val accessTokens = HashMap<String, Long>()
    private val refreshTokens = HashSet<String>()
    private val events = LinkedHashMap<String, Event>()
    val received = ArrayList<String>()
    val destinations = ArrayList<String>()
    val trips = ArrayList<Trip>()
    val car = Car()
    /** The account's cars by vin: car, and those a test adds. */
    val cars = linkedMapOf(VIN to car)

    /** A car of the account, as the list and the state endpoint report it. */
    class Car(val vin: String = VIN, val model: String = "530Li", val plate: String = "沪A·B5301") {
        var lat = 31.2304
        var lon = 121.4737
        var heading = 90
        var mileage = 12_345.0
        var fuel = 42.0
        val tank = 68.0
        val litresPer100 = 8.5
        var locked = true
        val doorsState = linkedMapOf("leftFront" to "CLOSED", "leftRear" to "CLOSED", "rightFront" to "CLOSED",
            "rightRear" to "CLOSED", "trunk" to "CLOSED", "hood" to "CLOSED")
        val windowsState = linkedMapOf("leftFront" to "CLOSED", "leftRear" to "CLOSED", "rightFront" to "CLOSED",
            "rightRear" to "CLOSED", "rear" to "CLOSED")
        var roof = "CLOSED"
        val tyres = intArrayOf(240, 240, 250, 250)
        var climate = "STANDBY"
        var timers = listOf<JsonObject>()
        var updatedAt = now()
        /** Type, due mileage (or none) and due date of each service. */
        val services = listOf(Triple("OIL", 20_000, now() + 150 * DAY), Triple("BRAKE_FLUID", null, now() + 400 * DAY),
            Triple("VEHICLE_CHECK", 30_000, now() + 365 * DAY))

        val range get() = (fuel / litresPer100 * 100).roundToInt()

        fun move(toLat: Double, toLon: Double, km: Double) {
            heading = ((Math.toDegrees(atan2(toLon - lon, toLat - lat)) + 360) % 360).roundToInt()
            lat = toLat
            lon = toLon
            mileage += km
            fuel = (fuel - km * litresPer100 / 100).coerceAtLeast(0.0)
            updatedAt = now()
        }

        fun setPart(part: String, state: String) {
            val key = part.substringAfter(".")
            when (part.substringBefore(".")) {
                "doorsState" -> doorsState[key] = state
                "windowsState" -> windowsState[key] = state
                "roofState" -> roof = state
                else -> error("unknown part $part")
            }
            updatedAt = now()
        }

        fun state(): Map<String, Any?> {
            val place = nearest(lat, lon)
            val tyre = { i: Int -> mapOf("status" to mapOf("currentPressure" to tyres[i], "targetPressure" to 250)) }
            return mapOf(
                "state" to mapOf(
                    "lastUpdatedAt" to iso(updatedAt),
                    "isLscSupported" to true,
                    "currentMileage" to mileage.toInt(),
                    "range" to range,
                    "combustionFuelLevel" to mapOf("remainingFuelLiters" to fuel.roundToInt(),
                        "remainingFuelPercent" to (fuel * 100 / tank).roundToInt(), "range" to range),
                    "location" to mapOf("coordinates" to mapOf("latitude" to lat, "longitude" to lon), "heading" to heading,
                        "address" to mapOf("formatted" to place.formatted)),
                    "doorsState" to doorsState + mapOf("combinedSecurityState" to if (locked) "SECURED" else "UNLOCKED",
                        "combinedState" to if (doorsState.values.all { it == "CLOSED" }) "CLOSED" else "OPEN"),
                    "windowsState" to windowsState + mapOf("combinedState" to
                        if (windowsState.values.all { it == "CLOSED" }) "CLOSED" else "OPEN"),
                    "roofState" to mapOf("roofState" to roof, "roofStateType" to "SUNROOF"),
                    "tireState" to mapOf("frontLeft" to tyre(0), "frontRight" to tyre(1), "rearLeft" to tyre(2), "rearRight" to tyre(3)),
                    "climateControlState" to mapOf("activity" to climate),
                    "climateTimers" to timers,
                    "checkControlMessages" to emptyList<Any>()
                ),
                "capabilities" to mapOf(
                    "lock" to mapOf("isEnabled" to true), "unlock" to mapOf("isEnabled" to true),
                    "horn" to true, "lights" to true, "vehicleFinder" to true, "climateNow" to true,
                    "climateTimers" to true, "sendToCar" to true, "isRemoteHistorySupported" to true,
                    "lastStateCall" to mapOf("lscState" to "ACTIVATED")
                )
            )
        }

        /** The service demands, from the due mileage and date against the car's mileage and today. */
        fun demands() = services.map { (type, dueKm, dueDate) ->
            val left = dueKm?.let { it - mileage.toInt() }
            val overdue = (left != null && left <= 0) || dueDate <= now()
            mapOf("type" to type, "status" to if (overdue) "OVERDUE" else "OK", "dateTime" to iso(dueDate),
                "mileage" to left?.coerceAtLeast(0), "description" to "${type.lowercase()} service",
                "criticalness" to if (overdue) "critical" else "nonCritical")
        }
    }

    fun handle(req: Req): Reply {
        val p = req.path
        when {
            p == "eadrax-coas/v1/cop/publickey" -> return resp(200, mapOf("value" to publicKeyPem(), "expires" to iso(now() + HOUR)))
            p == "eadrax-coas/v2/cop/slider-captcha" -> return sliderCaptcha(phone(req.param("mobile")))
            p == "eadrax-coas/v1/cop/check-captcha" -> return checkCaptcha(req)
            p == "eadrax-coas/v1/cop/message" -> return signIn(req, nonce = false) { mobile, _ ->
                val otpId = UUID.randomUUID().toString()
                val until = now() + 5 * 60_000
                otps[otpId] = mobile to until
                resp(200, mapOf("otpID" to otpId, "validUntil" to iso(until)))
            }
            p == "eadrax-coas/v2/login/sms" -> return signIn(req, nonce = true) { mobile, wrong ->
                val otp = otps[req.param("otpId")]
                when {
                    otp == null || otp.first != mobile -> wrong("验证码错误")
                    otp.second < now() -> wrong("验证码已过期")
                    req.param("otpMsg") != SMS_CODE -> wrong("验证码错误")
                    else -> { otps.remove(req.param("otpId")); resp(200, issueTokens(mobile)) }
                }
            }
            p == "eadrax-coas/v2/login/pwd" -> return signIn(req, nonce = true) { mobile, wrong ->
                val password = runCatching {
                    val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.DECRYPT_MODE, keys.private) }
                    String(cipher.doFinal(Base64.getMimeDecoder().decode(req.param("password").orEmpty())))
                }.getOrNull()
                if (password == PASSWORD) resp(200, issueTokens(mobile)) else wrong("用户名或密码错误")
            }
            p == "eadrax-coas/v2/oauth/token" -> {
                val token = req.param("refresh_token")
                return if (token != null && refreshTokens.remove(token)) json(issueTokens(PHONE))
                else json(mapOf("code" to 401, "message" to "refresh token invalid"), 401)
            }
        }
        val token = req.header("authorization")?.removePrefix("Bearer ")
        if ((accessTokens[token] ?: 0) < now()) return json(mapOf("code" to 401, "message" to "token expired or invalid"), 401)
        // the vin a request names: bmw-vin, the path of a command or the history, a send-to-car body
        val vin = req.header("bmw-vin") ?: p.takeIf { it.startsWith("eadrax-vrccs/") && !it.endsWith("eventStatus") }
            ?.split("/")?.getOrNull(4) ?: req.param("vin")
        if (vin != null && vin !in cars) return json(mapOf("code" to 404, "message" to "vehicle not found"), 404)
        val car = cars[vin] ?: car
        return when {
            p == "eadrax-coas/v1/user/info" -> resp(200, mapOf("accountId" to GCID, "userName" to "BMW车主", "avatarUrl" to null))
            p == "eadrax-vcs/v5/vehicle-list" -> json(mapOf("gcid" to GCID, "mappingInfos" to cars.values.map { mapOf(
                "vehicleMappingType" to "CONNECTED",
                "cnData" to mapOf("vin" to it.vin, "licensePlate" to it.plate, "brand" to "BMW", "model" to it.model,
                    "role" to "PRIMARY", "hasError" to false)) }))
            p == "eadrax-vcs/v5/vehicle-data/profile" -> json(mapOf("vin" to car.vin, "model" to car.model, "year" to 2022,
                "color" to 4281348144L, "brand" to "BMW", "driveTrain" to "COMBUSTION", "headUnitType" to "MGU",
                "headUnitRaw" to "HU_MGU", "hmiVersion" to "ID8", "servicePack" to "S18A", "telematicsUnit" to "ATM2",
                "bodyType" to "G38", "countryOfOrigin" to "CN"))
            p == "eadrax-vcs/v4/vehicles/state" -> {
                // force asks the car for a fresh report
                if (req.param("force") == "1") car.updatedAt = now()
                json(car.state())
            }
            p == "eadrax-vcs/v4/vehicles/service-demands" -> json(mapOf("cbs" to car.demands()))
            p.startsWith("eadrax-vrccs/v3/presentation/remote-commands/") && p.endsWith("eventStatus") -> {
                val event = events[req.param("eventId")] ?: return json(mapOf("code" to 404, "message" to "event not found"), 404)
                // the car answers on the second poll
                if (event.status == "PENDING" && ++event.polls >= 2) {
                    event.apply()
                    event.status = "EXECUTED"
                }
                json(mapOf("eventStatus" to event.status))
            }
            p.startsWith("eadrax-vrccs/v3/presentation/remote-commands/") -> remoteCommand(car, p.substringAfterLast("/"), req.param("action"))
            p == "eadrax-crccs/v4/vehicles/climate-timers" -> {
                received += "climate-timers"
                val body = req.json
                json(event("CLIMATIZE_LATER") {
                    val once = car.timers.firstOrNull { !it["isWeeklyTimer"].asBoolean }
                    val weekly = car.timers.filter { it["isWeeklyTimer"].asBoolean }
                    // a configuration left out keeps its timer
                    fun slot(key: String, old: JsonObject?, isWeekly: Boolean) =
                        body.get(key)?.takeIf { it.isJsonObject }?.let { timer(it.asJsonObject, isWeekly) } ?: old
                    car.timers = listOfNotNull(slot("timerConfiguration1", once, false),
                        slot("weekDaysTimerConfiguration1", weekly.getOrNull(0), true),
                        slot("weekDaysTimerConfiguration2", weekly.getOrNull(1), true))
                })
            }
            p.startsWith("eadrax-vrccs/v3/presentation/remote-history/") -> json(events.values.reversed().map {
                mapOf("type" to it.type, "dateTime" to iso(it.created), "status" to it.status)
            })
            p == "eadrax-dcs/v1/destinations/details" -> {
                val lat = req.param("latitude")?.toDoubleOrNull() ?: return json(mapOf("code" to 400), 400)
                val lon = req.param("longitude")?.toDoubleOrNull() ?: return json(mapOf("code" to 400), 400)
                val place = nearest(lat, lon)
                val km = distance(car.lat, car.lon, lat, lon) / 1000
                json(mapOf(
                    "address" to address(place),
                    "formattedAddress" to place.formatted,
                    "latitude" to lat, "longitude" to lon,
                    "name" to if (distance(lat, lon, place.lat, place.lon) <= 500) place.name else "${place.name}附近",
                    "tripEstimation" to mapOf("distance" to "%.1f".format(km), "time" to (km / 40 * 60).roundToInt().toString())
                ))
            }
            p == "eadrax-dcs/v1/send-to-car/send-to-car" -> {
                if (req.json["location"]?.asJsonObject?.get("coordinates") == null) return json(mapOf("code" to 400, "message" to "no location"), 400)
                destinations += req.body
                Reply(204, "application/json", ByteArray(0))
            }
            p == "eadrax-dcs/v2/search" -> {
                val lat = req.param("lat")?.toDoubleOrNull() ?: car.lat
                val lon = req.param("lon")?.toDoubleOrNull() ?: car.lon
                // the words sought: the string held by the request's "search" object
                val words = req.json["search"]?.asJsonObject?.entrySet()?.firstOrNull { it.value.isJsonPrimitive }?.value?.asString.orEmpty().trim()
                val max = req.json["searchOptions"]?.asJsonObject?.get("maxResults")?.asInt ?: 10
                json(mapOf("destinations" to places.filter { words.isNotEmpty() && (words in it.name || words in it.formatted) }
                    .sortedBy { distance(lat, lon, it.lat, it.lon) }.take(max).map {
                        mapOf("name" to it.name, "address" to mapOf("formatted" to it.formatted, "street" to it.street, "city" to it.city,
                            "country" to "中国", "countryCode" to "CN", "regionCode" to it.city, "district" to it.district),
                            "location" to mapOf("latitude" to it.lat, "longitude" to it.lon),
                            "distance" to distance(lat, lon, it.lat, it.lon).roundToInt().toString())
                    }))
            }
            // Unlike the real service, which returns a picture of the car, this picture is built
            // only from fixed sizes and colours. It takes nothing from the request, so every vin
            // and every view parameter gets the same image.
            p == "eadrax-ics/v4/presentation/vehicles/images" -> png(drawPng(320, 160, 0xFF2B4C7E.toInt(), Rectangle(20, 50, 280, 80)))
            p == "eadrax-suscs/v1/vehicles/sustainability/widget" -> {
                val last = trips.maxByOrNull { it.end }
                json(mapOf("status" to if (last == null) "NoTripsYet" else "Success",
                    "firstTripDate" to trips.minOfOrNull { it.start }?.let { day(it) },
                    "lastTrip" to last?.let { item(it) }))
            }
            p == "eadrax-suscs/v1/vehicles/sustainability/trips/history" -> {
                val month = req.param("date").orEmpty()
                val inMonth = trips.filter { day(it.start).startsWith(month) }.sortedByDescending { it.start }
                val offset = req.param("offset")?.toIntOrNull() ?: 0
                val limit = req.param("limit")?.toIntOrNull() ?: 30
                if (inMonth.isEmpty()) json(mapOf("status" to "NoTripsYet", "vin" to car.vin, "quantity" to 0, "items" to emptyList<Any>()))
                else json(mapOf("status" to "Success", "vin" to car.vin, "quantity" to inMonth.size, "items" to listOf(mapOf(
                    "start" to "$month-01", "end" to YearMonth.parse(month).atEndOfMonth().toString(),
                    "trips" to inMonth.drop(offset).take(limit).map { item(it) }))))
            }
            p.startsWith("eadrax-suscs/v1/vehicles/sustainability/trips/summary/") -> {
                val trip = trips.firstOrNull { it.id == p.substringAfterLast("/") }
                    ?: return json(mapOf("status" to "NotFound"), 404)
                json(mapOf("status" to "Success", "trip" to tripDetail(trip)))
            }
            p == "eadrax-suscs/v1/vehicles/sustainability/efficiency-statistics" -> {
                val inMonth = trips.filter { day(it.start).startsWith(req.param("dateTo").orEmpty()) }
                val km = inMonth.sumOf { it.km }
                json(mapOf("status" to if (inMonth.isEmpty()) "NoTripsYet" else "Success", "vin" to car.vin, "gcid" to GCID,
                    "vehicleType" to "COMBUSTION", "servicePack" to "S18A", "isMGmbhVehicle" to false,
                    "tripQuantity" to inMonth.size, "totalDistance" to km,
                    "units" to mapOf("distance" to "km", "averageConsumption" to "L/100km", "totalConsumption" to "L"),
                    "consumption" to mapOf("averageConsumption" to if (km > 0) "%.1f".format(inMonth.sumOf { it.litres } * 100 / km).toDouble() else 0.0,
                        "communityAverageConsumption" to 9.2)))
            }
            else -> json(mapOf("code" to 404, "message" to "no such endpoint: ${req.method} $p"), 404)
        }
    }

    /** Issues an access token (one hour) and a refresh token for the account. */
    fun issueTokens(phone: String): Map<String, Any?> {
        val access = UUID.randomUUID().toString().replace("-", "")
        val refresh = UUID.randomUUID().toString().replace("-", "")
        val expiresAt = now() + HOUR
        accessTokens[access] = expiresAt
        refreshTokens += refresh
        return mapOf("access_token" to access, "refresh_token" to refresh, "token_type" to "Bearer",
            "expires_in" to HOUR / 1000, "expires_at" to expiresAt / 1000, "cid" to "cid-$phone",
            "usid" to UUID.nameUUIDFromBytes(phone.toByteArray()).toString(), "user_name" to phone, "gcid" to GCID)
    }

    fun expireTokens(refreshToo: Boolean) {
        accessTokens.clear()
        if (refreshToo) refreshTokens.clear()
    }

    fun addTrip(startMillis: Long, minutes: Int, km: Double, litres: Double) {
        trips += Trip(UUID.randomUUID().toString(), startMillis, startMillis + minutes * 60_000L, km, litres, car.lat, car.lon, car.fuel)
    }

    private fun resp(code: Int, data: Any?) = json(mapOf("code" to code, "data" to data, "description" to "", "error" to false))

    private fun fail(code: Int, description: String) = json(mapOf("code" to code, "description" to description, "error" to true))

    /**
     * The checks every sign-in step shares: the account exists, the login nonce is good, and a
     * passed captcha comes with the request once an attempt has failed. step gets the phone and
     * the answer to a wrong code or password, which counts as a failed attempt.
     */
    private fun signIn(req: Req, nonce: Boolean, step: (String, (String) -> Reply) -> Reply): Reply {
        val mobile = phone(req.param("mobile"))
        if (mobile != PHONE) return fail(404, "账号不存在")
        if (nonce && !AppBackend.checkLoginNonce(req.header("x-login-nonce"), mobile)) return fail(403, "请求校验失败")
        if ((failures[mobile] ?: 0) > 0) {
            val captcha = captchas.remove(req.param("verifyId").orEmpty())
            if (captcha?.passed != true || captcha.mobile != mobile) return fail(428, "请先完成滑块验证")
            failures.remove(mobile)
        }
        return step(mobile) { description ->
            failures[mobile] = (failures[mobile] ?: 0) + 1
            fail(401, description)
        }
    }

    private fun publicKeyPem() = "-----BEGIN PUBLIC KEY-----\r\n" +
        Base64.getMimeEncoder().encodeToString(keys.public.encoded) + "\r\n-----END PUBLIC KEY-----"

    /** A 300 x 150 picture with a gap at a random place, and the 50 x 50 piece that fills it. */
    private fun sliderCaptcha(mobile: String): Reply {
        val gap = 0.2 + Math.random() * 0.6
        val verifyId = UUID.randomUUID().toString()
        captchas[verifyId] = Captcha(mobile, gap)
        val x = (gap * 300).toInt()
        val background = drawPng(300, 150, 0xFF5B7FA6.toInt())
        val hole = drawPng(300, 150, 0xFF1B2B3C.toInt(), Rectangle(x, 50, 50, 50))
        val b64 = Base64.getEncoder()
        return json(mapOf("code" to 200, "error" to false, "description" to "", "data" to mapOf(
            "backGroundImg" to b64.encodeToString(overlay(background, hole)),
            "cutImg" to b64.encodeToString(drawPng(50, 150, 0xFFE0B040.toInt(), Rectangle(0, 50, 50, 50))),
            "verifyId" to verifyId)))
    }

    private fun overlay(under: ByteArray, over: ByteArray): ByteArray {
        val img = javax.imageio.ImageIO.read(under.inputStream())
        img.createGraphics().apply { drawImage(javax.imageio.ImageIO.read(over.inputStream()), 0, 0, null); dispose() }
        return java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(img, "png", it) }.toByteArray()
    }

    private fun checkCaptcha(req: Req): Reply {
        val captcha = captchas[req.param("verifyId")]
        val position = req.param("position")?.toDoubleOrNull()
        if (captcha == null || position == null || captcha.mobile != phone(req.param("mobile"))) {
            return json(mapOf("code" to 404, "error" to true, "description" to "验证码已失效，请刷新"))
        }
        if (abs(position - captcha.gap) > 0.05) {
            captchas.remove(req.param("verifyId"))
            return json(mapOf("code" to 400, "error" to true, "description" to "验证失败，请重试"))
        }
        captcha.passed = true
        return json(mapOf("code" to 200, "error" to false, "description" to "验证成功"))
    }

    private fun remoteCommand(car: Car, command: String, action: String?): Reply {
        val type = when (command) {
            "door-lock" -> "LOCK"
            "door-unlock" -> "UNLOCK"
            "horn-blow" -> "HORN"
            "light-flash" -> "LIGHTS"
            "vehicle-finder" -> "FINDER"
            "climate-now" -> "CLIMATIZE_NOW"
            else -> return json(mapOf("code" to 400, "message" to "不支持的指令: $command", "creationTime" to iso(now())))
        }
        received += command
        return json(event(type) {
            when (command) {
                "door-lock" -> car.locked = true
                "door-unlock" -> car.locked = false
                "climate-now" -> car.climate = if (action == "STOP") "STANDBY" else "VENTILATION"
            }
            // horn and lights change nothing; every executed command makes the car report
            car.updatedAt = now()
        })
    }

    private fun event(type: String, apply: () -> Unit): Map<String, Any?> {
        val e = Event(UUID.randomUUID().toString(), type, now(), apply)
        events[e.id] = e
        return mapOf("creationTime" to iso(e.created), "eventId" to e.id)
    }

    /** A ClimateTimer as the state lists it, from a request's configuration. */
    private fun timer(config: JsonObject, weekly: Boolean) = JsonObject().apply {
        addProperty("isWeeklyTimer", weekly)
        add("timerAction", config["timerAction"])
        add("timerWeekDays", config["timerWeekDays"]?.takeIf { it.isJsonArray } ?: JsonArray())
        add("departureTime", config["timeStamp"])
    }

    private fun address(place: Place) = mapOf("city" to place.city, "countryCode" to "CN", "formatted" to place.formatted,
        "houseNumber" to "", "street" to place.street)

    private fun day(millis: Long) = DateTimeFormatter.ISO_LOCAL_DATE.format(Instant.ofEpochMilli(millis).atZone(shanghai))

    private fun item(t: Trip): Map<String, Any?> {
        val place = nearest(t.lat, t.lon)
        return mapOf("id" to t.id, "startTime" to iso(t.start), "endTime" to iso(t.end), "addressName" to place.name,
            "fullAddress" to place.formatted)
    }

    private fun tripDetail(t: Trip): Map<String, Any?> {
        val place = nearest(t.lat, t.lon)
        val location = mapOf("addressName" to place.name, "fullAddress" to place.formatted, "locationType" to "ADDRESS",
            "latitude" to t.lat, "longitude" to t.lon)
        val hours = (t.end - t.start) / 3_600_000.0
        return mapOf("id" to t.id, "vin" to VIN, "vehicleType" to "COMBUSTION",
            "start" to mapOf("time" to iso(t.start), "timeUnit" to "UTC", "location" to location,
                "energyState" to mapOf("fuel" to t.fuel, "fuelUnit" to "L")),
            "end" to mapOf("time" to iso(t.end), "timeUnit" to "UTC", "location" to location,
                "energyState" to mapOf("fuel" to t.fuel - t.litres, "fuelUnit" to "L")),
            "distance" to mapOf("distance" to t.km, "distanceUnit" to "km", "duration" to hours * 60, "durationUnit" to "min"),
            "fuelConsumption" to mapOf("consumption" to t.litres, "consumptionUnit" to "L",
                "averageConsumption" to if (t.km > 0) t.litres * 100 / t.km else 0.0, "averageConsumptionUnit" to "L/100km"),
            "speed" to mapOf("averageSpeed" to if (hours > 0) t.km / hours else 0.0, "averageSpeedUnit" to "km/h"))
    }
}
