package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

/**
 * 配送イベント更新リクエストのレスポンス用
 */
@Serializable
data class DeliveryEventUploadResult(
    var deliveryEventId: Int? = null,
    var lastSendStatus: DeliveryEventSendStatus? = null
)
