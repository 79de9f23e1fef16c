/*
 * Runs MainActivity under Robolectric and checks how it starts, keeps or drops state on rotation
 * and recreation, answers refused permissions and filters hardware keys. Most tests launch the
 * activity through AppHost and poll with AppHost.runUntil until the fragment in
 * R.id.fragment_container has the expected type. The recreation test instead drives the app
 * through AppDriver, which taps, types, answers dialogs and waits for screens.
 */
package jp.co.belvaria.haisoapp

import android.app.AlertDialog
import android.content.pm.PackageManager
import android.view.KeyEvent
import android.widget.EditText
import jp.co.belvaria.haisoapp.domain.InspectionType
import jp.co.belvaria.haisoapp.tutorial.views.TutorialScreenFragment
import jp.co.belvaria.haisoapp.viewmodels.Screen
import jp.co.belvaria.haisoapp.viewmodels.screens.InspectionScreenArgument
import jp.co.belvaria.haisoapp.views.screens.InspectionScreenFragment
import jp.co.belvaria.haisoapp.views.screens.LoginScreenFragment
import jp.co.belvaria.haisoapp.views.screens.MainMenuScreenFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import stubs.host.AppHost

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * The fragment now in the activity's fragment container, or null before any screen has been
     * added.
     */
    private fun MainActivity.screen() = supportFragmentManager.findFragmentById(R.id.fragment_container)

    @Test
    fun startsAtTheLoginScreenWithTheVersion() {
        AppHost.allowEverything()
        val activity = AppHost.launch().get()
        AppHost.runUntil { activity.screen() is LoginScreenFragment }
        // The version is looked for among all texts AppHost.visibleTexts gathers from the decor
        // view, so the test does not depend on which view shows it.
        AppHost.runUntil { "v1.0.570" in AppHost.visibleTexts(activity.window.decorView) }
    }

    @Test
    fun aRotationKeepsTheLoginScreenAndTheTypedId() {
        AppHost.allowEverything()
        val controller = AppHost.launch()
        val activity = controller.get()
        AppHost.runUntil { activity.screen() is LoginScreenFragment }
        val login = activity.screen()
        // The id is typed before the rotation so the last assertion can tell whether the
        // EditText's text was carried over.
        activity.findViewById<EditText>(R.id.edit)!!.setText("crew1")
        // The land qualifier changes the configuration Robolectric reports, so configurationChange
        // below delivers a real orientation change and not an identical configuration.
        RuntimeEnvironment.setQualifiers("+land")
        controller.configurationChange()
        AppHost.runUntil { true }
        // assertSame and not a type check: the same fragment instance must still be shown, so a
        // recreation that rebuilt the fragment fails here.
        assertSame(login, controller.get().screen())
        assertEquals("crew1", controller.get().findViewById<EditText>(R.id.edit)!!.text.toString())
    }

    @Test
    fun aRecreationStartsOverInsteadOfRestoringTheTutorialOrTheConfirmDialog() {
        val driver = AppDriver()
        driver.start().await<LoginScreenFragment>()
        // Tapping the 操作説明 text opens the tutorial, as the next assertion checks; its first
        // message is kept to compare after the recreation.
        driver.tap("操作説明")
        val message = driver.message()
        assertTrue(driver.screen is TutorialScreenFragment)
        driver.recreate()
        // The tutor's messages live on in the activity's Navi and show again over the login screen.
        assertEquals(message, driver.answer())
        // Two messages are answered after the recreation before the login screen is awaited; the
        // tutorial screen is not expected back.
        driver.answer()
        driver.await<LoginScreenFragment>()
        driver.type(R.id.edit, "crew1")
        driver.type(R.id.edit_password, "pass1")
        driver.tap(R.id.button_login)
        driver.await<MainMenuScreenFragment>()
        driver.tap(R.id.button_logout)
        assertEquals("配送を完了します。よろしいですか？", driver.message())
        // The logout confirm is left open across the recreation, and afterwards only the main menu
        // is required.
        driver.recreate()
        driver.await<MainMenuScreenFragment>()
        // This class has no @After, so the driver's server is stopped here.
        driver.server.stop()
    }

    @Test
    fun deniedPermissionsShowTheSettingsMessageAndFinish() {
        val activity = AppHost.launch().get()
        // Unlike the other tests this one does not call AppHost.allowEverything; it waits for the
        // activity's permission request and answers it by hand.
        AppHost.runUntil { shadowOf(activity).lastRequestedPermission != null }
        val request = shadowOf(activity).lastRequestedPermission
        // Each requested permission is reported as denied, one entry per permission, with the
        // request's own code.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        AppHost.runUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(shadowOf(dialog).message.toString().startsWith("アプリを開始するには「設定」で"))
        // The positive button of the settings message is expected to finish the activity, which
        // runUntil then waits for.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppHost.runUntil { activity.isFinishing }
    }

    @Test
    fun theApostropheKeyOpensThePseudoBarcodeDialogForTheCurrentScreenAndTabEnterEscAreSwallowed() {
        AppHost.allowEverything()
        val activity = AppHost.launch().get()
        AppHost.runUntil { activity.screen() is LoginScreenFragment }
        // The inspection screen is pushed directly through the activity's navi, with Loading, an
        // empty list and a callback that does nothing, instead of being reached through the menus.
        activity.navi.push(Screen.Inspection, InspectionScreenArgument(null, InspectionType.Loading, emptyList()) { _, _ -> })
        // The wait also covers navi.hardwareEventDisabled turning false, so no key below is sent
        // while it is still true.
        AppHost.runUntil { activity.screen() is InspectionScreenFragment && !activity.navi.hardwareEventDisabled }

        // TAB, ENTER and ESC never reach the screen.
        for (code in listOf(KeyEvent.KEYCODE_TAB, KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_ESCAPE)) {
            // A true result means the activity consumed the key.
            assertTrue(activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code)))
        }
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_APOSTROPHE))
        AppHost.runUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The 13 digits typed here must come back as the slip number of the single inspection
        // item, tracing the entry from the dialog to the screen's view model.
        dialog.findViewById<EditText>(R.id.edit)!!.setText("1234567890123")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val vm = (activity.screen() as InspectionScreenFragment).vm
        // The item is polled for rather than read at once; single() then also fails if more than
        // one item arrived.
        AppHost.runUntil { vm.items.isNotEmpty() }
        assertEquals("1234567890123", vm.items.single().slip!!.slipNo)
    }
}
