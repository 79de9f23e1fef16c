/*
 * Drives crew3's main-menu jobs end to end against the server held by AppDriver: the header's date
 * and manual data sync, choosing a stop from the crew's own list, the nearest node, a node search
 * or the paged list of all nodes, recording arrival and departure, and resending events that
 * failed to upload. The helpers open the stop list, feed a GPS fix through the location service
 * the app started, and answer the stop confirms until the main menu shows the node. Servers and
 * services started in a test are stopped or destroyed in tearDown.
 */
package jp.co.belvaria.haisoapp

import android.graphics.Color
import android.location.Location
import android.location.LocationManager
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import jp.co.belvaria.haisoapp.views.screens.DeliveryEventUploadFragment
import jp.co.belvaria.haisoapp.views.screens.MainMenuScreenFragment
import jp.co.belvaria.haisoapp.views.screens.NodeSearchSelectScreenFragment
import jp.co.belvaria.haisoapp.views.screens.StopSelectScreenFragment
import android.app.Service
import org.junit.After
import org.robolectric.android.controller.ServiceController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubs.host.AppHost
import stubs.server.StubServer

/** The main-menu jobs of crew3, whose stops have fixed times before 18:00 (stubs/data/server-data.json). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class MainMenuJobsTest {
    private val driver = AppDriver()
    /**
     * Holds each server a test starts, beginning with the driver's own; the resend test adds a
     * second one on the same port, and tearDown stops them all.
     */
    private val servers = mutableListOf(driver.server)
    /**
     * Set only by fixLocation; when a test needs no GPS fix it stays empty and tearDown destroys
     * nothing.
     */
    private var services = emptyList<ServiceController<Service>>()
    /**
     * The confirm shown when the chosen node is not the next planned one; %s takes the chosen
     * node, while the planned one is fixed to 東京物流センター, crew3's next stop in these tests.
     */
    private val notNext = "選択した配送場所は、次の配送予定場所と異なる可能性があります。よろしいですか？\n選択：「%s」\n予定：「東京物流センター」"

    @After
    fun tearDown() {
        servers.forEach { it.stop() }
        services.forEach { it.destroy() }
    }

    private fun openStopSelect() {
        driver.tap(R.id.button_select_stop)
        driver.await<StopSelectScreenFragment>()
        // Waiting for 東京物流センター, the first stop's node, means the list has been filled and not just
        // the screen created.
        AppHost.runUntil { "東京物流センター" in driver.texts() }
    }

    /** The device runs the location service the app started, with a GPS fix near nodes 3 and 4. */
    private fun fixLocation() {
        // The started services are run first so the location service is listening before the fix
        // is simulated.
        services = AppHost.runStartedServices()
        // The fix is stamped with the current time; the fused client picks the newest fix by its
        // time.
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER)
            .apply { latitude = 35.6812; longitude = 139.7671; time = System.currentTimeMillis() })
    }

    /** Answers the confirms with 承認 and waits for the main menu with [node]'s buttons. */
    private fun confirmStop(node: String, vararg messages: String) {
        // The first confirm always names the chosen node; any further confirms, such as the
        // not-next warning, must follow in the order given.
        assertEquals("「$node」でよろしいですか？", driver.answer())
        messages.forEach { assertEquals(it, driver.answer()) }
        driver.await<MainMenuScreenFragment>()
        // The node name and the 到着 button are awaited, not just the screen type, before the caller
        // reads texts.
        AppHost.runUntil { node in driver.texts() && "到着" in driver.texts() }
    }

    /**
     * The sync button's text begins with this prefix and goes on with the last sync time, so it is
     * found by prefix; single() also fails if two texts match.
     */
    private fun syncButton() = driver.texts().single { it.startsWith("データ同期（最終同期") }

    @Test
    fun headerShowsTheDayAndTheNodeAndManualSyncTellsNoUpdateThenUpdated() {
        driver.logIn("crew3", "pass4")
        // All of crew3's stops are before 18:00, so only the delivery day itself is shown.
        val today = LocalDate.now().format(DateTimeFormatter.ofPattern("M月d日(E)", Locale.JAPANESE))
        // The texts are the failure message, so a mismatch shows what was on screen.
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf(today, "不明")))
        driver.tap(syncButton())
        // The first manual sync finds the plan unchanged.
        assertEquals("更新はありません。", driver.answer())

        driver.server.dataFile.setLastModified(System.currentTimeMillis() + 1000) // the server publishes a new plan
        driver.tap(syncButton())
        assertEquals("配送計画を更新しました。", driver.answer())
    }

    @Test
    fun stopSelectListsOwnStopsFindsTheNearestAndPagesAllNodesAskingAgainForAStopNotNext() {
        driver.logIn("crew3", "pass4")
        openStopSelect()
        // The eight texts from 9:00発 pair each planned time with its node: two departures from
        // 東京物流センター, then arrivals at 中央病院 and 東病院.
        assertEquals(listOf("9:00発", "東京物流センター", "10:00発", "東京物流センター", "11:00着", "中央病院", "12:00着", "東病院"),
            driver.texts().dropWhile { it != "9:00発" }.take(8))
        fixLocation()
        driver.tap(R.id.button_find_nearest_node)
        // Started from the stop list, the nearest-node search goes straight to the confirms; 中央病院
        // is not crew3's next stop, so the not-next confirm follows.
        confirmStop("中央病院", notNext.format("中央病院"))

        openStopSelect()
        // The all-nodes list is paged: 郊外病院 shows on the first page, while 八王子引継ぎ所 appears only on
        // page 2, where 中央デポ is no longer listed.
        driver.tap("全ての場所")
        AppHost.runUntil { "郊外病院" in driver.texts() }
        assertFalse("八王子引継ぎ所" in driver.texts())
        driver.tap("2")
        AppHost.runUntil { "八王子引継ぎ所" in driver.texts() && "中央デポ" !in driver.texts() }
        driver.tap("八王子引継ぎ所")
        confirmStop("八王子引継ぎ所", notNext.format("八王子引継ぎ所"))
    }

    @Test
    fun nodeSearchListsNearbyNodesNearestFirst() {
        driver.logIn("crew3", "pass4")
        openStopSelect()
        driver.tap("全ての場所")
        fixLocation()
        driver.tap(R.id.button_find_nearest_node)
        driver.await<NodeSearchSelectScreenFragment>()
        AppHost.runUntil { "東病院" in driver.texts() }
        // Nearby nodes come nearest first, each followed by its distance in metres; 郊外病院, listed
        // among all nodes, is not among them.
        assertEquals(listOf("中央病院", "263m", "東病院", "611m"), driver.texts().dropWhile { it != "中央病院" }.take(4))
        assertFalse("郊外病院" in driver.texts())
        driver.tap("東病院")
        confirmStop("東病院", notNext.format("東病院"))
    }

    @Test
    fun arrivalAndDepartureAreRecordedAndUploaded() {
        driver.logIn("crew3", "pass4")
        openStopSelect()
        driver.tap("東京物流センター")
        confirmStop("東京物流センター") // the next stop: no second confirm
        // Loading buttons and the planned times in time order (9:00 before 10:00), not text order.
        assertEquals(listOf("予定 ", "8:40", "到着", "予定 ", "9:00", "荷積検品", "予定 ", "10:00", "荷積検品", "出発予定", "9:00", "出発"),
            driver.texts().dropWhile { it != "予定 " }.take(12))

        driver.tap("到着")
        // The server's event count is awaited before the main menu, so the toast is checked only
        // after the upload reached the server.
        AppHost.runUntil { driver.server.deliveryEvents.size == 1 }
        driver.await<MainMenuScreenFragment>()
        assertEquals("到着を記録しました", ShadowToast.getTextOfLatestToast())
        driver.tap("出発")
        AppHost.runUntil { driver.server.deliveryEvents.size == 2 }
        driver.await<MainMenuScreenFragment>()
        assertEquals("出発を記録しました", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("Arrival" to 1, "Departure" to 1), driver.server.deliveryEvents.map {
            // A JSON primitive prints with its quotes, so trim leaves the bare event type; both
            // events carry node 1, the chosen 東京物流センター.
            it["deliveryEventType"].toString().trim('"') to it["nodeId"].toString().toInt() })
        assertTrue("不明" in driver.texts() && "出発" !in driver.texts()) // departure leaves the node
    }

    @Test
    fun historyMarksUnsentEventsAndResendCountsFailuresThenSucceeds() {
        driver.logIn("crew3", "pass4")
        openStopSelect()
        driver.tap("東京物流センター")
        confirmStop("東京物流センター")
        // With the server stopped the arrival upload fails and the event stays unsent.
        driver.server.stop()
        driver.tap("到着")
        AppHost.runUntil { "1" in driver.texts() } // the unsent badge
        driver.tap("操作履歴")
        driver.await<DeliveryEventUploadFragment>()
        AppHost.runUntil { "送信エラー" in driver.texts() }
        // An unsent event's status is red; after the successful resend the same row reads 送信済 in
        // black.
        assertEquals(Color.RED, driver.textView("送信エラー").currentTextColor)
        driver.tap("送信")
        // The resend with the server down still ends in a dialog, counting the one event as
        // failed.
        assertEquals("送信しました。\n送信成功：0件\n送信失敗：1件", driver.answer())

        // A new server on the same data file and port takes the old one's place, so the app's base
        // URL still reaches it; it joins servers so tearDown stops it too.
        val server = StubServer(driver.server.dataFile, port = driver.server.port).start().also { servers += it }
        driver.tap("送信")
        assertEquals("送信しました。\n送信成功：1件\n送信失敗：0件", driver.answer())
        assertEquals("Arrival", server.deliveryEvents.single()["deliveryEventType"].toString().trim('"'))
        assertEquals(Color.BLACK, driver.textView("送信済").currentTextColor)
        // With nothing left to send, the 送信 button is disabled.
        assertFalse(driver.textView("送信").isEnabled)
    }
}
