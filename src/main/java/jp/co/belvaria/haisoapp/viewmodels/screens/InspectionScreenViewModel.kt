/*
 * Drives a barcode inspection screen for loading, unloading or delivery, keeping a list of slip
 * items whose boxes are marked inspected as scans arrive. onBarCodeScan strips one "a" from each
 * end, requires digits only, then either matches scans against slips preset in the argument or,
 * when none were preset, builds the list itself from 13-digit slip numbers and 6-digit box
 * numbers. The scan path and checkInspectionCompleted update several pieces of state together: the
 * selection (selectedIndex plus each item's selected flag), the multi-slip flags, and the live
 * data for the left count, the completion button and the warning. validateCurrentSlips compares
 * the current slip-to-box sets with sets rebuilt from the database and pops the screen when none
 * match. onClickCompleteInspection hands the list back through the argument's callback.
 */
package jp.co.belvaria.haisoapp.viewmodels.screens

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData

import jp.co.belvaria.haisoapp.DeliveryAlarmService
import jp.co.belvaria.haisoapp.app
import jp.co.belvaria.haisoapp.domain.Box
import jp.co.belvaria.haisoapp.domain.BoxDao
import jp.co.belvaria.haisoapp.domain.BoxFilter
import jp.co.belvaria.haisoapp.domain.InspectionType
import jp.co.belvaria.haisoapp.domain.Op
import jp.co.belvaria.haisoapp.domain.Slip
import jp.co.belvaria.haisoapp.domain.SlipDao
import jp.co.belvaria.haisoapp.domain.SoundEffectType
import jp.co.belvaria.haisoapp.domain.Stop
import jp.co.belvaria.haisoapp.domain.StopAndSlipDao
import jp.co.belvaria.haisoapp.domain.StopAndSlipFilter
import jp.co.belvaria.haisoapp.domain.StopDao
import jp.co.belvaria.haisoapp.domain.StopFilter
import jp.co.belvaria.haisoapp.viewmodels.Navi
import jp.co.belvaria.haisoapp.viewmodels.screens.abstraction.IInspectionScreenViewModel
import jp.co.belvaria.haisoapp.viewmodels.screens.inspection.InspectionBoxListItem
import jp.co.belvaria.haisoapp.viewmodels.screens.inspection.InspectionSlipListItem

/**
 * The argument supplies the inspection type, the node id, any preset slip items and the completion
 * callback; navi is used for sounds, dialogs, shared flags and popping the screen.
 */
