package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

/**
 * 配送予定の編集内容
 */
@Serializable
data class PendingDeliveryEditContent(
    // 編集対象の配送予定ID
    var pendingDeliveryId: Int? = null,
    // 計画テンプレートID
    var planTemplateId: Int? = null,
    // 出荷時刻
    var shippingTime: String? = null,
    // 配送先ノードID
    var destinationNodeId: Int? = null,
    // 配送先ノード名
    var destinationNodeName: String? = null,
    // 配送先ノード種別
    var destinationNodeType: NodeType? = null,
    // 配送先の病院コード
    var destinationHospitalCode: String? = null,
    // 到着時刻
    var arrivalTime: String? = null,
    // 指定配送時間帯(From)
    var specifiedDeliveryTimeFrom: String? = null,
    // 指定配送時間帯(To)
    var specifiedDeliveryTimeTo: String? = null,
    // 配送時間帯(From)
    var deliveryTimeFrom: String? = null,
    // 配送時間帯(To)
    var deliveryTimeTo: String? = null,
    // 配送場所
    var deliveryLocation: String? = null,
    // 品目種別ビット
    var itemTypeBits: Int? = null,
    // 空ボックス回収可否
    var emptyBoxCollectable: Boolean? = null,
    // 検品許容オフセット(分)
    var inspectionAllowOffsetInMinutes: Int? = null,
    // 備考
    var remarks: String? = null,
)
