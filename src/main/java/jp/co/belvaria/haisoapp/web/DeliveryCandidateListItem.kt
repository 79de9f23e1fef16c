/*
 * Holds one delivery-candidate row for the web layer as a kotlinx-serializable record, in which
 * every field is nullable and defaults to null.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

/**
 * Because every property defaults to null, an instance can be built empty and filled in field by
 * field. Times are kept as plain strings, while the delivery date uses kotlinx-datetime's
 * LocalDate.
 */
@Serializable
data class DeliveryCandidateListItem(
    var deliveryCandidateType: DeliveryCandidateSource? = null,  // 元情報種類
    var planTemplateName: String? = null,  // 配送計画・テンプレート名
    var deliveryDate: LocalDate? = null,  // 配送日日付
    var destinationNodeId: Int? = null,  // 届け先半固定ノードID
    var destinationNodeName: String? = null,  // 届け先半固定ノード名称
    var destinationNodeType: NodeType? = null,  // 届け先ノード種類
    var destinationHospitalCode: String? = null,  // 届け先ノード病院コード
    var arrivalTime: String? = null,  // 到着時刻
    var deliveryTimeFrom: String? = null,  // お届け時間FROM
    var deliveryTimeTo: String? = null,  // お届け時間TO
    var deliveryLocation: String? = null,  // お届け場所
    var templateItemTypeBits: Int? = null,  // テンプレート項目種類フラグWEB送信用
    var emptyBoxCollectable: Boolean? = null,  // 空箱回収可否
    var inspectionAllowOffsetInMinutes: Int? = null,  // 点検更新可能時間（分）
    var remarks: String? = null,  // 備考
)
