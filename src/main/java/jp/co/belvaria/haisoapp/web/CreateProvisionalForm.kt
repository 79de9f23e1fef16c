/*
 * Serializable form pairing a plan ID with slip IDs; both default to null when omitted.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

@Serializable
data class CreateProvisionalForm(
        var planId: Int? = null,
        var slipIds: MutableList<Int>? = null,
)
