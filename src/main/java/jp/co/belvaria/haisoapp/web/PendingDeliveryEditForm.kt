package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

/**
 * Web編集機能の入力フォーム
 */
@Serializable
data class PendingDeliveryEditForm(
    var pendingDeliveryId: Int? = null,
    var planTemplateId: Int? = null,
    var shippingTime: String? = null,
    var destinationNodeId: Int? = null,
    var arrivalTime: String? = null,
    /** 指定配送時間帯（从） */
    var specifiedDeliveryTimeFrom: String? = null,
    /** 指定配送時間帯（至） */
    var specifiedDeliveryTimeTo: String? = null,
    var deliveryTimeFrom: String? = null,
    var deliveryTimeTo: String? = null,
    var deliveryLocation: String? = null,
    var itemTypeBits: Int? = null,
    var emptyBoxCollectable: Boolean? = null,
    var inspectionAllowOffsetInMinutes: Int? = null,
    var remarks: String? = null
)
