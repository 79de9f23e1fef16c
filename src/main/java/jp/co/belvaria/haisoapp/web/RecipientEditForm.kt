/*
 * The five recipient fields of RecipientEditContent without its options; all default to null, so
 * absent keys decode.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

@Serializable
data class RecipientEditForm(
    var recipientId: Int? = null,
    var recipientName: String? = null,
    var freightCompanyId: Int? = null,
    var hospitalCode: String? = null,
    var deliveryLocation: String? = null
)
