/*
 * Hosts every screen as a fragment swapped into one container and turns the state published by the
 * shared Navi view model into UI work: navigation events become fragment transactions, dialog
 * contents become dialogs, and sound, toast and plan-update values become sounds, toasts or a
 * forced return to the main menu. On creation it loads the stored login user and latest delivery
 * date inside a loading task. It then checks three permissions in turn, starts the location and
 * alarm foreground services and fetches the FCM token, and only after that forwards to the login
 * screen or the main menu. Barcodes reach the current screen through dispatchBarCodeEvent, either
 * from the scanner listener or from a pseudo-barcode dialog opened with the apostrophe key; both
 * paths are ignored while navi.hardwareEventDisabled is set. A coroutine polls the loading nest
 * level once a second to show or hide the loading dialog, and it is restarted whenever the
 * nest-level flow emits.
 */
package jp.co.belvaria.haisoapp

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.media.AudioAttributes
import android.media.SoundPool
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.util.Log
import android.view.KeyEvent
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import com.google.firebase.messaging.FirebaseMessaging
import com.fendelin.autoid.sdk.scan.DecodeResult
import com.fendelin.autoid.sdk.scan.ScanManager
import java.util.concurrent.CountDownLatch
import jp.co.belvaria.haisoapp.databinding.ActivityMainBinding
import jp.co.belvaria.haisoapp.domain.DeliveryEventType
import jp.co.belvaria.haisoapp.domain.LoginUserDao
import jp.co.belvaria.haisoapp.domain.MpPlanDao
import jp.co.belvaria.haisoapp.domain.SoundEffectType
import jp.co.belvaria.haisoapp.tutorial.views.TutorialScreenFragment
import jp.co.belvaria.haisoapp.viewmodels.LoadingTask
import jp.co.belvaria.haisoapp.viewmodels.Navi
import jp.co.belvaria.haisoapp.viewmodels.NavigationAction
import jp.co.belvaria.haisoapp.viewmodels.NavigationEvent
import jp.co.belvaria.haisoapp.viewmodels.Screen
import jp.co.belvaria.haisoapp.viewmodels.dialogs.MessageDialogContent
import jp.co.belvaria.haisoapp.viewmodels.dialogs.TextEditDialogContent
import jp.co.belvaria.haisoapp.views.dialogs.LoadingDialogFragment
import jp.co.belvaria.haisoapp.views.dialogs.MessageDialogFragment
import jp.co.belvaria.haisoapp.views.dialogs.TextEditDialogFragment
import jp.co.belvaria.haisoapp.views.screens.AbstractScreenFragment
import jp.co.belvaria.haisoapp.views.screens.DeliveryEventUploadFragment
import jp.co.belvaria.haisoapp.views.screens.InspectionScreenFragment
import jp.co.belvaria.haisoapp.views.screens.LoginScreenFragment
import jp.co.belvaria.haisoapp.views.screens.MainMenuScreenFragment
import jp.co.belvaria.haisoapp.views.screens.NodeSearchSelectScreenFragment
import jp.co.belvaria.haisoapp.views.screens.PopListener
import jp.co.belvaria.haisoapp.views.screens.PreferencesScreenFragment
import jp.co.belvaria.haisoapp.views.screens.RecipientInputScreenFragment
import jp.co.belvaria.haisoapp.views.screens.RecipientSelectScreenFragment
import jp.co.belvaria.haisoapp.views.screens.StopSelectScreenFragment
import jp.co.belvaria.haisoapp.views.screens.UnloadingCrewSelectFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * アプリのメインのActivity。1つの画面しか持たないシングルアクティビティ構成です。
 * 画面にはそれぞれ対応した AbstractScreenFragment が置き換えられて表示されます。
 */
class MainActivity : AppCompatActivity(), ScanManager.DataListener {
    /**
     * Shared with every screen and dialog, which receive it through their constructors;
     * viewModels() scopes it to this activity.
     */
    val navi: Navi by viewModels()
    /**
     * Stays null until the IO coroutine in onCreate assigns it, so every use goes through ?. and
     * scans are not delivered before then.
     */
    private var scanManager: ScanManager? = null
    /**
     * Created and started in onCreate and stopped in onDestroy; the two calls must stay paired.
     */
    private var dataSyncHandler: DataSyncHandler? = null

