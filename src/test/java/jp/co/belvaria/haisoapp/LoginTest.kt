/*
 * Runs the session flows from app start against the stub server. It covers logging in and what is
 * stored, refused logins, the update offer and APK install, the preferences screen, the content
 * provider for the server URL, and logging out with the upload of unsent events. driver is a var
 * because some tests replace it with one bound to a new server, and tearDown stops whichever
 * server the current driver holds.
 */
package jp.co.belvaria.haisoapp

import android.app.AlertDialog.BUTTON_NEGATIVE
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.ConnectivityManager
import android.net.Uri
import android.widget.EditText
import java.io.File
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger
import java.util.zip.GZIPInputStream
import jp.co.belvaria.haisoapp.domain.DeliveryEvent
import jp.co.belvaria.haisoapp.domain.DeliveryEventDao
import jp.co.belvaria.haisoapp.domain.DeliveryEventSendStatus
import jp.co.belvaria.haisoapp.domain.LoginUserDao
import jp.co.belvaria.haisoapp.domain.MpPlanDao
import jp.co.belvaria.haisoapp.domain.SavedLoginFormDao
import jp.co.belvaria.haisoapp.views.screens.LoginScreenFragment
import jp.co.belvaria.haisoapp.views.screens.MainMenuScreenFragment
import jp.co.belvaria.haisoapp.views.screens.PreferencesScreenFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.*
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.gms.StandInCamera
import stubs.host.AppHost
import stubs.server.StubServer

