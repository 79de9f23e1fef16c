/*
 * Runs as a foreground service that vibrates and posts a notification when the next uninspected
 * delivery stop's inspection time arrives. The first start command goes to the foreground and
 * begins collecting the login user: a user being present starts a polling loop, and no user stops
 * it. fetchNextDeliveryInspection reads the local database and stores the earliest pending stop
 * and its alarm time in fields. The polling loop reads those fields every ten seconds.
 * updateInspectingNodeId records which store is on screen so that store's alarm stays silent.
 */
package jp.co.belvaria.haisoapp

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.IBinder
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log

import androidx.core.content.ContextCompat

import jp.co.belvaria.haisoapp.domain.InspectedSlipDao
import jp.co.belvaria.haisoapp.domain.InspectedSlipFilter
import jp.co.belvaria.haisoapp.domain.InspectionType
import jp.co.belvaria.haisoapp.domain.Op
import jp.co.belvaria.haisoapp.domain.Stop
import jp.co.belvaria.haisoapp.domain.StopAndSlipDao
import jp.co.belvaria.haisoapp.domain.StopAndSlipFilter
import jp.co.belvaria.haisoapp.domain.StopDao
import jp.co.belvaria.haisoapp.domain.StopFilter

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

/**
 * The companion instance is set in onCreate and cleared in onDestroy, so it is null whenever no
 * service object is alive.
 */
class DeliveryAlarmService : Service() {
    /**
     * Guards onStartCommand so that repeated start intents neither repeat startForeground nor
     * launch a second login collector.
     */
    private var initialized = false
    /**
     * Lives for the whole service and is cancelled only in onDestroy.
     */
    private val loginWatchScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Non-null exactly while the polling loop is meant to run, so the login collector and
     * stopWatching use it as the "watching" flag.
     */
    private var watchScope: CoroutineScope? = null
    /**
     * Parent job of watchScope. It is replaced on each startWatching, so cancelling it in
     * onDestroy also ends the current loop.
     */
    private var watchJob: CompletableJob = SupervisorJob()
    private val channelId = "delivery_alarm_service_channel"
    /**
     * Written by fetchNextDeliveryInspection and read by the loop on an IO thread. A null value
     * means there is no pending stop, and the loop stays silent.
     */
    private var nextDeliveryInspectionTime: LocalDateTime? = null
    private var nextDeliveryInspectionStop: Stop? = null
    /**
     * Node id of the store currently displayed. When it equals the next stop's nodeId, the alarm
     * is suppressed.
     */
    private var inspectingNodeId: Int? = null

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    companion object {
        var instance: DeliveryAlarmService? = null
        /**
         * The polling period of the watch loop, and so how often an active alarm re-notifies and
         * vibrates.
         */
        const val WATCH_INTERVAL_MILLIS: Long = 10 * 1000   // 10秒
    }

    override fun onCreate() {
        Log.d("e-wit", "**** DeliveryAlarmService.onCreate()")
        super.onCreate()
        instance = this

        // The channel must exist before startForeground and notify use channelId in the later
        // calls.
        val channel = NotificationChannel(
            channelId,
            "DeliveryAlarmService",
            NotificationManager.IMPORTANCE_HIGH
        )
        ContextCompat.getSystemService(this, NotificationManager::class.java)?.createNotificationChannel(channel)
    }

    override fun onDestroy() {
        Log.d("e-wit", "**** DeliveryAlarmService.onDestroy()")
        instance = null
        super.onDestroy()
        loginWatchScope.cancel()
        watchJob.cancel()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.d("e-wit", "**** DeliveryAlarmService.onStartCommand()")

        if (!initialized) {
            val notification =
                Notification.Builder(this, channelId)
                    .setContentTitle("納入検品アラーム")
                    .setContentText("納入検品アラームサービスが開始しました。")
                    .setSmallIcon(R.drawable.ic_launcher_foreground)
                    .setOngoing(true)
                    .build()
            // This id is shared with the alarm and "released" notifications, so each replaces this
            // ongoing notification instead of stacking.
            startForeground(DELIVERY_ALARM_NOTIFICATION_ID, notification)

            loginWatchScope.launch {
                // A non-null user only starts watching when watchScope is null, so later emissions
                // for a logged-in user do not restart the loop.
                app.loginUser.collect {
                    if (it == null) {
                        stopWatching()
                    } else if (watchScope == null) {
                        startWatching()
                    }
                }
            }

            initialized = true
        }
        // START_STICKY asks the system to recreate the service after it is killed. The initialized
        // flag starts false on a new instance, so setup runs again.
        return START_STICKY
    }


