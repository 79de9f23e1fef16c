/*
 * Serializable record of one error, giving the route, origin and first destination names with a
 * message; every field defaults to null.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

@Serializable
data class PlanClosingValidationError (
    var routeName: String? = null,
    var originNodeName: String? = null,
    var firstDestinationNodeName: String? = null,
    var errorMessage: String? = null
)
