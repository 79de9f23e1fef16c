/*
 * Holds one inspected box's number for a serializable edit form; null when absent.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

@Serializable
data class DeliveryEventEditFormInspectedBox(
    public var boxNo: String? = null,
)
