/*
 * Builds the main-menu buttons for one delivery date, staff member and node, and writes the events
 * that those buttons record to the app's SQLite database. The constructor loads the stop list
 * once. createButtons decides which buttons appear from the staff role and those stops, and each
 * create method fills in scheduled, inspected and actual times from more queries. The list getters
 * build InspectionSlipListItem rows for the inspection screens. The insert methods store a
 * DeliveryEvent first, then the child rows that take its deliveryEventId from the event object
 * once it has been inserted.
 */
package jp.co.belvaria.haisoapp.viewmodels.screens.mainmenu

import android.database.sqlite.SQLiteDatabase

import jp.co.belvaria.haisoapp.app
import jp.co.belvaria.haisoapp.Util
import jp.co.belvaria.haisoapp.utcTimeToJst
import jp.co.belvaria.haisoapp.DeliveryAlarmService
import jp.co.belvaria.haisoapp.domain.BoxDao
import jp.co.belvaria.haisoapp.domain.BoxFilter
import jp.co.belvaria.haisoapp.domain.Delivery
import jp.co.belvaria.haisoapp.domain.DeliveryDao
import jp.co.belvaria.haisoapp.domain.DeliveryEvent
import jp.co.belvaria.haisoapp.domain.DeliveryEventDao
import jp.co.belvaria.haisoapp.domain.DeliveryEventFilter
import jp.co.belvaria.haisoapp.domain.DeliveryEventSendStatus
import jp.co.belvaria.haisoapp.domain.DeliveryEventType
import jp.co.belvaria.haisoapp.domain.DeliveryFilter
import jp.co.belvaria.haisoapp.domain.InspectedBox
import jp.co.belvaria.haisoapp.domain.InspectedBoxDao
import jp.co.belvaria.haisoapp.domain.InspectedSlip
import jp.co.belvaria.haisoapp.domain.InspectedSlipDao
import jp.co.belvaria.haisoapp.domain.InspectedSlipFilter
import jp.co.belvaria.haisoapp.domain.Inspection
import jp.co.belvaria.haisoapp.domain.InspectionDao
import jp.co.belvaria.haisoapp.domain.InspectionFilter
import jp.co.belvaria.haisoapp.domain.InspectionType
import jp.co.belvaria.haisoapp.domain.Node
import jp.co.belvaria.haisoapp.domain.NodeType
import jp.co.belvaria.haisoapp.domain.Op
import jp.co.belvaria.haisoapp.domain.Role
import jp.co.belvaria.haisoapp.domain.Slip
import jp.co.belvaria.haisoapp.domain.SlipDao
import jp.co.belvaria.haisoapp.domain.SlipFilter
import jp.co.belvaria.haisoapp.domain.SortDirection
import jp.co.belvaria.haisoapp.domain.StaffDao
import jp.co.belvaria.haisoapp.domain.Stop
import jp.co.belvaria.haisoapp.domain.StopAndSlipDao
import jp.co.belvaria.haisoapp.domain.StopAndSlipFilter
import jp.co.belvaria.haisoapp.domain.StopDao
import jp.co.belvaria.haisoapp.domain.StopFilter
import jp.co.belvaria.haisoapp.viewmodels.screens.MainMenuScreenViewModel
import jp.co.belvaria.haisoapp.viewmodels.screens.inspection.InspectionSlipListItem

import kotlin.comparisons.nullsLast

import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/** "H:mm" texts compared as times, so 9:00 comes before 10:00; unreadable ones last, equal times by text. */
internal val byTime = compareBy<String?, LocalTime?>(nullsLast()) { Util.getLocalTimeFromHHMMString(it) }.thenBy(nullsLast()) { it }

