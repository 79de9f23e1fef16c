package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

/**
 * edge 編集系 API の共通レスポンス。
 */
@Serializable
data class EdgeEditResult(
    var edgeId: Int? = null,
    var droppedRouteUuid: String? = null,
    var affectedRoutes: Map<String, EdgeRouteListItem?>? = null,
)