    //region 初期化・終了処理

    override fun onCreate(savedInstanceState: Bundle?) {
        // No saved state is handed on: the screens and dialogs take their arguments in their
        // constructors, so the FragmentManager could not re-create them.
        super.onCreate(null)

        // Scanner creation runs off the main thread, and only listener registration switches back
        // to Main.
        CoroutineScope(Dispatchers.IO).launch {
            // ScanManager の生成は IO スレッドで行う
            scanManager = ScanManager.createScanManager(this@MainActivity)
            // The listener is registered on the main thread, the same thread that onDestroy uses
            // to remove it.
            withContext(Dispatchers.Main) {
                // スキャンイベント受信設定
                scanManager?.addDataListener(this@MainActivity)
            }
        }

        // 画面設定
        setContentView(R.layout.activity_main)

        // Android 15 (API 35) 以降は画面上下の余白とナビゲーションバーの色を調整
        if (Build.VERSION.SDK_INT >= 35) {
            // These values reach the layout through the data binding set up below, which binds
            // navi to the view.
            navi.paddingTop.value = 40
            navi.marginBottom.value = 60
            window.navigationBarColor = Color.GRAY;
        }

        // メイン画面のDataBinding設定
        val mainBinding = DataBindingUtil.setContentView<ActivityMainBinding>(this, R.layout.activity_main)
        // Without a lifecycle owner, LiveData expressions in the layout would not refresh when
        // navi's values change.
        mainBinding.lifecycleOwner = this
        mainBinding.navi = navi

        // 画面遷移要求の見張り番登録
        navi.navigationEvent.observe(this, navigationEventObserver)

        // ローディングダイアログ表示の見張り番起動
        restartLoadingDialogWatcher()

        // ローディングダイアログ表示ネストレベルの見張り番登録
        navi.loadingDialogNestLevelFlow.asLiveData().observe(this, loadingDialogNestLevelObserver)

        // 汎用メッセージダイアログの表示の見張り番登録
        navi.messageDialogContent.observe(this, messageDialogContentObserver)

        // 疑似バーコード編集ダイアログ表示の見張り番登録
        pseudoBarCodeEditDialogContent.observe(this, pseudoBarCodeEditDialogContentObserver)

        // 効果音再生の見張り番登録
        navi.soundEffectType.observe(this, soundEffectTypeContentObserver)

        // Toast の見張番登録
        navi.toastMessage.observe(this, toastObserver)

        // 配送イベントの Toast の見張番登録
        navi.toastDeliveryEventType.observe(this, toastDeliveryEventObserver)

        // バッテリー最適化の設定を確認
        checkBatteryOptimization()

        // データ同期ハンドラー初期化
        dataSyncHandler = DataSyncHandler(navi)
        // The handler receives navi, so its work can report through the same view model the
        // screens use.
        dataSyncHandler!!.start()

        // 配送計画更新フラグの見張番登録
        navi.isMpPlanUpdated.observe(this, mpPlanObserver)

        // No screen is restored after the activity is recreated (see super.onCreate above), so the
        // container is empty here and startup runs on every creation: it shows the login screen or
        // the main menu.
        if (currentScreen == null) {
            //region 初回起動時の初期化

            navi.disableHardwareEvents {
                // Reads the stored login user and the latest delivery date; the login user decides
                // below whether startup lands on Login or MainMenu.
                val dbInitializationTask = LoadingTask<Unit> {
                    val db = app.dbOpenHelper.readableDatabase
                    app.loginUser.value = LoginUserDao.get(db)
                    app.deliveryDate.value = MpPlanDao.getLatestDeliveryDate(db)
                }
                // Startup continues only when showLoadingDialog returns true; any other result
                // closes the activity instead.
                if (navi.showLoadingDialog(dbInitializationTask)) {
                    // The callback runs only after all three permission checks pass and the FCM
                    // token is obtained; a denial or a failed token fetch ends in finish()
                    // instead.
                    startLocationServiceAndFetchFcmDeviceToken {
                        // 配送アラームサービス起動
                        startDeliveryAlarmService()
                        // A null user means nobody is logged in, so the login screen is shown; any
                        // stored user goes straight to the main menu.
                        if (app.loginUser.value == null) {
                            // ログイン前の時はログイン画面に遷移
                            navi.forward(Screen.Login)
                        } else {
                            // ログイン後の時はメインメニューに遷移
                            navi.forward(Screen.MainMenu)
                        }
                    }
                } else {
                    // When the database step does not succeed, the app closes rather than showing
                    // an empty container.
                    finish()
                }
            }

            //endregion
        }
    }

