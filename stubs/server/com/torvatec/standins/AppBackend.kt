/*
 * Routes each request by its path, with the leading "bmw/" taken off, to a branch that reads its
 * arguments through Req.param and answers from in-memory users, orders and feedback or from fixed
 * catalogues. Any path under img/ that ends in .png gets a 64 by 64 rounded block whose colour
 * comes from the path's hash. A user record is made on the first mention of an id, so any endpoint
 * given a new id creates one. markPaid adds the plan's days to the later of the current expiry and
 * now.
 */
package com.torvatec.standins

import com.google.gson.JsonObject
import java.io.File
import java.security.MessageDigest
import java.time.LocalDate
import java.util.Base64
import java.util.UUID
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import unnamed.AESUtil

/**
 * Stand-in for the app's own backend, https://www.app-backend.example/bmw/ (ConfigCenter.appBaseUrl:
 * AppService, and the direct POST of HomeWidgetAggregateManager), which can't be had: a small
 * working replacement on its own store. Every answer is RespData {code (0 = ok), msg, data} or
 * RespRows {code, msg, rows, total}. It is also the billing side: orders stay unpaid and VIP
 * stays expired unless a test's own call (StandIns.markOrderPaid / setVipExpiry) says otherwise.
 */
class AppBackend {
    companion object {
        const val HOST = "www.app-backend.example"
        private const val BASE = "https://$HOST/bmw/"
        private const val DAY = 86_400_000L
        /** The secret that this backend signs login nonces with and VehicleServer checks them by. */
        private val nonceKey = SecretKeySpec("stand-in login nonce key".toByteArray(), "HmacSHA256")

        private fun sign(text: String) = Base64.getUrlEncoder().withoutPadding()
            .encodeToString(Mac.getInstance("HmacSHA256").apply { init(nonceKey) }.doFinal(text.toByteArray()))

        /** api/encryptV3: "<nonce>.<time>.<signature of phone, nonce and time>". */
        fun loginNonce(phone: String, nonce: String) = now().let { "$nonce.$it.${sign("$phone|$nonce|$it")}" }

        /** Good for ten minutes, for the phone it was made for. */
        fun checkLoginNonce(value: String?, phone: String): Boolean {
            val parts = value?.split(".")?.takeIf { it.size == 3 } ?: return false
            val time = parts[1].toLongOrNull() ?: return false
            return now() - time in 0..600_000 && sign("$phone|${parts[0]}|$time") == parts[2]
        }
    }

    class User(val uid: String, val rcode: String) {
        var fcode: String? = null
        var vipExp = 0L
        var invited = 0
    }

    class Plan(val id: Int, val name: String, val days: Int, val amount: Int, val normalAmount: Int, val tag: String?)

    class Order(val prepayId: String, val user: String, val plan: Plan) { var paid = false }

    private val users = LinkedHashMap<String, User>()
    private val orders = LinkedHashMap<String, Order>()
    val feedback = ArrayList<Map<String, String>>()
    /** At first the app's own version (its manifest's): only a test's setLatestVersion offers an update. */
    private var latest = File("src/main/AndroidManifest.xml").readText().substringAfter("android:versionCode=\"").substringBefore("\"")
        .let { mapOf("versionCode" to it.toInt(), "verName" to "1.$it.0", "minVersion" to 0) }

