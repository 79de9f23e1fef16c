package jp.co.belvaria.haisoapp.web

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * 配送イベント登録（アップロード用）フォーム
 */
@Serializable
data class DeliveryEventUploadForm(
    var deliveryEventId: Int? = null,
    var deliveryDate: LocalDate? = null,
    var nodeId: Int? = null,
    var staffId: Int? = null,
    var occurAt: LocalDateTime? = null,
    var deliveryEventType: DeliveryEventType? = null,
    var inspectionType: InspectionType? = null,
    var unloadingCrewStaffId: Int? = null,
    /**
     * 荷降し到着時刻（文字列のまま保持する）
     */
    var unloadingArrivalTime: String? = null,
    var inspectedSlips: MutableList<DeliveryEventEditFormInspectedSlip>? = null,
    var slipNo: String? = null,
    var deliveryLocation: String? = null,
    var recipientName: String? = null,
    var collectedBoxCount: Int? = null,
)
