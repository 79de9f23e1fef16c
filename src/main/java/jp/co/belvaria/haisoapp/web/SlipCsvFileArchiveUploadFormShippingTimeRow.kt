/*
 * Serializable shipping-time row whose fields all default to null, so any may be left out of the
 * decoded input.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

@Serializable
data class SlipCsvFileArchiveUploadFormShippingTimeRow(
    var shippingTime: String? = null, 
    var toBeImported: Boolean? = null, 
    var shippingLocationNodeId: Int? = null,
    var itemTypeBits: Int? = null
)
