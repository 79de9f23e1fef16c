/*
 * Serializable mutable row whose three fields are all nullable and default to null.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

@Serializable
data class SlipCsvFilesUploadFormShippingTimeRow(
    var shippingTime: String? = null,
    var shippingLocationNodeId: Int? = null,
    var itemTypeBits: Int? = null
)
