/*
 * Stands in for the device that hosts the app: it starts the replacement server, points the app's
 * server-URL setting at it through the app's own provider, keeps the device online, grants the
 * permissions and the battery-optimisation exemption as a user would in the device's settings,
 * launches the launcher activity under Robolectric, runs the services the app starts and the main
 * looper. `StartApp` below is the README's start command: it prints the first screen's visible
 * texts and writes a PNG of it.
 */
package stubs.host

import android.Manifest
import android.app.Application
import android.app.Service
import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.os.PowerManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import jp.co.belvaria.haisoapp.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.annotation.GraphicsMode
import stubs.server.StubServer

object AppHost {
    val permissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.FOREGROUND_SERVICE_LOCATION,
    )
    private val application: Application get() = RuntimeEnvironment.getApplication()

    /** Starts the replacement server on a free port and sets the app's server URL to it. */
    fun startServer(data: File = File("stubs/data/server-data.json")): StubServer {
        val server = StubServer(data).start()
        application.contentResolver.update(
            Uri.parse("content://jp.co.belvaria.haisoapp.server_url_provider/server_url"),
            ContentValues().apply { put("server_url", "http://127.0.0.1:${server.port}/RouteSys/") }, null, null
        )
        return server
    }

    /** What a user allows in the device's settings before the app starts, on a device online. */
    fun allowEverything() {
        val connectivity = application.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        shadowOf(application).grantPermissions(*permissions)
        shadowOf(application.getSystemService(PowerManager::class.java))
            .setIgnoringBatteryOptimizations(application.packageName, true)
    }

    fun launch(): ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()

    /** Runs the services the app started, as the device would (under Robolectric
     *  startForegroundService only records the Intent); a run destroys them when it ends. */
    @Suppress("UNCHECKED_CAST")
    fun runStartedServices(): List<ServiceController<Service>> =
        generateSequence { shadowOf(application).nextStartedService }.map {
            Robolectric.buildService(Class.forName(it.component!!.className) as Class<Service>, it).create().startCommand(0, 1)
        }.toList()

    /** Runs the main looper, while the app's background threads work, until [done] holds. */
    fun runUntil(timeoutMillis: Long = 20_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        val server = AppHost.startServer()
        try {
            AppHost.allowEverything()
            val activity = AppHost.launch().get()
            AppHost.runUntil { activity.supportFragmentManager.findFragmentById(jp.co.belvaria.haisoapp.R.id.fragment_container) != null }
            val root = activity.window.decorView
            AppHost.visibleTexts(root).forEach(::println)
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val png = File(System.getProperty("start.png", "target/start.png"))
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screen written to ${png.absolutePath}")
        } finally {
            server.stop()
        }
    }
}
