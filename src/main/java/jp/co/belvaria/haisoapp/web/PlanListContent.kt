/*
 * Serializable holder pairing grid settings with a plan search form; both are optional and default
 * to null.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

@Serializable
data class PlanListContent(
    var gridSettings: GridSettings? = null,
    var findForm: PlanFindForm? = null,
) {
}
