/*
 * Generic serializable result pairing a required model value with optional input and display
 * strings.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

@Serializable
data class AutoCompletionResult<TModelValue>(
    var modelValue: TModelValue,
    var inputValue: String? = null,
    var displayValue: String? = null
)
