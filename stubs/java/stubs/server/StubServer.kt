/*
 * Stands in for the app's server (the RouteSys back office), which is not part of this project.
 * It answers the seven endpoints the app reaches (survey web.md §2) under any base path ending
 * in "/api/...", from the data file stubs/data/server-data.json:
 *   POST Auth/LoginFromMobilePhone, Auth/LogoutFromMobilePhone/{uuid}, MpPlan/GzipQuery,
 *        DeliveryEvent, Location/{uuid};  GET AutoUpdate/LatestVersionInfo/{productId},
 *        AutoUpdate/LatestApk/{productId}.
 * It listens on 127.0.0.1 only. Received delivery events and location records are kept in memory
 * and appended, one JSON line each, to the log file.
 * Start alone: main(port [dataFile [logFile]]), see README "Replacement server (stubs/)".
 */
package stubs.server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.DateTimeException
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import kotlinx.serialization.json.*

class StubServer(
    val dataFile: File,
    val logFile: File = File(dataFile.absoluteFile.parentFile, "received.jsonl"),
    port: Int = 0,
) {
    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    val port: Int get() = http.address.port

    /** Issued access tokens: token to staffId. */
    val tokens = ConcurrentHashMap<String, Int>()
    /** Login forms received (password left out), the failed ones too. */
    val logins = CopyOnWriteArrayList<JsonObject>()
    /** Delivery events as received. */
    val deliveryEvents = CopyOnWriteArrayList<JsonObject>()
    /** Decoded location records, each with the uuid of the device. */
    val locations = CopyOnWriteArrayList<JsonObject>()

    fun start(): StubServer {
        http.createContext("/") { ex -> try { handle(ex) } finally { ex.close() } }
        http.start()
        return this
    }

    fun stop() = http.stop(0)

    private fun handle(ex: HttpExchange) {
        val route = ex.requestMethod + " " + ex.requestURI.path.substringAfter("/api/", "")
        val arg = route.substringAfterLast('/')
        try {
            val body = ex.requestBody.readBytes()
            // The data file is read on every request, so an edit takes effect at once.
            val data = Json.parseToJsonElement(dataFile.readText()).jsonObject
            when {
                route == "POST Auth/LoginFromMobilePhone" -> login(ex, data, body)
                route.startsWith("POST Auth/LogoutFromMobilePhone/") -> authorized(ex)?.let {
                    tokens.remove(it.first)
                    send(ex, 200, ByteArray(0), OCTET)
                }
                route == "POST MpPlan/GzipQuery" -> authorized(ex)?.let { plan(ex, data, body) }
                route == "POST DeliveryEvent" -> authorized(ex)?.let { deliveryEvent(ex, it.second, body) }
                route.startsWith("POST Location/") -> location(ex, arg, body)
                route.startsWith("GET AutoUpdate/LatestVersionInfo/") -> version(ex, data, arg)?.let {
                    send(ex, 200, it.toString().toByteArray(), JSON)
                }
                route.startsWith("GET AutoUpdate/LatestApk/") -> version(ex, data, arg)?.let {
                    val apk = File(dataFile.absoluteFile.parentFile, it.str("fileName") ?: "")
                    if (apk.isFile) send(ex, 200, gzip(apk.readBytes()), OCTET)
                    else text(ex, 404, "APKファイルがありません: ${apk.name}")
                }
                else -> text(ex, 404, "Not found: $route")
            }
        } catch (e: Exception) {
            val bad = e is IllegalArgumentException || e is IOException || e is DateTimeException
            text(ex, if (bad) 400 else 500, e.toString())
        }
    }

    private fun login(ex: HttpExchange, data: JsonObject, body: ByteArray) {
        val form = Json.parseToJsonElement(body.decodeToString()).jsonObject
        logins.add(JsonObject(form - "password"))
        val staff = data.list("staffs").firstOrNull {
            it.str("loginId") == form.str("loginId") && it.str("password") == form.str("password")
        } ?: return text(ex, 400, "ログインIDまたはパスワードが正しくありません。")
        val token = UUID.randomUUID().toString()
        tokens[token] = staff.int("staffId")!!
        val depot = data.list("nodes").firstOrNull { it.int("nodeId") == staff.int("depotNodeId") }
        send(ex, 200, buildJsonObject {
            for (key in listOf("staffId", "staffName", "role", "depotNodeId")) staff[key]?.let { put(key, it) }
            depot?.let { put("depotNodeName", it["nodeName"]!!) }
            putJsonObject("tokens") { put("accessToken", token) }
        }.toString().toByteArray(), JSON)
    }

    /** The token and staffId of a valid "Bearer <token>" header; otherwise answers 401 and gives null. */
    private fun authorized(ex: HttpExchange): Pair<String, Int>? {
        val token = ex.requestHeaders.getFirst("Authorization")?.takeIf { it.startsWith("Bearer ") }?.substring(7)
        val staffId = token?.let { tokens[it] }
        if (staffId == null) text(ex, 401, "認証されていません。")
        return staffId?.let { token to it }
    }

    private fun plan(ex: HttpExchange, data: JsonObject, body: ByteArray) {
        val now = LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS)
        // The plan closes when its data last changed, and again at the start of each day.
        val modified = LocalDateTime.ofInstant(Instant.ofEpochMilli(dataFile.lastModified()), ZoneId.systemDefault())
        val closeAt = maxOf(modified.truncatedTo(ChronoUnit.SECONDS), now.toLocalDate().atStartOfDay())
        val cached = Json.parseToJsonElement(body.decodeToString()).jsonObject.str("cachedLastCloseAt")
        if (cached != null && !LocalDateTime.parse(cached).isBefore(closeAt))
            return send(ex, 200, ByteArray(0), OCTET)

        val plan = data["plan"]!!.jsonObject
        val date = now.toLocalDate().plusDays((plan.int("dayOffset") ?: 0).toLong()).toString()
        val nodes = data.list("nodes").associateBy { it.int("nodeId") }
        val slips = plan.list("slips").map { slip ->
            val hospital = nodes[slip.int("hospitalNodeId")]
            JsonObject(times(slip, now) + mapOf(
                "deliveryDate" to JsonPrimitive(date),
                "shippingDate" to JsonPrimitive(date),
                "hospitalCode" to (hospital?.get("hospitalCode") ?: JsonNull),
                "hospitalName" to (hospital?.get("nodeName") ?: JsonNull),
                "boxes" to JsonArray(slip.list("boxes").map { JsonObject(it + ("slipId" to slip["slipId"]!!)) }),
            ))
        }
        val boxCounts = slips.associate { it.int("slipId") to it.list("boxes").size }
        val dispatches = plan.list("dispatches").map { dispatch ->
            JsonObject(dispatch + ("stops" to JsonArray(dispatch.list("stops").map { stop ->
                val slipIds = stop["slipIds"]!!.jsonArray.map { it.jsonPrimitive.int }
                JsonObject(times(stop, now) + mapOf(
                    "slipCount" to JsonPrimitive(slipIds.size),
                    "boxCount" to JsonPrimitive(slipIds.sumOf { boxCounts[it] ?: 0 }),
                ))
            })))
        }
        val set = buildJsonObject {
            put("createAt", now.toString())
            put("deliveryDate", date)
            put("staffs", JsonArray(data.list("staffs").map { s -> JsonObject(s.filterKeys { it in STAFF_KEYS }) }))
            put("nodes", data["nodes"]!!)
            put("recipients", data["recipients"]!!)
            putJsonArray("contents") {
                addJsonObject {
                    put("planId", plan["planId"]!!)
                    put("deliveryDate", date)
                    put("lastCloseAt", closeAt.toString())
                    put("revision", plan["revision"]!!)
                    put("slips", JsonArray(slips))
                    put("dispatches", JsonArray(dispatches))
                }
            }
        }
        // The body is the gzip itself, with no Content-Encoding: the app gunzips it.
        send(ex, 200, gzip(set.toString().toByteArray()), OCTET)
    }

    private fun deliveryEvent(ex: HttpExchange, staffId: Int, body: ByteArray) {
        val event = Json.parseToJsonElement(body.decodeToString()).jsonObject
        val id = event.int("deliveryEventId") ?: return text(ex, 400, "deliveryEventId がありません。")
        deliveryEvents.add(event)
        log("DeliveryEvent", buildJsonObject { put("authStaffId", staffId); put("event", event) })
        send(ex, 200, buildJsonObject {
            put("deliveryEventId", id)
            put("lastSendStatus", "Success")
        }.toString().toByteArray(), JSON)
    }

    /** Records of 30 bytes, little-endian: int32 staffId, int16 year, u8 month, day, hour, minute,
     *  second, u8 provider, float64 latitude, float64 longitude, int16 emergency. */
    private fun location(ex: HttpExchange, uuid: String, body: ByteArray) {
        val raw = GZIPInputStream(body.inputStream()).use { it.readBytes() }
        if (raw.size % 30 != 0) return text(ex, 400, "位置情報の長さが30の倍数ではありません: ${raw.size}")
        val buf = ByteBuffer.wrap(raw).order(ByteOrder.LITTLE_ENDIAN)
        val records = List(raw.size / 30) {
            val staffId = buf.int
            val year = buf.short.toInt()
            val (month, day, hour, minute, second) = List(5) { buf.get().toInt() and 0xFF }
            val provider = PROVIDERS.getOrElse(buf.get().toInt() and 0xFF) { "Other" }
            buildJsonObject {
                put("uuid", uuid)
                put("staffId", staffId)
                put("fixAt", LocalDateTime.of(year, month, day, hour, minute, second).toString())
                put("provider", provider)
                put("latitude", buf.double)
                put("longitude", buf.double)
                put("emergency", buf.short.toInt() == 1)
            }
        }
        records.forEach { locations.add(it); log("Location", it) }
        send(ex, 200, ByteArray(0), OCTET)
    }

    /** The version entry of the product; otherwise answers 404 and gives null. */
    private fun version(ex: HttpExchange, data: JsonObject, productId: String): JsonObject? {
        val version = data["versions"]?.jsonObject?.get(productId)?.jsonObject
        if (version == null) text(ex, 404, "製品がありません: $productId")
        return version
    }

    @Synchronized
    private fun log(type: String, body: JsonObject) {
        logFile.appendText(buildJsonObject {
            put("received", type)
            put("at", LocalDateTime.now().toString())
            put("body", body)
        }.toString() + "\n")
    }

    private fun text(ex: HttpExchange, status: Int, message: String) =
        send(ex, status, message.toByteArray(), "text/plain; charset=utf-8")

    private fun send(ex: HttpExchange, status: Int, body: ByteArray, type: String) {
        ex.responseHeaders.set("Content-Type", type)
        ex.sendResponseHeaders(status, if (body.isEmpty()) -1 else body.size.toLong())
        if (body.isNotEmpty()) ex.responseBody.write(body)
    }

    companion object {
        private const val JSON = "application/json; charset=utf-8"
        private const val OCTET = "application/octet-stream"
        private val STAFF_KEYS = setOf("staffId", "staffName", "role")
        private val PROVIDERS = listOf("Gps", "Network", "Other")
        private val RELATIVE_TIME = Regex("now([+-]\\d+)?")

        /** Turns every "now", "now-60", "now+120" value into "H:mm", minutes from [now], kept within the day. */
        fun times(obj: JsonObject, now: LocalDateTime): Map<String, JsonElement> = obj.mapValues { (_, value) ->
            val match = (value as? JsonPrimitive)?.takeIf { it.isString }?.let { RELATIVE_TIME.matchEntire(it.content) }
            if (match == null) value else {
                val minutes = (now.hour * 60 + now.minute + (match.groupValues[1].ifEmpty { "0" }.toInt())).coerceIn(0, 24 * 60 - 1)
                JsonPrimitive("%d:%02d".format(minutes / 60, minutes % 60))
            }
        }

        fun gzip(bytes: ByteArray): ByteArray =
            ByteArrayOutputStream().also { out -> GZIPOutputStream(out).use { it.write(bytes) } }.toByteArray()

        private fun JsonObject.str(key: String) = (this[key] as? JsonPrimitive)?.contentOrNull
        private fun JsonObject.int(key: String) = (this[key] as? JsonPrimitive)?.intOrNull
        private fun JsonObject.list(key: String) = this[key]?.jsonArray?.map { it.jsonObject } ?: emptyList()

        /** Arguments: port (default 8080), data file (default stubs/data/server-data.json), log file. */
        @JvmStatic
        fun main(args: Array<String>) {
            val port = args.getOrElse(0) { "8080" }.toInt()
            val data = File(args.getOrElse(1) { "stubs/data/server-data.json" })
            val server = args.getOrNull(2)?.let { StubServer(data, File(it), port) } ?: StubServer(data, port = port)
            server.start()
            println("Stub server: http://127.0.0.1:${server.port}/RouteSys/ (any base path works), data ${data.path}, log ${server.logFile.path}")
        }
    }
}
