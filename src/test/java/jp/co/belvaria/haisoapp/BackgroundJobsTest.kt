package jp.co.belvaria.haisoapp

import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.Vibrator
import androidx.lifecycle.Observer
import com.google.firebase.messaging.RemoteMessage
import java.io.File
import java.nio.file.Files
import java.time.Duration
import jp.co.belvaria.haisoapp.domain.LocationHistoryDao
import jp.co.belvaria.haisoapp.views.screens.InspectionScreenFragment
import jp.co.belvaria.haisoapp.views.screens.LoginScreenFragment
import jp.co.belvaria.haisoapp.views.screens.MainMenuScreenFragment
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.double
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.host.AppHost
import stubs.server.StubServer

// A screen tall enough to show all four of crew2's stops, whatever their order at the hour of the run.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class BackgroundJobsTest {
    /** The server's data, a copy that a test may edit to publish a new plan. */
    private val dir = Files.createTempDirectory("stub").toFile()
    private val data = File("stubs/data/server-data.json").copyTo(File(dir, "server-data.json"))
    private val driver = AppDriver(AppHost.startServer(data))
    private val servers = mutableListOf(driver.server)
    private var services = emptyList<ServiceController<Service>>()
    private val stored get() = LocationHistoryDao.getCount(app.dbOpenHelper.readableDatabase)
    private val gps get() = shadowOf(app.getSystemService(LocationManager::class.java))

    @After
    fun tearDown() {
        services.forEach { it.destroy() }
        servers.forEach { it.stop() }
        dir.deleteRecursively()
    }

    /** As AppDriver.logIn, with the services MainActivity started run by the host while the login screen shows. */
    private fun logIn(loginId: String, password: String) {
        driver.logIn(loginId, password) { services = AppHost.runStartedServices() }
    }

    /** The host's GPS gives a fix, once the app listens. */
    private fun fix(latitude: Double, longitude: Double) {
        AppHost.runUntil { gps.getLocationUpdateListeners().isNotEmpty() }
        gps.simulateLocation(Location(LocationManager.GPS_PROVIDER)
            .also { it.latitude = latitude; it.longitude = longitude; it.time = System.currentTimeMillis() })
    }

    /** The app's own upload nudge (what the event buttons send), taken once the upload loop waits. */
    private fun nudge() = AppHost.runUntil { LocationService.instance!!.dataUploadTrigger.trySend(Unit).isSuccess }

    /** The host delivers a push message to the app's messaging service. */
    private fun push(mode: String) = Robolectric.buildService(LocationFirebaseMessagingService::class.java).create().get()
        .onMessageReceived(RemoteMessage.Builder("x").addData("Mode", mode).build())

    /** Two fixes are stored and none is sent. */
    private fun assertFixesKept() {
        val sent = driver.server.locations.size
        val before = stored!!
        fix(35.0, 139.0); fix(35.1, 139.1)
        AppHost.runUntil { stored == before + 2 }
        assertEquals(sent, driver.server.locations.size)
    }

    /** crew2 picks 北病院 (node 6, delivery due now) as the current stop and opens its delivery inspection. */
    private fun openNode6Inspection(): InspectionScreenFragment {
        driver.tap(R.id.button_select_stop)
        driver.tap("北病院")
        driver.answer()
        // A second confirm when 北病院 is not the next stop of the day.
        AppHost.runUntil { driver.screen is MainMenuScreenFragment || ShadowDialog.getLatestDialog()?.isShowing == true }
        if (driver.screen !is MainMenuScreenFragment) driver.answer()
        driver.await<MainMenuScreenFragment>()
        driver.tap("検品")
        return driver.await()
    }

    private fun waitForAnAlarmTick() = (System.currentTimeMillis() + DeliveryAlarmService.WATCH_INTERVAL_MILLIS + 1000)
        .let { end -> AppHost.runUntil(30_000) { System.currentTimeMillis() > end } }

    /** DataSyncHandler's 5 minutes pass; gives what the sync posted once the download is done. */
    private fun syncTick(): Boolean {
        val posted = mutableListOf<Boolean>()
        val observer = Observer<Boolean> { posted += it }
        driver.activity.navi.isMpPlanUpdated.observeForever(observer)
        posted.clear()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5))
        AppHost.runUntil { posted.isNotEmpty() }
        driver.activity.navi.isMpPlanUpdated.removeObserver(observer)
        return posted.first()
    }

    /** Edits the server's data; the plan it serves closes at the file's time, a second later each time. */
    private fun publish(edit: (String) -> String) {
        val before = data.lastModified()
        data.writeText(edit(data.readText()))
        data.setLastModified(maxOf(data.lastModified(), before + 1000))
    }

    @Test
    fun fixesAreStoredUploadedAndDeletedKeptWhileTheServerIsDownAndNotTakenAfterLogout() {
        logIn("crew1", "pass1")
        fix(35.6812, 139.7671)
        AppHost.runUntil { stored == 1 }
        nudge()
        AppHost.runUntil { stored == 0 }
        val sent = driver.server.locations.single()
        assertEquals(1, sent["staffId"]!!.jsonPrimitive.int)
        assertEquals(139.7671, sent["longitude"]!!.jsonPrimitive.double, 1e-9)

        driver.server.stop()
        fix(35.6830, 139.7690)
        AppHost.runUntil { stored == 1 }
        nudge(); nudge()
        assertEquals(1, stored)
        servers += StubServer(data, port = driver.server.port).start()
        nudge()
        AppHost.runUntil { stored == 0 }
        assertEquals(35.6830, servers.last().locations.single()["latitude"]!!.jsonPrimitive.double, 1e-9)

        driver.tap(R.id.button_logout)
        driver.answer()
        driver.await<LoginScreenFragment>()
        AppHost.runUntil { gps.getLocationUpdateListeners().isEmpty() }
    }

    @Test
    fun anEmergencyPushUploadsEveryFixAtOnceUntilAnotherModeOrTheHundredthFix() {
        logIn("crew1", "pass1")
        push("Emergency")
        repeat(100) { i ->
            fix(35.68, 139.76 + i / 1e4)
            AppHost.runUntil { driver.server.locations.size == i + 1 && stored == 0 }
        }
        assertTrue(driver.server.locations.first()["emergency"]!!.jsonPrimitive.boolean)
        assertFixesKept()

        push("Emergency")
        fix(35.68, 139.76)
        AppHost.runUntil { stored == 0 }
        push("Normal")
        assertFixesKept()
    }

    private val notifications get() = app.getSystemService(NotificationManager::class.java)!!
    private fun alarm() = shadowOf(notifications).getNotification(2)?.extras?.getCharSequence(Notification.EXTRA_TEXT)?.toString()

    @Test
    fun theDueDeliveryAlarmsUnlessItsInspectionShowsOrIsDone() {
        logIn("crew2", "pass2")
        val vibrator = shadowOf(app.getSystemService(Vibrator::class.java))
        AppHost.runUntil(30_000) { alarm() == "【北病院】\n納入検品の予定時刻になりました。" && vibrator.milliseconds == 1000L }

        openNode6Inspection()
        notifications.cancelAll()
        waitForAnAlarmTick()
        assertNull(alarm())

        for (code in listOf("2000000000201", "201101", "201102")) driver.key(code)
        driver.tap("検品完了")
        driver.await<MainMenuScreenFragment>()
        waitForAnAlarmTick()
        assertNull(alarm())
    }

    @Test
    fun aDestroyedDeliveryAlarmServiceRingsNoMore() {
        logIn("crew2", "pass2")
        AppHost.runUntil(30_000) { alarm() == "【北病院】\n納入検品の予定時刻になりました。" }
        val alarmService = services.single { it.get() is DeliveryAlarmService }
        services = services - alarmService
        alarmService.destroy()
        notifications.cancelAll()
        waitForAnAlarmTick()
        assertNull(alarm())
    }

    @Test
    fun aChangedPlanIsNoticedOnceOnTheMenuAndRevalidatedOnTheInspectionScreen() {
        driver.logIn("crew2", "pass2")
        assertFalse(syncTick())
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing == true)

        // Another stop changes: the slips on screen stay valid, and the notice waits for the main menu.
        val inspection = openNode6Inspection()
        driver.key("2000000000201"); driver.key("201101")
        publish { it.replace("\"now+60\"", "\"now+65\"") }
        assertTrue(syncTick())
        AppHost.runUntil { true }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertSame(inspection, driver.screen)
        driver.key("201102")
        driver.tap("検品完了")
        assertEquals("配送計画が更新されました。", driver.answer())

        // On the menu one notice shows; the new menu is built for the current stop from the new plan.
        publish { it.replace("\"revision\": 1", "\"revision\": 2") }
        assertTrue(syncTick())
        assertEquals("配送計画が更新されました。", driver.answer())
        AppHost.runUntil { ShadowDialog.getLatestDialog().isShowing || (driver.screen as? MainMenuScreenFragment)?.vm?.buttons?.isNotEmpty() == true }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals("北病院", driver.await<MainMenuScreenFragment>().vm.currentNode.value?.nodeName)

        // A change to the slips on screen shows the notice and closes the inspection.
        driver.tap("検品")
        driver.answer()
        driver.await<InspectionScreenFragment>()
        publish { it.replace("{ \"boxId\": 2012,", "{ \"boxId\": 2013, \"boxNo\": \"201103\" }, { \"boxId\": 2012,") }
        assertTrue(syncTick())
        assertEquals("配送計画が更新されました。", driver.answer())
        driver.await<MainMenuScreenFragment>()
    }
}
