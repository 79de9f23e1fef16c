/*
 * Serializable enum of four node kinds; constants are encoded by their names.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

@Serializable
enum class NodeType {
    Hospital,
    ShippingLocation,
    Depot,
    HandoverPoint
}
