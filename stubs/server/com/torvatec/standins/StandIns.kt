package com.torvatec.standins

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.net.BindException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URLDecoder
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.concurrent.Executors
import javax.imageio.ImageIO
import javax.net.ssl.SSLContext
import kotlin.concurrent.thread

/**
 * What tests (and the start command) use to run the two stand-in servers of this folder:
 * VehicleServer (the car maker's account and vehicle server) and AppBackend (the app's own backend).
 *
 * How the app reaches them, with no URL of the code changed: the JVM's proxy settings
 * (-Dhttps.proxyHost/-Dhttps.proxyPort) send each HTTPS request through the small CONNECT tunnel
 * started here, which forwards VehicleServer.HOST and AppBackend.HOST to the servers' local ports
 * and connects any other host as it would be without a proxy. The servers present the self-signed
 * certificate of -Djavax.net.ssl.keyStore, which the app trusts through -Djavax.net.ssl.trustStore
 * (both made by keytool in pom.xml).
 *
 * Robolectric loads test classes once per sandbox; these calls reach the one copy that the system
 * class loader holds, so the servers start once per JVM and every sandbox sees the same state.
 */
object StandIns {
    private val impl: Class<*> = runCatching { Class.forName(Servers::class.java.name, true, ClassLoader.getSystemClassLoader()) }
        .getOrDefault(Servers::class.java)

    private fun call(name: String, vararg args: Any?): Any? =
        impl.methods.first { it.name == name }.invoke(null, *args)

    /** Starts both servers and the tunnel once per JVM; later calls do nothing. */
    fun start() { call("start") }

    /** Puts both servers back to their first state: the account, its car, no tokens (sign in again), no orders. */
    fun reset() { call("reset") }

    /** Signs the account in without the app, as login would: the AuthorV2 JSON. */
    fun signIn(): String = call("signIn") as String

    /** Access tokens are refused from now on (HTTP 401); with refreshToo so are refresh tokens. */
    fun expireTokens(refreshToo: Boolean) { call("expireTokens", refreshToo) }

    /** Remote commands the server received, in order, e.g. "door-lock" or "climate-timers". */
    @Suppress("UNCHECKED_CAST")
    fun commands(): List<String> = call("commands") as List<String>

    /** The last send-to-car body the server received (JSON), or null. */
    fun lastDestination(): String? = call("lastDestination") as String?

    /** Drives the car to (lat, lon) over km kilometres, using fuel as it goes. */
    fun moveCar(lat: Double, lon: Double, km: Double) { call("moveCar", lat, lon, km) }

    fun setFuel(litres: Double) { call("setFuel", litres) }

    /** One more car in the account's vehicle list, with its own state. */
    fun addCar(vin: String, model: String) { call("addCar", vin, model) }

    /** part: "doorsState.leftFront", "windowsState.rear", "roofState"...; state: "OPEN", "CLOSED"... */
    fun setPart(part: String, state: String) { call("setPart", part, state) }

    /** The time of the car's last report (lastUpdatedAt). */
    fun setUpdatedAt(epochMillis: Long) { call("setUpdatedAt", epochMillis) }

    /** Stores a trip that started at startMillis, at the car's current place and with its current fuel. */
    fun addTrip(startMillis: Long, minutes: Int, km: Double, litres: Double) { call("addTrip", startMillis, minutes, km, litres) }

    /** The last feedback the backend received: fbTxt, user, fbVehicle; or null. */
    @Suppress("UNCHECKED_CAST")
    fun lastFeedback(): Map<String, String>? = call("lastFeedback") as Map<String, String>?

    /** The billing side: marks an order paid (the latest when prepayId is null) and extends VIP. */
    fun markOrderPaid(prepayId: String?) { call("markOrderPaid", prepayId) }

    fun setVipExpiry(userId: String, epochMillis: Long) { call("setVipExpiry", userId, epochMillis) }

    /** The referral code of the backend's user userId (another user of the app), made on first ask. */
    fun referralCode(userId: String): String = call("referralCode", userId) as String

