package jp.co.belvaria.haisoapp

import android.content.pm.ProviderInfo
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.core.view.children
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    @Test
    fun materialLayoutsInflateUnderTheAppTheme() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.Theme_HaisoApp) }.setup().get()
        val inflater = LayoutInflater.from(activity)
        for (layout in listOf(R.layout.fragment_screen_login, R.layout.fragment_screen_main_menu,
                R.layout.fragment_screen_preferences, R.layout.fragment_screen_recipient_input,
                R.layout.item_node, R.layout.fragment_dialog_loading)) {
            inflater.inflate(layout, null)
        }
        for (layout in listOf(R.layout.fragment_screen_stop_select, R.layout.fragment_screen_unloading_crew_select)) {
            val group = inflater.inflate(layout, null).findViewById<MaterialButtonToggleGroup>(R.id.toggle_button_group)!!
            assertEquals(listOf(R.id.toggle_button_mine, R.id.toggle_button_all),
                group.children.filterIsInstance<MaterialButton>().map { it.id }.toList())
        }
    }

    @Test
    fun iconsSoundsAndTheApkPathServeTheCode() {
        val app = RuntimeEnvironment.getApplication()
        // Notification and status icons are drawn at their intrinsic size.
        for (icon in listOf(R.drawable.ic_launcher_foreground, R.drawable.circle_check, R.drawable.circle_exclamation)) {
            assertTrue(app.resources.getDrawable(icon, app.theme).intrinsicWidth > 0)
        }
        // MainActivity loads these into a SoundPool: each one a WAVE file.
        for (sound in listOf(R.raw.se_pikon18, R.raw.se_ng5, R.raw.se_po)) {
            assertEquals("RIFF", app.resources.openRawResource(sound).use { String(it.readNBytes(4)) })
        }
        val provider = ProviderInfo().apply {
            authority = "${app.packageName}.fileprovider"
            name = FileProvider::class.java.name
            packageName = app.packageName
            metaData = Bundle().apply { putInt("android.support.FILE_PROVIDER_PATHS", R.xml.file_paths) }
        }
        shadowOf(app.packageManager).addOrUpdateProvider(provider)
        assertEquals("content://jp.co.belvaria.haisoapp.fileprovider/apk/haisoapp.apk",
            FileProvider.getUriForFile(app, provider.authority, File(app.filesDir, "haisoapp.apk")).toString())
    }
}
