/*
 * Two-value serializable enum typing the find form's optional pendingDeliveryType filter.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

@Serializable
enum class PendingDeliveryType {
    Imported,
    Pending
}
