/*
 * Carries one node's record as a single kotlinx.serialization object: its identifiers, type,
 * address parts, coordinates, depot link and a list of depot options, with every field nullable.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so decoding a payload that omits a field still succeeds and
 * leaves that field null, and each is a var that can be set after construction.
 */
@Serializable
data class NodeEditContent(
    var nodeId: Int? = null,
    var nodeName: String? = null,
    var nodeFullName: String? = null,
    var nodeType: NodeType? = null,
    var hospitalCode: String? = null,
    var assignedDepotNodeId: Int? = null,
    var latitude: Double? = null,
    var longitude: Double? = null,
    var sortIndex: Int? = null,
    var postalCode: String? = null,
    var pref: String? = null, // 都道府県
    var city: String? = null,   // 市区町村
    var town: String? = null,   // 町域
    var bldg: String? = null,   // 建物
    var tel: String? = null,
    var fax: String? = null,
    var deleted: Boolean? = null,
    var transitMinutesFromDepot: Int? = null,
    var outputGroup: String? = null,
    var assignedDepotNodeIdOptions: List<SelectOption<Int>>? = null,
)
