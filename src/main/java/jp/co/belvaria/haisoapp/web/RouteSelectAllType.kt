/*
 * Names the three bulk route selections, serialized by their constant names.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

@Serializable
enum class RouteSelectAllType {
    All,
    AllTrunkRoute,
    AllDeliveryRoute
}
