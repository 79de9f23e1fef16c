/*
 * Maps each node kind to a stable integer code used in queries and converts values from the web
 * layer's NodeType.
 */
package jp.co.belvaria.haisoapp.domain

enum class NodeType(val value: Int) {
    ShippingLocation(1),
    Depot(2),
    Hospital(3),
    HandoverPoint(4);

    companion object {
        fun parse(value: Int?): NodeType? {
            // Returns null for a null input or an unknown code: parse(3) gives Hospital and
            // parse(5) gives null.
            return value?.let { v -> NodeType.entries.firstOrNull { it.value == v } }
        }

        fun fromWeb(value: jp.co.belvaria.haisoapp.web.NodeType?): NodeType? {
            // The when is an exhaustive expression over the web enum, so adding a web constant
            // without a branch here stops compilation.
            return when (value) {
                jp.co.belvaria.haisoapp.web.NodeType.ShippingLocation -> ShippingLocation
                jp.co.belvaria.haisoapp.web.NodeType.Depot -> Depot
                jp.co.belvaria.haisoapp.web.NodeType.Hospital -> Hospital
                jp.co.belvaria.haisoapp.web.NodeType.HandoverPoint -> HandoverPoint
                null -> null
            }
        }
    }
}
