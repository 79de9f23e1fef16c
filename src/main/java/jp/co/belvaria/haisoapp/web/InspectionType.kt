/*
 * Serializable enum of the three inspection kinds, each labelled by a Japanese comment.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

@Serializable
enum class InspectionType {
    Loading, // 積込検品
    Unloading, // 荷降ろし検品
    Delivery // 納品検品
}