/** Mainメニュー画面の表示ボタン定義クラス */
class MainMenuButtonFactory(
    /** ViewModel */
    val vm: MainMenuScreenViewModel,
    /** 配送日 */
    val deliveryDate: LocalDate,
    /** スタッフ識別番号 */
    val staffId: Int,
    /** ノード */
    val node: Node
) {
    /** 発着情報一覧 */
    private val stops: List<Stop>
    
    /**
     * Stops are read only once, when the factory is built, and every later scheduled time and
     * button grouping uses this snapshot. Stops saved after construction are not seen until a new
     * factory is created.
     */
    init {
        val db = app.dbOpenHelper.readableDatabase
        val stopFilter = StopFilter()
        stopFilter.addDeliveryDateFilter(Op.Equal, deliveryDate)
        stopFilter.addStaffIdFilter(Op.Equal, staffId)
        stopFilter.addNodeIdFilter(Op.Equal, node.nodeId)
        stops = StopDao.getAll(db, stopFilter)
    }
    
    /** Mainメニュー画面の「到着」ボタン作成 */
    fun createArrivalButton(): MainMenuButton {
        // The scheduled time is the earliest arrivalTime among the loaded stops, ordered by
        // byTime. For example, "10:05" and "9:30" give "9:30", whereas plain text order would give
        // "10:05". If there are no stops, or none has an arrival time, it stays null.
        val result = MainMenuButton(vm, MainMenuButtonType.Arrival)
        // 「到着予定」
        result.scheduledTime = stops.mapNotNull { it.arrivalTime }.minWithOrNull(byTime)
        // 「到着時刻」
        val arrivalEvent = DeliveryEventDao.getSingle(
            app.dbOpenHelper.readableDatabase,
            DeliveryEventFilter().also {
                // The query matches arrival events for this date, staff member and node, newest
                // first. If no arrival has been recorded, actualTime stays null.
                it.addDeliveryDateFilter(Op.Equal, deliveryDate)
                it.addStaffIdFilter(Op.Equal, staffId)
                it.addNodeIdFilter(Op.Equal, node.nodeId)
                it.addDeliveryEventTypeFilter(Op.Equal, DeliveryEventType.Arrival)
                it.setOccurAtOrder(SortDirection.Desc)
            }
        )
        result.actualTime = arrivalEvent?.occurAt
        return result
    }
    
    /** Mainメニュー画面の「出発」ボタン作成 */
    fun createDepartureButton(): MainMenuButton {
        // This works like the arrival button, but it uses each stop's departureTime and departure
        // events.
        val result = MainMenuButton(vm, MainMenuButtonType.Departure)
        // 「出発予定」
        result.scheduledTime = stops.mapNotNull { it.departureTime }.minWithOrNull(byTime)
        // 「出発時刻」
        val departureEvent = DeliveryEventDao.getSingle(
            app.dbOpenHelper.readableDatabase,
            DeliveryEventFilter().also {
                it.addDeliveryDateFilter(Op.Equal, deliveryDate)
                it.addStaffIdFilter(Op.Equal, staffId)
                it.addNodeIdFilter(Op.Equal, node.nodeId)
                it.addDeliveryEventTypeFilter(Op.Equal, DeliveryEventType.Departure)
                it.setOccurAtOrder(SortDirection.Desc)
            }
        )
        result.actualTime = departureEvent?.occurAt
        return result
    }
    
    /** Mainメニュー画面の「積込(基地、拠点)」ボタン作成 */
    fun createLoadingButton(stops: List<Stop>): MainMenuButton? {
        // The parameter stops hides the class field, so this method works only on the group passed
        // in. Nodes that are neither shipping locations nor depots get no loading button, and
        // createButtons then skips it.
        if (node.nodeType != NodeType.ShippingLocation && node.nodeType != NodeType.Depot) return null
        val result = MainMenuButton(vm, MainMenuButtonType.Loading)
        // With an empty list, as createButtons passes when there are no stops, the button has no
        // stops and no times.
        if (stops.isNotEmpty()) {
            result.loadingStops = stops
            // 「積込予定」
            result.scheduledTime = stops.first().departureTime
            // 「積込検品時刻」
            val stopAndSlip = StopAndSlipDao.getSingle(
                app.dbOpenHelper.readableDatabase,
                StopAndSlipFilter().also {
                    // Only the first stop of the group is linked to a slip. Its departureTime is
                    // the group's shared key, so it stands for the whole group.
                    it.addStopIdFilter(Op.Equal, stops.first().stopId)
                }
            )
            if (stopAndSlip != null) {
                val inspectedSlips = InspectedSlipDao.getAll(
                    app.dbOpenHelper.readableDatabase,
                    InspectedSlipFilter().also {
                        // The query filters only by slip number, so loading inspections recorded
                        // on any date or by any staff member count. The inspection type is
                        // narrowed in memory below.
                        it.addSlipNoFilter(Op.Equal, stopAndSlip.slipNo)
                    }
                ).filter {
                    it.inspectionType == InspectionType.Loading
                }
                // inspectAt is the latest loading-inspection time for that slip, or null if there
                // is none.
                result.inspectAt = inspectedSlips.mapNotNull { it.occurAt }.maxOrNull()
            }
        }
        return result
    }
    
    /** Mainメニュー画面の「荷卸(倉庫、向け先)」ボタン作成 */
    fun createUnloadingButton(stops: List<Stop>): MainMenuButton? {
        // Only depot nodes get an unloading button.
        if (node.nodeType != NodeType.Depot) return null
        val result = MainMenuButton(vm, MainMenuButtonType.Unloading)
        // 倉庫員の場合 --->
        val db = app.dbOpenHelper.readableDatabase
        // The role is looked up on every call. If the staff record is missing, the role is null
        // and the employee branch below runs.
        val role = StaffDao.getById(db, staffId)?.role
        if (role == Role.WarehouseWorker) {
            // 倉庫員の設定
            val unloadingInspections = DeliveryEventDao.getAll(
                db,
                DeliveryEventFilter().apply {
                    // For a warehouse worker, the button lists every unloading inspection for this
                    // date, staff member and node, newest first. These are not tied to any stop,
                    // so the stops parameter is ignored and scheduledTime and unloadingStops stay
                    // unset.
                    addDeliveryDateFilter(Op.Equal, deliveryDate)
                    addStaffIdFilter(Op.Equal, staffId)
                    addNodeIdFilter(Op.Equal, node.nodeId)
                    addInspectionTypeFilter(Op.Equal, InspectionType.Unloading)
                    setOccurAtOrder(SortDirection.Desc)
                }
            )
            // 倉庫員が荷卸ボタンを押した時の「荷卸検品時刻」設定
            result.inspectAt = unloadingInspections.filter { it.occurAt != null }.maxByOrNull { it.occurAt!! }?.occurAt
            
            // Each inspection adds one entry with its time and crew name, in the query's order.
            // Entries whose time is null are still listed, even though the max above skips them.
            unloadingInspections.forEach {
                result.unloadingInspections.add(MainMenuButtonUnloadingInspection(it.occurAt, it.unloadingCrewStaffName))
            }
        }
        // <--- 倉庫員
        else {
            // 従業員の場合 --->
            if (stops.isNotEmpty()) {
                // The employee branch mirrors the loading button, but the scheduled time comes
                // from the first stop's arrivalTime and the inspection type is Unloading.
                result.unloadingStops = stops
                // 「荷卸予定」
                result.scheduledTime = stops.first().arrivalTime
                // 「荷卸検品時刻」
                val stopAndSlip = StopAndSlipDao.getSingle(
                    db,
                    StopAndSlipFilter().also {
                        it.addStopIdFilter(Op.Equal, stops.first().stopId)
                    }
                )
                if (stopAndSlip != null) {
                    val filteredInspectedSlips = InspectedSlipDao.getAll(
                        db,
                        InspectedSlipFilter().also {
                            it.addSlipNoFilter(Op.Equal, stopAndSlip.slipNo)
                        }
                    ).filter {
                        it.inspectionType == InspectionType.Unloading
                    }
                    // 最大値日時のを取得
                    val filteredInspectedSlip = filteredInspectedSlips.filter { it.occurAt != null }.maxByOrNull { it.occurAt!! }
                    result.inspectAt = filteredInspectedSlip?.occurAt
                    if (filteredInspectedSlip != null) {
                        result.unloadingInspections.add(MainMenuButtonUnloadingInspection(filteredInspectedSlip.occurAt, filteredInspectedSlip.unloadingCrewStaffName))
                    }
                }
            }
            // <--- 従業員
        }
        return result
    }
    
    /** Mainメニュー画面の「配送」ボタン作成 */
    fun createDeliveryButton(stop: Stop?): MainMenuButton? {
        // The button is created before the checks below, but it is returned only when they pass.
        val result = MainMenuButton(vm, MainMenuButtonType.Delivery)
        if (stop != null) {
            // A stop that is not a delivery stop gets no delivery button.
            if (stop.inspectionType != InspectionType.Delivery) return null
            // 「配送予定」
            result.scheduledTime = stop.deliveryTime
            // 配送情報一覧
            result.deliveryStop = stop
            // 「配送検品時刻」
            val items = getDeliveryInspectionListItems(
                app.dbOpenHelper.readableDatabase,
                stop
            )
            // inspectAt is the latest delivery-inspection time across the stop's slips, and
            // actualTime is the latest delivery time. Each is null if no slip has one.
            result.inspectAt = items.mapNotNull { it.inspectAt }.maxOrNull()
            // 「配送時刻」
            result.actualTime = items.mapNotNull { it.deliveryAt }.maxOrNull()
            // 品目毎の箱数
            items.forEach { slipItem ->
                slipItem.boxes.forEach { boxItem ->
                    boxItem.box.itemType1?.let { result.itemType1Count += it }
                    // Together with the line above, each of the seven item-type counters sums that
                    // field over every box of every slip, and null fields add nothing. For
                    // example, boxes with itemType2 values 3, null and 2 give itemType2Count 5.
                    boxItem.box.itemType2?.let { result.itemType2Count += it }
                    boxItem.box.itemType3?.let { result.itemType3Count += it }
                    boxItem.box.itemType4?.let { result.itemType4Count += it }
                    boxItem.box.itemType5?.let { result.itemType5Count += it }
                    boxItem.box.itemType6?.let { result.itemType6Count += it }
                    boxItem.box.itemType7?.let { result.itemType7Count += it }
                }
            }
            // 最初に見つかった配送情報を設定
            for (item in items) {
                // One query runs per slip, in list order, and the loop stops at the first slip
                // that has a delivery. So deliveryInfo belongs to the earliest-listed delivered
                // slip, which is not necessarily the most recent delivery.
                val delivery = DeliveryDao.getSingle(
                    app.dbOpenHelper.readableDatabase,
                    DeliveryFilter().also {
                        it.addDeliveryDateFilter(Op.Equal, deliveryDate)
                        it.addStaffIdFilter(Op.Equal, staffId)
                        it.addNodeIdFilter(Op.Equal, node.nodeId)
                        it.addSlipNoFilter(Op.Equal, item.slip.slipNo)
                        it.setOccurAtOrder(SortDirection.Desc)
                    }
                )
                if (delivery != null) {
                    result.deliveryInfo = delivery
                    break
                }
            }
        } else {
            // With no stop, only hospital nodes get a delivery button. Its data comes from the
            // latest delivery inspection instead of from stops.
            if (node.nodeType != NodeType.Hospital) return null
            // Every item carries the same inspection time, so inspectAt is that time, or null when
            // no delivery inspection exists.
            val items = getDeliveryListItemsOnNoSlips()
            result.inspectAt = items.mapNotNull { it.inspectAt }.maxOrNull()
            if (items.isNotEmpty()) {
                val delivery = DeliveryDao.getSingle(
                    app.dbOpenHelper.readableDatabase,
                    DeliveryFilter().also {
                        // items is non-empty here, so firstOrNull never yields null. Only the
                        // first slip number is used, with this date, staff member and node.
                        it.addDeliveryDateFilter(Op.Equal, deliveryDate)
                        it.addStaffIdFilter(Op.Equal, staffId)
                        it.addNodeIdFilter(Op.Equal, node.nodeId)
                        it.addSlipNoFilter(Op.Equal, items.firstOrNull()?.slip?.slipNo)
                        it.setOccurAtOrder(SortDirection.Desc)
                    }
                )
                if (delivery != null) {
                    // In this branch actualTime is the matched delivery's own time. In the stop
                    // branch it is the maximum over all slips.
                    result.actualTime = delivery.occurAt
                    result.deliveryInfo = delivery
                }
            }
        }
        // 「配送検品」ボタン色設定
        if (result.inspectAt == null) {
            // Until an inspection is recorded, the inspection button shows the primary colour and
            // the delivery button is disabled. A delivery can therefore be entered only after an
            // inspection.
            result.inspectionButtonColor = MainMenuButtonDeliveryColor.primaryColorInspection
            result.isEnabledDeliveryButton = false
        } else {
            result.inspectionButtonColor = MainMenuButtonDeliveryColor.secondaryColor
            result.isEnabledDeliveryButton = true
        }
        // 「配送」ボタン色設定
        if (result.deliveryInfo != null) {
            // If no delivery is found, the delivery button keeps whatever colour MainMenuButton
            // starts with.
            result.deliveryButtonColor = MainMenuButtonDeliveryColor.secondaryColor
        }
        return result
    }
    
    /** Mainメニュー画面の表示ボタン一覧作成 */
    fun createButtons(): List<MainMenuButton> {
        // 到着・積込・荷卸・配送・出発の順に設定
        val result = mutableListOf<MainMenuButton>()
        // 倉庫員の場合 --->
        val role = StaffDao.getById(app.dbOpenHelper.readableDatabase, staffId)?.role
        // A warehouse worker sees only the unloading button. Passing an empty list is harmless
        // because that branch ignores stops.
        if (role == Role.WarehouseWorker) {
            // 荷卸ボタン
            createUnloadingButton(emptyList())?.also { result += it }
        }
        // <--- 倉庫員
        else {
            // 到着ボタン
            result += createArrivalButton()
            // With no stops, each of the three buttons is still tried once. The node-type checks
            // inside them decide which ones appear: loading for shipping locations and depots,
            // unloading for depots, and delivery for hospitals.
            if (stops.isEmpty()) {
                // 積込ボタン
                createLoadingButton(emptyList())?.also { result += it }
                // 荷卸ボタン
                createUnloadingButton(emptyList())?.also { result += it }
                // 配送ボタン
                createDeliveryButton(null)?.also { result += it }
            } else {
                // Loading stops are grouped by departure time, one button per distinct time, in
                // byTime order. For example, times "8:00", "8:00" and "13:30" give two buttons,
                // and the first holds two stops. groupBy keeps the stops' original order within
                // each group.
                stops.filter { it.inspectionType == InspectionType.Loading }
                    .groupBy { it.departureTime }.toSortedMap(byTime)
                    .forEach { (_, list) ->
                        // 積込ボタン
                        createLoadingButton(list)?.also { result += it }
                    }
                // Unloading stops are grouped the same way, but by arrivalTime.
                stops.filter { it.inspectionType == InspectionType.Unloading }
                    .groupBy { it.arrivalTime }.toSortedMap(byTime)
                    .forEach { (_, list) ->
                        // 荷卸ボタン
                        createUnloadingButton(list)?.also { result += it }
                    }
                // Each stop with a positive slip count is offered a delivery button, in stop-list
                // order, and a null count counts as 0. createDeliveryButton then also drops stops
                // that are not delivery stops.
                stops.forEach { item ->
                    if ((item.slipCount ?: 0) > 0) {
                        // 配送ボタン
                        createDeliveryButton(item)?.also { result += it }
                    }
                }
            }
            // 出発ボタン
            result += createDepartureButton()
        }
        return result
    }
    
    /** 積込検品一覧取得 */
    fun getLoadingInspectionListItems(stops: List<Stop>): List<InspectionSlipListItem> {
        // The slips are gathered from every given stop through its stop-slip links. Links whose
        // slip id has no Slip are skipped, and a slip linked to two stops appears twice.
        val result = mutableListOf<InspectionSlipListItem>()
        val db = app.dbOpenHelper.readableDatabase
        // 検品対象のslipsを取得
        val slips = mutableListOf<Slip>()
        stops.forEach { stop ->
            StopAndSlipDao.getAll(db, StopAndSlipFilter().also { it.addStopIdFilter(Op.Equal, stop.stopId) })
                .forEach {
                    SlipDao.getById(db, it.slipId)?.also { slip -> slips += slip }
                }
        }
        
        // Each slip becomes one item with its boxes and its latest loading-inspection time for
        // this date, staff member and node. The delivery time is always null here.
        slips.forEach { slip ->
            // 検品済みデータを取得
            val inspectedSlip = InspectedSlipDao.getSingle(
                db,
                InspectedSlipFilter().also {
                    it.addDeliveryDateFilter(Op.Equal, deliveryDate)
                    it.addStaffIdFilter(Op.Equal, staffId)
                    it.addNodeIdFilter(Op.Equal, node.nodeId)
                    it.addInspectionTypeFilter(Op.Equal, InspectionType.Loading)
                    it.addSlipNoFilter(Op.Equal, slip.slipNo)
                    it.setOccurAtOrder(SortDirection.Desc)
                }
            )
            result += InspectionSlipListItem(
                slip, BoxDao.getAll(db, BoxFilter().also { it.addSlipIdFilter(Op.Equal, slip.slipId) }), inspectedSlip?.occurAt, null
            )
        }
        return result
    }
    
    /** 荷卸検品一覧取得 */
    fun getUnloadingInspectionListItems(crewStaffId: Int?, stops: List<Stop>): List<InspectionSlipListItem> {
        // This follows the loading list, but it matches unloading inspections and also filters by
        // crew member.
        val result = mutableListOf<InspectionSlipListItem>()
        val db = app.dbOpenHelper.readableDatabase
        // 検品対象のslipsを取得
        val slips = mutableListOf<Slip>()
        stops.forEach { stop ->
            StopAndSlipDao.getAll(db, StopAndSlipFilter().also { it.addStopIdFilter(Op.Equal, stop.stopId) })
                .forEach {
                    SlipDao.getById(db, it.slipId)?.also { slip -> slips += slip }
                }
        }
        
        slips.forEach { slip ->
            // 検品済みデータを取得
            val inspectedSlip = InspectedSlipDao.getSingle(
                db,
                InspectedSlipFilter().also {
                    it.addDeliveryDateFilter(Op.Equal, deliveryDate)
                    it.addStaffIdFilter(Op.Equal, staffId)
                    it.addNodeIdFilter(Op.Equal, node.nodeId)
                    it.addInspectionTypeFilter(Op.Equal, InspectionType.Unloading)
                    // A null crewStaffId does not mean "any crew". It matches only inspections
                    // recorded without a crew member.
                    if (crewStaffId == null) {
                        it.addUnloadingCrewStaffIdFilter(Op.IsNull)
                    } else {
                        it.addUnloadingCrewStaffIdFilter(Op.Equal, crewStaffId)
                    }
                    it.addSlipNoFilter(Op.Equal, slip.slipNo)
                    it.setOccurAtOrder(SortDirection.Desc)
                }
            )
            result += InspectionSlipListItem(
                slip, BoxDao.getAll(db, BoxFilter().also { it.addSlipIdFilter(Op.Equal, slip.slipId) }), inspectedSlip?.occurAt, null
            )
        }
        return result
    }
    
    /** 配送検品一覧取得 */
    fun getDeliveryInspectionListItems(stop: Stop): List<InspectionSlipListItem> {
        // This public overload opens the readable database and delegates the work.
        return getDeliveryInspectionListItems(app.dbOpenHelper.readableDatabase, stop)
    }
    
    /** 配送検品一覧取得 */
    private fun getDeliveryInspectionListItems(db: SQLiteDatabase, stop: Stop): List<InspectionSlipListItem> {
        val result = mutableListOf<InspectionSlipListItem>()
        // The slips are those of this date attached to the stop. Each slip then costs three more
        // queries: its inspection, its delivery and its boxes.
        SlipDao.getAll(
            db,
            SlipFilter().also {
                it.addDeliveryDateFilter(Op.Equal, deliveryDate)
                it.setStopId(stop.stopId)
            }
        ).forEach { slip ->
            // 検品済みデータを取得
            val inspectedSlip = InspectedSlipDao.getSingle(
                db,
                InspectedSlipFilter().also {
                    it.addDeliveryDateFilter(Op.Equal, deliveryDate)
                    it.addStaffIdFilter(Op.Equal, staffId)
                    it.addNodeIdFilter(Op.Equal, node.nodeId)
                    it.addInspectionTypeFilter(Op.Equal, InspectionType.Delivery)
                    it.addSlipNoFilter(Op.Equal, slip.slipNo)
                    it.setOccurAtOrder(SortDirection.Desc)
                }
            )
            // 配送済みデータを取得
            val delivery = DeliveryDao.getSingle(
                db,
                DeliveryFilter().also {
                    it.addDeliveryDateFilter(Op.Equal, deliveryDate)
                    it.addStaffIdFilter(Op.Equal, staffId)
                    it.addNodeIdFilter(Op.Equal, node.nodeId)
                    it.addSlipNoFilter(Op.Equal, slip.slipNo)
                    it.setOccurAtOrder(SortDirection.Desc)
                }
            )
            // Each item carries the latest delivery-inspection time and the latest delivery time
            // for the slip, and either may be null.
            result += InspectionSlipListItem(
                slip,
                BoxDao.getAll(db, BoxFilter().also { it.addSlipIdFilter(Op.Equal, slip.slipId) }),
                inspectedSlip?.occurAt,
                delivery?.occurAt
            )
        }
        return result
    }
    
    /** 最新の配送検品に含まれる伝票の配送一覧取得 */
    fun getDeliveryListItemsOnNoSlips(): List<InspectionSlipListItem> {
        val result = mutableListOf<InspectionSlipListItem>()
        val db = app.dbOpenHelper.readableDatabase
        // Only the newest delivery inspection for this date, staff member and node is used.
        val inspection = InspectionDao.getSingle(
            db,
            InspectionFilter().also {
                it.addDeliveryDateFilter(Op.Equal, deliveryDate)
                it.addStaffIdFilter(Op.Equal, staffId)
                it.addNodeIdFilter(Op.Equal, node.nodeId)
                it.setOccurAtOrder(SortDirection.Desc)
                it.addInspectionTypeFilter(Op.Equal, InspectionType.Delivery)
            }
        )
        // With no inspection, the list is empty, so the hospital branch of createDeliveryButton
        // leaves inspectAt null and the delivery button disabled.
        if (inspection == null) return result
        // The loop variable is an InspectedSlip. Each item gets a Slip built from its slip number
        // alone and an empty box list, so these items add nothing to item-type counts.
        InspectedSlipDao.getAll(db, InspectedSlipFilter().also { it.addDeliveryEventIdFilter(Op.Equal, inspection.deliveryEventId)}).forEach { slip ->
            val delivery = DeliveryDao.getSingle(
                db,
                DeliveryFilter().also {
                    it.addDeliveryDateFilter(Op.Equal, deliveryDate)
                    it.addStaffIdFilter(Op.Equal, staffId)
                    it.addNodeIdFilter(Op.Equal, node.nodeId)
                    it.addSlipNoFilter(Op.Equal, slip.slipNo)
                    it.setOccurAtOrder(SortDirection.Desc)
                }
            )
            result += InspectionSlipListItem(
                Slip(slipNo = slip.slipNo),
                emptyList(),
                inspection.occurAt,
                delivery?.occurAt
            )
        }
        return result
    }

    /** 配送イベントを挿入する */
    fun insertDeliveryEvent(eventType: DeliveryEventType) {
        // This timestamp is the system clock read in the device's default time zone, whereas the
        // other insert methods use utcTimeToJst.
        val occurAt = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
        val db = app.dbOpenHelper.writableDatabase
        // The event has no id yet and starts with send status NotSend.
        DeliveryEventDao.insert(
            db,
            DeliveryEvent(null, deliveryDate, staffId, node.nodeId, occurAt, eventType, null, DeliveryEventSendStatus.NotSend)
        )
    }

    /** 検品(及びそれに関連するデータ)を挿入する */
    fun insertInspection(inspectionType: InspectionType, items: List<InspectionSlipListItem>, unloadingCrewStaffId: Int? = null, unloadingArrivalTime: String? = null) {
        // One timestamp is shared by the event and, through it, by the inspection and every
        // inspected slip.
        val occurAt = utcTimeToJst(System.currentTimeMillis())
        val db = app.dbOpenHelper.writableDatabase
        val deliveryEvent = DeliveryEvent(null, deliveryDate, staffId, node.nodeId, occurAt, DeliveryEventType.Inspection, null, DeliveryEventSendStatus.NotSend)
        DeliveryEventDao.insert(
            db,
            deliveryEvent
        )
        // The order matters here. The event must be inserted first, because the inspection and the
        // slips are stored under the deliveryEventId read back from that event object.
        InspectionDao.insert(
            db,
            Inspection(deliveryEvent.deliveryEventId, inspectionType, unloadingCrewStaffId, unloadingArrivalTime)
        )
        // With an empty list, the event and inspection are still written, but with no slips. Each
        // slip is inserted before its boxes because the boxes take its inspectedSlipId.
        items.forEach { item ->
            val inspectedSlip = InspectedSlip(null, deliveryEvent.deliveryEventId, item.slip.slipNo)
            InspectedSlipDao.insert(db, inspectedSlip)
            item.boxes.forEach { box ->
                InspectedBoxDao.insert(db, InspectedBox(null, inspectedSlip.inspectedSlipId, box.box.boxNo))
            }
        }
        // The alarm service is asked to fetch the next delivery inspection only when an instance
        // exists; otherwise the call is skipped.
        DeliveryAlarmService.instance?.fetchNextDeliveryInspection()
    }
    
    /** 配送完了(配送検品後のデータ)を挿入する */
    fun insertDelivery(items: List<InspectionSlipListItem>, recipientName: String, collectedBoxCount: Int?) {
        // Every slip gets its own Delivery event and Delivery row, and all of them share this
        // timestamp, recipient name and collected box count. An empty list writes nothing.
        val occurAt = utcTimeToJst(System.currentTimeMillis())
        val db = app.dbOpenHelper.writableDatabase
        items.forEach { item ->
            val deliveryEvent = DeliveryEvent(null, deliveryDate, staffId, node.nodeId, occurAt, DeliveryEventType.Delivery, null, DeliveryEventSendStatus.NotSend)
            DeliveryEventDao.insert(
                db,
                deliveryEvent
            )
            // The node's name is stored with each delivery row, and collectedBoxCount is repeated
            // on every slip's row.
            DeliveryDao.insert(
                db,
                Delivery(deliveryEvent.deliveryEventId, item.slip.slipNo, node.nodeName, recipientName, collectedBoxCount)
            )
        }
    }
}
