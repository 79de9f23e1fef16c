/*
 * Serializable staff entry; every field is nullable and defaults to null, so absent keys still
 * decode.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

@Serializable
data class MpPlanContentStaff (
    var staffId: Int? = null,
    var staffName: String? = null,
    var role: Role? = null
)
