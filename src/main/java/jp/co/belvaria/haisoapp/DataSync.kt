/*
 * Keeps the local delivery plan in step with the server and sends locally recorded delivery and
 * inspection events back to it. To download, downloadLatestPlan reads the newest cached plan's
 * lastCloseAt and posts it as a query. A non-empty reply is gunzipped and decoded from JSON into
 * an MpPlanContentSet, and updateMpPlan writes it over the plan tables in one transaction. To
 * upload, uploadDeliveryEvents turns every event not yet marked Success into a form, posts each
 * form on its own, then stores the send time and resulting status on each event row. Both paths
 * use the shared app.dbOpenHelper and app.web.
 */
package jp.co.belvaria.haisoapp

import android.util.Log
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.util.Locale
import java.util.zip.GZIPInputStream
import jp.co.belvaria.haisoapp.domain.Box
import jp.co.belvaria.haisoapp.domain.BoxDao
import jp.co.belvaria.haisoapp.domain.DeliveryEventDao
import jp.co.belvaria.haisoapp.domain.DeliveryEventFilter
import jp.co.belvaria.haisoapp.domain.Dispatch
import jp.co.belvaria.haisoapp.domain.DispatchDao
import jp.co.belvaria.haisoapp.domain.InspectedBoxDao
import jp.co.belvaria.haisoapp.domain.InspectedBoxFilter
import jp.co.belvaria.haisoapp.domain.InspectedSlipDao
import jp.co.belvaria.haisoapp.domain.InspectedSlipFilter
import jp.co.belvaria.haisoapp.domain.InspectionType
import jp.co.belvaria.haisoapp.domain.MpPlan
import jp.co.belvaria.haisoapp.domain.MpPlanDao
import jp.co.belvaria.haisoapp.domain.MpPlanFilter
import jp.co.belvaria.haisoapp.domain.Node
import jp.co.belvaria.haisoapp.domain.NodeDao
import jp.co.belvaria.haisoapp.domain.NodeType
import jp.co.belvaria.haisoapp.domain.Op
import jp.co.belvaria.haisoapp.domain.Recipient
import jp.co.belvaria.haisoapp.domain.RecipientDao
import jp.co.belvaria.haisoapp.domain.Role
import jp.co.belvaria.haisoapp.domain.Slip
import jp.co.belvaria.haisoapp.domain.SlipDao
import jp.co.belvaria.haisoapp.domain.SortDirection
import jp.co.belvaria.haisoapp.domain.Staff
import jp.co.belvaria.haisoapp.domain.StaffDao
import jp.co.belvaria.haisoapp.domain.Stop
import jp.co.belvaria.haisoapp.domain.StopAndSlip
import jp.co.belvaria.haisoapp.domain.StopAndSlipDao
import jp.co.belvaria.haisoapp.domain.StopDao
import jp.co.belvaria.haisoapp.viewmodels.Navi
import jp.co.belvaria.haisoapp.web.DeliveryEventEditFormInspectedBox
import jp.co.belvaria.haisoapp.web.DeliveryEventEditFormInspectedSlip
import jp.co.belvaria.haisoapp.web.DeliveryEventSendStatus
import jp.co.belvaria.haisoapp.web.DeliveryEventUploadForm
import jp.co.belvaria.haisoapp.web.DeliveryEventUploadResult
import jp.co.belvaria.haisoapp.web.MpPlanContentSet
import jp.co.belvaria.haisoapp.web.MpPlanQuery
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

/**
 * All behaviour sits in the companion object, so callers use DataSync.downloadLatestPlan and
 * DataSync.uploadDeliveryEvents without creating an instance.
 */
