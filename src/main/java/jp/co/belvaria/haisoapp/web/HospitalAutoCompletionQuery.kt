/*
 * Serializable autocompletion query whose three mutable fields are all nullable and default to
 * null.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

@Serializable
data class HospitalAutoCompletionQuery(
    var strictMode: Boolean? = null,
    var inputValue: String? = null,
    var freightCompanyId: Int? = null
)
