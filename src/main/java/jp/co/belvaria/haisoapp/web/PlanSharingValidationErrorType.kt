/*
 * Serializable severity levels for plan-sharing validation problems; kotlinx.serialization encodes
 * each one by its constant name.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

@Serializable
enum class PlanSharingValidationErrorType {
    Error,
    Warning
}
