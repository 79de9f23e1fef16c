/*
 * Carries a plan template id and a ZIP archive as Base64 text chunks, decodable by
 * kotlinx.serialization.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

@Serializable
data class SlipCsvFileArchiveUploadContentQuery(
    var planTemplateId: Int? = null,
    /** ZIPバイトをBase64化した文字列群 */
    var zipFileBase64Chunks: List<String?>? = null,
)
