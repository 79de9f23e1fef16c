/*
 * Names three serializable kinds of delivery candidate source, encoded by constant name.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

@Serializable
enum class DeliveryCandidateSource {
    FromRoute,
    FromPlan,
    FromPlanTemplate
}