    /**
     * Runs on every return to the foreground, not only the first.
     */
    override fun onResume() {
        // The call to super must come first, before the plan flag is checked.
        super.onResume()

        // 配送計画に更新があったかどうかを見に行く
        notifyIfMpPlanUpdated(navi.isMpPlanUpdated.value)
    }

    /**
     * Releases the resources that onCreate and the sound observer acquired.
     */
    override fun onDestroy() {
        super.onDestroy()
        // The listener is detached before the scanner is released, so no scan arrives at a
        // destroyed activity.
        scanManager?.removeDataListener(this)
        scanManager?.releaseScanManager()
        // Only the most recent pool is still held here, because the sound observer releases each
        // older one when it replaces it.
        soundPool?.release()

        // データ同期ハンドラーを停止
        dataSyncHandler?.stop()
    }

    //endregion

    //region 画面遷移

    /**
     * 画面遷移要求の見張り番
     */
    private val navigationEventObserver = Observer<NavigationEvent?> { it ->
        if (it != null) {
            // The event is cleared before it is handled, because LiveData hands its last value to
            // an observer when it becomes active again, which would repeat the transition.
            navi.navigationEvent.value = null

            // The fragment manager and action are read once and used by both the forward and the
            // back branch.
            val fm = supportFragmentManager
            // The action decides both the branch below and whether a back stack entry is added.
            val action = it.action

            // Every action other than Pop builds a new screen; Push also adds a back stack entry,
            // while any other forward action replaces the screen so that Back cannot return to it.
            if (action != NavigationAction.Pop) {
                // 前進の場合

                try {
                    // Screens that need input take it.argument in their constructor; the rest take
                    // only navi.
                    val fragment: AbstractScreenFragment = when (it.destination) {
                        Screen.Login -> LoginScreenFragment(navi)
                        Screen.Preferences -> PreferencesScreenFragment(navi)
                        Screen.MainMenu -> MainMenuScreenFragment(navi)
                        Screen.StopSelect -> StopSelectScreenFragment(navi)
                        Screen.NodeSearch -> NodeSearchSelectScreenFragment(navi, it.argument)
                        Screen.Inspection -> InspectionScreenFragment(navi, it.argument)
                        Screen.UnloadingCrewSelect -> UnloadingCrewSelectFragment(navi, it.argument)
                        Screen.RecipientInput -> RecipientInputScreenFragment(navi, it.argument)
                        Screen.RecipientSelect -> RecipientSelectScreenFragment(navi, it.argument)
                        Screen.DeliveryEventUpload -> DeliveryEventUploadFragment(navi)
                        Screen.Tutorial -> TutorialScreenFragment(navi)
                        else -> throw IllegalArgumentException("不正な遷移先です: destination=${it.destination}")
                    }

                    // 画面初期化＆表示
                    val ft = fm.beginTransaction()
                    // For example, Push from MainMenu to StopSelect leaves MainMenu on the back
                    // stack so that a later Pop reveals it again.
                    if (it.action == NavigationAction.Push) {
                        // 画面スタックあり
                        ft.addToBackStack(null)
                    }
                    // コンテナのFragment配置を画面に即反映
                    ft.replace(R.id.fragment_container, fragment)
                    // The transaction replaces whatever screen is currently in the container.
                    ft.commit()
                    // Runs the commit at once, so currentScreen already returns the new fragment,
                    // for instance when a barcode is dispatched right after navigating.
                    fm.executePendingTransactions()
                } catch (e: Exception) {
                    // A failed transition leaves the current screen in place and only reports the
                    // error.
                    Log.e("e-wit", "画面遷移エラー", e)
                    // エラーメッセージダイアログ表示 (画面遷移なし)
                    val message = e.message ?: e.javaClass.simpleName
                    // The exception message is preferred; an exception without one is reported by
                    // its class name.
                    navi.showErrorDialog(message)
                }
            } else {
                // 戻る場合

                if (fm.backStackEntryCount > 0) {
                    // The leaving screen is captured before the pop, so its view model can still
                    // be handed to the revealed screen.
                    val popping = currentScreen
                    // The immediate pop makes currentScreen below return the screen underneath
                    // rather than the one that just left.
                    fm.popBackStackImmediate()
                    // Without a leaving screen there is no result to pass on.
                    if (popping != null) {
                        // This is now the revealed screen, not the one that was popped.
                        val fragment = currentScreen
                        // The view model of the revealed screen decides whether it wants the
                        // result.
                        val vm = fragment?.vm
                        // Only view models that implement PopListener receive the result; a Pop on
                        // an empty back stack does nothing at all.
                        if (vm is PopListener) {
                            // 画面遷移結果の受け取り
                            vm.onPop(popping.vm)
                        }
                    }
                }
            }
        }
    }

