package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

// 編集エッジ情報
@Serializable
data class EdgeOriginEditContent(
    var edgeId: Int? = null,
    var planTemplateId: Int? = null,
    var routeUuid: String? = null,
    var routeName: String? = null,
    var originNodeId: Int? = null,
    var originNodeName: String? = null,
    var originNodeType: NodeType? = null,
    var shippingTime: String? = null,
    var departureTime: String? = null,
    var shippingLocationNodeIdOptions: List<SelectOption<Int>>? = null, // 出荷元候補リスト
    var depotNodeIdOptions: List<SelectOption<Int>>? = null, // デポ候補リスト
)
