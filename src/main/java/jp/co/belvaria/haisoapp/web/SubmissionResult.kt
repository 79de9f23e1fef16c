/*
 * Serializable generic holder for an optional list of validation errors and an optional value,
 * both null by default.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

@Serializable
data class SubmissionResult<T>(
    var validationErrors: List<ValidationError>? = null,
    var value: T? = null
)
