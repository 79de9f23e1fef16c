/*
 * Serializable enum of four constants, encoded by name, so renaming one changes its encoded value.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

@Serializable
enum class OriginNodeSelectAllType {
    All,
    AllShippingLocation,
    AllDepot,
    AllHandoverPoint
}
