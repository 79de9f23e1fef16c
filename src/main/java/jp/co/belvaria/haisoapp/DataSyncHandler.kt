/*
 * Repeats a delivery-plan sync every five minutes on the main looper while a user is logged in and
 * no login or logout is in progress. Each tick starts a download on an IO coroutine, raises the
 * shared Navi updating flag while it runs, posts the detected changes, and refreshes the current
 * date. start begins the cycle at once, and stop cancels the next pending tick.
 */
package jp.co.belvaria.haisoapp

import android.os.Handler
import android.os.Looper
import android.util.Log
import jp.co.belvaria.haisoapp.viewmodels.Navi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

class DataSyncHandler(private val navi: Navi) {
    private val intervalMillis = 300000L // 5分
    private val handler = Handler(Looper.getMainLooper())
    private val runnable = object : Runnable {
        override fun run() {
            Log.d(TAG, "配送計画の同期を開始します。")
            if (app.loginUser.value == null) {
                Log.d(TAG, "ログインユーザーがいません。")
            } else if (navi.isAuthenticating) {
                Log.d(TAG, "ログインまたはログアウト操作中です。")
            } else {
                // 配送計画を更新します。
                CoroutineScope(Dispatchers.IO).launch {
                    navi.isMpPlanUpdatingNow = true
                    try {
                        val changes = DataSync.downloadLatestPlan(navi)
                        // postValue is used because this runs on an IO thread.
                        navi.isMpPlanUpdated.postValue(changes)
                    } catch (e: Exception) {
                        Log.e(TAG, "配送計画の同期に失敗しました。", e)
                    } finally {
                        navi.isMpPlanUpdatingNow = false
                    }
                }
                // 現在の日付で navi.currentDate を書き換えます。
                val timeZone = TimeZone.currentSystemDefault()
                val today = Clock.System.now().toLocalDateTime(timeZone).date
                navi.currentDate.value = today
            }
            // Rescheduling happens in every branch, so a skipped tick keeps the cycle alive until
            // stop is called.
            handler.postDelayed(this, intervalMillis)
        }
    }

    fun start() {
        // Clearing first keeps a repeated start from leaving two ticks scheduled.
        handler.removeCallbacks(runnable)
        runnable.run()
    }

    fun stop() {
        handler.removeCallbacks(runnable)
    }

}
