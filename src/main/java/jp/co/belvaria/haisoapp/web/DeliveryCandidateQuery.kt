/*
 * Carries two optional trip IDs as a serializable query; either may be omitted and stays null.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

@Serializable
data class DeliveryCandidateQuery(
    var tripIdForOrigin: Int? = null,
    var tripIdForDestination: Int? = null,
)
