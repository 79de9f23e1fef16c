/*
 * Carries one slip's shipping origin, box count, delivery window and location-sharing flag as a
 * serializable data class.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

/**
 * Every property is a nullable var defaulting to null, so decoding still succeeds when any key is
 * missing from the input.
 */
@Serializable
data class LocationSharingListItemSlip(
    var slipId: Int? = null,                         // 伝票ID
    var shippingTime: String? = null,                // 発送時間
    var shippingLocationNodeId: Int? = null,         // 発送元ノードID
    var shippingLocationNodeName: String? = null,    // 発送元ノード名
    var itemTypes: String? = null,                   // 品種
    var boxCount: Int? = null,                       // 箱数
    var specifiedDeliveryTimeFrom: String? = null,   // 指定配達時間(開始)
    var specifiedDeliveryTimeTo: String? = null,     // 指定配達時間(終了)
    var locationSharing: Boolean? = null,            // 位置情報連携フラグ
)