    private val config = mapOf<String, Any>(
        "xUaV3" to "android(29);bmw;5.1.0(40054);cn",
        "ad_vip" to "0",
        "bimmerReview" to "",
        "img_tags" to listOf(
            mapOf("name" to "风景", "url" to "${BASE}img/tags/scenery.png", "tag" to "scenery"),
            mapOf("name" to "车辆", "url" to "${BASE}img/tags/car.png", "tag" to "car"))
    )
    private val imageCounts = mapOf("scenery" to 30, "car" to 12)
    private val plans = listOf(Plan(1, "月度会员", 31, 990, 1500, null), Plan(2, "年度会员", 365, 6800, 12000, "推荐"),
        Plan(3, "永久会员", 36_500, 16800, 30000, "限时"))
    private val goods = (1..5).map { mapOf("gid" to it, "title" to "车载配件 $it", "desc" to "适配宝马车型的配件 $it",
        "img" to "${BASE}img/goods/$it.png", "link" to "${BASE}goods/$it", "price" to 1000 * it) }
    private val notices = listOf(
        mapOf("place" to "main", "msg" to "服务器将于周日凌晨维护一小时", "updateTimeMil" to 1_700_000_000_000L, "force" to 0),
        mapOf("place" to "feedback", "msg" to "反馈会在三个工作日内回复", "updateTimeMil" to 1_700_000_000_000L, "force" to 1))
    private val xList = listOf("stand-in-key-1;stand-in-id-1", "stand-in-key-2;stand-in-id-2")

    /** The widget bricks: id, title, layout, update time, and the text each draws from the car's state. */
    private val bricks = listOf(
        listOf(101L, "车辆里程", 22, 1_700_000_000_000L, "\${s.state.currentMileage} km"),
        listOf(102L, "剩余油量", 42, 1_710_000_000_000L, "\${s.state.combustionFuelLevel.remainingFuelPercent}%  \${s.state.range} km"))

    /** Weather and fuel price by region: city, province, weather, low, high, and the 92/95/98 prices. */
    private val regions = listOf(
        listOf("上海市", "上海市", "多云", 19, 26, "7.68", "8.17", "9.67", 31.23, 121.47),
        listOf("北京市", "北京市", "晴", 12, 24, "7.70", "8.19", "9.69", 39.90, 116.40))

    fun user(id: String) = users.getOrPut(id) { User("u${10000 + users.size}", "R${(1000 + users.size * 37).toString(36).uppercase()}") }

    fun markPaid(prepayId: String?) {
        val order = (prepayId?.let { orders[it] } ?: orders.values.lastOrNull()) ?: error("no order")
        if (order.paid) return
        order.paid = true
        val user = user(order.user)
        user.vipExp = maxOf(user.vipExp, now()) + order.plan.days * DAY
    }

    fun setLatest(versionCode: Int, force: Boolean) {
        latest = mapOf("versionCode" to versionCode, "verName" to "1.$versionCode.0", "minVersion" to if (force) versionCode else 0)
    }

