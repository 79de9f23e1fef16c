package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

/**
 * Serialized by constant name, so renaming a constant changes the transmitted value.
 */
@Serializable
enum class DeliveryEventType {
    Arrival, // 到着
    Departure, // 出発
    Inspection, // 検品
    Delivery // 納品
}
