package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

/**
 * トリップ編集のレスポンス。
 */
@Serializable
data class TripEditResult(
    var tripId: Int? = null,
    var droppedRouteUuid: String? = null,
    var affectedRoutes: MutableMap<String, TripRouteListItem?>? = null,
    var errors: MutableList<TripValidationError>? = null,
    var autoFilledRoutes: MutableList<E2eRouteListItem>? = null,
)