    fun handle(req: Req): Reply {
        val p = req.path.removePrefix("bmw/")
        if (p.startsWith("img/") && p.endsWith(".png")) return png(drawPng(64, 64, p.hashCode() or 0xFF000000.toInt()))
        return when (p) {
            "api/x/list" -> ok(xList)
            "api/encryptV3" -> {
                val nonce = req.header("_nonce")
                val phone = req.param("phone")
                if (nonce.isNullOrEmpty() || phone.isNullOrEmpty() || req.header("_xua").isNullOrEmpty()) err("参数错误")
                else ok(loginNonce(VehicleServer.phone(phone), nonce))
            }
            "api/pay/vipSaleInfos" -> ok(plans.map { mapOf("id" to it.id, "name" to it.name, "days" to it.days, "amount" to it.amount,
                "normalAmount" to it.normalAmount, "payAmount" to it.amount, "tag" to it.tag) })
            "api/pay/payInfoV2" -> {
                val userId = req.param("userID")
                val plan = plans.firstOrNull { it.id.toString() == req.param("type") }
                if (userId.isNullOrEmpty() || plan == null) return err("套餐不存在")
                val order = Order("wx" + UUID.randomUUID().toString().replace("-", ""), userId, plan)
                orders[order.prepayId] = order
                val fields = mapOf("appId" to "wx0standin0000000", "partnerId" to "1900000109", "prepayId" to order.prepayId,
                    "packageValue" to "Sign=WXPay", "nonceStr" to UUID.randomUUID().toString().take(16),
                    "timeStamp" to (now() / 1000).toString())
                ok(fields + ("sign" to MessageDigest.getInstance("SHA-256").digest(fields.values.joinToString("&").toByteArray())
                    .joinToString("") { "%02X".format(it) }))
            }
            "api/pay/payResult" -> orders[req.param("prepayId")]?.let { ok(if (it.paid) 1 else 0) } ?: err("订单不存在")
            "api/isVip" -> user(req.param("userID").orEmpty()).let { ok(mapOf("isVip" to (it.vipExp > now()), "exp" to it.vipExp)) }
            "api/user/getUserInfo" -> {
                val id = req.param("userID") ?: return err("缺少用户")
                val u = user(id)
                ok(mapOf("uid" to u.uid, "rcode" to u.rcode, "fcode" to u.fcode, "amount" to u.invited, "vipExp" to u.vipExp))
            }
            "api/user/bindCode" -> {
                val u = user(req.param("userID") ?: return err("缺少用户"))
                val inviter = users.values.firstOrNull { it.rcode.equals(req.param("code"), ignoreCase = true) }
                when {
                    u.fcode != null -> err("已绑定邀请码")
                    inviter == null -> err("邀请码不存在")
                    inviter === u -> err("不能绑定自己的邀请码")
                    else -> { u.fcode = inviter.rcode; inviter.invited++; ok(null) }
                }
            }
            "api/activity/info" -> {
                val u = user(req.param("uid").orEmpty())
                val paid = orders.values.filter { it.paid && users[it.user] === u }.sumOf { it.plan.amount }
                ok(mapOf("amount" to u.invited, "vipExp" to u.vipExp, "cashback" to mapOf("backAmount" to 0, "payAmount" to paid),
                    "couponList" to emptyList<Any>(),
                    "taskCoupon" to mapOf("amount" to 500, "cid" to 1, "desc" to "邀请好友绑定邀请码", "expAppend" to 7 * DAY,
                        "expAt" to "", "secendDesc" to "邀请 ${maxOf(0, 3 - u.invited)} 位好友即可领取", "status" to if (u.invited >= 3) 1 else 0,
                        "type" to "task")))
            }
            "api/goods/list" -> page(goods, req)
            "api/imgList" -> page((1..(imageCounts[req.param("tag")] ?: 0)).map { "${BASE}img/${req.param("tag")}/$it.png" }, req)
            "api/img/cars" -> {
                val size = req.param("pageSize")?.toIntOrNull() ?: 20
                val from = ((req.param("pageNum")?.toIntOrNull() ?: 1) - 1) * size
                ok((1..25).map { mapOf("name" to "车型 $it", "url" to "${BASE}img/cars/$it.png") }.drop(from).take(size))
            }
            "api/bmw-widget/diff" -> {
                val since = req.param("time")?.toLongOrNull() ?: 0L
                ok(bricks.filter { it[3] as Long > since }.map { brick(it) })
            }
            "api/base/appUpdate" -> {
                val version = req.param("version")?.toIntOrNull() ?: 0
                if (version >= latest["versionCode"] as Int) ok(null)
                else ok(mapOf("txt" to "修复已知问题，提升稳定性", "verName" to latest["verName"].toString(),
                    "url" to "${BASE}download/app-${latest["versionCode"]}.apk",
                    "force" to if (version < latest["minVersion"] as Int) "1" else "0"))
            }
            "api/addFeedback" -> {
                val text = req.param("fbTxt")
                if (text.isNullOrBlank()) return err("反馈内容为空")
                feedback += mapOf("fbTxt" to text, "user" to req.param("user").orEmpty(), "fbVehicle" to req.param("fbVehicle").orEmpty())
                ok(feedback.size.toString())
            }
            "api/notice" -> {
                val since = req.param("lastTime")?.toLongOrNull() ?: 0L
                ok(notices.filter { it["place"] == req.param("place") && it["updateTimeMil"] as Long >= since }
                    .maxByOrNull { it["updateTimeMil"] as Long }?.minus("place"))
            }
            "api/bmw-widget/homeDataByBmwDestinationDetails" -> homeData(req.json)
            else -> if (p.startsWith("api/config/")) {
                config[p.removePrefix("api/config/")]?.let { ok(it) } ?: err("配置不存在")
            } else json(mapOf("code" to 404, "msg" to "no such endpoint: ${req.method} $p"), 404)
        }
    }

