/*
 * The main menu view model: it lists the delivery dates to show, builds the action buttons for the
 * selected node and handles each button click. On a click, the code records a delivery event
 * through a MainMenuButtonFactory inside a LoadingTask and tries an upload with DataSync. It then
 * swaps the clicked button in the observable list for a newly built one. The factory is shared
 * state set only by updateCurrentNode, and every click handler returns early while it is null, so
 * a node must be loaded first, through onPop or onResume. The class also runs a manual plan sync
 * and a staged logout: upload, check for unsent events, server logout, delete the local user, then
 * go to the login screen.
 */
package jp.co.belvaria.haisoapp.viewmodels.screens

import android.util.Log
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import java.io.IOException
import jp.co.belvaria.haisoapp.DataSync
import jp.co.belvaria.haisoapp.LocationService
import jp.co.belvaria.haisoapp.Util
import jp.co.belvaria.haisoapp.DAY_ORIGIN_HOUR
import jp.co.belvaria.haisoapp.app
import jp.co.belvaria.haisoapp.domain.DeliveryEventDao
import jp.co.belvaria.haisoapp.domain.DeliveryEventFilter
import jp.co.belvaria.haisoapp.domain.DeliveryEventSendStatus
import jp.co.belvaria.haisoapp.domain.DeliveryEventType
import jp.co.belvaria.haisoapp.domain.InspectionType
import jp.co.belvaria.haisoapp.domain.LoginUserDao
import jp.co.belvaria.haisoapp.domain.Node
import jp.co.belvaria.haisoapp.domain.NodeDao
import jp.co.belvaria.haisoapp.domain.Op
import jp.co.belvaria.haisoapp.domain.Role
import jp.co.belvaria.haisoapp.domain.StopDao
import jp.co.belvaria.haisoapp.domain.StopFilter
import jp.co.belvaria.haisoapp.viewmodels.LoadingTask
import jp.co.belvaria.haisoapp.viewmodels.Navi
import jp.co.belvaria.haisoapp.viewmodels.Screen
import jp.co.belvaria.haisoapp.viewmodels.dialogs.ConfirmDialogContent
import jp.co.belvaria.haisoapp.viewmodels.screens.abstraction.IMainMenuButton
import jp.co.belvaria.haisoapp.viewmodels.screens.abstraction.IMainMenuScreenViewModel
import jp.co.belvaria.haisoapp.viewmodels.screens.inspection.InspectionSlipListItem
import jp.co.belvaria.haisoapp.viewmodels.screens.mainmenu.MainMenuButton
import jp.co.belvaria.haisoapp.viewmodels.screens.mainmenu.MainMenuButtonFactory
import jp.co.belvaria.haisoapp.views.screens.PopListener
import jp.co.belvaria.haisoapp.web.ErrorMessageConverter
import jp.co.belvaria.haisoapp.web.WebUtil
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import retrofit2.HttpException
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class MainMenuScreenViewModel(
    navi: Navi
) : AbstractScreenViewModel(navi), PopListener, IMainMenuScreenViewModel {

    /**
     * Assigned only inside updateCurrentNode's task. It is null when no node id is given, the node
     * is not found or the login user has no staff id, and in that state every click handler does
     * nothing.
     */
    private var buttonFactory: MainMenuButtonFactory? = null

    /**
     * False when no user is logged in, because a null user's role is compared to Role.Crew.
     */
    override val isCrew = Transformations.map(navi.loginUser) { it?.role == Role.Crew }
    override val currentDate = navi.currentDate

    /**
     * Recomputed only when navi.deliveryDate changes, with a database query inside the mapping. A
     * later change of login user does not refresh it until the date changes again.
     */
    override val deliveryDates = Transformations.map(navi.deliveryDate) { deliveryDate ->
        if (deliveryDate == null) {
            emptyList()
        } else {
            // 前日の月日と当日の月日を日付型にして返す。
            val readableDatabase = app.dbOpenHelper.readableDatabase
            val staffId = navi.loginUser.value?.staffId
            val filter = StopFilter().apply {
                addStaffIdFilter(Op.Equal, staffId)
                addDeliveryDateFilter(Op.Equal, deliveryDate)
            }
            val stops = StopDao.getAll(readableDatabase, filter)

            // Loading stops are judged by their departure time and all other stops by their
            // arrival time. Times that Util cannot parse are dropped by mapNotNull.
            val departureTimes = stops
                .filter { it.inspectionType == InspectionType.Loading }
                .mapNotNull { Util.getLocalTimeFromHHMMString(it.departureTime) }
            val arrivalTimes = stops
                .filter { it.inspectionType != InspectionType.Loading }
                .mapNotNull { Util.getLocalTimeFromHHMMString(it.arrivalTime) }

            // A stop at hour DAY_ORIGIN_HOUR or later marks the day before, and an earlier hour
            // marks the delivery date itself. Both flags can be true, so a delivery date D can
            // give the list [D minus one day, D], with the day before first.
            val dayBeforeValue = departureTimes.any { it.hour >= DAY_ORIGIN_HOUR } || arrivalTimes.any { it.hour >= DAY_ORIGIN_HOUR }
            val todayValue = departureTimes.any { it.hour < DAY_ORIGIN_HOUR } || arrivalTimes.any { it.hour < DAY_ORIGIN_HOUR }

            buildList {
                if (dayBeforeValue) {
                    add(deliveryDate.minus(DatePeriod(days = 1)))
                }
                if (todayValue) {
                    add(deliveryDate)
                }
                // no flag is set but there are stops
                // --> insert deliveryDate
                if (stops.isNotEmpty() && isEmpty()) {
                    add(deliveryDate)
                }
            }
        }
    }

    /**
     * Posted from updateCurrentNode's task. Click handlers read its node id and hospital code from
     * here.
     */
    override val currentNode = MutableLiveData<Node?>(null)
    override val buttons = ObservableArrayList<IMainMenuButton>()
    /**
     * Counts every event whose last send status is not Success, with no staff filter, unlike the
     * count taken in logout.
     */
    override val notSendDeliveryEventCount = MutableLiveData(0)
    override val lastMpPlanSynchronizedAt = navi.lastMpPlanSynchronizedAt

    override fun onViewCreated() {
        // Refreshed on each view creation, so events sent from other screens are reflected when
        // the menu is shown again.
        updateNotSendDeliveryEventCount()
    }

    override fun selectStop() {
        navi.push(Screen.StopSelect)
    }

    override fun onPop(previousScreen: AbstractScreenViewModel) {
        // Only the stop selection screen hands back a node. Popping the inspection or recipient
        // screens leaves the node and buttons as they are. updateCurrentNode reads its argument,
        // not navi.currentNodeId, so the order of these two lines does not affect which node is
        // loaded.
        if (previousScreen is StopSelectScreenViewModel) {
            updateCurrentNode(previousScreen.selectedNodeId)
            navi.currentNodeId = previousScreen.selectedNodeId
        }
    }

    fun onResume() {
        // Runs only when a refresh was scheduled. The flag is cleared only after the rebuild
        // starts: on the notice path, that happens only once the user dismisses the dialog, so the
        // refresh stays pending until then.
        if (!navi.isScheduledRefreshMainMenu) return
        if (navi.displayAutoUpdateNotification) {
            // A held-back notice is shown once.
            navi.displayAutoUpdateNotification = false
            // Stays true for as long as the plan-updated message is on screen, and is reset in the
            // dismiss callback.
            navi.isMpPlanUpdatedDialogDisplaying = true
            navi.showMessageDialog("配送計画が更新されました。") {
                navi.isMpPlanUpdatedDialogDisplaying = false

                updateCurrentNode(navi.currentNodeId)

                navi.isScheduledRefreshMainMenu = false
            }
        } else {
            updateCurrentNode(navi.currentNodeId)
            navi.isScheduledRefreshMainMenu = false
        }
    }

    private fun updateCurrentNode(nodeId: Int?) {
        // A null node id still runs the task: the factory becomes null, currentNode is posted null
        // and the button list ends up empty.
        navi.disableHardwareEvents {
            val task = LoadingTask {
                val buttonFactory = nodeId?.let { it ->
                    val readableDatabase = app.dbOpenHelper.readableDatabase
                    val node = NodeDao.getById(readableDatabase, it)
                    if (node != null) {
                        val staffId = navi.loginUser.value?.staffId
                        // 配送日が未設定の場合は今日の日付を使う
                        val deliveryDate = navi.deliveryDate.value
                            ?: Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date

                        if (staffId != null) {
                            MainMenuButtonFactory(this@MainMenuScreenViewModel, deliveryDate, staffId, node)
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                }
                // Buttons are built before the factory field is assigned, so if createButtons
                // throws, the previous factory and node stay in place.
                val buttons = buttonFactory?.createButtons()

                this@MainMenuScreenViewModel.buttonFactory = buttonFactory
                currentNode.postValue(buttonFactory?.node) // UI更新用

                buttons
            }

            val isSuccess = navi.showLoadingDialog(task)

            if (isSuccess) {
                // The old buttons are kept unless the loading dialog reports success. On success
                // the list is cleared first, so a null result leaves it empty.
                buttons.clear()
                val buttonList = task.result
                if (buttonList != null) {
                    buttons.addAll(buttonList)
                }
            }
        }
    }

    /**
     * 配送イベントをでーたべーすやサーバーに登録＆画面表示上のボタンを再生成する。
     *
     * @param oldButton 置き換える元のボタン
     * @param inspectedItemsOnNoSlips 伝票なしで検品した項目。ボタンの生成処理に渡す。
     * @param executeAndCreateButton 登録処理を行い、新しいボタンを生成する
     * @param onSuccess 成功後に呼び出すコールバック
     */
    private fun executeAndUpdateButton(
        deliveryEventType: DeliveryEventType,
        oldButton: MainMenuButton,
        inspectedItemsOnNoSlips: List<InspectionSlipListItem>,
        executeAndCreateButton: (List<InspectionSlipListItem>) -> MainMenuButton?,
        onSuccess: (() -> Unit)? = null
    ) {
        navi.disableHardwareEvents {
            // Filled inside the task when the upload fails, and shown only after the new button is
            // in place.
            var uploadError: String? = null

            val task = LoadingTask {
                // 次のbuttonを生成
                val newButton = executeAndCreateButton(inspectedItemsOnNoSlips)

                // アップロード
                try {
                    DataSync.uploadDeliveryEvents()
                } catch (e: Exception) {
                    Log.e("e-wit", "配送イベント送信エラー", e)
                    uploadError = e.message
                }

                // アップロードのトリガーを実行
                LocationService.instance?.dataUploadTrigger?.trySend(Unit)

                newButton
            }

            val isSuccess = navi.showLoadingDialog(task)
            if (isSuccess) {
                // Refreshed after the upload attempt, so events sent just now no longer count.
                updateNotSendDeliveryEventCount()
                val newButton = task.result
                // The old button is looked up by equality. If the list was rebuilt in the
                // meantime, as onClickDeparture causes through updateCurrentNode(null), the index
                // is -1 and nothing is replaced.
                val index = buttons.indexOf(oldButton)
                if (index >= 0) {
                    buttons[index] = newButton
                }
                navi.toastDeliveryEventType.value = deliveryEventType
                // The toast is set first, then the error dialog, and onSuccess runs last even when
                // the upload failed.
                uploadError?.let { navi.showErrorDialog("データを送信できませんでした。送信できなかったデータは「操作履歴」から再送信できます。詳細: ${it}") }
                onSuccess?.invoke()
            }
        }
    }

    /**
     * 検品画面を開き、検品完了後に配送イベントを登録してボタンを再生成する。
     */
    private fun inspectionAndUpdateButton(
        inspectionType: InspectionType,
        items: List<InspectionSlipListItem>,
        oldButton: MainMenuButton,
        executeAndCreateButton: (List<InspectionSlipListItem>) -> MainMenuButton?
    ) {
        // Whatever the inspection type, the screen's completion callback is recorded as an
        // Inspection event. It passes on the slipless items and the screen's onSuccess. The node
        // id may be null here.
        navi.push(Screen.Inspection, InspectionScreenArgument(currentNode.value?.nodeId, inspectionType, items) { inspectedItemsOnNoSlips, onSuccess ->
            executeAndUpdateButton(DeliveryEventType.Inspection, oldButton, inspectedItemsOnNoSlips, executeAndCreateButton, onSuccess)
        })
    }

    override fun onClickArrival(button: MainMenuButton) {
        // The factory is captured locally, so the lambda keeps using it even if the field changes
        // while the task runs.
        val buttonFactory = this.buttonFactory ?: return

        executeAndUpdateButton(DeliveryEventType.Arrival, button, emptyList(), {
            buttonFactory.insertDeliveryEvent(DeliveryEventType.Arrival)
            buttonFactory.createArrivalButton()
        })
    }

    override fun onClickDeparture(button: MainMenuButton) {
        val buttonFactory = this.buttonFactory ?: return

        executeAndUpdateButton(DeliveryEventType.Departure, button, emptyList(), {
            buttonFactory.insertDeliveryEvent(DeliveryEventType.Departure)
            // Clears the node from inside the task. This sets the factory field and currentNode to
            // null and empties the menu. The captured local factory still builds the departure
            // button below.
            updateCurrentNode(null)

            // 選択中のノードも明示的にnullに設定する。
            navi.currentNodeId = null

            buttonFactory.createDepartureButton()
        })
    }

    override fun onClickLoadingInspection(button: MainMenuButton) {
        val buttonFactory = this.buttonFactory ?: return

        fun exec() {
            // If the inspection screen returns no slipless items, the prepared list is recorded.
            // Otherwise the slipless items are recorded in its place.
            val items = buttonFactory.getLoadingInspectionListItems(button.loadingStops)
            inspectionAndUpdateButton(InspectionType.Loading, items, button) { inspectedForSlipless ->
                if (inspectedForSlipless.isEmpty()) {
                    buttonFactory.insertInspection(InspectionType.Loading, items)
                } else {
                    buttonFactory.insertInspection(InspectionType.Loading, inspectedForSlipless)
                }
                buttonFactory.createLoadingButton(button.loadingStops)
            }
        }

        // すでに検品済みの場合は、確認ダイアログを表示
        if (button.inspectAt != null) {
            confirmDialogContent.value = ConfirmDialogContent({ confirmed ->
                confirmDialogContent.value = null
                if (confirmed) {
                    exec()
                }
            }, "検品済です。再度検品を実施しますか？", "確認")
        } else {
            exec()
        }
    }

    override fun onClickUnloadingInspection(button: MainMenuButton) {
        // Needs both a current node, whose id goes to the crew selection screen, and a factory.
        val nodeId = currentNode.value?.nodeId ?: return

        val buttonFactory = this.buttonFactory ?: return

        val role = navi.loginUser.value?.role

        // Warehouse workers first pick a crew member. The inspection is then recorded under that
        // crew's staff id, with the first crew stop's arrival time, and the button is rebuilt with
        // an empty stop list. The early return skips the already-inspected confirmation on this
        // path.
        if (role == Role.WarehouseWorker) {
            navi.push(Screen.UnloadingCrewSelect, UnloadingCrewSelectScreenArgument(nodeId) { crewStaffId, crewStops ->
                val crewItems = buttonFactory.getUnloadingInspectionListItems(crewStaffId, crewStops)
                inspectionAndUpdateButton(InspectionType.Unloading, crewItems, button) { inspectedForSlipless ->
                    val arrivalTime = crewStops.firstOrNull()?.arrivalTime
                    if (inspectedForSlipless.isEmpty()) {
                        buttonFactory.insertInspection(InspectionType.Unloading, crewItems, crewStaffId, arrivalTime)
                    } else {
                        buttonFactory.insertInspection(InspectionType.Unloading, inspectedForSlipless, crewStaffId, arrivalTime)
                    }

                    buttonFactory.createUnloadingButton(emptyList())
                }
            })
            return
        }

        fun exec() {
            val stops = button.unloadingStops
            // 乗員の場合は自分の検品のみ
            val items = buttonFactory.getUnloadingInspectionListItems(buttonFactory.staffId, stops)
            inspectionAndUpdateButton(InspectionType.Unloading, items, button) { inspectedForSlipless ->
                val arrivalTime = stops.firstOrNull()?.arrivalTime
                if (inspectedForSlipless.isEmpty()) {
                    buttonFactory.insertInspection(InspectionType.Unloading, items, buttonFactory.staffId, arrivalTime)
                } else {
                    buttonFactory.insertInspection(InspectionType.Unloading, inspectedForSlipless, buttonFactory.staffId, arrivalTime)
                }
                buttonFactory.createUnloadingButton(button.unloadingStops)
            }
        }

        // すでに検品済みの場合は、確認ダイアログを表示
        if (button.inspectAt != null) {
            confirmDialogContent.value = ConfirmDialogContent({ confirmed ->
                confirmDialogContent.value = null
                if (confirmed) {
                    exec()
                }
            }, "検品済です。再度検品を実施しますか？", "確認")
        } else {
            exec()
        }
    }

    override fun onClickDeliveryInspection(button: MainMenuButton) {
        val buttonFactory = this.buttonFactory ?: return

        // Returns true to allow the inspection when the scheduled time cannot be parsed or
        // app.deliveryDate is unset.
        fun isValidTime(): Boolean {
            val zone = TimeZone.currentSystemDefault()
            val scheduledTime = Util.getLocalTimeFromHHMMString(button.scheduledTime)
            val deliveryDate: LocalDate? = app.deliveryDate.value

            if (scheduledTime == null || deliveryDate == null) {
                return true
            }
            val scheduledLocalDateTime = LocalDateTime(deliveryDate, scheduledTime)
            // The offset defaults to 10 minutes when there is no delivery stop or it has no
            // offset. For example, a stop scheduled at 14:30 with offset 10 can be inspected from
            // 14:20.
            val offset = button.deliveryStop?.inspectionAllowOffsetInMinutes ?: 10

            val examinationAllowedTime: LocalDateTime = scheduledLocalDateTime
                .toInstant(zone)
                .minus(offset.toDuration(DurationUnit.MINUTES))
                .toLocalDateTime(zone)
            val now = Clock.System.now().toLocalDateTime(zone)
            if (now >= examinationAllowedTime) {
                return true
            }

            val diff = examinationAllowedTime.toInstant(zone) - now.toInstant(zone)
            // toInt truncates, so a gap of 2.75 minutes gives 2 minutes and then 45 seconds, and
            // fractions of a second are dropped.
            val minutes = diff.toDouble(DurationUnit.MINUTES).toInt()
            val seconds = (diff - minutes.toDuration(DurationUnit.MINUTES)).toDouble(DurationUnit.SECONDS).toInt()

            navi.showMessageDialog(
                "誤配送防止のため、実納時刻の${offset}分前になるまでは検品をしないでください。\n" +
                        "残り時間：${minutes}分${seconds}秒"
            )
            return false
        }

        // The time check comes before the already-inspected confirmation, so a re-inspection is
        // also blocked until the window opens.
        if (!isValidTime()) {
            return
        }

        fun exec() {
            val stop = button.deliveryStop
            // A button without a delivery stop opens the inspection with no prepared items.
            val items = if (stop != null) {
                buttonFactory.getDeliveryInspectionListItems(stop)
            } else {
                emptyList()
            }
            inspectionAndUpdateButton(InspectionType.Delivery, items, button) { inspectedForSlipless ->
                if (inspectedForSlipless.isEmpty()) {
                    buttonFactory.insertInspection(InspectionType.Delivery, items)
                } else {
                    buttonFactory.insertInspection(InspectionType.Delivery, inspectedForSlipless)
                }
                buttonFactory.createDeliveryButton(button.deliveryStop)
            }
        }

        // すでに検品済みの場合は、確認ダイアログを表示
        if (button.inspectAt != null) {
            confirmDialogContent.value = ConfirmDialogContent({ confirmed ->
                confirmDialogContent.value = null
                if (confirmed) {
                    exec()
                }
            }, "検品済です。再度検品を実施しますか？", "確認")
        } else {
            exec()
        }
    }

    override fun onClickDelivery(button: MainMenuButton) {
        val buttonFactory = this.buttonFactory ?: return

        // A delivery report needs a finished inspection first.
        if (button.inspectAt == null) {
            navi.showMessageDialog("先に検品を完了してください。")
            return
        }

        fun exec() {
            val stop = button.deliveryStop

            val items: List<InspectionSlipListItem>
            val hospitalCode: String?
            val emptyBoxCollectable: Boolean?
            if (stop != null) {
                items = buttonFactory.getDeliveryInspectionListItems(stop)
                hospitalCode = stop.hospitalCode
                emptyBoxCollectable = stop.emptyBoxCollectable
            } else {
                items = buttonFactory.getDeliveryListItemsOnNoSlips()
                hospitalCode = this.currentNode.value?.hospitalCode
                emptyBoxCollectable = true
            }

            val screenArgument = RecipientInputScreenArgument(hospitalCode, emptyBoxCollectable) { recipientName, collectedBoxCount, onSuccess ->
                buttonFactory.insertDelivery(items, recipientName, collectedBoxCount)

                val inspectedForSlipless = if (stop != null) items else emptyList()
                executeAndUpdateButton(DeliveryEventType.Delivery, button, inspectedForSlipless, {
                    buttonFactory.createDeliveryButton(stop)
                }, onSuccess)
            }
            navi.push(Screen.RecipientInput, screenArgument)
        }

        // すでに完了報告済みの場合は、確認ダイアログを表示
        if (button.deliveryInfo != null) {
            confirmDialogContent.value = ConfirmDialogContent({ confirmed ->
                confirmDialogContent.value = null
                if (confirmed) {
                    exec()
                }
            }, "完了報告済です。再度完了報告を実施しますか？", "確認")
        } else {
            exec()
        }
    }

    private fun updateNotSendDeliveryEventCount() {
        val readableDatabase = app.dbOpenHelper.readableDatabase
        val filter = DeliveryEventFilter().apply {
            addLastSendStatusFilter(Op.NotEqual, DeliveryEventSendStatus.Success)
        }
        // A null count is treated as zero. postValue is used, so observers see the new value
        // later, not at once.
        val count = DeliveryEventDao.getCount(readableDatabase, filter) ?: 0
        notSendDeliveryEventCount.postValue(count)
    }

    override fun synchronizeMpPlan() {
        // Refused with a toast while the automatic sync is running.
        if (navi.isMpPlanUpdatingNow) {
            navi.toastMessage.value = "自動同期を実行中です。しばらくお待ちください。"
            return
        }

        // Returns without any message when hardware events are already disabled by another running
        // operation.
        if (navi.hardwareEventDisabled) return
        navi.disableHardwareEvents {
            val task = LoadingTask {
                DataSync.downloadLatestPlan(navi)
            }
            val result = navi.showLoadingDialog(task)
            if (result) {
                // This shadows the dialog's Boolean: it is downloadLatestPlan's result, where true
                // means updated, false means no change and null means failure.
                val result = task.result
                val message = when (result) {
                    true -> "配送計画を更新しました。"
                    false -> "更新はありません。"
                    null -> "更新に失敗しました。"
                }

                navi.showMessageDialog(message) {
                    // Buttons for the current node are rebuilt only after the user dismisses the
                    // message, and only when the plan really changed.
                    if (task.result == true) {
                        updateCurrentNode(currentNode.value?.nodeId)
                    }
                }
            }
        }
    }

    override fun viewDeliveryEventList() = navi.push(Screen.DeliveryEventUpload)

    /** 配送完了報告ボタン */
    override fun completeDelivery() {
        // Only asks for confirmation. The logout runs only if the user agrees.
        confirmDialogContent.value = ConfirmDialogContent({ confirmed ->
            confirmDialogContent.value = null
            if (confirmed) {
                logout()
            }
        }, "配送を完了します。よろしいですか？", "配送完了")
    }

    private fun logout() {
        // 配送イベント未送信検索＆アップロード
        navi.disableHardwareEvents {
            val task = LoadingTask {
                // Without a network the task throws, so the loading dialog does not report success
                // and the logout stops at the check below.
                if (!WebUtil.checkNetworkAvailable(app)) {
                    throw Exception("ネットワークに接続されていません。")
                }

                // Upload errors are only logged, so the flow still goes on to the unsent-event
                // check.
                try {
                    DataSync.uploadDeliveryEvents()
                } catch (e: Exception) {
                    Log.e("e-wit", "配送イベント送信エラー", e)
                }
            }
            val result = navi.showLoadingDialog(task)

            if (!result) {
                return@disableHardwareEvents
            }

            // 未送信配送イベント検索
            val readableDatabase = app.dbOpenHelper.readableDatabase
            // Unlike updateNotSendDeliveryEventCount, this counts only the logged-in staff's
            // unsent events.
            val filter = DeliveryEventFilter().apply {
                addLastSendStatusFilter(Op.NotEqual, DeliveryEventSendStatus.Success)
                addStaffIdFilter(Op.Equal, navi.loginUser.value?.staffId)
            }
            val count = DeliveryEventDao.getCount(readableDatabase, filter) ?: 0

            if (count > 0) {
                // 確認ダイアログ
                confirmDialogContent.value = ConfirmDialogContent({ confirmed ->
                    confirmDialogContent.value = null
                    if (!confirmed) {
                        return@ConfirmDialogContent
                    }

                    // The dialog callback cannot suspend, so doLogout is launched in
                    // viewModelScope. In the else branch it is called directly, so the
                    // disableHardwareEvents block must be a suspend lambda.
                    viewModelScope.launch {
                        doLogout()
                    }
                }, "未送信の実績があります。強制的にログアウトしますか？")
            } else {
                doLogout()
            }
        }
    }

    private suspend fun doLogout() {
        suspend fun uploadLoginUserAndClear() {
            // The server logout must succeed before anything local is removed. Each failure is
            // rethrown as an Exception whose message is meant for the user.
            val task = LoadingTask<Unit> {
                val uuid = app.uuid
                if (uuid != null) {
                    try {
                        app.web.postAuthLogoutFromMobilePhone(uuid)
                    } catch (e: IOException) {
                        Log.e("e-wit", "通信エラー", e)
                        throw ErrorMessageConverter.getIOExceptionForUser(e)
                    } catch (e: HttpException) {
                        Log.e("e-wit", "ログアウトエラー", e)
                        // The error body is read as a string, its surrounding double quotes are
                        // removed, and it is shown after the HTTP code.
                        val errorResponse = e.response()?.errorBody()?.string()?.removeSurrounding("\"")
                        throw Exception("ログアウトに失敗しました。" + "(${e.code()})\n${errorResponse}")
                    } catch (e: Exception) {
                        Log.e("e-wit", "ログアウトエラー", e)
                        throw Exception("ログアウトに失敗しました。\n${e.message}")
                    }
                } else {
                    // Without a device id no request is sent, and the local login stays in place.
                    throw RuntimeException("端末識別番号が設定されていません。")
                }

                // ログインユーザーを削除
                val writableDatabase = app.dbOpenHelper.writableDatabase
                // setTransactionSuccessful is reached only if the delete succeeds. If the delete
                // throws, endTransaction in finally rolls the change back.
                writableDatabase.beginTransaction()
                try {
                    LoginUserDao.delete(writableDatabase)
                    writableDatabase.setTransactionSuccessful()
                } finally {
                    writableDatabase.endTransaction()
                }

                // ログイン情報をクリア
                app.loginUser.value = null
                app.web.accessToken = null
            }
            val result = navi.showLoadingDialog(task)

            // On failure the user stays on the main menu.
            if (!result) {
                return
            }

            // ログイン画面に変更
            navi.forward(Screen.Login)

            // ノードを初期化
            navi.currentNodeId = null
        }

        // The flag covers the server logout and the removal of the user, which the auto-sync must
        // not run beside.
        navi.isAuthenticating = true
        // The finally block clears the flag even when the inner function throws or the coroutine
        // is cancelled.
        try {
            uploadLoginUserAndClear()
        } finally {
            navi.isAuthenticating = false
        }
    }
}
