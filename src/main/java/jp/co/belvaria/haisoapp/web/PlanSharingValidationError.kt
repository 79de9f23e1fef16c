/*
 * Serializable record of one plan-sharing validation problem, holding its severity, destination
 * node type, route and node names, and a message; every field is nullable and defaults to null.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

@Serializable
data class PlanSharingValidationError (
    var errorType : PlanSharingValidationErrorType? = null,
    var destinationNodeType: NodeType? = null,
    var routeName: String? = null,
    var originNodeName: String? = null,
    var firstDestinationNodeName: String? = null,
    var errorMessage: String? = null
)