class InspectionScreenViewModel(
    navi: Navi,
    val argument: InspectionScreenArgument,
) : AbstractScreenViewModel(navi), IInspectionScreenViewModel {
    override val debug = false
    /**
     * The when covers all three inspection types, so the title is always set.
     */
    override val screenTitle = when (argument.inspectionType) {
        InspectionType.Loading -> "荷積検品"
        InspectionType.Unloading -> "荷卸検品"
        InspectionType.Delivery -> "納入検品"
    }
    override val items = ObservableArrayList<InspectionSlipListItem>()
    override val selectedIndex = MutableLiveData(-1)
    override val leftSlipCount = MutableLiveData(0)
    override val canCompleteInspection = MutableLiveData(false)
    override val warningMessage = MutableLiveData<String?>(null)
    /**
     * True only when the argument came with at least one item; it is fixed in init and chooses
     * which scan path every later scan takes.
     */
    override val hasSlipsToBeSpecified: Boolean

    /**
     * Set while several slips share a scanned box number and the next scan must be a slip number
     * choosing one of them; duplicateBoxNo holds that box number until the choice is made.
     */
    private var isSelectingMultiSlips = false
    private var duplicateBoxNo: String? = null

    // 伝票番号は13桁固定
    private val slipNoDigits = 13

    // 製函箱番号は6桁固定
    private val boxNoDigits = 6

    /**
     * Items must be added before hasSlipsToBeSpecified is read, and the count is computed here so
     * the left count and the button reflect the preset list before any scan.
     */
    init {
        items.addAll(argument.items)
        hasSlipsToBeSpecified = items.isNotEmpty()
        updateLeftSlipCount()
    }

    override fun onViewCreated() {
        // For delivery with preset slips, the first slip's hospitalNodeId goes to the alarm
        // service; onDestroyView passes null again.
        if (argument.inspectionType == InspectionType.Delivery && hasSlipsToBeSpecified) {
            val hospitalNodeId = argument.items.firstOrNull()?.slip?.hospitalNodeId
            DeliveryAlarmService.instance?.updateInspectingNodeId(hospitalNodeId)
        }
    }

    /**
     * Keeps selectedIndex and the per-item selected flags in step: only the given item is flagged,
     * or none with index -1. An item not in the list also gives index -1 and no flags.
     */
    private fun selectItem(item: InspectionSlipListItem?) {
        if (item != null) {
            selectedIndex.value = items.indexOf(item)
            items.forEach { it.selected.value = it == item }
        } else {
            selectedIndex.value = -1
            items.forEach { it.selected.value = false }
        }
    }

    /**
     * A missing or out-of-range index yields null rather than an exception, so callers treat it as
     * nothing selected.
     */
    private fun getSelectedItem(): InspectionSlipListItem? {
        val index = selectedIndex.value ?: return null
        if (index < 0 || index >= items.size) {
            return null
        }
        return items[index]
    }

    override fun onBarCodeScan(barCode: String) {
        // Example: "A1234567890123A" lowercases and strips to the 13 digits "1234567890123". Only
        // a single "a" is removed at each end.
        val lowercaseBarCode = barCode.lowercase()

        // バーコードの先頭または末尾に"a"が付いている場合は除外する。
        val text = lowercaseBarCode
            .removePrefix("a")
            .removeSuffix("a")

        // 数字以外の文字が含まれる場合は正しく読み取れなかったものとする。
        var inputStr = ""
        // Any non-digit aborts with an Ng sound before any state changes; Char.isDigit also
        // accepts non-ASCII digits. Past the loop, inputStr equals text.
        for (ch in text) {
            if (!ch.isDigit()) {
                navi.soundEffectType.value = SoundEffectType.Ng
                warningMessage.value = "正しく読み取れませんでした。入力文字列=${text}"
                return
            }
            inputStr += ch
        }

        if (hasSlipsToBeSpecified) {
            // 検品対象伝票が明示的に指定されている場合は、それらの伝票について以下のロジックを適用する。

            if (app.inspectWithBoxOnly == true) {
                // 製函箱でのみ検品できる場合
                if (!isSelectingMultiSlips) {
                    // 製函箱でのみ検品する場合は、伝票番号ではなく製函箱番号だけが読み取られる。
                    // したがって、読み取られた製函箱番号と同じものが含まれる伝票をすべて取得する。
                    val selectedSlips = mutableListOf<InspectionSlipListItem>()
                    // Collects each slip holding a box with the scanned number; the break adds a
                    // slip at most once even if several of its boxes match.
                    for (item in items) {
                        if (item.boxes.isEmpty()) {
                            // 製函箱番号が無い場合は対象外
                            continue
                        }
                        for (b in item.boxes) {
                            if (b.box.boxNo == inputStr) {
                                selectedSlips.add(item)
                                break
                            }
                        }
                    }

                    if (selectedSlips.isEmpty()) {
                        // 対象伝票が見つからなかった
                        navi.soundEffectType.value = SoundEffectType.Ng
                        warningMessage.value = "該当する製函箱がありません。"
                        return
                    }

                    // A single match selects that slip and marks the box; the find succeeds
                    // because the slip was collected for containing that box number.
                    if (selectedSlips.size == 1) {
                        // 対象の伝票を選択する
                        val firstSlip = selectedSlips.first()
                        selectItem(firstSlip)
                        val firstBox = firstSlip.boxes.find { it.box.boxNo == inputStr }
                        if (firstBox != null) {
                            if (firstBox.inspected.value == true) {
                                // 既にこの製函箱は検品済みの場合
                                navi.soundEffectType.value = SoundEffectType.Ng
                                warningMessage.value = "検品済の製函箱です。"
                                return
                            } else {
                                // 製函箱を検品済みにする
                                navi.soundEffectType.value = SoundEffectType.Ok
                                firstBox.inspected.value = true
                                checkInspectionCompleted(firstSlip)
                            }
                        }
                    } else {
                        // 製函箱番号が重複する伝票が複数ある場合、
                        // ユーザーがどの伝票を選択すべきかを促すための警告を出して
                        // 該当する伝票を画面上部に表示する。

                        // ベル (Confirm) を鳴らす。
                        navi.soundEffectType.value = SoundEffectType.Confirm

                        // 警告を出す。
                        warningMessage.value = "製函箱番号の重複する原票があります。\n検品する方の原票バーコードを読み取ってください。"

                        // 選択された原票を画面上部に配置する。
                        for (item in selectedSlips) {
                            // Each matching slip is moved to index 0 in turn, so the last one
                            // matched ends up first. All of them keep selected true, which the
                            // next scan uses to limit the choice. This local shadows the LiveData,
                            // hence this.selectedIndex below.
                            val selectedIndex = items.indexOf(item)
                            if (selectedIndex >= 0) {
                                items.removeAt(selectedIndex)
                                items.add(0, item)
                                item.selected.value = true
                            }
                        }

                        // 選択位置を先頭の原票とする。
                        this.selectedIndex.value = 0

                        // From now on the next scan takes the else branch and is read as a slip
                        // number.
                        isSelectingMultiSlips = true
                        duplicateBoxNo = inputStr
                    }
                } else {
                    // 複数の原票が選択された状態でどれを選択するかユーザーが選択している場合の処理
                    //
                    // この時点で選択されている原票のみを対象とする。
                    // 読み取られたバーコードが製函箱番号ではなく伝票番号である点が異なる。
                    val selectedSlips = mutableListOf<InspectionSlipListItem>()
                    // The candidates are the items flagged selected, which are the ones flagged by
                    // the earlier duplicate scan.
                    for (item in items) {
                        if (item.selected.value == true) {
                            selectedSlips.add(item)
                        }
                    }
                    val selectedSlip = selectedSlips.find {
                        it.slip?.slipNo == inputStr
                    }
                    // A non-matching scan leaves isSelectingMultiSlips set, so the user can retry
                    // with another slip number.
                    if (selectedSlip == null) {
                        navi.soundEffectType.value = SoundEffectType.Ng
                        warningMessage.value = "該当する原票がありません。"
                        return
                    }
                    if (selectedSlip.inspected.value == true) {
                        // 既にこの伝票は検品済みの場合
                        navi.soundEffectType.value = SoundEffectType.Ng
                        warningMessage.value = "検品済の原票です。"
                        return
                    }
                    navi.soundEffectType.value = SoundEffectType.Ok
                    // Only the box saved in duplicateBoxNo is marked. Selection and mode flags are
                    // cleared before the completion check, which may then move the slip to the
                    // end.
                    val box = selectedSlip.boxes.find { it.box.boxNo == this.duplicateBoxNo }
                    if (box != null) {
                        box.inspected.value = true
                    }
                    selectItem(null)
                    isSelectingMultiSlips = false
                    duplicateBoxNo = null
                    checkInspectionCompleted(selectedSlip)
                }
            } else {
                // それ以外の場合

                // 対象の伝票に同じ伝票番号がある場合、その伝票を選択して検品完了かどうかを確認する
                val selectedSlip = items.find { it.slip?.slipNo == inputStr }
                // A scan equal to a preset slip number selects that slip. A slip with no boxes has
                // nothing uninspected, so the check completes it at once.
                if (selectedSlip != null) {
                    // 対象の伝票を選択する
                    selectItem(selectedSlip)

                    // 対象の伝票が検品済みの場合は処理を終了する。
                    if (selectedSlip.inspected.value == true) {
                        navi.soundEffectType.value = SoundEffectType.Ng
                        warningMessage.value = "検品済の原票です。"
                        return
                    }

                    navi.soundEffectType.value = SoundEffectType.Ok
                    checkInspectionCompleted(selectedSlip)
                    return
                }

                // その他の場合は選択されている伝票アイテムに対して処理をする。
                // 箱にその番号のものがあれば検品済みにする
                val selectedItem = getSelectedItem()
                // Otherwise the scan is taken as a box number of the slip selected earlier, so the
                // expected order is the slip barcode first, then its boxes.
                if (selectedItem == null) {
                    navi.soundEffectType.value = SoundEffectType.Ng
                    warningMessage.value = "該当する原票がありません。"
                    return
                }

                // 選択されているアイテムに読み取った製函箱番号と同じものがあるか確認する

                val box = selectedItem.boxes.find { it.box.boxNo == inputStr }
                if (box == null) {
                    navi.soundEffectType.value = SoundEffectType.Ng
                    warningMessage.value = "該当する製函箱がありません。"
                    return
                }

                // 製函箱番号と同じものがある場合、すでに検品済みかどうかチェックする。

                if (box.inspected.value == true) {
                    // 既に検品済みの場合
                    navi.soundEffectType.value = SoundEffectType.Ng
                    warningMessage.value = "検品済の製函箱です。"
                    return
                }

                navi.soundEffectType.value = SoundEffectType.Ok
                box.inspected.value = true
                checkInspectionCompleted(selectedItem)
            }
            // The preset path returns here, so on this path the left count is only refreshed by
            // checkInspectionCompleted when a slip completes.
            return
        }

        // 検品対象伝票が明示的に指定されていない場合は、以下のロジックを適用する:
        // 6桁の場合は製函箱番号だと判断する。
        // 13桁の場合は伝票番号だと判断する。

        when (inputStr.length) {
            // 伝票番号だと判断する。
            slipNoDigits -> {
                // A known slip number is reselected. An unknown one becomes a new item with no
                // boxes, marked inspected and appended. Example: scanning the same 13 digits twice
                // adds one item and selects it both times.
                val slipItem = items.find { it.slip?.slipNo == inputStr }
                    ?: InspectionSlipListItem(
                        Slip(
                            slipNo = inputStr,
                        ),
                        emptyList(),
                        null,
                        null
                    )

                if (!items.contains(slipItem)) {
                    slipItem.inspected.value = true
                    items.add(slipItem)
                }

                navi.soundEffectType.value = SoundEffectType.Ok
                selectItem(slipItem)
            }
            // 製函箱番号だと判断する。
            boxNoDigits -> {
                // A 6-digit scan adds a new inspected box to the selected slip. A box number
                // already on that slip is rejected, and with no slip selected the user is asked to
                // pick one.
                val item = getSelectedItem()
                if (item != null) {
                    val box = item.boxes.find { it.box.boxNo == inputStr }
                    if (box == null) {
                        navi.soundEffectType.value = SoundEffectType.Ok
                        val newBox = InspectionBoxListItem(
                            Box(
                                boxNo = inputStr,
                            )
                        )
                        newBox.inspected.value = true
                        item.boxes.add(newBox)
                    } else {
                        // 既に検品済みの場合
                        navi.soundEffectType.value = SoundEffectType.Ng
                        warningMessage.value = "検品済の製函箱です。"
                    }
                } else {
                    navi.soundEffectType.value = SoundEffectType.Ng
                    warningMessage.value = "原票を選択してください。"
                }
            }
            // その他の桁数
            else -> {
                // 無効な桁数の場合はエラーメッセージを表示する。

                val len = inputStr.length
                navi.soundEffectType.value = SoundEffectType.Ng
                warningMessage.value = "桁数が正しくありません。入力文字列=${inputStr},桁数=${len}"
            }
        }

        // Reached by every digit-only scan when no slips were preset, including the rejected ones.
        updateLeftSlipCount()
    }

    /**
     * Example: a slip whose boxes are [inspected, not inspected] stays uninspected; once the
     * second box is scanned it becomes inspected, is deselected and moves to the end. Selection is
     * cleared before the move so selectedIndex is not left pointing at a shifted position.
     */
    private fun checkInspectionCompleted(item: InspectionSlipListItem) {
        // 箱の入力状況をチェックする。
        var isCompleted = true
        for (box in item.boxes) {
            if (box.inspected.value != true) {
                isCompleted = false
                break
            }
        }
        item.inspected.value = isCompleted

        if (isCompleted) {
            // 対象項目の選択を解除する
            selectItem(null)

            // 該当項目の位置を末尾に変更する。
            val index = items.indexOf(item)
            if (index >= 0) {
                items.removeAt(index)
                items.add(item)
            }
            // 未完了数を更新する。
            updateLeftSlipCount()
        }
    }

    private fun updateLeftSlipCount() {
        // Items whose inspected value is null are not counted as left. Completion needs zero left
        // and a non-empty list, so an empty list keeps the button disabled.
        val leftSlipCount = items.count { it.inspected.value == false }
        this.leftSlipCount.value = leftSlipCount
        this.canCompleteInspection.value = leftSlipCount == 0 && items.size > 0
    }

    override fun onClickCompleteInspection() {
        // With preset slips the callback receives an empty list; otherwise it receives a copy of
        // the scanned items. The screen pops only when the callback invokes the lambda.
        val items = if (hasSlipsToBeSpecified) {
            // 検品対象伝票が明示的に指定された場合は、空のリストを返す。
            emptyList()
        } else {
            this.items.toList()
        }
        argument.onComplete(items) {
            navi.pop()
        }
    }

    override fun hideWarningMessage() {
        warningMessage.value = null
    }

    /**
     * Does nothing while the plan-updated dialog is shown or when no slips were preset, because
     * only preset slips are compared with the stored plan.
     */
    fun validateCurrentSlips() {
        if (navi.isMpPlanUpdatedDialogDisplaying) {
            return
        }

        if (!hasSlipsToBeSpecified) {
            return
        }

        // 現在のスリップ情報のデータ構造
        val currentMap = mutableMapOf<String?, MutableSet<String?>>()
        // Builds a map from slip number to its set of box numbers. A slip without boxes adds no
        // key, which matches how itemsToMap builds the stored patterns.
        for (item in items) {
            for (box in item.boxes) {
                currentMap.getOrPut(item.slip!!.slipNo) { mutableSetOf() }.add(box.box.boxNo)
            }
        }

        val db = app.dbOpenHelper.readableDatabase
        val stopFilter = StopFilter()
        stopFilter.addDeliveryDateFilter(Op.Equal, navi.deliveryDate.value)
        stopFilter.addStaffIdFilter(Op.Equal, navi.loginUser.value?.staffId)
        stopFilter.addNodeIdFilter(Op.Equal, argument.nodeId)
        // Stops are limited to the current delivery date, the logged-in staff member and this
        // node.
        val stops = StopDao.getAll(db, filter = stopFilter)
        val patternMapList = mutableListOf<Map<String?, Set<String?>>>()
        // Loading and unloading group stops by departure or arrival time and build one pattern per
        // group; delivery builds one pattern per stop with a positive slip count. mapNotNull drops
        // nothing, since itemsToMap never returns null.
        when (argument.inspectionType) {
            InspectionType.Loading -> {
                // 出発時刻ごとのそのノードの荷積データ構造
                val mapList = stops
                    .filter { it.inspectionType == InspectionType.Loading }
                    .groupBy { it.departureTime }
                    .mapNotNull {
                        itemsToMap(stopsToItems(it.value))
                    }
                patternMapList.addAll(mapList)
            }

            InspectionType.Unloading -> {
                // 到着時刻ごとのそのノードの荷卸データ構造
                val mapList = stops
                    .filter { it.inspectionType == InspectionType.Unloading }
                    .groupBy { it.arrivalTime }
                    .mapNotNull {
                        itemsToMap(stopsToItems(it.value))
                    }
                patternMapList.addAll(mapList)
            }

            InspectionType.Delivery -> {
                // そのノードの納入データ構造
                val mapList = stops
                    .filter { it.slipCount ?: 0 > 0 }
                    .mapNotNull {
                        itemsToMap(stopsToItems(listOf(it)))
                    }
                patternMapList.addAll(mapList)
            }
        }
        navi.isScheduledRefreshMainMenu = true

        // Map equality compares keys and set contents regardless of order, so the screen stays
        // open only if the current slips and boxes exactly equal one of the patterns.
        if (!patternMapList.contains(currentMap)) {
            // 配送計画の更新を通知し、ダイアログを閉じたら画面を閉じる
            navi.isMpPlanUpdatedDialogDisplaying = true
            // Both flags are reset and the screen is popped only after the dialog's callback runs.
            navi.showMessageDialog("配送計画が更新されました。") {
                navi.isMpPlanUpdatedDialogDisplaying = false
                navi.displayAutoUpdateNotification = false
                navi.pop()
            }
            return
        }
        navi.displayAutoUpdateNotification = true
    }

    /**
     * 配送計画ストップのリストを検品伝票アイテムのリストに変換する。
     */
    private fun stopsToItems(stops: List<Stop>): List<InspectionSlipListItem> {
        // Each linked slip id is looked up one at a time, and ids that resolve to no slip are
        // skipped. Items are built from slips in the order of the stops.
        val items = mutableListOf<InspectionSlipListItem>()
        val db = app.dbOpenHelper.readableDatabase
        val slips = mutableListOf<Slip>()
        // ストップに紐づく伝票IDから伝票を取得する。
        for (stop in stops) {
            val stopAndSlipFilter = StopAndSlipFilter()
            stopAndSlipFilter.addStopIdFilter(Op.Equal, stop.stopId)
            val stopAndSlips = StopAndSlipDao.getAll(
                db = db,
                filter = stopAndSlipFilter,
            )
            for (stopAndSlip in stopAndSlips) {
                SlipDao.getById(db, stopAndSlip.slipId)
                    ?.let { slips.add(it) }
            }
        }
        // 伝票に紐づく箱を取得する。
        for (slip in slips) {
            val boxFilter = BoxFilter()
            boxFilter.addSlipIdFilter(Op.Equal, slip.slipId)
            val boxes = BoxDao.getAll(
                db = db,
                filter = boxFilter,
            )
            items.add(InspectionSlipListItem(slip, boxes, null, null))
        }
        return items
    }

    /**
     * スリップマップに変換する。
     */
    private fun itemsToMap(items: List<InspectionSlipListItem>): Map<String?, Set<String?>> {
        // Has the same shape as the current map in validateCurrentSlips, so the two can be
        // compared with equals.
        val map = mutableMapOf<String?, MutableSet<String?>>()
        for (item in items) {
            for (box in item.boxes) {
                map.getOrPut(item.slip!!.slipNo) { mutableSetOf() }.add(box.box.boxNo)
            }
        }
        return map
    }

    override fun onDestroyView() {
        // Clears the node id on any delivery screen, including one opened without preset slips,
        // where onViewCreated set nothing.
        if (argument.inspectionType == InspectionType.Delivery) {
            DeliveryAlarmService.instance?.updateInspectingNodeId(null)
        }
    }
}