    /**
     * 現在表示中の画面の Fragment を取得
     */
    private val currentScreen: AbstractScreenFragment? get() {
        // Returns null when the container is empty or holds a fragment that is not an
        // AbstractScreenFragment.
        return supportFragmentManager.findFragmentById(R.id.fragment_container)
                // The safe cast avoids an exception when the container holds some other kind of
                // fragment.
                as? AbstractScreenFragment
    }

    //endregion

    //region ローディングダイアログ表示

    /**
     * ローディングダイアログ表示を制御するJob
     */
    private var loadingDialogWatchJob: Job? = null

    /**
     * [loadingDialogWatchJob] の同期object (同時アクセスを避けるため)
     */
    private val loadingDialogWatchJobSync = Any()

    /**
     * ローディングダイアログ表示制御のJobを再起動
     */
    private fun restartLoadingDialogWatcher(initialDelay: Long = 0) {
        // Cancel and relaunch happen under one lock, so two concurrent restarts cannot leave two
        // polling loops running.
        synchronized(loadingDialogWatchJobSync) {
            // Each restart cancels the previous loop before the new one starts.
            loadingDialogWatchJob?.cancel()
            // lifecycleScope cancels the loop when the activity is destroyed.
            loadingDialogWatchJob = lifecycleScope.launch {
                // The start and cancel logs make each restart of the loop visible in the log.
                Log.d("e-wit", "loadingDialogWatchJob started.")
                // The try covers both the initial delay and the loop, so the finally block logs
                // however the job ends.
                try {
                    // With a 200 ms delay, a flow emission while the wait is still running
                    // restarts the job, so the dialog does not flash for work that finishes
                    // quickly; startup passes 0 to check immediately.
                    delay(initialDelay)
                    // Loops until the job is cancelled by the next restart or by the lifecycle.
                    while (isActive) {
                        // Each pass compares the dialog with the current nest level and shows or
                        // dismisses it to match.
                        toggleLoadingDialog()

                        // Polling every 1000 ms keeps the dialog in step with the nest level even
                        // when the flow does not emit.
                        delay(1000)
                    }
                } finally {
                    // Reached on cancellation, because delay throws when the job is cancelled.
                    Log.d("e-wit", "loadingDialogWatchJob cancelled.")
                }
            }
        }
    }

    /**
     * ローディングダイアログの表示・非表示を切り替え
     */
    internal fun toggleLoadingDialog() {
        // Serialises the find-then-show step so that two callers cannot each find no dialog and
        // show one twice.
        synchronized(loadingDialogSync) {
            // All loading dialog lookups go through the activity's own fragment manager.
            val fm = supportFragmentManager
            // The tag is the only link between the shown dialog and this lookup, so it must match
            // the tag passed to show below.
            val loadingDialog = fm.findFragmentByTag("loading_dialog") as? DialogFragment
            // A level above 0 means at least one loading task is still pending; at 0 the dialog is
            // dismissed.
            if (navi.loadingDialogNestLevel.get() > 0) {
                // A dialog that is already showing is left alone, so repeated polls do not stack
                // new ones.
                if (loadingDialog == null) {
                    // Shown under the same tag that the lookup above searches for.
                    LoadingDialogFragment().show(fm, "loading_dialog")
                }
            } else {
                // Does nothing when no dialog is showing.
                loadingDialog?.dismiss()
            }
        }
    }

    /**
     * [toggleLoadingDialog] の同期object (toggleLoadingDialogのみを同時に呼べないようにする)
     */
    private val loadingDialogSync = Any()

