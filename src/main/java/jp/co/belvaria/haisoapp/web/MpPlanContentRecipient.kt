/*
 * A plan's recipient; every field defaults to null, so absent keys still decode.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

@Serializable
data class MpPlanContentRecipient (
    var recipientId: Int? = null,
    var hospitalCode: String? = null,
    var recipientName: String? = null
)
