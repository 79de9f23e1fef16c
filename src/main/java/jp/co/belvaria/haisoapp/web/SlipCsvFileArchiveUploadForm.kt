/*
 * Adds special item type bits and shipping time rows to the query's fields; every field defaults
 * to null, so keys missing from the input still decode.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

@Serializable
data class SlipCsvFileArchiveUploadForm(
    var planTemplateId: Int? = null,

    /** ZIPバイトをBase64化した文字列群 */
    var zipFileBase64Chunks: List<String?>? = null,

    var specialItemTypeBits: Int? = null,

    var rows: List<SlipCsvFileArchiveUploadFormShippingTimeRow>? = null,
)
