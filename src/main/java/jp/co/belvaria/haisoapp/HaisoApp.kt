/*
 * Holds process-wide app state and runs startup. On creation it connects a DataStore-backed
 * preferences repository and loads or generates the device UUID and server URL. It wipes the local
 * SQLite database when the app version differs from the last launch, then opens the database
 * helper and sets HTTP timeouts and logging on the web client. It also compares the running
 * version with server-reported version info, and it can download, unpack and hand an update APK to
 * the system installer.
 */
package jp.co.belvaria.haisoapp

import android.app.Application
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import androidx.core.content.FileProvider
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import jp.co.belvaria.haisoapp.domain.LoginUser
import jp.co.belvaria.haisoapp.preferences.PreferencesRepository
import jp.co.belvaria.haisoapp.web.VersionInfo

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDate
import okhttp3.logging.HttpLoggingInterceptor
import java.io.File
import java.io.IOException
import java.util.UUID
import java.util.concurrent.TimeUnit

class HaisoApp : Application() {
    /**
     * The preferencesDataStore delegate gives one DataStore per file name in the process; here it
     * is passed only to PreferencesRepository.
     */
    private val dataStore: DataStore<Preferences> by preferencesDataStore(name = "haiso_app_preferences")

    lateinit var preferencesRepository: PreferencesRepository
    var uuid: String? = null
    /**
     * These StateFlows start as null and let observers react when the login user or delivery date
     * changes.
     */
    val loginUser = MutableStateFlow<LoginUser?>(null)
    val deliveryDate = MutableStateFlow<LocalDate?>(null)
    var inspectWithBoxOnly: Boolean? = null
    var fcmDeviceToken: String? = null
    val web = WebApiClient()
    val versionName = BuildConfig.VERSION_NAME

    lateinit var dbOpenHelper: DbOpenHelper

    override fun onCreate() {
        super.onCreate()
        Log.d("e-wit", "**** HaisoApp.onCreate(): BuildConfig.VERSION_NAME=${BuildConfig.VERSION_NAME}")
        app = this

        // This must be assigned before reloadPreferences and initializeDb, because both read it;
        // touching the lateinit earlier throws.
        preferencesRepository = PreferencesRepository(dataStore)

        reloadPreferences()

        // バージョンが変わったタイミングで、DBデータを削除する
        initializeDb(app)
        // The helper is created only after initializeDb, so it works on a fresh file when an old
        // database was just deleted.
        dbOpenHelper = DbOpenHelper(app)

        // WebApiClientの設定
        web.configureHttpClient = { builder ->
            builder
                .connectTimeout(30, TimeUnit.SECONDS)  // 接続タイムアウト
                .writeTimeout(30, TimeUnit.SECONDS)   // 書き込みタイムアウト
                .readTimeout(60, TimeUnit.SECONDS)    // 読み取りタイムアウト
            // インターセプターを作成してデバッグビルドではhttpのフルログを有効にする
            val loggingInterceptor = HttpLoggingInterceptor()
            loggingInterceptor.level = if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE // デバッグ時のみフルログ有効化
            builder.addInterceptor(loggingInterceptor)
        }


    }

    fun reloadPreferences() {
        // runBlocking makes the caller wait for the preference reads, so uuid, baseUrl and
        // inspectWithBoxOnly are set when this returns; it blocks the calling thread meanwhile.
        runBlocking {
            uuid = preferencesRepository.uuid.first()
            // A UUID is generated only when none is stored, and it is saved at once, so later
            // launches reuse the same value.
            if (uuid.isNullOrEmpty()) {
                uuid = UUID.randomUUID().toString()
                preferencesRepository.saveUuid(uuid!!)
            }
            web.baseUrl = preferencesRepository.serverUrl.first()
            Log.d("e-wit", "**** baseUrl=${web.baseUrl}")
            inspectWithBoxOnly = preferencesRepository.inspectWithBoxOnly.first()
        }
    }