    /**
     * ローディングダイアログ表示ネストレベルの見張り番
     */
    private val loadingDialogNestLevelObserver = Observer<Unit> {
        // Every emission restarts the polling loop with a 200 ms delay before its first check.
        restartLoadingDialogWatcher(initialDelay = 200)
    }

    //endregion

    //region 汎用メッセージダイアログ表示

    /**
     * 汎用メッセージダイアログの表示の見張り番
     */
    private val messageDialogContentObserver = Observer<MessageDialogContent?> { content ->
        val fm = supportFragmentManager
        // A non-null content shows a new dialog; null dismisses the dialog shown under the
        // "message_dialog" tag.
        if (content != null) {
            // 汎用メッセージダイアログ表示

            MessageDialogFragment(content = content) {
                // ダイアログを閉じる
                navi.dismissMessageDialog()
            }.show(fm, "message_dialog")
        } else {
            // 汎用メッセージダイアログ非表示
            val messageDialog = fm.findFragmentByTag("message_dialog") as? DialogFragment
            // Does nothing when no message dialog is showing.
            messageDialog?.dismiss()
        }
    }

    //endregion

    //region 各種パーミッション処理

    /**
     * 位置情報パーミッションチェッカー
     */
    private val locationPermissionsChecker = PermissionChecker(
        activity = this,
        permission = Manifest.permission.ACCESS_FINE_LOCATION,
        onDenied = { onPermissionDenied("ACCESS_FINE_LOCATION") },
        onShowRationale = { onShowRequestPermissionRationale(it) }
    )

    /**
     * 通知パーミッションチェッカー
     */
    private val postNotificationPermissionChecker = PermissionChecker(
        activity = this,
        permission = Manifest.permission.POST_NOTIFICATIONS,
        onDenied = { onPermissionDenied("POST_NOTIFICATIONS") },
        onShowRationale = { onShowRequestPermissionRationale(it) }
    )

    /**
     * 位置情報フォアグランドサービスパーミッションチェッカー (Android 14 から)
     */
    private val foregroundServicePermissionChecker = PermissionChecker(
        activity = this,
        permission = Manifest.permission.FOREGROUND_SERVICE_LOCATION,
        onDenied = { onPermissionDenied("FOREGROUND_SERVICE_LOCATION") },
        onShowRationale = { onShowRequestPermissionRationale(it) },
        minApiVersion = Build.VERSION_CODES.UPSIDE_DOWN_CAKE
    )

    /**
     * バッテリー最適化の対象外になっていなければ、許可を求めて設定画面を開く
     */
    private fun checkBatteryOptimization() {
        // Runs on every creation; while the dialog is open the startup sequence continues, and
        // confirming it opens the system request and closes the app, so the user has to start it
        // again.
        if (!getSystemService(PowerManager::class.java)!!.isIgnoringBatteryOptimizations(packageName)) {
            // The block runs when the user confirms the dialog.
            navi.showMessageDialog("バックグラウンドでの常時実行を許可してください。") {
                // Asks the system to exempt this package from battery optimization.
                val intent = Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS")
                // The package: URI tells the settings screen which app the request is for.
                intent.data = Uri.parse("package:$packageName")
                startActivity(intent)
                // The app closes right after opening settings and must be restarted by the user.
                finish()
            }
        }
    }

    /**
     * パーミッションが認可されなかった場合
     */
    private fun onPermissionDenied(reason: String) {
        // The permission name is added on a new line, for example ending in ACCESS_FINE_LOCATION,
        // and confirming the dialog closes the app.
        navi.showMessageDialog("アプリを開始するには「設定」でこのアプリの権限をすべて許可してください。\n${reason}") {
            // Any denied permission closes the app, so startup never continues with only some
            // permissions granted.
            finish()
        }
    }

    /**
     * パーミッションの説明を求められた時
     */
    private fun onShowRequestPermissionRationale(onRequest: () -> Unit) {
        // The dialog cannot be cancelled, so the only way out is "次へ", which calls onRequest to
        // ask for the permission again.
        AlertDialog.Builder(this)
            .setPositiveButton("次へ") { _, _ -> onRequest() }
            .setCancelable(false)
            .setMessage("許可が必要です。")
            .show()
    }