/** Log in, auto-update, preferences, the server-URL provider and log out, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    /**
     * Temporary files for edited stub data and server output, removed after each test.
     */
    @get:Rule val tmp = TemporaryFolder()
    private var driver = AppDriver()

    @After
    fun tearDown() = driver.server.stop()

    private fun loginFromTheForm(loginId: String, password: String) {
        driver.type(R.id.edit, loginId)
        driver.type(R.id.edit_password, password)
        driver.tap(R.id.button_login)
    }

    @Test
    fun logsInStoresTheUserAndShowsTheDaysMainMenu() {
        val httpLog = mutableListOf<String>()
        // Messages sent to the logger named after OkHttpClient are collected through a
        // java.util.logging handler. The handler is removed right after the login, so it gathers
        // nothing from later steps.
        val logger = Logger.getLogger(OkHttpClient::class.java.name)
        val handler = object : Handler() {
            override fun publish(record: LogRecord) { httpLog += record.message }
            override fun flush() {}
            override fun close() {}
        }
        logger.addHandler(handler)
        driver.logIn("crew1", "pass1")
        logger.removeHandler(handler)
        // Neither the password nor the issued access token may appear in those messages; the !!
        // also requires that login left a token behind.
        assertTrue(httpLog.none { "pass1" in it || app.web.accessToken!! in it })
        val db = app.dbOpenHelper.readableDatabase
        assertEquals("配送 一郎", LoginUserDao.get(db)!!.staffName)
        assertEquals("crew1", SavedLoginFormDao.get(db)!!.loginId)
        // The app holds exactly the one token the server issued.
        assertEquals(driver.server.tokens.keys.single(), app.web.accessToken)
        assertEquals(app.deliveryDate.value, MpPlanDao.getLatestDeliveryDate(db))
        val form = driver.server.logins.single()
        // The login request carried the app's UUID and isLogin set to true.
        assertEquals(listOf(app.uuid, "true"), listOf(form["uuid"]!!.jsonPrimitive.content, form["isLogin"]!!.jsonPrimitive.content))
    }

    @Test
    fun refusesAnEmptyIdNoNetworkAndAWrongPassword() {
        driver.start().await<LoginScreenFragment>()
        loginFromTheForm("", "pass1")
        // An empty login ID is refused on the field itself.
        assertEquals("必須項目です", driver.activity.findViewById<EditText>(R.id.edit)!!.error.toString())

        val connectivity = driver.activity.getSystemService(ConnectivityManager::class.java)!!
        // Clearing the active network's capabilities makes the next login report no connection.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, null)
        loginFromTheForm("crew1", "pass1")
        assertEquals("ネットワークに接続されていません。", driver.answer())

        // With AppHost.allowEverything, the login reaches the server, which answers 400 for the
        // wrong password. The status appears in the message, and no user is set.
        AppHost.allowEverything()
        loginFromTheForm("crew1", "wrong")
        assertEquals("ログインに失敗しました。(400)\nログインIDまたはパスワードが正しくありません。", driver.answer())
        assertTrue(driver.screen is LoginScreenFragment)
        assertNull(app.loginUser.value)
    }

    @Test
    fun offersANewerVersionThroughTheDpcAppOrAsAnApkOrLogsIn() {
        // The stub data is copied into the temporary folder so it can be edited without changing
        // the shared file.
        File("stubs/data").copyRecursively(tmp.root)
        val data = tmp.root.resolve("server-data.json")
        val json = Json.parseToJsonElement(data.readText()).jsonObject
        // This advertises version 1.1.0 served from the named file. 1.1.0 is newer than the
        // running version, so login offers an update.
        data.writeText(JsonObject(json + ("versions" to buildJsonObject {
            putJsonObject("HaisoApp") { put("major", 1); put("minor", 1); put("build", 0); put("fileName", "HaisoApp-1.0.570.apk") }
        })).toString())
        driver.server.stop()
        // The new driver uses a server started on the edited data.
        driver = AppDriver(AppHost.startServer(data))
        driver.start().await<LoginScreenFragment>()
        val packages = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        // With this package installed, the second dialog points to the home app's settings instead
        // of downloading.
        packages.installPackage(PackageInfo().apply { packageName = "jp.co.belvaria.dpcapp" })

        loginFromTheForm("crew1", "pass1")
        assertTrue(driver.answer().startsWith("アップデートが存在します"))
        assertTrue(driver.answer().startsWith("ホームアプリの「設定」ボタンから"))

        // Once the package is removed, the same prompt leads to a download and an install intent.
        packages.deletePackage("jp.co.belvaria.dpcapp")
        driver.tap(R.id.button_login)
        driver.answer()
        // The download completes asynchronously, so this waits until an activity start has been
        // queued.
        AppHost.runUntil { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val install = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "application/vnd.android.package-archive", install.action to install.type)
        // The APK is shared through the app's file provider under the apk path. Its name starts
        // with the new version and an underscore, and the last path segment names the file inside
        // filesDir.
        assertTrue(install.data.toString().startsWith("content://jp.co.belvaria.haisoapp.fileprovider/apk/HaisoApp-1.1.0_"))
        val apk = app.filesDir.resolve(install.data!!.lastPathSegment!!)
        // Comparing bytes shows the saved file is exactly the file the server served.
        assertTrue(tmp.root.resolve("HaisoApp-1.0.570.apk").readBytes().contentEquals(apk.readBytes()))

        driver.tap(R.id.button_login)
        // Declining the update lets the login go on to the main menu.
        driver.answer(BUTTON_NEGATIVE)
        driver.await<MainMenuScreenFragment>()
    }

    @Test
    fun preferencesShowTheUuidEditTheServerUrlAndTheInspectionModeAndReset() = runBlocking {
        driver.start().await<LoginScreenFragment>()
        driver.tap(R.id.button_settings)
        driver.await<PreferencesScreenFragment>()
        assertTrue(app.uuid!! in driver.texts())
        val serverUrl = app.web.baseUrl

        driver.tap("変更")
        // A URL that is only a space is refused: the first answer confirms the edit, and the
        // second returns the error dialog's message.
        driver.dialog().findViewById<EditText>(R.id.edit)!!.setText(" ")
        driver.answer()
        assertEquals("サーバーURLが入力されていません。", driver.answer())
        driver.tap("変更")
        driver.dialog().findViewById<EditText>(R.id.edit)!!.setText("http://127.0.0.1:1/Typed/")
        driver.answer()
        // Saving is asynchronous, so the test waits until the web client uses the typed URL.
        AppHost.runUntil { app.web.baseUrl == "http://127.0.0.1:1/Typed/" }
        driver.tap("変更")
        // Reading the original URL as a barcode restores it, and the next check shows it is stored
        // too.
        StandInCamera.present(serverUrl)
        driver.tap("バーコード読取")
        driver.answer()
        AppHost.runUntil { app.web.baseUrl == serverUrl }
        assertEquals(serverUrl, app.preferencesRepository.serverUrl.first())

        driver.tap("製函箱のみ検品する")
        // Toggling the box-only option changes the live flag and is saved in preferences.
        AppHost.runUntil { app.inspectWithBoxOnly == true }
        assertTrue(app.preferencesRepository.inspectWithBoxOnly.first())

        val uuid = app.uuid
        // The reset returns the flag and the server URL to their defaults but keeps the UUID.
        driver.tap("全ての設定を初期値に戻す")
        driver.answer()
        AppHost.runUntil { app.inspectWithBoxOnly == false }
        assertEquals(uuid, app.uuid)
        assertEquals("https://www.route-center.example/RouteSys/", app.web.baseUrl)
    }

    @Test
    fun theServerUrlProviderAnswersAndSavesTheUrl() {
        val uri = Uri.parse("content://jp.co.belvaria.haisoapp.server_url_provider/server_url")
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        // The provider answers a row whose first column is the current URL.
        val url = resolver.query(uri, null, null, null, null)!!.use { it.moveToFirst(); it.getString(0) }
        assertEquals(app.web.baseUrl, url)
        // The update reports one changed row. It sets the live base URL and the stored preference
        // by the time it returns, so no waiting is needed.
        assertEquals(1, resolver.update(uri, ContentValues().apply { put("server_url", "http://127.0.0.1:2/Dpc/") }, null, null))
        assertEquals("http://127.0.0.1:2/Dpc/", app.web.baseUrl)
        assertEquals("http://127.0.0.1:2/Dpc/", runBlocking { app.preferencesRepository.serverUrl.first() })
    }

    @Test
    fun finishingUploadsAsksToForceWhenUnsentAndLogsOut() {
        driver.logIn("crew1", "pass1")
        val navi = driver.activity.navi
        driver.tap("配送完了")
        // Declining the first confirmation leaves the session as it was.
        driver.answer(BUTTON_NEGATIVE)
        assertFalse(navi.isAuthenticating)

        // An unsent event means finishing must upload before logging out.
        DeliveryEventDao.insert(app.dbOpenHelper.writableDatabase, DeliveryEvent(staffId = 1, nodeId = 3,
            deliveryDate = app.deliveryDate.value, lastSendStatus = DeliveryEventSendStatus.NotSend))
        val port = driver.server.port
        // With the server stopped, the upload fails and a force-logout prompt appears; declining
        // it keeps the main menu.
        driver.server.stop()
        driver.tap("配送完了")
        driver.answer()
        assertEquals("未送信の実績があります。強制的にログアウトしますか？", driver.answer(BUTTON_NEGATIVE))
        assertTrue(driver.screen is MainMenuScreenFragment)

        // A new server on the same port gets a fresh output file, and the new driver keeps the
        // current activity so it drives the same screen.
        driver = AppDriver(StubServer(File("stubs/data/server-data.json"), tmp.newFile(), port).start()).also { it.activity = driver.activity }
        driver.tap("配送完了")
        driver.answer()
        driver.await<LoginScreenFragment>()
        // The one unsent event reached the server, and the login user, the local token and the
        // server's tokens are all cleared. The login ID field is refilled with the saved ID.
        assertEquals(1, driver.server.deliveryEvents.size)
        assertNull(LoginUserDao.get(app.dbOpenHelper.readableDatabase))
        assertNull(app.web.accessToken)
        assertTrue(driver.server.tokens.isEmpty())
        assertEquals("crew1", driver.activity.findViewById<EditText>(R.id.edit)!!.text.toString())
    }
}
