/*
 * Wraps an optional list of CSV errors; the list defaults to null when absent.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

@Serializable
data class CsvFileSubmissionResult(
    /**
     * エラー内容
     */
    var errors: List<CsvFileError>? = null
)
