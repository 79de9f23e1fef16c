/*
 * Holds one node record (its ID, name, type, hospital code, coordinates and display order) that
 * kotlinx.serialization can encode and decode.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so keys missing from decoded input leave those properties null
 * rather than failing decoding.
 */
@Serializable
data class MpPlanContentNode(
    var nodeId: Int? = null,                      // ノードID
    var nodeName: String? = null,               // ノード名
    var nodeType: NodeType? = null,                 // ノード種別
    var hospitalCode: String? = null,              // 病院コード
    var latitude: Double? = null,                   // 緯度
    var longitude: Double? = null,                  // 経度
    var sortIndex: Int? = null,                     // 表示順
)
