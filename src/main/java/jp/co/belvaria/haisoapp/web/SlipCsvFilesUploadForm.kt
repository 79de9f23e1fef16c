/*
 * Carries a serializable upload request with a plan id, Base64 string chunks, an integer bit
 * field, and shipping-time rows; every field defaults to null so any of them may be absent.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

@Serializable
data class SlipCsvFilesUploadForm(
    var planId: Int? = null,
    var zipFileBase64Chunks: List<String?>? = null,
    var specialItemTypeBits: Int? = null,
    var rows: List<SlipCsvFilesUploadFormShippingTimeRow>? = null,
)