    /** 最寄りの納入検品予定時刻を監視し、通知を表示する。 */
    private fun startWatching() {
        Log.d("e-wit", "**** DeliveryAlarmService.startWatching()")

        // Cancelling the previous job first leaves at most one polling loop running.
        watchJob.cancel()
        watchJob = SupervisorJob()
        watchScope = CoroutineScope(Dispatchers.IO + watchJob)

        val timeZone = TimeZone.currentSystemDefault()
        watchScope?.launch() {
            while (true) {
                if (!isActive)
                    break

                val nextTime = nextDeliveryInspectionTime
                if (nextTime != null) {
                    // 「現在時刻 >= 検品予定時刻」ならアラームを鳴らせる状態であることを意味する
                    val currentDateTime: LocalDateTime =
                        Clock.System.now().toLocalDateTime(timeZone)
                    // The alarm window is [nextTime, nextTime + 30 min). For example, with
                    // nextTime 09:50 the alarm fires on every tick from 09:50 until just before
                    // 10:20.
                    if (currentDateTime >= nextTime) {
                        // 「現在時刻 < 検品予定時刻 + 30 min」の場合にアラームを鳴らす
                        var alarmAvailableDateTime: LocalDateTime =
                            nextTime.toInstant(timeZone)
                                .plus(30.toDuration(DurationUnit.MINUTES))
                                .toLocalDateTime(timeZone)
                        // The addition goes through an Instant in the system zone, so a window
                        // that crosses midnight rolls the date forward correctly.
                        if (alarmAvailableDateTime > currentDateTime) {
                            if (inspectingNodeId != nextDeliveryInspectionStop?.nodeId) {   // 現在表示中の画面の「店舗コード」が次の検品予定の店舗でない場合にだけアラーム鳴動します。
                                // The notification reuses the foreground notification id, so each
                                // tick replaces the same notification instead of adding new ones.
                                // It also vibrates for one second each time.
                                val notification = Notification.Builder(
                                    this@DeliveryAlarmService,
                                    channelId
                                )
                                    .setContentTitle("納入検品アラーム")
                                    .setContentText("【${nextDeliveryInspectionStop?.nodeName}】\n納入検品の予定時刻になりました。")
                                    .setSmallIcon(R.drawable.ic_launcher_foreground)
                                    .setOngoing(true)
                                    .build()
                                ContextCompat.getSystemService(
                                    this@DeliveryAlarmService,
                                    NotificationManager::class.java
                                )?.notify(DELIVERY_ALARM_NOTIFICATION_ID, notification)
                                val vibrator =
                                    this@DeliveryAlarmService.getSystemService(Vibrator::class.java)
                                vibrator?.vibrate(
                                    VibrationEffect.createOneShot(
                                        1000,
                                        VibrationEffect.DEFAULT_AMPLITUDE
                                    )
                                )
                            }
                        }
                    }
                }

                delay(WATCH_INTERVAL_MILLIS)
            }
        }
    }

    /** 監視を停止する。*/
    private fun stopWatching() {
        Log.d("e-wit", "**** DeliveryAlarmService.stopWatching()")

        // When not watching, this does nothing, so a logout before any login posts no "released"
        // notice.
        if (watchScope != null) {
            watchScope?.cancel()
            watchScope = null
            watchJob.cancel()

            val notification =
                Notification.Builder(this, channelId)
                    .setContentTitle("納入検品アラーム")
                    .setContentText("納入検品アラームを解除しました。")
                    .setSmallIcon(R.drawable.ic_launcher_foreground)
                    .setOngoing(true)
                    .build()
            // This replaces the ongoing notification with the released message under the same id.
            // The service itself keeps running in the foreground.
            ContextCompat.getSystemService(this, NotificationManager::class.java)?.notify(DELIVERY_ALARM_NOTIFICATION_ID, notification)
        }
    }

