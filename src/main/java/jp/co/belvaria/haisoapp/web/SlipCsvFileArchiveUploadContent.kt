/*
 * Mutable, serializable holder that carries CSV file errors, a plan template id, Base64 chunk
 * strings, an Int bit value, shipping-time rows and two option lists.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so kotlinx.serialization can decode payloads that leave out any
 * field.
 */
@Serializable
data class SlipCsvFileArchiveUploadContent(
    var errors: List<CsvFileError>? = null,

    var planTemplateId: Int? = null,
    var zipFileBase64Chunks: List<String?>? = null,

    var specialItemTypeBits: Int? = null,
    var rows: List<SlipCsvFileArchiveUploadFormShippingTimeRow>? = null,
    var shippingLocationNodeIdOptions: List<SelectOption<Int>>? = null,
    var itemTypeOptions: List<SelectOption<Int>>? = null,
)