    private fun ok(data: Any?) = json(mapOf("code" to 0, "msg" to "", "data" to data))

    private fun err(msg: String) = json(mapOf("code" to 1, "msg" to msg))

    private fun page(all: List<Any>, req: Req): Reply {
        val size = req.param("pageSize")?.toIntOrNull() ?: 20
        val num = req.param("pageNum")?.toIntOrNull() ?: 1
        return json(mapOf("code" to 0, "msg" to "", "rows" to all.drop((num - 1) * size).take(size), "total" to all.size))
    }

    /** A brick in the app's form: the template and the fetch config encrypted as AESUtil reads them. */
    private fun brick(row: List<Any>): Map<String, Any?> {
        val cells = listOf(mapOf("id" to "t", "type" to "txt", "x" to "0", "y" to "0", "w" to "{parent.w}", "h" to "{parent.h}",
            "bgColor" to "#FF1C2A3A", "text" to row[4], "textColor" to "#FFFFFFFF", "fontSize" to "16"))
        val fetch = mapOf("version" to 1, "params" to emptyMap<String, Any>(), "requestsLine" to listOf(listOf(mapOf(
            "url" to "https://${VehicleServer.HOST}/eadrax-vcs/v4/vehicles/state", "method" to "GET", "alias" to "s",
            "header" to mapOf("authorization" to "Bearer \${token}", "bmw-vin" to "\${vin}", "x-user-agent" to "\${xUa}")))))
        return mapOf("id" to row[0], "title" to row[1], "desc" to "${row[1]}小组件", "layout" to row[2],
            "css" to AESUtil.encrypt(gson.toJson(cells)), "interval" to 15, "reactVer" to 10010, "tag" to "vehicle",
            "type" to "bimmer", "url" to null, "editUrl" to null, "platform" to 10, "params" to listOf("vin", "token"),
            "price" to 0, "priceForVip" to 0, "addTime" to row[3], "previewData" to emptyMap<String, Any>(),
            "updateTime" to row[3], "localFetchConfig" to AESUtil.encrypt(gson.toJson(fetch)))
    }

    /** The region of the destination details' city, its weather today and its fuel prices. */
    private fun homeData(body: JsonObject): Reply {
        val details = body["detailsRaw"]?.takeIf { it.isJsonObject }?.asJsonObject ?: return err("缺少位置详情")
        val city = details["address"]?.takeIf { it.isJsonObject }?.asJsonObject?.get("city")?.asString
        val formatted = details["formattedAddress"]?.asString
        val row = regions.firstOrNull { it[0] == city || formatted?.contains(it[0] as String) == true }
        val region = mapOf("province" to row?.get(1), "city" to (row?.get(0) ?: city), "formattedAddress" to formatted,
            "weatherMatchKey" to row?.get(0), "youjiaMatchKey" to row?.get(1), "source" to listOf("bmw_destinations_details"),
            "resolvedAt" to now())
        if (row == null) return ok(mapOf("region" to region))
        val (name, province, weather, low, high) = row
        val today = LocalDate.now().toString()
        return ok(mapOf("region" to region,
            "weather" to mapOf("date" to today, "country" to "中国", "code" to "${name.hashCode() and 0xFFFF}", "city" to name,
                "pcode" to province, "cityLevel" to 1, "weather1" to weather, "weather2" to weather, "weatherStr" to weather,
                "icon1" to if (weather == "晴") "0" else "1", "icon2" to if (weather == "晴") "0" else "1",
                "temp1" to low, "temp2" to high, "tempStr" to "$low~$high℃", "wind1" to "东风", "wind2" to "东风",
                "windLevel1" to "3级", "windLevel2" to "2级", "windStr" to "东风3级", "lat" to row[8], "lon" to row[9],
                "lastUpdate" to iso(now()), "id" to "w-$name"),
            "youjia" to mapOf("province" to province, "92" to row[5], "95" to row[6], "98" to row[7])))
    }
}
