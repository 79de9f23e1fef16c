/*
 * Serializable query holding two optional ids, each null when not supplied.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

@Serializable
data class PendingDeliveryEditContentQuery(
    var planTemplateId: Int? = null,
    var pendingDeliveryId: Int? = null
)
