/*
 * Checks the application object under Robolectric. It covers the UUID made on first start and kept
 * in preferences, the server URL applied on reload, removal of the database when the last launched
 * version differs from the running one, and the version comparison used for updates.
 */
package jp.co.belvaria.haisoapp

import android.content.Context
import jp.co.belvaria.haisoapp.domain.SavedLoginForm
import jp.co.belvaria.haisoapp.domain.SavedLoginFormDao
import jp.co.belvaria.haisoapp.web.VersionInfo
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HaisoAppTest {
    /**
     * A getter rather than a stored field, so every access returns the application of the running
     * test.
     */
    private val haisoApp get() = RuntimeEnvironment.getApplication() as HaisoApp

    @Test
    fun firstStartMakesAndKeepsAUuidAndUsesTheServerUrlSetting() = runBlocking {
        val uuid = haisoApp.uuid!!
        // 36 characters of lowercase hex and hyphens, which is the text form of a UUID.
        assertTrue(uuid.matches(Regex("[0-9a-f-]{36}")))
        assertEquals(uuid, haisoApp.preferencesRepository.uuid.first())
        haisoApp.preferencesRepository.saveServerUrl("http://127.0.0.1:9/Haiso/")
        // Reloading must keep the same UUID while rebuilding the web base URL from the saved
        // server URL.
        haisoApp.reloadPreferences()
        assertEquals(uuid, haisoApp.uuid)
        assertEquals("http://127.0.0.1:9/Haiso/", haisoApp.web.baseUrl)
    }

    @Test
    fun anotherLastLaunchedVersionRemovesTheDatabase() = runBlocking {
        SavedLoginFormDao.insert(haisoApp.dbOpenHelper.writableDatabase, SavedLoginForm("driver", "secret"))
        // The helper is closed before initializeDb runs, and the check below reads through a new
        // DbOpenHelper.
        haisoApp.dbOpenHelper.close()
        haisoApp.preferencesRepository.saveLastLaunchedAppVersion("1.0.1")

        // initializeDb is private, so it is reached by reflection. The stored "1.0.1" differs from
        // versionName, which sends it down the path that removes the saved login form and stores
        // the current version.
        HaisoApp::class.java.getDeclaredMethod("initializeDb", Context::class.java)
            .apply { isAccessible = true }.invoke(haisoApp, haisoApp)

        assertEquals(haisoApp.versionName, haisoApp.preferencesRepository.lastLaunchedAppVersion.first())
        assertNull(SavedLoginFormDao.get(DbOpenHelper(haisoApp).readableDatabase))
    }

    @Test
    fun isNewerVersionComparesEachNumber() {
        // Taken together, these asserts put the running version at 1.0.570: 1.0.570 is not newer
        // but 1.0.571 is. 1.0.1000 counting as newer shows the parts are compared as numbers, not
        // as text.
        assertTrue(haisoApp.isNewerVersion(VersionInfo(1, 0, 571)))
        assertTrue(haisoApp.isNewerVersion(VersionInfo(1, 0, 1000)))
        assertTrue(haisoApp.isNewerVersion(VersionInfo(1, 1, 0)))
        assertTrue(haisoApp.isNewerVersion(VersionInfo(2, 0, 0)))
        assertFalse(haisoApp.isNewerVersion(VersionInfo(1, 0, 570)))
        assertFalse(haisoApp.isNewerVersion(VersionInfo(0, 9, 999)))
    }
}