    // メジャー・マイナー・ビルド番号を大小比較できる1つの数値にまとめる
    private fun toLong(major: Int, minor: Int, build: Int): Long {
        // Packs the parts into bit fields so that a plain Long comparison orders versions: major
        // from bit 48, minor from bit 32, build in the low bits. For example, 1.2.3 gives (1 shl
        // 48) or (2 shl 32) or 3, which is less than 1.3.0 because the minor field is compared
        // before the build.
        return (major.toLong() shl 48) or (minor.toLong() shl 32) or build.toLong()
    }
    // 新しいバージョンかどうかを判定
    // フォーマットが変なときは安全側に倒して false
    fun isNewerVersion(versionInfo: VersionInfo): Boolean {
        // The whole name must be three dot-separated numbers, optionally followed by d, such as
        // 1.2.3 or 1.2.3d; anything else, such as 1.2, returns false.
        val match = "(\\d+)\\.(\\d+)\\.(\\d+)d?".toRegex().matchEntire(versionName) ?: return false
        val (major, minor, build) = match.destructured
        // toInt throws when a part has too many digits for an Int, and that case also returns
        // false.
        val myVersion = try {
            toLong(major.toInt(), minor.toInt(), build.toInt())
        } catch (ex: Exception) {
            Log.d("e-wit", "アプリのバージョン番号を解析できません: ${versionName}")
            return false
        }
        val newVersion = toLong(versionInfo.major, versionInfo.minor, versionInfo.build)
        // Returns true only when the server version is strictly greater; an equal version gives
        // false.
        return myVersion < newVersion
    }

    // 新しいバージョンのapkをダウンロードしてインストーラを起動する
    //　呼び出し元で try-catch すること
    fun downloadAndInstallApk(productId: String, versionInfo: VersionInfo) {
        if (versionInfo.fileName == null) {
            throw IllegalArgumentException("APKのファイル名が指定されていません。")
        }
        // The local name is built from the version parts plus the current time in milliseconds, so
        // each download writes a new file.
        val fileName = "HaisoApp-${versionInfo.major}.${versionInfo.minor}.${versionInfo.build}_${System.currentTimeMillis()}.apk"
        val apkData: ByteArray = try {
            // Only an IOException is rewrapped with the server URL; other exceptions reach the
            // caller unchanged.
            app.web.getAutoUpdateLatestApk(productId)
        } catch (e: IOException) {
            Log.e("e-wit", "通信エラー", e)
            throw IOException("サーバーへの接続に失敗しました。サーバーURL=${app.web.baseUrl}")
        }
        // The payload is inflated only when Util.isGzip reports gzip data; otherwise the bytes are
        // written as received.
        val data = if (Util.isGzip(apkData)) Util.decompressGzip(apkData) else apkData
        // MODE_PRIVATE writes into filesDir, the same directory that File(filesDir, fileName) then
        // points at.
        openFileOutput(fileName, Context.MODE_PRIVATE).use { outputStream ->
            outputStream.write(data)
            outputStream.flush()
        }
        val file = File(filesDir, fileName)
        // The installer cannot open a private file path, so the file is exposed as a content URI
        // whose authority is the package name plus .fileprovider.
        val apkUri = FileProvider.getUriForFile(this, "${packageName}.fileprovider", file)
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(apkUri, "application/vnd.android.package-archive")
            // NEW_TASK is required because the activity is started from the Application context,
            // and the read grant lets the installer open the URI.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        startActivity(intent)
    }

    private fun initializeDb(context: Context) {
        runBlocking {  // プリファレンスの読み込みを同期で行う
            // Any stored value other than exactly the current versionName counts as a version
            // change.
            val lastVersionName = preferencesRepository.lastLaunchedAppVersion.first()
            Log.d("e-wit", "現在のバージョン: ${versionName}")
            Log.d("e-wit", "前回起動時のバージョン: ${lastVersionName}")
            if (versionName != lastVersionName) {
                val file = context.getDatabasePath("nmp_haiso.db")
                if (file.exists()) {
                    Log.d("e-wit", "DBファイルを削除します。")
                    try {
                        // A helper is opened and closed before SQLiteDatabase.deleteDatabase,
                        // which removes the database file together with its journal files.
                        val db = DbOpenHelper(app)
                        db.close()
                        SQLiteDatabase.deleteDatabase(file)
                        Log.d("e-wit", "DBファイルを削除しました。")
                    } catch (ex: Exception) {
                        // A failed deletion is only logged, and startup continues with the old
                        // file.
                        Log.d("e-wit", "DBファイルの削除に失敗しました: ${ex.message}")
                    }
                } else
                    Log.d("e-wit", "DBファイルが存在しません。")
            }
            // The version is saved on every launch, whether or not a deletion ran or succeeded, so
            // the next launch of this version skips the wipe.
            preferencesRepository.saveLastLaunchedAppVersion(versionName)
        }
    }

}
