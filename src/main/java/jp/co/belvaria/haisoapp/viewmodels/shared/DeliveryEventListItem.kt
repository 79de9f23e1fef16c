package jp.co.belvaria.haisoapp.viewmodels.shared

import jp.co.belvaria.haisoapp.domain.DeliveryEventSendStatus
import jp.co.belvaria.haisoapp.domain.DeliveryEventType
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime

/**
 * 配送実績イベント一覧のアイテム
 */
class DeliveryEventListItem(
    val deliveryEventId: Int?,
    val deliveryDate: LocalDate?,
    val staffId: Int?,
    val nodeId: Int?,
    val nodeName: String?,
    val occurAt: LocalDateTime?,
    val deliveryEventType: DeliveryEventType?,
    val lastSendAt: LocalDateTime?,
    val lastSendStatus: DeliveryEventSendStatus?,
    val color: Int
)
