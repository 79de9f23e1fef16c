/*
 * Serializable result carrying an optional map from string keys to nullable route items.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

@Serializable
data class CreateProvisionalResult(
    var affectedRoutes: Map<String, TripRouteListItem?>? = null
)
