/*
 * Drives whole inspection flows from login through AppDriver against a stub server, then checks
 * the delivery events the server received as JSON. Scans arrive through the activity's scanner
 * callback or a camera read, taps go through the driver, and AppHost.runUntil lets queued work run
 * between steps. Most tests log in, pick a stop, start one kind of inspection, read every slip and
 * box and complete, after which server.deliveryEvents holds the upload. The last test pushes the
 * inspection screen directly with prepared slips, to check each read rule, the one sound it plays
 * and the warning it leaves.
 */
package jp.co.belvaria.haisoapp

import android.app.AlertDialog
import com.fendelin.autoid.sdk.scan.DecodeData
import com.fendelin.autoid.sdk.scan.DecodeResult
import jp.co.belvaria.haisoapp.domain.Box
import jp.co.belvaria.haisoapp.domain.InspectionType
import jp.co.belvaria.haisoapp.domain.Op
import jp.co.belvaria.haisoapp.domain.Slip
import jp.co.belvaria.haisoapp.domain.SoundEffectType
import jp.co.belvaria.haisoapp.domain.SoundEffectType.Confirm
import jp.co.belvaria.haisoapp.domain.SoundEffectType.Ng
import jp.co.belvaria.haisoapp.domain.SoundEffectType.Ok
import jp.co.belvaria.haisoapp.domain.StopDao
import jp.co.belvaria.haisoapp.domain.StopFilter
import jp.co.belvaria.haisoapp.viewmodels.Screen
import jp.co.belvaria.haisoapp.viewmodels.screens.InspectionScreenArgument
import jp.co.belvaria.haisoapp.viewmodels.screens.InspectionScreenViewModel
import jp.co.belvaria.haisoapp.viewmodels.screens.inspection.InspectionSlipListItem
import jp.co.belvaria.haisoapp.views.screens.InspectionScreenFragment
import jp.co.belvaria.haisoapp.views.screens.LoginScreenFragment
import jp.co.belvaria.haisoapp.views.screens.MainMenuScreenFragment
import jp.co.belvaria.haisoapp.views.screens.RecipientInputScreenFragment
import jp.co.belvaria.haisoapp.views.screens.RecipientSelectScreenFragment
import jp.co.belvaria.haisoapp.views.screens.UnloadingCrewSelectFragment
import java.nio.file.Files
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubs.gms.StandInCamera
import stubs.host.AppHost
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class InspectionJobsTest {
    private val driver = AppDriver()

    /**
     * Stops the stub server owned by this test's driver after each test.
     */
    @After
    fun tearDown() = driver.server.stop()

    /**
     * Returns null both for a missing key and for a JSON null, so a field that was not sent
     * compares as null in the list assertions.
     */
    private fun JsonObject.str(key: String) = this[key]?.jsonPrimitive?.contentOrNull

    /** Slip number to box numbers of an uploaded inspection event. */
    private fun JsonObject.slips() = this["inspectedSlips"]!!.jsonArray.map { it.jsonObject }
        .associate { it.str("slipNo") to it["inspectedBoxes"]!!.jsonArray.map { box -> box.jsonObject.str("boxNo") } }

    /** A hardware scanner read. */
    private fun scan(code: String) {
        // The code is wrapped as a successful decode result holding a single read, with the same
        // code as both bytes and text.
        driver.activity.onDataReceived(DecodeResult(DecodeResult.Result.SUCCESS, arrayListOf(DecodeData("Codabar", code.toByteArray(), code))))
        // The condition is already true, so this only gives the host a turn to process the read
        // before the next step.
        AppHost.runUntil { true }
    }

    private fun camera(code: String) {
        // The code is put in front of the camera first; tapping the camera button then reads it.
        StandInCamera.present(code)
        driver.tap(R.id.button_camera)
    }

    /** Scans each slip, then its boxes, and completes the inspection back to the main menu. */
    private fun inspectAll() {
        // toList() copies the items before iterating, because finishing a slip moves it to the end
        // of the live list (see inspectionScreenRules). Each slip number is read before its own
        // box numbers, since a slip number selects its slip.
        driver.await<InspectionScreenFragment>().vm.items.toList().forEach { item -> scan(item.slip.slipNo!!); item.boxes.forEach { scan(it.box.boxNo!!) } }
        driver.tap(R.id.button_complete_inspection)
        driver.await<MainMenuScreenFragment>()
        assertEquals("検品を記録しました", ShadowToast.getTextOfLatestToast())
    }

    /**
     * The staff member's unloading stop is read straight from the app database, so the uploaded
     * arrival time can be compared with it. single() fails if the filter matches no stop or more
     * than one.
     */
    private fun unloadingArrivalTime(staffId: Int) = StopDao.getAll(app.dbOpenHelper.readableDatabase, StopFilter().apply {
        addStaffIdFilter(Op.Equal, staffId)
        addInspectionTypeFilter(Op.Equal, InspectionType.Unloading)
    }).single().arrivalTime

    @Test
    fun loadingInspectionUploadsTheSlipsAndBoxesThenAsksBeforeInspectingAgain() {
        driver.logIn("crew1", "pass1").selectStop("東京物流センター")
        driver.tap("荷積検品")
        inspectAll()
        val event = driver.server.deliveryEvents.single()
        // Staff 1 and node 1 are the logged-in crew and the chosen stop in the stub data.
        assertEquals(listOf("Inspection", "Loading", "1", "1"), listOf("deliveryEventType", "inspectionType", "staffId", "nodeId").map { event.str(it) })
        // All three slips are uploaded: the first with two boxes, the others with one each.
        assertEquals(mapOf("1000000000101" to listOf("101101", "101102"), "1000000000102" to listOf("102101"), "1000000000103" to listOf("103101")), event.slips())

        driver.tap("荷積検品")
        // A second start on an inspected stop asks for confirmation, and answer returns that
        // dialog's message. The negative button keeps the user on the main menu.
        assertEquals("検品済です。再度検品を実施しますか？", driver.answer(AlertDialog.BUTTON_NEGATIVE))
        assertTrue(driver.screen is MainMenuScreenFragment)
    }

    @Test
    fun unloadingInspectionByTheCrewUploadsTheCrewAndArrivalTime() {
        driver.logIn("crew1", "pass1").selectStop("中央デポ")
        driver.tap("荷卸検品")
        inspectAll()
        val event = driver.server.deliveryEvents.single()
        // The crew inspected their own unloading, so the uploaded crew id is their own staff id,
        // 1.
        assertEquals(listOf("Unloading", "1", unloadingArrivalTime(1)), listOf("inspectionType", "unloadingCrewStaffId", "unloadingArrivalTime").map { event.str(it) })
        assertEquals(setOf("1000000000101", "1000000000102", "1000000000103"), event.slips().keys)

        // The crew's own inspection is found again: its slips come back inspected.
        driver.tap("荷卸検品")
        // Confirms the re-inspection prompt.
        driver.answer()
        assertTrue(driver.await<InspectionScreenFragment>().vm.items.all { it.inspectAt != null })
    }

    @Test
    fun unloadingInspectionByAWarehouseWorkerIsForTheChosenCrew() {
        // This account goes through crew selection before the inspection screen opens.
        driver.logIn("wh1", "pass3").selectStop("中央デポ")
        driver.tap("荷卸検品")
        driver.await<UnloadingCrewSelectFragment>()
        // Crew 4 arrives later than the others, so its row (by arrival time) never merges with theirs.
        driver.tap("配送 四郎")
        // Only the chosen crew's single slip is offered.
        assertEquals(listOf("3000000000301"), driver.await<InspectionScreenFragment>().vm.items.map { it.slip.slipNo })
        inspectAll()
        val event = driver.server.deliveryEvents.single()
        // The event carries the worker's own staff id alongside the chosen crew's id and that
        // crew's stop arrival time.
        assertEquals(listOf("3", "2", "Unloading", "5", unloadingArrivalTime(5)),
            listOf("staffId", "nodeId", "inspectionType", "unloadingCrewStaffId", "unloadingArrivalTime").map { event.str(it) })
        // The rebuilt unloading button lists the inspection under the crew's name.
        val button = driver.await<MainMenuScreenFragment>().vm.buttons.single()
        assertEquals("配送 四郎", button.unloadingInspections.single().unloadingCrewStaffName)
    }

    @Test
    fun theWarehouseWorkersCrewListIsInArrivalTimeOrder() {
        // Crews 4, 1 and 2 reach the depot at 9:50, 10:10 and 14:20: as text "10:10" comes first.
        val data = Files.createTempDirectory("stub").resolve("server-data.json").toFile()
        // The stub data uses relative times such as now+30. Fixing them makes the order certain,
        // and "10:10" sorts before "9:50" as text, so a text sort would fail the assertion.
        data.writeText(driver.server.dataFile.readText().replace("\"arrivalTime\": \"now+30\"", "\"arrivalTime\": \"9:50\"")
            .replace("\"arrivalTime\": \"now-120\"", "\"arrivalTime\": \"10:10\"").replace("\"arrivalTime\": \"now-90\"", "\"arrivalTime\": \"14:20\""))
        driver.server.stop()
        // The replacement server takes the old one's port, so the app still reaches it at the same
        // address.
        val server = StubServer(data, port = driver.server.port).start()
        try {
            driver.logIn("wh1", "pass3").selectStop("中央デポ")
            driver.tap("荷卸検品")
            driver.await<UnloadingCrewSelectFragment>()
            // Waits until the crew list has loaded before reading the screen's texts.
            AppHost.runUntil { "配送 四郎" in driver.texts() }
            // Only texts shaped like times are kept, and they must appear in clock order.
            assertEquals(listOf("9:50", "10:10", "14:20"), driver.texts().filter { it.matches(Regex("\\d+:\\d\\d")) })
        } finally {
            // The finally block stops the replacement server and deletes the temporary data even
            // when an assertion fails.
            server.stop()
            data.parentFile.deleteRecursively()
        }
    }

    @Test
    fun deliveryInspectionIsRefusedBeforeItsTimeAndAllowedOnceOpen() {
        // Due in 120 min (23:59 at the latest) with no early window: refused but in the day's last minute.
        driver.logIn("crew1", "pass1").selectStop("東病院")
        driver.tap("検品")
        // The message ends with a remaining time that changes from run to run, so only its fixed
        // prefix is compared.
        assertTrue(driver.answer().startsWith("誤配送防止のため、実納時刻の0分前になるまでは検品をしないでください。\n残り時間："))
        assertTrue(driver.screen is MainMenuScreenFragment)

        // A second stop whose time is already open lets the inspection proceed.
        driver.selectStop("中央病院")
        driver.tap("検品")
        inspectAll()
        val event = driver.server.deliveryEvents.single()
        assertEquals(listOf("Delivery", "3"), listOf("inspectionType", "nodeId").map { event.str(it) })
        // Only the first slip and its two boxes belong to this stop.
        assertEquals(mapOf("1000000000101" to listOf("101101", "101102")), event.slips())
    }

    @Test
    fun deliveryReportRecordsTheSelectedRecipientAndCollectedBoxes() {
        driver.logIn("crew2", "pass2").selectStop("北病院")
        driver.tap("完了報告")
        // A completion report is refused until the stop's inspection is done.
        assertEquals("先に検品を完了してください。", driver.answer())
        driver.tap("検品")
        inspectAll()

        driver.tap("完了報告")
        driver.await<RecipientInputScreenFragment>()
        driver.tap(R.id.button_search)
        driver.await<RecipientSelectScreenFragment>()
        driver.tap("北 次郎")
        driver.await<RecipientInputScreenFragment>()
        // Plus, plus, minus gives 0 + 1 + 1 − 1 = 1 collected box, which the confirmation text and
        // collectedBoxCount "1" both show.
        listOf(R.id.button_plus, R.id.button_plus, R.id.button_minus).forEach { driver.tap(it) }
        driver.tap(R.id.button_complete_delivery)
        assertEquals("受取人：北 次郎、回収箱：1個でよろしいですか？", driver.answer())
        driver.await<MainMenuScreenFragment>()
        assertEquals("納入情報を記録しました", ShadowToast.getTextOfLatestToast())
        // last() is used because the inspection event was uploaded earlier, so the report is the
        // later event.
        val event = driver.server.deliveryEvents.last()
        assertEquals(listOf("Delivery", "2000000000201", "北 次郎", "1"),
            listOf("deliveryEventType", "slipNo", "recipientName", "collectedBoxCount").map { event.str(it) })
    }

    @Test
    fun inspectionScreenRules() {
        // The app stays on the login screen. Inspection screens are then pushed onto navi
        // directly, without logging in.
        driver.start().await<LoginScreenFragment>()
        val navi = driver.activity.navi
        val sounds = mutableListOf<SoundEffectType?>()
        // Every sound value is recorded; expect clears the list before each read.
        navi.soundEffectType.observeForever { sounds += it }
        var completed: List<InspectionSlipListItem>? = null
        fun slip(no: String, vararg boxes: String) = InspectionSlipListItem(Slip(slipNo = no), boxes.map { Box(boxNo = it) }, null, null)
        fun open(vararg items: InspectionSlipListItem): InspectionScreenViewModel {
            // The completion callback stores the list it receives and calls done. Only after done
            // does the screen close back to the login screen.
            navi.push(Screen.Inspection, InspectionScreenArgument(null, InspectionType.Loading, items.toList()) { list, done -> completed = list; done() })
            return driver.await<InspectionScreenFragment>().vm
        }
        /** Reads [code] with [read] and checks the one sound it plays and the warning it leaves (dismissed after). */
        fun InspectionScreenViewModel.expect(read: (String) -> Unit, code: String, sound: SoundEffectType, warning: String? = null) {
            sounds.clear()
            read(code)
            // The code is the assertion message, so a failure names the read that caused it.
            // Exactly one sound must play per read.
            assertEquals(code, listOf(sound), sounds)
            assertEquals(code, warning, warningMessage.value)
            // The warning dialog is closed so that it does not block the next read.
            if (warning != null) driver.tap("閉じる")
        }

        // Given slips: a slip number selects its slip, then its box numbers mark its boxes.
        val a = slip("1000000000001", "100001", "100002")
        var vm = open(a, slip("1000000000002"))
        // A box number read while no slip is selected has no matching slip.
        vm.expect(::scan, "100001", Ng, "該当する原票がありません。")
        // A slip number typed as a key entry selects that slip, which is index 0.
        vm.expect(driver::key, "1000000000001", Ok)
        assertEquals(0, vm.selectedIndex.value)
        vm.expect(::camera, "999999", Ng, "該当する製函箱がありません。")
        // The letters around the digits are accepted, and the read marks box 100001, as the next
        // read shows.
        vm.expect(::camera, "A100001a", Ok)
        vm.expect(::scan, "100001", Ng, "検品済の製函箱です。")
        vm.expect(::scan, "100002", Ok)
        // The finished slip moves to the end; one slip is left.
        assertEquals(listOf(true, 1, a), listOf(a.inspected.value, vm.leftSlipCount.value, vm.items.last()))
        vm.expect(::scan, "1000000000001", Ng, "検品済の原票です。")
        // A read that is not a usable code is refused, and the input is echoed in the warning.
        vm.expect(::scan, "12-4", Ng, "正しく読み取れませんでした。入力文字列=12-4")
        assertEquals(false, vm.canCompleteInspection.value)
        // A slip with no boxes is finished by its number alone, which enables completion.
        vm.expect(::scan, "1000000000002", Ok) // a slip with no boxes is done by its number
        assertEquals(true, vm.canCompleteInspection.value)
        driver.tap(R.id.button_complete_inspection)
        driver.await<LoginScreenFragment>()
        // With given slips, the completion callback here receives an empty list.
        assertEquals(emptyList<InspectionSlipListItem>(), completed)

        // Box-only setting: a box number finds its slip; one in two slips asks for the slip (Confirm).
        app.inspectWithBoxOnly = true
        val b = slip("1000000000011", "200001", "200002")
        val c = slip("1000000000012", "200002")
        vm = open(b, c)
        vm.expect(::scan, "200001", Ok)
        vm.expect(::scan, "300000", Ng, "該当する製函箱がありません。")
        // 200002 belongs to both b and c, so a Confirm sound asks for a slip barcode; the next
        // read picks c.
        vm.expect(::scan, "200002", Confirm, "製函箱番号の重複する原票があります。\n検品する方の原票バーコードを読み取ってください。")
        vm.expect(::scan, "1000000000012", Ok)
        // b still has 200002 waiting, so it is not inspected, while c is finished.
        assertEquals(listOf(false, true, 1), listOf(b.inspected.value, c.inspected.value, vm.leftSlipCount.value))
        // pop leaves without completing, so the callback is not run here.
        navi.pop()
        driver.await<LoginScreenFragment>()

        // No given slips: 13 digits add a slip, 6 digits a box of the selected slip, other lengths are refused.
        app.inspectWithBoxOnly = false
        vm = open()
        // With no slips, a box read before any slip has been added asks for a slip to be selected.
        vm.expect(::scan, "300001", Ng, "原票を選択してください。")
        vm.expect(::scan, "1000000000021", Ok)
        vm.expect(::scan, "300001", Ok)
        vm.expect(::scan, "300001", Ng, "検品済の製函箱です。")
        // A 5-digit read matches neither the 13-digit slip length nor the 6-digit box length, and
        // the warning reports the length.
        vm.expect(::scan, "12345", Ng, "桁数が正しくありません。入力文字列=12345,桁数=5")
        driver.tap(R.id.button_complete_inspection)
        driver.await<LoginScreenFragment>()
        // The callback receives the added slip with its one box.
        assertEquals(mapOf("1000000000021" to listOf("300001")), completed!!.associate { it.slip.slipNo to it.boxes.map { box -> box.box.boxNo } })
    }
}
