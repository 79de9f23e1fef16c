/*
 * Carries one error message located by file name, line number and field, and is serializable
 * through kotlinx.serialization.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so any part of the location can be left out.
 */
@Serializable
data class CsvFileError(
    var fileName        : String?   = null,
    var lineNumber      : Int?      = null,
    var fieldIndex      : Int?      = null,
    var fieldName       : String?   = null,
    var errorMessage    : String?   = null
)