    fun setLatestVersion(versionCode: Int, force: Boolean) { call("setLatestVersion", versionCode, force) }
}

/** The servers themselves, in the system class loader; every request and test call holds its lock. */
object Servers {
    private var started = false
    lateinit var vehicle: VehicleServer
    lateinit var backend: AppBackend

    @JvmStatic @Synchronized fun start() {
        if (started) return
        reset()
        val routes = mapOf(
            VehicleServer.HOST to serve { vehicle.handle(it) },
            AppBackend.HOST to serve { backend.handle(it) }
        )
        tunnel(routes)
        started = true
    }

    @JvmStatic @Synchronized fun reset() {
        vehicle = VehicleServer()
        backend = AppBackend()
    }

    @JvmStatic @Synchronized fun signIn(): String = gson.toJson(vehicle.issueTokens(VehicleServer.PHONE))
    @JvmStatic @Synchronized fun expireTokens(refreshToo: Boolean) = vehicle.expireTokens(refreshToo)
    @JvmStatic @Synchronized fun commands(): List<String> = vehicle.received.toList()
    @JvmStatic @Synchronized fun lastDestination(): String? = vehicle.destinations.lastOrNull()
    @JvmStatic @Synchronized fun moveCar(lat: Double, lon: Double, km: Double) = vehicle.car.move(lat, lon, km)
    @JvmStatic @Synchronized fun addCar(vin: String, model: String) { vehicle.cars[vin] = VehicleServer.Car(vin, model, "") }
    @JvmStatic @Synchronized fun setFuel(litres: Double) = vehicle.car.run { fuel = litres; updatedAt = now() }
    @JvmStatic @Synchronized fun setPart(part: String, state: String) = vehicle.car.setPart(part, state)
    @JvmStatic @Synchronized fun setUpdatedAt(epochMillis: Long) { vehicle.car.updatedAt = epochMillis }
    @JvmStatic @Synchronized fun addTrip(startMillis: Long, minutes: Int, km: Double, litres: Double) =
        vehicle.addTrip(startMillis, minutes, km, litres)
    @JvmStatic @Synchronized fun lastFeedback(): Map<String, String>? = backend.feedback.lastOrNull()
    @JvmStatic @Synchronized fun markOrderPaid(prepayId: String?) = backend.markPaid(prepayId)
    @JvmStatic @Synchronized fun setVipExpiry(userId: String, epochMillis: Long) { backend.user(userId).vipExp = epochMillis }
    @JvmStatic @Synchronized fun referralCode(userId: String): String = backend.user(userId).rcode
    @JvmStatic @Synchronized fun setLatestVersion(versionCode: Int, force: Boolean) = backend.setLatest(versionCode, force)

    /** An HTTPS server on a free loopback port; returns the port. */
    private fun serve(handler: (Req) -> Reply): Int {
        val server = HttpsServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.httpsConfigurator = HttpsConfigurator(SSLContext.getDefault())
        server.createContext("/") { ex ->
            val reply = try {
                val req = Req(ex)
                synchronized(this) { handler(req) }
            } catch (e: Exception) {
                json(mapOf("code" to 500, "message" to e.toString()), 500)
            }
            ex.responseHeaders.add("Content-Type", reply.type)
            ex.sendResponseHeaders(reply.code, if (reply.bytes.isEmpty()) -1 else reply.bytes.size.toLong())
            ex.responseBody.use { it.write(reply.bytes) }
        }
        server.executor = Executors.newCachedThreadPool { r -> Thread(r).apply { isDaemon = true } }
        server.start()
        return server.address.port
    }

    /**
     * The CONNECT tunnel on https.proxyPort (a free port when that one is taken, written back to
     * the property, which the JVM's ProxySelector reads on every request).
     */
    private fun tunnel(routes: Map<String, Int>) {
        val loopback = InetAddress.getLoopbackAddress()
        val wanted = System.getProperty("https.proxyPort")?.toIntOrNull() ?: 0
        val socket = try { ServerSocket(wanted, 50, loopback) } catch (e: BindException) { ServerSocket(0, 50, loopback) }
        System.setProperty("https.proxyHost", loopback.hostAddress)
        System.setProperty("https.proxyPort", socket.localPort.toString())
        thread(isDaemon = true, name = "stand-in tunnel") {
            while (true) {
                val client = socket.accept()
                thread(isDaemon = true) { forward(client, routes) }
            }
        }
    }

