/*
 * Holds the serializable result of deleting an edge; either field may stay null.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

@Serializable
data class EdgeDeleteResult(
    /** 影響を受けた経路 */
    var affectedEdgeRoute: EdgeRouteListItem? = null,
    /** 新しく作成された保留配送指示 */
    var newPendingDelivery: PendingDeliveryListItem? = null,
)