    /**
     * 必要なパーミッションを確認した上で位置情報サービスを起動し、FCMデバイストークンを取得
     */
    private fun startLocationServiceAndFetchFcmDeviceToken(onSuccess: () -> Unit) {
        // 「位置情報の利用」パーミッション
        locationPermissionsChecker.runWithPermission {
            // 「通知の送信」パーミッション
            postNotificationPermissionChecker.runWithPermission {
                // 「フォアグランドサービスの使用」パーミッション
                foregroundServicePermissionChecker.runWithPermission {
                    // 位置情報追跡サービス起動
                    ContextCompat.startForegroundService(this, Intent(this, LocationService::class.java))

                    // FCMデバイストークンを取得
                    fetchFcmDeviceToken(onSuccess)
                }
            }
        }
    }

    /**
     * FCMデバイストークンを取得
     */
    private fun fetchFcmDeviceToken(onSuccess: () -> Unit) {
        // Written by the Firebase callback and read only after the latch has opened.
        var resultToken: String? = null
        // A count of 1 is enough: one countDown, made in both the success and the failure path,
        // releases the waiting task.
        val latch = CountDownLatch(1)
        // The loading task ends only when the token request completes, whether it succeeds or
        // fails.
        val latchTask = LoadingTask {
            // トークン取得を待つ
            latch.await()
        }

        // The listener is attached before the wait starts, so a fast completion still counts down
        // the latch.
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener {
                // A failed request is logged and leaves resultToken null, which leads to the exit
                // dialog below.
                if (it.isSuccessful) {
                    resultToken = it.result
                    Log.d("e-wit", "getInstanceId succeeded.")
                } else {
                    Log.w("e-wit", "getInstanceId failed", it.exception)
                }
                // Counted down in every case, so the waiting task never depends on success alone.
                latch.countDown()
            }

        // Scans and keys are ignored while the token is being awaited.
        navi.disableHardwareEvents {
            // The return value is not checked; whether the token was obtained decides what happens
            // next.
            navi.showLoadingDialog(latchTask)

            // Copied to a local val because a captured var cannot be smart-cast to non-null.
            val fcmDeviceToken = resultToken
            // Only a received token lets startup continue.
            if (fcmDeviceToken != null) {
                // 取得成功
                app.fcmDeviceToken = fcmDeviceToken
                // For first startup this starts the alarm service and opens the first screen.
                onSuccess()
            } else {
                // 取得失敗
                navi.showMessageDialog("プッシュ通知の設定が一定期間内に完了しなかったため、いったんアプリを終了します。\n再度アプリを起動してください。") {
                    // Without a token the app closes instead of running without push
                    // notifications.
                    finish()
                }
            }
        }
    }

    /**
     * 配送アラームサービス
     */
    private fun startDeliveryAlarmService() {
        // Started only after the permission checks and the token fetch have succeeded.
        ContextCompat.startForegroundService(this, Intent(this, DeliveryAlarmService::class.java))
    }

    //endregion

    //region バーコード・物理キーイベント処理

    /**
     * 疑似バーコード編集ダイアログの状態。 null の時はダイアログは非表示
     */
    private val pseudoBarCodeEditDialogContent = MutableLiveData<TextEditDialogContent?>(null)

    /**
     * [pseudoBarCodeEditDialogContent] の見張り番
     */
    private val pseudoBarCodeEditDialogContentObserver = Observer<TextEditDialogContent?> { content ->
        val fm = supportFragmentManager
        // Non-null content opens the dialog; null dismisses the dialog shown under its tag.
        if (content != null) {
            // Shown under the same tag that the null branch searches for.
            TextEditDialogFragment(content).show(fm, "pseudo_bar_code_edit_dialog")
        } else {
            // Finding the dialog by tag does not need a stored reference to it.
            val dialog = fm.findFragmentByTag("pseudo_bar_code_edit_dialog") as? DialogFragment
            // Does nothing when no edit dialog is showing.
            dialog?.dismiss()
        }
    }

