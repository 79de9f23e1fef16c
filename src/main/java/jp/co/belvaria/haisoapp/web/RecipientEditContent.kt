/*
 * Recipient data for editing, with freight company options for freightCompanyId; every field
 * defaults to null, so absent keys decode.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

@Serializable
data class RecipientEditContent(
    var recipientId: Int? = null,
    var recipientName: String? = null,
    var freightCompanyId: Int? = null,
    var hospitalCode: String? = null,
    var deliveryLocation: String? = null,
    var freightCompanyIdOptions: List<SelectOption<Int>>? = null
)
