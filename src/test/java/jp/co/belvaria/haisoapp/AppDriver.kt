package jp.co.belvaria.haisoapp

import android.app.AlertDialog
import android.app.Dialog
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubs.host.AppHost
import stubs.server.StubServer

/** Drives the app as a user would: the host starts it, then taps, typing and dialog buttons. */
class AppDriver(val server: StubServer = AppHost.startServer()) {
    lateinit var activity: MainActivity
    private lateinit var controller: ActivityController<MainActivity>

    fun start(): AppDriver {
        AppHost.allowEverything()
        controller = AppHost.launch()
        activity = controller.get()
        return this
    }

    /** Re-creates the activity, as a change of language or display mode does. */
    fun recreate() {
        activity = controller.recreate().get()
    }

    val screen: Fragment? get() = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)

    inline fun <reified T : Fragment> await(): T {
        AppHost.runUntil { screen is T && !activity.navi.hardwareEventDisabled }
        return screen as T
    }

    fun texts(): List<String> = AppHost.visibleTexts(activity.window.decorView)

    /** The dialog on top, once one shows and the app is idle. */
    fun dialog(): AlertDialog {
        AppHost.runUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true && activity.navi.loadingDialogNestLevel.get() == 0 }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    fun message(dialog: Dialog = dialog()): String = shadowOf(dialog as AlertDialog).message.toString()

    /** Answers the dialog on top with [button] and gives back its message. */
    fun answer(button: Int = AlertDialog.BUTTON_POSITIVE): String {
        val dialog = dialog()
        val message = message(dialog)
        dialog.getButton(button).performClick()
        AppHost.runUntil { !dialog.isShowing }
        return message
    }

    fun type(id: Int, text: String) = activity.findViewById<EditText>(id)!!.setText(text)

    fun tap(id: Int) = tap(activity.findViewById<View>(id)!!)

    /** Taps [view] once the app takes input again, as a user would wait for it. */
    fun tap(view: View) {
        AppHost.runUntil { !activity.navi.hardwareEventDisabled }
        check(view.performClick())
        AppHost.runUntil { true }
    }

    /** Starts the app, logs in from the Login screen ([beforeLogin] runs while it shows) and waits for the main menu. */
    fun logIn(loginId: String, password: String, beforeLogin: () -> Unit = {}): AppDriver {
        start()
        await<jp.co.belvaria.haisoapp.views.screens.LoginScreenFragment>()
        beforeLogin()
        type(R.id.edit, loginId)
        type(R.id.edit_password, password)
        tap(R.id.button_login)
        await<jp.co.belvaria.haisoapp.views.screens.MainMenuScreenFragment>()
        return this
    }

    /** The shown TextView (or Button) whose text is [text], in the dialog on top or the activity. */
    fun textView(text: String): TextView {
        fun find(v: View): TextView? = if (v is TextView && v.isShown && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val roots = listOfNotNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView, activity.window.decorView)
        return checkNotNull(roots.firstNotNullOfOrNull { find(it) }) { "no \"$text\" in ${texts()}" }
    }

    /** Taps the shown view whose text is [text], or its nearest parent that takes clicks (a list row), scrolling lists to find it. */
    fun tap(text: String) {
        AppHost.runUntil { runCatching { textView(text) }.isSuccess || false.also { scrollLists(activity.window.decorView) } }
        var view: View = textView(text)
        while (!view.hasOnClickListeners()) view = view.parent as View
        tap(view)
    }

    /** The pseudo-barcode key, then [code] typed into its dialog and committed. */
    fun key(code: String) {
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_APOSTROPHE))
        val dialog = dialog()
        dialog.findViewById<EditText>(R.id.edit)!!.setText(code)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppHost.runUntil { !dialog.isShowing }
    }

    /** Scrolls each shown list on by half its height, or back to its top once at its end. */
    private fun scrollLists(view: View) {
        if (!view.isShown) return
        if (view is RecyclerView) {
            if (view.canScrollVertically(1)) view.scrollBy(0, view.height / 2) else view.scrollToPosition(0)
        }
        if (view is ViewGroup) (0 until view.childCount).forEach { scrollLists(view.getChildAt(it)) }
    }

    /** Picks [nodeName] among all places from the main menu's stop card and confirms until the menu shows. */
    fun selectStop(nodeName: String) {
        tap(R.id.button_select_stop)
        await<jp.co.belvaria.haisoapp.views.screens.StopSelectScreenFragment>()
        tap(R.id.toggle_button_all)
        tap(nodeName)
        do {
            answer()
            AppHost.runUntil { screen is jp.co.belvaria.haisoapp.views.screens.MainMenuScreenFragment || ShadowDialog.getLatestDialog()?.isShowing == true }
        } while (screen !is jp.co.belvaria.haisoapp.views.screens.MainMenuScreenFragment)
        await<jp.co.belvaria.haisoapp.views.screens.MainMenuScreenFragment>()
    }
}