    /** The stand-ins' host names go to their servers; any other host is reached as without a proxy. */
    private fun forward(client: Socket, routes: Map<String, Int>) = client.use {
        val input = client.getInputStream()
        val target = Regex("^CONNECT ([^:\\s]+):(\\d+) ").find(readHead(input))?.groupValues
        val upstream = target?.let {
            runCatching {
                routes[it[1]]?.let { port -> Socket(InetAddress.getLoopbackAddress(), port) } ?: Socket(it[1], it[2].toInt())
            }.getOrNull()
        }
        if (upstream == null) {
            client.getOutputStream().write("HTTP/1.1 502 Bad Gateway\r\nContent-Length: 0\r\n\r\n".toByteArray())
            return
        }
        upstream.use {
            client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".toByteArray())
            val back = thread(isDaemon = true) {
                runCatching { upstream.getInputStream().copyTo(client.getOutputStream()) }
                runCatching { client.shutdownOutput() }
            }
            runCatching { input.copyTo(upstream.getOutputStream()) }
            runCatching { upstream.shutdownOutput() }
            back.join()
        }
    }

    private fun readHead(input: InputStream): String {
        val out = StringBuilder()
        while (!out.endsWith("\r\n\r\n")) {
            val b = input.read()
            if (b < 0) break
            out.append(b.toChar())
        }
        return out.toString()
    }
}

val gson = Gson()

fun now() = System.currentTimeMillis()

/** UTC time as the servers write it, e.g. "2024-05-01T08:30:00Z". */
fun iso(millis: Long): String = Instant.ofEpochMilli(millis).truncatedTo(ChronoUnit.SECONDS).toString()

/** A request: its path without the leading "/", query, headers and body (JSON or form). */
class Req(ex: HttpExchange) {
    val method: String = ex.requestMethod
    val path: String = ex.requestURI.path.removePrefix("/")
    private val headers = ex.requestHeaders
    val body: String = ex.requestBody.readBytes().toString(Charsets.UTF_8)
    val query: Map<String, String> = form(ex.requestURI.rawQuery)
    val json: JsonObject by lazy { runCatching { JsonParser.parseString(body).asJsonObject }.getOrNull() ?: JsonObject() }
    private val fields by lazy { if (header("Content-Type")?.contains("form") == true) form(body) else emptyMap() }

    fun header(name: String): String? = headers.getFirst(name)

    /** A value from the query, the form body or the top level of a JSON body. */
    fun param(name: String): String? = query[name] ?: fields[name]
        ?: json.get(name)?.takeIf { it.isJsonPrimitive }?.asString

    private fun form(raw: String?): Map<String, String> = raw.orEmpty().split("&").filter { it.isNotEmpty() }
        .associate { kv -> kv.substringBefore("=").decode() to kv.substringAfter("=", "").decode() }

    private fun String.decode() = URLDecoder.decode(this, "UTF-8")
}

class Reply(val code: Int, val type: String, val bytes: ByteArray)

fun json(body: Any?, code: Int = 200) = Reply(code, "application/json; charset=utf-8", gson.toJson(body).toByteArray())

fun png(bytes: ByteArray) = Reply(200, "image/png", bytes)

/** A solid shape on a transparent ground: a rounded block of one colour, w x h pixels. */
fun drawPng(w: Int, h: Int, argb: Int, block: java.awt.Rectangle = java.awt.Rectangle(0, 0, w, h)): ByteArray {
    val img = BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB)
    img.createGraphics().apply {
        color = java.awt.Color(argb, true)
        fillRoundRect(block.x, block.y, block.width, block.height, 12, 12)
        dispose()
    }
    return ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
}
