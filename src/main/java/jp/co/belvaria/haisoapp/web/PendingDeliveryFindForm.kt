/*
 * Serializable search form with three optional filters; each stays null unless set.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

@Serializable
data class PendingDeliveryFindForm(
    var pendingDeliveryType: PendingDeliveryType? = null,
    var hospitalNameLike: String? = null,
    var itemTypeBits: Int? = null
)
