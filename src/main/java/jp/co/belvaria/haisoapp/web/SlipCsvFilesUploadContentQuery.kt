/*
 * Serializable query pairing a plan id with a list of nullable string chunks; both fields default
 * to null.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

@Serializable
data class SlipCsvFilesUploadContentQuery(
    var planId: Int? = null,
    var zipFileBase64Chunks: List<String?>? = null,
)
