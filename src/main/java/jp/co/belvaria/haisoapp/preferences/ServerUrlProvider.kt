/*
 * Exposes the app's stored server URL to other apps or processes through a content URI. query
 * reads the current value from the preferences repository, blocking until the flow emits, and
 * returns it as a one-row, one-column cursor. update saves a new URL and then reloads the app's
 * preferences. insert and delete do nothing.
 */
package jp.co.belvaria.haisoapp.preferences

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import androidx.core.net.toUri
import jp.co.belvaria.haisoapp.HaisoApp
import jp.co.belvaria.haisoapp.app
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

class ServerUrlProvider : ContentProvider() {
    companion object {
        private const val AUTHORITY = "jp.co.belvaria.haisoapp.server_url_provider"
        val CONTENT_URI: Uri = "content://$AUTHORITY/server_url".toUri()
    }

    override fun onCreate(): Boolean = true

    override fun query(
        uri: Uri,
        projection: Array<out String?>?,
        selection: String?,
        selectionArgs: Array<out String?>?,
        sortOrder: String?
    ): Cursor? {
        // Any other path yields no cursor.
        if (uri.path != "/server_url") return null
        // If the application context is not HaisoApp, there is no repository to read, so null is
        // returned.
        val app = context?.applicationContext as? HaisoApp ?: return null
        val repo = app.preferencesRepository
        // Blocks the calling binder thread until the flow delivers its first value.
        val value = runBlocking {
            repo.serverUrl.first()
        }
        return MatrixCursor(arrayOf("server_url")).apply {
            addRow(arrayOf(value))
        }
    }

    override fun getType(uri: Uri): String = "vnd.android.cursor.item/server_url"

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String?>?): Int = 0

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String?>?,
    ): Int {
        if (uri.path != "/server_url") return 0
        // A missing "server_url" value counts as zero rows updated.
        val newUrl = values?.getAsString("server_url") ?: return 0
        runBlocking {
            app.preferencesRepository.saveServerUrl(newUrl)
            // The reload runs only after the save completes, so it sees the new URL.
            app.reloadPreferences()
        }
        // Reports one row whenever a value was supplied.
        return 1
    }
}
