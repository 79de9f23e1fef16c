package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

/**
 * EdgeListItemのグループ情報格納用.
 *
 * @property routeUuid 跨ぎの一意ID
 * @property originNodeId 起点ノードのID
 * @property originNodeName ノード名
 * @property originNodeType ノードの種類
 * @property originNodeSortIndex 起点ノードの並び順
 * @property shippingTime 出航予定時刻
 * @property departureTime 出港時刻
 * @property items グループ内のEdgeListItem
 */
@Serializable
data class EdgeListItemGroup (
    var routeUuid: String? = null,
    var originNodeId: Int? = null,
    var originNodeName: String? = null,
    var originNodeType: NodeType? = null,
    var originNodeSortIndex: Int? = null,
    var shippingTime: String? = null,
    var departureTime: String? = null,
    var items: List<EdgeListItem>? = null
)