    /**
     * 物理キーイベントを受信
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Only key-down events can open the pseudo-barcode dialog; key-up events skip straight to
        // the filtering below.
        when (event.action) {
            KeyEvent.ACTION_DOWN -> {
                // When hardware events are disabled the key is only logged, but the TAB, ENTER and
                // ESCAPE filtering below still applies.
                if (navi.hardwareEventDisabled) {
                    Log.d("e-wit", "MainActivity.dispatchKeyEvent(): keyCode=${event.keyCode} [DISABLED]")
                } else {
                    // Committing text dispatches it like a real scan; a null result is ignored,
                    // and the content is reset to null in both cases, which closes the dialog.
                    if (event.keyCode == KeyEvent.KEYCODE_APOSTROPHE) {   // 疑似バーコード入力
                        // Setting this value makes its observer show the dialog.
                        pseudoBarCodeEditDialogContent.value = TextEditDialogContent(
                            onCommit = { barCode ->
                                if (barCode != null) {
                                    // A committed text goes through the same path as a scanned
                                    // code.
                                    dispatchBarCodeEvent(barCode)
                                }
                                pseudoBarCodeEditDialogContent.value = null
                            },
                            text = "",
                            title = "擬似バーコード入力"
                        )
                    }
                }
            }
        }

        // TAB, ENTER and ESCAPE are consumed in both the down and the up phase, so views never
        // receive them; every other key goes through the normal dispatch.
        when (event.keyCode) {
            // These three keys always return true, whatever the hardware event state is.
            KeyEvent.KEYCODE_TAB,           // タブ
            KeyEvent.KEYCODE_ENTER,         // エンター
            KeyEvent.KEYCODE_ESCAPE         // エスケープ
            ->
                return true
            else ->
                return super.dispatchKeyEvent(event)
        }
    }

    /**
     * バーコードスキャンイベント受信(from ScanManager)
     */
    override fun onDataReceived(decodeResult: DecodeResult?) {
        // A null result is ignored without logging.
        if (decodeResult != null) {
            // A result that arrives while hardware events are disabled is logged and then dropped.
            if (navi.hardwareEventDisabled) {
                Log.d(
                    "MainActivity",
                    "onDataReceived: result=${decodeResult.result} data=${decodeResult.data} [DISABLED]"
                )
            } else {
                Log.d(
                    "MainActivity",
                    "onDataReceived: result=${decodeResult.result} data=${decodeResult.data} [DISABLED]"
                )
                // Only successful decodes reach the screen; other results are logged and dropped.
                if (decodeResult.result == DecodeResult.Result.SUCCESS) {
                    // The decoded text is passed on as it is.
                    val barCode = decodeResult.data
                    // Scanner codes and pseudo-barcode input both end in dispatchBarCodeEvent.
                    dispatchBarCodeEvent(barCode)
                }
            }
        }
    }

    /**
     * バーコードスキャンイベントを配信 (to AbstractScreenFragment)
     */
    private fun dispatchBarCodeEvent(barCode: String) {
        // Every code is logged before it is handed to the screen.
        Log.d("e-wit", "MainActivity.dispatchBarCodeEvent(): barCode=$barCode")
        // When no screen is in the container, the code is dropped.
        currentScreen?.onBarCodeScan(barCode)
    }

    /**
     * 効果音再生用の SoundPool
     */
    private var soundPool: SoundPool? = null

