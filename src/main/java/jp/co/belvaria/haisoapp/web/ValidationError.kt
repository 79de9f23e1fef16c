package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

/**
 * One rejected field of a submission. All fields default to null, so absent keys still decode.
 */
@Serializable
data class ValidationError (
    var propertyName: String? = null,
    var errorMessage: String? = null
)