class DataSync {
    companion object {


        /**
         * Concurrent calls run one at a time, so two downloads cannot interleave their table
         * replacement. Returns true when a new plan was stored and false when the server sent
         * nothing. IOException and JSON decoding errors are not caught here and reach the caller.
         */
        @Synchronized
        fun downloadLatestPlan(navi: Navi): Boolean {
            val timezone: TimeZone = TimeZone.currentSystemDefault()
            // Both branches below assign ret, so this starting value is never the result.
            var ret = true
            val mpPlan = getLatestMpPlanFromDb()
            Log.d("e-wit", "キャッシュ済配送計画: cachedLastCloseAt=${mpPlan?.lastCloseAt}")
            // If this throws, the sync time below is not posted and the alarm service is not
            // refreshed.
            val mpPlanGzip = fetchLatestPlan(mpPlan)
            // An empty body is treated as "already up to date" and leaves the database untouched.
            if (mpPlanGzip.isNotEmpty()) {
                ByteArrayInputStream(mpPlanGzip).use { bais ->
                    GZIPInputStream(bais).use { gzis ->
                        InputStreamReader(gzis, Charsets.UTF_8).use { reader ->
                            val jsonStr = reader.readText()
                            // Unknown keys are ignored, so extra fields added to the server's JSON
                            // do not make decoding fail.
                            val json = Json {
                                ignoreUnknownKeys = true
                            }
                            val mpPlanContentSet = json.decodeFromString<MpPlanContentSet>(jsonStr)

                            // This runs inside the nested use blocks, so all three streams are
                            // closed even if the database write throws.
                            updateMpPlan(mpPlanContentSet)
                            ret = true
                        }
                    }
                }
            } else {
                // Only a false result tells the caller that nothing changed. The timestamp below
                // is still updated to record that a check happened.
                ret = false
                Log.d("e-wit", "配送計画は最新です。")
            }
            val now = Clock.System.now()
            val ldt = now.toLocalDateTime(timezone)
            // Zero-padded hour and minute in the system time zone, for example 9:05 becomes
            // "09:05".
            val timeStr = String.format(Locale.JAPAN, "%02d:%02d", ldt.hour, ldt.minute)
            // postValue hands the value to the main thread, so this sync can run on a background
            // thread.
            navi.lastMpPlanSynchronizedAt.postValue(timeStr)
            // DB差し替え後、次の検品予定データを反映させる。
            DeliveryAlarmService.instance?.fetchNextDeliveryInspection()
            return ret
        }

        /**
         * Sorting by lastCloseAt descending and taking a single row yields the newest cached plan,
         * or null when the table is empty.
         */
        private fun getLatestMpPlanFromDb(): MpPlan? {
            val db = app.dbOpenHelper.readableDatabase
            val filter = MpPlanFilter()
            filter.setLastCloseAtOrder(SortDirection.Desc)
            val mpPlan = MpPlanDao.getSingle(db, filter)
            return mpPlan
        }

        /**
         * A null plan sends a null lastCloseAt, which requests the plan without a cached reference
         * point.
         */
        private fun fetchLatestPlan(mpPlan: MpPlan?): ByteArray {
            val mpPlanQuery = MpPlanQuery(
                mpPlan?.lastCloseAt
            )
            val mpPlanGzip = try {
                app.web.postMpPlanGzipQuery(mpPlanQuery)
            } catch (ioe: IOException) {
                Log.e("e-wit", "通信エラー：", ioe)
                throw IOException(
                    "サーバーへの接続に失敗しました。サーバーURL=${app.web.baseUrl}"
                )
            }
            Log.d("e-wit", "最新の配送計画: gzip.size=${mpPlanGzip.size}")
            return mpPlanGzip
        }

        /**
         * Replaces the plan data wholesale. Deletes and inserts share one transaction, so if any
         * insert throws, endTransaction runs without the success mark and the previously cached
         * plan stays intact.
         */
        private fun updateMpPlan(mpPlanResult: MpPlanContentSet) {
            val db = app.dbOpenHelper.writableDatabase
            db.beginTransaction()
            try {
                MpPlanDao.deleteAll(db)
                SlipDao.deleteAll(db)
                StaffDao.deleteAll(db)
                NodeDao.deleteAll(db)
                RecipientDao.deleteAll(db)

                // --- 担当者 ---
                Log.d("e-wit", "担当者を挿入します: ${mpPlanResult.staffs?.size}件")
                // Null lists in the payload are skipped by the safe calls, so a missing section
                // inserts nothing and does not fail.
                mpPlanResult.staffs?.forEach {
                    // Role.fromWeb maps the server's role value onto the local Role enum. The same
                    // pattern is used for NodeType and InspectionType.
                    StaffDao.insert(db, Staff(
                        staffId = it.staffId,
                        staffName = it.staffName,
                        role = Role.fromWeb(it.role),
                    ))
                }
                Log.d("e-wit", "担当者を挿入しました。")

                // --- 配送場所 ---
                Log.d("e-wit", "配送場所を挿入します: ${mpPlanResult.nodes?.size}件")
                mpPlanResult.nodes?.forEach {
                    NodeDao.insert(db, Node(
                        nodeId = it.nodeId,
                        nodeName = it.nodeName,
                        nodeType = NodeType.fromWeb(it.nodeType),
                        hospitalCode = it.hospitalCode,
                        latitude = it.latitude,
                        longitude = it.longitude,
                        sortIndex = it.sortIndex,
                    ))
                }
                Log.d("e-wit", "配送場所を挿入しました。")

                // --- 受取人 ---
                Log.d("e-wit", "受取人を挿入します: ${mpPlanResult.recipients?.size}件")
                mpPlanResult.recipients?.forEach {
                    RecipientDao.insert(db, Recipient(
                        recipientId = it.recipientId,
                        hospitalCode = it.hospitalCode,
                        recipientName = it.recipientName,
                    ))
                }
                Log.d("e-wit", "受取人を挿入しました。")

                // --- 原票、ダイスパッチ ---
                mpPlanResult.contents?.forEach { mpPlanContent ->
                    Log.d("e-wit", "原票を挿入します: ${mpPlanContent.slips?.size}件")
                    mpPlanContent.slips?.forEach { slip_web ->
                        SlipDao.insert(db, Slip(
                            slipId = slip_web.slipId,
                            deliveryDate = slip_web.deliveryDate,
                            shippingDate = slip_web.shippingDate,
                            shippingTime = slip_web.shippingTime,
                            shippingLocationNodeId = slip_web.shippingLocationNodeId,
                            hospitalCode = slip_web.hospitalCode,
                            hospitalName = slip_web.hospitalName,
                            hospitalNodeId = slip_web.hospitalNodeId,
                            slipNo = slip_web.slipNo,
                            specifiedDeliveryTimeFrom = slip_web.specifiedDeliveryTimeFrom,
                            specifiedDeliveryTimeTo = slip_web.specifiedDeliveryTimeTo,
                        ))
                        // Boxes are inserted right after their parent slip, using the slipId
                        // carried in each box's own data.
                        slip_web.boxes?.forEach { box_web ->
                            BoxDao.insert(db, Box(
                                boxId = box_web.boxId,
                                slipId = box_web.slipId,
                                boxNo = box_web.boxNo,
                                itemType1 = box_web.itemType1,
                                itemType2 = box_web.itemType2,
                                itemType3 = box_web.itemType3,
                                itemType4 = box_web.itemType4,
                                itemType5 = box_web.itemType5,
                                itemType6 = box_web.itemType6,
                                itemType7 = box_web.itemType7,
                            ))
                        }
                    }
                    Log.d("e-wit", "原票を挿入しました。")

                    // The plan row for this content is inserted after its slips and before its
                    // dispatches. Its planId links the dispatch rows below.
                    val mpPlan = MpPlan(
                        planId = mpPlanContent.planId,
                        deliveryDate = mpPlanContent.deliveryDate,
                        lastCloseAt = mpPlanContent.lastCloseAt,
                        revision = mpPlanContent.revision,
                    )
                    MpPlanDao.insert(db, mpPlan) // --- 配送計画 ---

                    Log.d("e-wit", "配車を挿入します: ${mpPlanContent.dispatches?.size}件")
                    // Dispatches start with a null id. The stops below take dispatch.dispatchId as
                    // read from the object after DispatchDao.insert returns.
                    mpPlanContent.dispatches?.forEach { dispatch_web ->
                        val dispatch = Dispatch(
                            dispatchId = null,
                            planId = mpPlan.planId,
                            staffId = dispatch_web.staffId,
                            routeUuid = dispatch_web.routeUuid,
                            routeName = dispatch_web.routeName,
                        )
                        DispatchDao.insert(db, dispatch)
                        // Likewise, the slip links read stop.stopId from the stop object after
                        // StopDao.insert.
                        dispatch_web.stops?.forEach { stop_web ->
                            val stop = Stop(
                                stopId = null,
                                dispatchId = dispatch.dispatchId,
                                nodeId = stop_web.nodeId,
                                departureTime = stop_web.departureTime,
                                arrivalTime = stop_web.arrivalTime,
                                deliveryTime = stop_web.deliveryTime,
                                deliveryLocation = stop_web.deliveryLocation,
                                emptyBoxCollectable = stop_web.emptyBoxCollectable,
                                inspectionAllowOffsetInMinutes = stop_web.inspectionAllowOffsetInMinutes,
                                inspectionType = InspectionType.fromWeb(stop_web.inspectionType),
                                slipCount = stop_web.slipCount,
                                boxCount = stop_web.boxCount,
                            )
                            StopDao.insert(db, stop)
                            // Each slip id listed on a stop becomes one StopAndSlip link row,
                            // converted with toInt().
                            stop_web.slipIds?.forEach {
                                val stopAndSlip = StopAndSlip(
                                    stopId = stop.stopId,
                                    slipId = it.toInt(),
                                )
                                StopAndSlipDao.insert(db, stopAndSlip)
                            }
                        }
                    }
                    Log.d("e-wit", "配車を挿入しました。")
                }

                // Commits only when every insert above succeeded.
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
            // Read after the transaction ends, so it reflects the committed plan, or the old one
            // after a rollback.
            app.deliveryDate.value = MpPlanDao.getLatestDeliveryDate(db)
        }


        /**
         * Returns (successes, failures). For example, three pending events whose second post
         * throws give (2, 1). Only the second event is then stored with Error status, so it is
         * selected again on the next call.
         */
        fun uploadDeliveryEvents(): Pair<Int, Int> {
            // Computed once before any request, so every event in one batch gets the same
            // lastSendAt.
            val lastSendAt = utcTimeToJst(System.currentTimeMillis())
            val forms = createDeliveryEventUploadForms()
            var successCount = 0
            var errorCount = 0
            // Each form is posted separately, and any exception is caught per form. One failed
            // request does not stop the rest, and the result records it as Error against that
            // form's event id.
            val resultSet = forms.map { form ->
                try {
                    // On success the server's own result, including its reported status, is what
                    // gets stored.
                    val result = app.web.postDeliveryEvent(form)
                    successCount++
                    result
                } catch (e: Exception) {
                    errorCount++
                    DeliveryEventUploadResult(
                        form.deliveryEventId,
                        DeliveryEventSendStatus.Error
                    )
                }
            }

            val db = app.dbOpenHelper.readableDatabase
            resultSet.forEach { result ->
                val event = DeliveryEventDao.getById(db, result.deliveryEventId)
                // An event no longer found by id is skipped.
                if (event != null) {
                    event.lastSendAt = lastSendAt
                    // The web-layer status enum is converted to the domain enum of the same name,
                    // hence the fully qualified reference.
                    event.lastSendStatus = jp.co.belvaria.haisoapp.domain.DeliveryEventSendStatus.fromWeb(result.lastSendStatus)
                    DeliveryEventDao.update(db, event)
                }
            }
            return Pair(successCount, errorCount)
        }

        /**
         * Builds one upload form per pending event, with inspection details or delivery details
         * attached according to the event type.
         */
        private fun createDeliveryEventUploadForms(): List<DeliveryEventUploadForm> {
            val forms = mutableListOf<DeliveryEventUploadForm>()
            // --- 配送・検品イベントの一覧
            val db = app.dbOpenHelper.readableDatabase

            val filter = DeliveryEventFilter()
            // Not equal to Success selects events never sent, as well as those whose last attempt
            // ended in Error or any other non-success status.
            filter.addLastSendStatusFilter(Op.NotEqual, jp.co.belvaria.haisoapp.domain.DeliveryEventSendStatus.Success)
            val events = DeliveryEventDao.getAll(db, filter)
            events.forEach { event ->
                val form = DeliveryEventUploadForm(
                    deliveryEventId = event.deliveryEventId,
                    deliveryDate = event.deliveryDate,
                    nodeId = event.nodeId,
                    staffId = event.staffId,
                    occurAt = event.occurAt,
                    deliveryEventType = jp.co.belvaria.haisoapp.domain.DeliveryEventType.toWeb(event.deliveryEventType),
                    inspectionType = InspectionType.toWeb(event.inspectionType),
                    unloadingCrewStaffId = event.unloadingCrewStaffId,
                    unloadingArrivalTime = event.unloadingArrivalTime,
                    inspectedSlips = mutableListOf(),
                )

                // Inspection events attach their inspected slips and boxes. Delivery events copy
                // the single-slip delivery fields. Any other type is sent with only the common
                // fields set above.
                when (event.deliveryEventType) {
                    jp.co.belvaria.haisoapp.domain.DeliveryEventType.Inspection -> {
                        // --- 検品済原票の一覧
                        val inspectedSlipFilter = InspectedSlipFilter()
                        // Inspected slips are found by the owning event id. Their boxes are then
                        // found by each slip's inspectedSlipId, so the form mirrors the event,
                        // slip and box nesting in the database.
                        inspectedSlipFilter.addDeliveryEventIdFilter(Op.Equal, event.deliveryEventId)
                        val inspectedSlips = InspectedSlipDao.getAll(db, inspectedSlipFilter)
                        inspectedSlips.forEach { inspectedSlip ->
                            val inspectedSlipItem = DeliveryEventEditFormInspectedSlip(
                                slipNo = inspectedSlip.slipNo,
                                inspectedBoxes = mutableListOf(),
                            )
                            // --- 検品済箱の一覧
                            val inspectedBoxFilter = InspectedBoxFilter()
                            inspectedBoxFilter.addInspectedSlipIdFilter(Op.Equal, inspectedSlip.inspectedSlipId)
                            val inspectedBoxes = InspectedBoxDao.getAll(db, inspectedBoxFilter)
                            inspectedBoxes.forEach { inspectedBox ->
                                val inspectedBoxItem = DeliveryEventEditFormInspectedBox(
                                    boxNo = inspectedBox.boxNo
                                )
                                inspectedSlipItem.inspectedBoxes.add(inspectedBoxItem)
                            }
                            // inspectedSlips was set to a new mutable list when the form was
                            // built, so the safe call always adds here.
                            form.inspectedSlips?.add(inspectedSlipItem)
                        }
                    }
                    jp.co.belvaria.haisoapp.domain.DeliveryEventType.Delivery -> {
                        // Delivery forms leave inspectedSlips as the empty list created with the
                        // form.
                        form.slipNo = event.slipNo
                        form.deliveryLocation = event.deliveryLocation
                        form.recipientName = event.recipientName
                        form.collectedBoxCount = event.collectedBoxCount
                    }
                    else -> {}
                }
                forms.add(form)
            }
            return forms
        }



    }
}
