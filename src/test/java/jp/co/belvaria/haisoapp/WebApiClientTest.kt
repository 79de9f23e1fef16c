/*
 * Calls the app's web client directly against a StubServer started for each test on its own copy
 * of the plan data. It checks login and logout, the gzip plan download with its automatic re-login
 * and its unchanged-data check, and the uploads of a delivery event and a binary location record,
 * comparing what the server keeps and what it logs.
 */
package jp.co.belvaria.haisoapp

import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import jp.co.belvaria.haisoapp.domain.LoginUser
import jp.co.belvaria.haisoapp.web.*
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.json.*
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import stubs.server.StubServer

/** The app's web client against the stub server in stubs/. */
@RunWith(RobolectricTestRunner::class)
class WebApiClientTest {
    @get:Rule val tmp = TemporaryFolder()
    private lateinit var data: File
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        // Copied into a temporary folder, so setLastModified in a test changes only this copy.
        data = File("stubs/data/server-data.json").copyTo(tmp.root.resolve("server-data.json"))
        server = StubServer(data).start()
        // Points the client at this test's port; Retrofit resolves relative endpoint paths under a
        // base URL that ends in a slash.
        app.web.baseUrl = "http://127.0.0.1:${server.port}/RouteSys/"
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Logs in with the app's uuid; an error status comes back as a thrown HttpException.
     */
    private fun login(loginId: String, password: String) =
        app.web.postAuthLoginFromMobilePhone(MobilePhoneLoginForm(loginId, password, app.uuid, isLogin = true))

    @Test
    fun logsInOnlyWithTheRightPasswordAndLogsOut() {
        val result = login("crew1", "pass1")
        assertEquals(listOf(1, Role.Crew), listOf(result.staffId, result.role))
        // A wrong password gives HTTP 400 whose body is the plain message.
        val wrong = assertThrows(HttpException::class.java) { login("crew1", "pass2") }
        assertEquals(400, wrong.code())
        assertEquals("ログインIDまたはパスワードが正しくありません。", wrong.response()!!.errorBody()!!.string())

        app.web.accessToken = result.tokens!!.accessToken
        app.web.postAuthLogoutFromMobilePhone(app.uuid!!)
        // Logout leaves the server holding no tokens.
        assertTrue(server.tokens.isEmpty())
    }

    @Test
    fun downloadsThePlanAfterOneReLoginThenOnlyWhenTheDataChanged() {
        // The stored credentials let the client log in on its own: clearing the server's tokens
        // voids the token just obtained, so the plan request leads to a second login, which the
        // count of 2 shows.
        app.loginUser.value = LoginUser(loginId = "crew2", password = "pass2")
        app.web.accessToken = login("crew2", "pass2").tokens!!.accessToken
        server.tokens.clear()

        val gzip = app.web.postMpPlanGzipQuery(MpPlanQuery())
        assertEquals(2, server.logins.size)
        // The body is gzip-compressed JSON; keys the model lacks are skipped when decoding.
        val set = Json { ignoreUnknownKeys = true }.decodeFromString<MpPlanContentSet>(Util.decompressGzip(gzip).decodeToString())
        val plan = set.contents!!.single()
        assertEquals(java.time.LocalDate.now().toString(), plan.deliveryDate.toString())
        // crew2's dispatch has four stops: Loading, Unloading, then two Delivery stops.
        val stops = plan.dispatches!!.single { it.staffId == 2 }.stops!!
        assertEquals(listOf(InspectionType.Loading, InspectionType.Unloading, InspectionType.Delivery, InspectionType.Delivery),
            stops.map { it.inspectionType })
        assertEquals(listOf(2, 3), listOf(stops[0].slipCount, stops[0].boxCount))
        assertEquals(201, plan.slips!!.single { it.slipNo == "2000000000201" }.boxes!![0].slipId)

        // Asking with the plan's lastCloseAt gives an empty body while the data is unchanged;
        // moving the file's modification time a minute ahead makes the next query return a plan.
        val cached = MpPlanQuery(plan.lastCloseAt)
        assertEquals(0, app.web.postMpPlanGzipQuery(cached).size)
        data.setLastModified(System.currentTimeMillis() + 60_000)
        assertTrue(app.web.postMpPlanGzipQuery(cached).isNotEmpty())
    }

    @Test
    fun keepsAndLogsUploadedDeliveryEventsAndLocations() {
        app.web.accessToken = login("crew1", "pass1").tokens!!.accessToken
        val slip = DeliveryEventEditFormInspectedSlip("1000000000101", mutableListOf(DeliveryEventEditFormInspectedBox("101101")))
        val result = app.web.postDeliveryEvent(DeliveryEventUploadForm(5, LocalDate(2026, 1, 2), 3, 1, LocalDateTime(2026, 1, 2, 9, 5),
            DeliveryEventType.Inspection, InspectionType.Delivery, inspectedSlips = mutableListOf(slip)))
        // The result echoes the event's id 5 with Success.
        assertEquals(DeliveryEventUploadResult(5, DeliveryEventSendStatus.Success), result)

        // 4 + 2 + 6 + 8 + 8 + 2 = 30 bytes, little-endian, gzip-compressed before upload; the JSON
        // below is what the server must decode from it.
        val record = ByteBuffer.allocate(30).order(ByteOrder.LITTLE_ENDIAN).putInt(1).putShort(2026)
            .put(byteArrayOf(1, 2, 9, 5, 7, 0)).putDouble(35.683).putDouble(139.769).putShort(1)
        app.web.postLocation(app.uuid!!, StubServer.gzip(record.array()))
        val location = buildJsonObject {
            put("uuid", app.uuid); put("staffId", 1); put("fixAt", "2026-01-02T09:05:07"); put("provider", "Gps")
            put("latitude", 35.683); put("longitude", 139.769); put("emergency", true)
        }
        assertEquals(location, server.locations.single())

        // The server logs one JSON line per received request, in order: the event, then the
        // location.
        val lines = server.logFile.readLines().map { Json.parseToJsonElement(it).jsonObject }
        assertEquals(listOf("DeliveryEvent", "Location"), lines.map { it["received"]!!.jsonPrimitive.content })
        val event = lines[0]["body"]!!.jsonObject["event"]!!.jsonObject
        assertEquals(server.deliveryEvents.single(), event)
        // toString of a JSON string keeps its quotes, hence the escaped quotes in the expected
        // value.
        assertEquals("\"101101\"", event["inspectedSlips"]!!.jsonArray[0].jsonObject["inspectedBoxes"]!!.jsonArray[0].jsonObject["boxNo"].toString())
        assertEquals(location, lines[1]["body"])
    }
}
