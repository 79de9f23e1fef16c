/*
 * Runs as a foreground Android service that records fused-location fixes into a local database and
 * uploads them gzip-compressed in batches. onStartCommand starts the foreground notification once,
 * launches the upload loop and watches app.loginUser: a logged-in user starts tracking and a null
 * user stops it. Each fix becomes a LocationHistory row through LocationHistoryDao. runDataUpload
 * sends the stored rows when its interval runs out or when dataUploadTrigger fires, which happens
 * on every fix while isEmergencyMode is on. The shared state is instance, isEmergencyMode,
 * locationCallbackScope and the trigger channel.
 */
package jp.co.belvaria.haisoapp

import android.Manifest
import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.IBinder
import android.os.Looper
import android.util.Log
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import jp.co.belvaria.haisoapp.domain.FilterRange
import jp.co.belvaria.haisoapp.domain.LocationHistory
import jp.co.belvaria.haisoapp.domain.LocationHistoryDao
import jp.co.belvaria.haisoapp.domain.LocationHistoryFilter
import jp.co.belvaria.haisoapp.domain.LocationProvider
import jp.co.belvaria.haisoapp.domain.SortDirection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import java.io.ByteArrayOutputStream
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.atomic.AtomicInteger
import java.util.zip.GZIPOutputStream
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class LocationService : Service() {

    companion object {
        /**
         * Used both as the desired and the minimum update interval in getLocationUpdates, so fixes
         * are requested about every 5 s.
         */
        const val LOCATION_UPDATE_INTERVAL_MILLIS = 5000L
        /**
         * Set in onCreate and cleared in onDestroy, so it is non-null only while a service object
         * is alive.
         */
        var instance: LocationService? = null

        /**
         * Maps the provider string to GPS, NETWORK or OTHER, with any other value falling to
         * OTHER. The row id is left null, and the fix time passes through utcTimeToJst.
         */
        internal fun toLocationHistory(staffId: Int?, location: Location): LocationHistory {
            val provider = when (location.provider) {
                LocationManager.GPS_PROVIDER -> LocationProvider.GPS
                LocationManager.NETWORK_PROVIDER -> LocationProvider.NETWORK
                else -> LocationProvider.OTHER
            }
            return LocationHistory(
                locationHistoryId = null,
                staffId = staffId,
                fixAt = utcTimeToJst(location.time),
                latitude = location.latitude,
                longitude = location.longitude,
                provider = provider,
            )
        }
    }

    /**
     * Each scope has a SupervisorJob, so a failing child does not cancel its siblings. Both scopes
     * are cancelled in onDestroy.
     */
    private val dataUploadScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val loginWatchScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val channelId = "location_tracking_service_channel"
    /**
     * Keeps repeated onStartCommand calls, including START_STICKY restarts on the same object,
     * from launching a second upload loop or login watcher.
     */
    private var initialized = false

    private lateinit var locationSource: FusedLocationSource
    /**
     * Non-null exactly while tracking is active. The login watcher checks it so that tracking is
     * not started twice.
     */
    var locationCallbackScope: CoroutineScope? = null

    /**
     * A rendezvous channel with no buffer: send suspends the location handler until runDataUpload
     * is waiting in receiveCatching, so a fix that arrives during an upload waits for it to
     * finish.
     */
    val dataUploadTrigger = Channel<Unit>()
    /**
     * Turning the mode on resets the fix counter. After 100 further fixes (about 500 s at the 5 s
     * interval) the location handler turns it off.
     */
    var isEmergencyMode: Boolean = false
        set(value) {
            field = value
            if (value) {
                emergencyModeCounter.set(0)
            }
        }
    private val emergencyModeCounter = AtomicInteger(0)
    private var dataUploadIntervalInMilliseconds = 5 * 60 * 1000L


    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * The channel must exist before notifications with channelId are posted. locationSource is
     * lateinit and is assigned here, before any tracking or getCurrentLocation call can use it.
     */
    override fun onCreate() {
        Log.d("e-wit", "**** LocationService.onCreate()")
        super.onCreate()
        instance = this

        // 常駐表示
        val c = NotificationChannel(
            channelId,
            "LocationTrackingService",
            NotificationManager.IMPORTANCE_HIGH
        )
        ContextCompat.getSystemService(
            this, NotificationManager::class.java
        )?.createNotificationChannel(c)

        // 位置情報の用意
        val context = applicationContext
        val client = LocationServices.getFusedLocationProviderClient(context)
        locationSource = FusedLocationSource(context, client)
    }

    /**
     * Cancelling locationCallbackScope ends the flow collection, which runs awaitClose and
     * unregisters the location callback.
     */
    override fun onDestroy() {
        Log.d("e-wit", "**** LocationService.onDestroy()")
        instance = null
        super.onDestroy()
        locationCallbackScope?.cancel()
        locationCallbackScope = null
        loginWatchScope.cancel()
        dataUploadScope.cancel()
    }

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int,
    ): Int {
        Log.d("e-wit", "**** LocationService.onStartCommand()")
        if (!initialized) {
            val n = Notification.Builder(this, channelId)
                .setContentTitle("位置情報追跡")
                .setContentText("位置情報追跡サービスが開始しました。")
                .setSmallIcon(R.drawable.ic_launcher_foreground)
                .setOngoing(true)
                .build()
            // All notifications in this class share this id, so the start and stop messages
            // replace this text instead of adding entries.
            startForeground(LOCATION_SERVICE_NOTIFICATION_ID, n)

            dataUploadScope.launch {
                runDataUpload()
            }

            loginWatchScope.launch {
                // Repeated non-null users while tracking is active do nothing. A null value stops
                // tracking and returns early if it was already stopped.
                app.loginUser.collect {
                    if (it == null) {
                        stopLocationTracking()
                    } else if (locationCallbackScope == null) {
                        startLocationTracking()
                    }
                }
            }
            initialized = true
        }
        return START_STICKY
    }

    internal fun startLocationTracking() {
        Log.d("e-wit", "**** LocationService.startLocationTracking()")
        val n = Notification.Builder(this, channelId)
            .setContentTitle("位置情報追跡")
            .setContentText("位置情報の追跡を開始します。")
            .setSmallIcon(R.drawable.ic_launcher_foreground)
            .setOngoing(true)
            .build()
        ContextCompat.getSystemService(
            this, NotificationManager::class.java
        )?.notify(LOCATION_SERVICE_NOTIFICATION_ID, n)

        // A fresh scope per session lets stopLocationTracking cancel just this collection.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        locationCallbackScope = scope

        // Local to one tracking session, and captured by the handler below so that identical
        // repeated failures are logged only once.
        var lastErrorTrace: String? = null

        // A failing flow, for example a LocationException from validatePermissions, is printed and
        // completes. No more fixes are stored until the scope is cleared and tracking is started
        // again.
        locationSource.getLocationUpdates(LOCATION_UPDATE_INTERVAL_MILLIS)
            .catch { it.printStackTrace() }
            .onEach { location ->
                withContext(Dispatchers.IO) {
                    try {
                        // The staff id is read at each fix, so a row can carry null if the user
                        // logged out in between.
                        val staffId = app.loginUser.value?.staffId
                        val locationHistory = toLocationHistory(staffId, location)
                        val db = app.dbOpenHelper.writableDatabase
                        LocationHistoryDao.insert(db, locationHistory)
                        // 緊急発報モードの場合
                        if (isEmergencyMode) {
                            // すぐにアップロードを依頼する
                            dataUploadTrigger.send(Unit)
                            // 送信待ちの間に解除されている場合があるので、もう一度確認
                            if (isEmergencyMode) {
                                // The mode is checked again because it may have been cleared while
                                // send was suspended. The 100th counted fix clears it through the
                                // setter.
                                val cntr = emergencyModeCounter.incrementAndGet()
                                if (cntr >= 100) isEmergencyMode = false
                            }
                        }
                    } catch (ex: Exception) {
                        // The whole stack-trace text is compared with the previous one, so a
                        // failure that repeats in the same way is logged once per session.
                        val currentLastErrorTrace = ex.stackTraceToString()
                        if (lastErrorTrace != currentLastErrorTrace) {
                            lastErrorTrace = currentLastErrorTrace
                            Log.e("e-wit", "位置情報履歴更新エラー", ex)
                        }
                    }
                }
            }.launchIn(scope)
    }

    internal fun stopLocationTracking() {
        Log.d("e-wit", "**** LocationService.stopLocationTracking()")
        // Returns before touching the notification when tracking was not running.
        val s = locationCallbackScope ?: return
        s.cancel()
        locationCallbackScope = null
        val n = Notification.Builder(this, channelId)
            .setContentTitle("位置情報追跡")
            .setContentText("位置情報の追跡を停止しました。")
            .setSmallIcon(R.drawable.ic_launcher_foreground)
            .setOngoing(true)
            .build()
        ContextCompat.getSystemService(
            this, NotificationManager::class.java
        )?.notify(LOCATION_SERVICE_NOTIFICATION_ID, n)
    }

    /**
     * validatePermissions throws LocationException before any request is made. A null location
     * resumes with null, and the result has no staff id. Null is passed as the cancellation token,
     * so cancelling the coroutine does not cancel the Play services request. The isActive checks
     * drop a late result.
     */
    suspend fun getCurrentLocation(): LocationHistory? {
        locationSource.validatePermissions()
        return suspendCancellableCoroutine { conti ->
            locationSource.client.getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, null)
                .addOnSuccessListener {
                    if (conti.isActive) conti.resume(it?.let { location -> toLocationHistory(null, location) })
                }
                .addOnFailureListener {
                    if (conti.isActive) conti.resumeWithException(it)
                }
        }
    }

    /**
     * Runs until dataUploadScope is cancelled, which is seen while waiting in withTimeoutOrNull.
     * Either a trigger or the timeout leads to an upload. coerceAtLeast keeps the wait at 1 s or
     * more, and the default wait is 300000 ms (5 minutes).
     */
    private suspend fun runDataUpload() {
        while (true) {
            // トリガーを受け取るか、タイムアウトしたらアップロードする
            withTimeoutOrNull(
                dataUploadIntervalInMilliseconds.coerceAtLeast(1000)
            ) {
                dataUploadTrigger.receiveCatching().getOrNull()
            }
            upload()
        }
    }

    /**
     * Shared across uploads: the first time a failure's trace is seen it is logged in full, and
     * after that only its message.
     */
    private var lastStackTrace: String? = null
    private fun upload() {
        Log.d("e-wit", "**** LocationService.upload() enter.")
        try {
            val db = app.dbOpenHelper.writableDatabase
            // Used only for the log line; a null count becomes 0.
            val totalCount = LocationHistoryDao.getCount(db) ?: 0
            // 最新1000件を取得
            val filter = LocationHistoryFilter().apply {
                setLocationHistoryIdOrder(SortDirection.Desc)
                range = FilterRange(1000, 0)
            }
            val locationHistories = LocationHistoryDao.getAll(db, filter)

            // With no rows, nothing is posted and nothing is deleted.
            if (locationHistories.isNotEmpty()) {
                // 位置情報をgzip圧縮してAPIに送信
                val compressedData = ByteArrayOutputStream()

                // use closes the gzip stream and writes its trailer before toByteArray reads the
                // buffer, so the post must come after this block.
                GZIPOutputStream(compressedData).use {
                    locationHistories.forEach { location ->
                        location.fixAt?.also { fixAt ->
                            val buf = ByteBuffer.allocate(30).order(ByteOrder.LITTLE_ENDIAN).apply {
                                putInt(location.staffId ?: 0)
                                putShort(fixAt.year.toShort())
                                put(fixAt.month.value.toByte())
                                put(fixAt.dayOfMonth.toByte())
                                put(fixAt.hour.toByte())
                                put(fixAt.minute.toByte())
                                put(fixAt.second.toByte())
                                put((location.provider ?: LocationProvider.OTHER).value.toByte())
                                putDouble(location.latitude ?: 0.0)
                                putDouble(location.longitude ?: 0.0)
                                // Reflects the mode at upload time, not at fix time, and is the
                                // same for every record in a batch.
                                putShort((if (isEmergencyMode) 1 else 0).toShort())
                            }
                            (buf as Buffer).flip()
                            while (buf.hasRemaining()) {
                                // write(int) keeps only the low 8 bits, so negative byte values
                                // are written unchanged.
                                it.write(buf.get().toInt())
                            }
                        }
                    }
                }
                Log.d("e-wit", "位置情報を送信します: ${locationHistories.size}/${totalCount}件")
                // A null uuid is sent as an empty string. If the post throws, control jumps to the
                // catch, nothing is deleted, and the same rows are sent again in the next round.
                app.web.postLocation(
                    app.uuid ?: "",
                    compressedData.toByteArray()
                )

                // 送信された分を削除
                var deleteCount = 0
                // Only rows in this batch are deleted, so fixes inserted during the upload stay. A
                // row whose delete fails stays stored, is counted as an error, and is sent again
                // later.
                locationHistories.forEach {
                    try {
                        LocationHistoryDao.delete(db, it.locationHistoryId)
                        deleteCount++
                    } catch (e: Exception) {
                        // 削除に失敗した分は件数に含めない
                    }
                }
                Log.d("e-wit", "位置情報を削除しました: ${deleteCount}件 error=${locationHistories.size - deleteCount}件")
            }
        } catch (e: Exception) {
            val currentLastStackTrace = e.stackTraceToString()
            if (lastStackTrace != currentLastStackTrace) {
                lastStackTrace = currentLastStackTrace
                Log.e("e-wit", "データ送信エラー", e)
            } else {
                Log.e("e-wit", "データ送信エラー: ${e.message}")
            }
        }
        Log.d("e-wit", "**** LocationService.upload() leave.")
    }

    class LocationException(message: String) : Exception(message)

    class FusedLocationSource(
        private val context: Context,
        val client: FusedLocationProviderClient
    ) {

        companion object {
            val LOCATION_PERMISSIONS: Array<String> = arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
            )
        }

        /**
         * Throws when PermissionChecker.hasPermissions reports false for the two permissions, or
         * when both the GPS and network providers are off. Either provider alone is enough.
         */
        fun validatePermissions() {
            if (!PermissionChecker.hasPermissions(context, LOCATION_PERMISSIONS)) {
                throw LocationException("位置情報にアクセスする許可がありません。")
            }
            (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).let { lm ->
                val isGpsEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                val isNetworkEnabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                if (!isGpsEnabled && !isNetworkEnabled) {
                    throw LocationException("GPSを使用できません。")
                }
            }
        }

        /**
         * The permission lint is suppressed because validatePermissions runs at the start of each
         * collection and throws before updates are requested.
         */
        @SuppressLint("MissingPermission")
        fun getLocationUpdates(interval: Long): Flow<Location> =
            callbackFlow {
                validatePermissions()
                val request = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, interval)
                    .setWaitForAccurateLocation(false)
                    .setMinUpdateIntervalMillis(interval)
                    .build()
                val locationCallback = object : LocationCallback() {
                    override fun onLocationResult(result: LocationResult) {
                        // Only the newest location of a batch is forwarded. launch is used because
                        // the callback cannot suspend while send can.
                        result.locations.lastOrNull()?.let {
                            @Suppress("EXPERIMENTAL_API_USAGE")
                            launch { send(it) }
                        }
                    }
                }
                // Callbacks are delivered on the main looper.
                client.requestLocationUpdates(
                    request, locationCallback, Looper.getMainLooper()
                )
                // Keeps the flow open until the collector is cancelled, then unregisters the
                // callback.
                awaitClose { client.removeLocationUpdates(locationCallback) }
            }

    }

}