    /**
     * 効果音の種類が変化した時の見張り番
     */
    private val soundEffectTypeContentObserver = Observer<SoundEffectType?> { effectType ->
        if (effectType != null) {
            // Every effect request builds a new pool and releases the previous one, so at most one
            // pool is held at a time.
            val audioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA) // USAGE_MEDIA で設定
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()

            // A pool is built for each effect request, and only one sound is loaded into it.
            val pool = SoundPool.Builder()
                .setMaxStreams(10)
                .setAudioAttributes(audioAttributes)
                .build()

            // The older pool is released only after the new one has been built.
            soundPool?.release()
            // onDestroy releases whichever pool is stored here last.
            soundPool = pool

            // Invalid and Confirm share one sound; the loop count and rate below are what tell
            // them apart.
            val soundResId = when (effectType) {
                SoundEffectType.Ok -> R.raw.se_pikon18
                SoundEffectType.Ng -> R.raw.se_ng5
                SoundEffectType.Invalid -> R.raw.se_po
                SoundEffectType.Confirm -> R.raw.se_po
            }

            // load() の返り値のサウンドIDをロード完了時の再生で使用
            val loadedSoundId = pool.load(this, soundResId, 1)

            // The callback plays the sound that was just loaded, using the ID returned by load.
            pool.setOnLoadCompleteListener { _, _, status ->
                if (status == 0) {
                    // The loop count is the number of extra repeats: Ok and Invalid play once, Ng
                    // plays twice and Confirm plays three times.
                    val loopCount = when (effectType) {
                        SoundEffectType.Ok -> 0
                        SoundEffectType.Ng -> 1
                        SoundEffectType.Invalid -> 0
                        SoundEffectType.Confirm -> 2
                    }

                    // Confirm plays at double speed; the other effects play at normal speed.
                    val rate = if (effectType == SoundEffectType.Confirm) 2.0f else 1.0f

                    // Plays at full volume on both channels with priority 0.
                    pool.play(loadedSoundId, 1.0f, 1.0f, 0, loopCount, rate)
                } else {
                    // Any non-zero status means the sound could not be loaded, so nothing is
                    // played.
                    Log.e("SoundPool", "効果音のロードに失敗しました。")
                }
            }
        }
    }

    /**
     * Losing window focus, for example to a dialog or another app, stops an active scan.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // The call to super comes first, then the scanner is checked.
        super.onWindowFocusChanged(hasFocus)
        // ウィンドウがフォーカスを失った場合
        if (!hasFocus) {
            // Nothing is stopped while the scanner has not been created yet.
            scanManager?.let { manager ->
                // スキャンが有効な場合のみ停止処理を行う
                if (manager.isReading) {
                    // stopRead is called only while the scanner is reading.
                    manager.stopRead()
                }
            }
        }
    }

    //endregion

    //region 見張り番メソッド

    /**
     * Toast メッセージの見張り番
     */
    private val toastObserver = Observer<String?> { message ->
        if (message != null) {
            // A null message shows no toast.
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * 配送イベントの Toast メッセージの見張り番
     */
    private val toastDeliveryEventObserver = Observer<DeliveryEventType?> { type ->
        if (type != null) {
            // The when covers every enum value; each result gets the suffix below, for example
            // Arrival gives "到着を記録しました".
            var message = when(type) {
                DeliveryEventType.Arrival -> { "到着" }
                DeliveryEventType.Departure -> { "出発" }
                DeliveryEventType.Inspection -> { "検品" }
                DeliveryEventType.Delivery -> { "納入情報" }
            }
            // The same suffix is added for every event type.
            message += "を記録しました"
            // The toast is shown for a short time.
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * 配送計画更新フラグの見張り番
     */
    private val mpPlanObserver = Observer<Boolean> { isUpdated ->
        notifyIfMpPlanUpdated(isUpdated)
    }

    /**
     * 配送計画更新フラグがセットされていたら配送計画更新通知ダイアログを表示
     */
    private fun notifyIfMpPlanUpdated(isUpdated: Boolean?) {
        // Both null and false mean no update, so nothing happens.
        if (isUpdated == true) {
            // 更新通知あり

            val currentScreen = supportFragmentManager.findFragmentById(R.id.fragment_container)

            // On the inspection screen the current slips are checked again in place and the flag
            // is cleared without any dialog.
            if (currentScreen is InspectionScreenFragment) {
                currentScreen.vm.validateCurrentSlips()
                // postValue delivers false later, and the observer ignores it.
                navi.isMpPlanUpdated.postValue(false)
            } else if (!navi.isMpPlanUpdatedDialogDisplaying) {
                // The flag keeps onResume and the observer from stacking a second dialog while the
                // first one is still open.
                navi.isMpPlanUpdatedDialogDisplaying = true
                // 現在が検品画面以外
                // 配送計画が更新されたという旨のメッセージを表示する。
                navi.showMessageDialog(message = "配送計画が更新されました。") {
                    // メインメニュー画面に遷移
                    navi.isMpPlanUpdatedDialogDisplaying = false
                    // The flag is cleared only after the user confirms, so it stays set while the
                    // dialog is open.
                    // The new main menu rebuilds the current stop's buttons from the new plan.
                    navi.isScheduledRefreshMainMenu = true
                    // Forwarding to the main menu takes the user off any screen that may still
                    // show data from the old plan.
                    navi.forward(Screen.MainMenu)
                    // 更新通知フラグをリセット
                    navi.isMpPlanUpdated.postValue(false)
                }
            }
        }
    }

    //endregion

}
