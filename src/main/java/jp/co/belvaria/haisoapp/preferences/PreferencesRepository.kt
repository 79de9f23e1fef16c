/*
 * Wraps a DataStore of Preferences as the app's settings store. Each setting is a Flow that maps
 * the shared preferences stream to a typed value with a default. Each setting has a suspend save
 * method that writes it back in its own edit transaction. IOException read failures are logged and
 * replaced with empty preferences, so every flow falls back to its default, while other errors
 * reach collectors. clear() rewrites the whole store in one edit and keeps only the UUID.
 */
package jp.co.belvaria.haisoapp.preferences

import android.util.Log
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

class PreferencesRepository(
  private val dataStore: DataStore<Preferences>) {

  /**
   * The keys stay private, so only this class reads or writes them; the upload interval uses a
   * string key, so reads must parse it.
   */
  private companion object {
    val UUID = stringPreferencesKey("uuid")
    val SERVER_URL = stringPreferencesKey("server_url")
    val DATA_UPLOAD_INTERVAL_IN_SECONDS = stringPreferencesKey("data_upload_interval_in_seconds")
    val LAST_LAUNCHED_APP_VERSION = stringPreferencesKey("last_launched_app_version")
    val INSPECT_WITH_BOX_ONLY = booleanPreferencesKey("inspect_with_box_only")
  }

  /**
   * An empty string means no UUID has been saved yet, and clear() carries that empty value forward
   * unchanged.
   */
  val uuid: Flow<String> = dataStore.data
    .catch { processError(it) }
    .map { preferences ->
      preferences[UUID] ?: ""
    }

  val serverUrl: Flow<String> = dataStore.data
    .catch { processError(it) }
    .map { preferences ->
      preferences[SERVER_URL] ?: "https://www.route-center.example/RouteSys/"
    }

  // Falls back to 300 seconds when the value is missing or not a number
  val dataUploadIntervalInSeconds: Flow<Int> = dataStore.data
    .catch { processError(it) }
    .map { preferences ->
      (preferences[DATA_UPLOAD_INTERVAL_IN_SECONDS] ?: "")
        .toIntOrNull() ?: (5 * 60)
    }

  val lastLaunchedAppVersion: Flow<String> = dataStore.data
    .catch { processError(it) }
    .map { preferences ->
      preferences[LAST_LAUNCHED_APP_VERSION] ?: ""
    }

  val inspectWithBoxOnly: Flow<Boolean> = dataStore.data
    .catch { processError(it) }
    .map { preferences ->
      preferences[INSPECT_WITH_BOX_ONLY] ?: false
    }

  // Read errors yield empty preferences; anything else is rethrown
  private suspend fun FlowCollector<Preferences>.processError(e: Throwable) {
    // Emitting empty preferences lets each mapped flow keep running with its defaults, for example
    // 300 for the upload interval and false for inspectWithBoxOnly.
    if (e is IOException) {
      Log.e("delivery-app", "Error reading preferences.", e)
      emit(emptyPreferences())
    } else {
      throw e
    }
  }

  // Resets everything to defaults but keeps the stored UUID
  suspend fun clear() {
    dataStore.edit { preferences ->
      val uuid = preferences[UUID] ?: ""
      preferences.clear()
      preferences[UUID] = uuid
      preferences[SERVER_URL] = "https://www.route-center.example/RouteSys/"
      preferences[INSPECT_WITH_BOX_ONLY] = false
    }
  }

  suspend fun saveUuid(uuid: String) {
    dataStore.edit { preferences ->
      preferences[UUID] = uuid
    }
  }

  suspend fun saveServerUrl(serverUrl: String) {
    dataStore.edit { preferences ->
      preferences[SERVER_URL] = serverUrl
    }
  }

  suspend fun saveDataUploadIntervalInSeconds(seconds: Int) {
    // The value is stored as a decimal string, for example 600 becomes "600", which
    // dataUploadIntervalInSeconds parses back with toIntOrNull.
    dataStore.edit { preferences ->
      preferences[DATA_UPLOAD_INTERVAL_IN_SECONDS] = "" + seconds
    }
  }

  suspend fun saveLastLaunchedAppVersion(lastLaunchedAppVersion: String) {
    dataStore.edit { preferences ->
      preferences[LAST_LAUNCHED_APP_VERSION] = lastLaunchedAppVersion
    }
  }

  suspend fun saveInspectWithBoxOnly(inspectWithBoxOnly: Boolean) {
    dataStore.edit { preferences ->
      preferences[INSPECT_WITH_BOX_ONLY] = inspectWithBoxOnly
    }
  }
}
