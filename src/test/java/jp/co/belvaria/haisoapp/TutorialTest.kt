/*
 * Walks the whole tutorial script from the login screen back to it through AppDriver, checking
 * before each step that the tutorial's balloon points at the expected control and shows the
 * tutor's message. The loop runs three rounds, the first with 荷積検品 and three boxes, the others
 * with 検品 and two boxes, then one; only the last two rounds go through the completion report and
 * the receiver. Scans come from StandInCamera or the pseudo-barcode key. At the end it checks the
 * sounds played and that nothing reached the server or the local delivery-event table.
 */
package jp.co.belvaria.haisoapp

import android.view.View
import jp.co.belvaria.haisoapp.domain.DeliveryEventDao
import jp.co.belvaria.haisoapp.domain.SoundEffectType
import jp.co.belvaria.haisoapp.tutorial.views.AbstractTutorialFragment
import jp.co.belvaria.haisoapp.tutorial.views.TutorialScreenFragment
import jp.co.belvaria.haisoapp.views.screens.LoginScreenFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.gms.StandInCamera
import stubs.host.AppHost

// A phone-sized screen: the main menu's RecyclerView inside a ScrollView lays out only the rows that fit.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w412dp-h915dp")
class TutorialTest {
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.server.stop()

    /**
     * Answers [messages] messages, waits until the step's balloon shows at [key] (an id or a text)
     * with the tutor's message, then taps it, or scans with the pseudo-barcode key when [byKey].
     */
    private fun step(key: Any, messages: Int = 0, balloon: Boolean = true, byKey: Boolean = false) {
        // The tutor's messages are answered first, so the check below runs on the step itself.
        repeat(messages) { driver.answer() }
        val tutorial = driver.screen as TutorialScreenFragment
        var target: View? = null
        AppHost.runUntil {
            // An Int key is looked up as a view id, a String as visible text; a text not yet found
            // gives null instead of failing, so polling goes on.
            target = if (key is Int) driver.activity.findViewById<View>(key) else runCatching { driver.textView(key as String) }.getOrNull()
            if (target?.isShown != true) return@runUntil false
            val child = tutorial.childFragmentManager.findFragmentById(R.id.fragment_container) as AbstractTutorialFragment
            // With no balloon showing, the step is done only when balloon is false, as for the 受取
            // 太郎 step.
            val shown = child.balloon?.takeIf { it.isShowing } ?: return@runUntil !balloon
            val message = tutorial.vm.balloonContent.value?.message
            // The target counts when it or an ancestor is the balloon's anchor and the balloon
            // shows the current message, if there is one.
            generateSequence(target) { it.parent as? View }.any { it === child.balloonAnchor } &&
                (message == null || message in AppHost.visibleTexts(shown.getContentView()))
        }
        if (byKey) {
            driver.key("1234567890123")
        } else {
            // Taps the nearest clickable view from the target upwards, since the matched text view
            // may not be clickable itself.
            driver.tap(generateSequence(target) { it.parent as? View }.first { it.isClickable })
        }
    }

    @Test
    fun walksTheScriptFromLoginBackToLogin() {
        driver.start().await<LoginScreenFragment>()
        driver.tap("操作説明")
        val sounds = mutableListOf<SoundEffectType>()
        driver.activity.navi.soundEffectType.observeForever { sounds += it }
        step(R.id.button_login, messages = 2)
        for ((round, inspection, boxes) in listOf(Triple(0, "荷積検品", 3), Triple(1, "検品", 2), Triple(2, "検品", 1))) {
            step(R.id.button_select_stop, messages = 1)
            step(R.id.button_find_nearest_node, messages = 1)
            step("到着")
            step(inspection)
            // The first scan of each round uses the pseudo-barcode key and a 13-digit number.
            step(R.id.button_camera, byKey = true)
            repeat(boxes) {
                // Each box value is presented before its camera step; a scan with nothing
                // presented is cancelled.
                StandInCamera.present("123456")
                step(R.id.button_camera)
            }
            if (round == 0) driver.key("1234567890123") // one scan too many leaves the balloon on the complete button
            step(R.id.button_complete_inspection)
            // Rounds 1 and 2 go on to the completion report, receiver search and collected box;
            // round 0 goes straight to 出発.
            if (round > 0) {
                step("完了報告")
                step(R.id.button_search)
                step("受取 太郎", messages = 1, balloon = false)
                step(R.id.button_plus)
                step(R.id.button_complete_delivery)
                assertEquals("受取人：受取 太郎\n回収箱：1個\nでよろしいですか？", driver.answer())
            }
            // The last round skips 出発 and goes on to logout.
            if (round < 2) step("出発")
        }
        step(R.id.button_logout, messages = 1)
        assertEquals("ログアウトしました。\nログアウトすると、位置情報の送信を停止します。", driver.answer())
        assertEquals("操作説明を終了します。", driver.answer())
        driver.await<LoginScreenFragment>()
        assertEquals(List(9) { SoundEffectType.Ok }, sounds)
        // No logins, delivery events or locations reached the server.
        assertTrue(driver.server.run { logins.isEmpty() && deliveryEvents.isEmpty() && locations.isEmpty() })
        // No delivery event was stored in the app's database either.
        assertTrue(DeliveryEventDao.getAll(app.dbOpenHelper.readableDatabase).isEmpty())
    }
}