    /** 次の検品予定情報を取得する。*/
    fun fetchNextDeliveryInspection() {
        val deliveryDate = app.deliveryDate.value
        // Without a delivery date, both fields are cleared, which silences the loop.
        if (deliveryDate == null) {
            nextDeliveryInspectionTime = null
            nextDeliveryInspectionStop = null
            return
        }

        // 納入検品済みの伝票番号を取得する
        val db: SQLiteDatabase = app.dbOpenHelper.writableDatabase
        val loginUser = app.loginUser.value
        val staffId = loginUser?.staffId
        val filter1 = InspectedSlipFilter()
        filter1.addStaffIdFilter(Op.Equal, staffId)
        filter1.addInspectionTypeFilter(Op.Equal, InspectionType.Delivery)
        val inspectedSlipEntities = InspectedSlipDao.getAll(db, filter1)
        // Slip numbers are kept in a hash set so each stop's check below is a constant-time
        // lookup.
        val inspectedSlipNoList = inspectedSlipEntities.map { it.slipNo }.toHashSet()

        // 伝票のある納入の停車地のうち、未検品のものを取得する
        val stopEntities = mutableListOf<Stop>()
        val stopFilter = StopFilter()
        stopFilter.addStaffIdFilter(Op.Equal, staffId)
        stopFilter.addInspectionTypeFilter(Op.Equal, InspectionType.Delivery)
        stopFilter.addSlipCountFilter(Op.GreaterThan, 0)
        StopDao.getAll(db, stopFilter).forEach { entity ->
            // 停車地の伝票が検品済みでないことが条件
            val stopAndSlipFilter = StopAndSlipFilter()
            stopAndSlipFilter.addStopIdFilter(Op.Equal, entity.stopId)
            // Each stop is judged by the single stop-and-slip row getSingle returns. A null row
            // gives a null slipNo, which matches no inspected number, so that stop is kept.
            val stopAndSlip = StopAndSlipDao.getSingle(db, stopAndSlipFilter)
            if (!inspectedSlipNoList.contains(stopAndSlip?.slipNo))
                stopEntities.add(entity)
        }

        var tuples = mutableListOf<Pair<Stop, LocalTime>>()
        // Stops whose deliveryTime does not parse are dropped, since the let body runs only on a
        // non-null time.
        stopEntities.forEach { entity ->
            Util.getLocalTimeFromHHMMString(entity.deliveryTime)?.let {
                tuples.add(Pair(entity, it))
            }
        }

        // The stop with the earliest time of day is chosen. Only the time is compared, because
        // every stop shares deliveryDate.
        val targetStop = tuples.minByOrNull { pair ->
            pair.second
        }
        if (targetStop == null) {
            nextDeliveryInspectionTime = null
            nextDeliveryInspectionStop = null
            return
        }

        val timeZone = TimeZone.currentSystemDefault()
        // The alarm time is the delivery date plus the stop time, minus the stop's offset, which
        // defaults to 10 minutes. A 10:00 stop with no offset gives 09:50, and a 00:05 stop gives
        // 23:55 on the previous day.
        nextDeliveryInspectionTime = LocalDateTime(
            deliveryDate,
            targetStop.second
        ).toInstant(timeZone)
            .minus(
                (targetStop.first.inspectionAllowOffsetInMinutes
                    ?: 10).toDuration(DurationUnit.MINUTES)
            )
            .toLocalDateTime(timeZone)
        nextDeliveryInspectionStop = targetStop.first
    }
    /** 現在表示している店舗のコードを設定する */
    fun updateInspectingNodeId( nodeId:Int?){
        // Passing null clears suppression for any stop whose nodeId is non-null.
        inspectingNodeId = nodeId
    }

}
