/*
 * Serializable query carrying a plan id plus trip and node ids, each nullable and defaulting to
 * null.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

@Serializable
data class TripEditContentQuery(
    var planId: Int? = null,
    var tripIdForOrigin: Int? = null,
    var originNodeId: Int? = null,
    var tripIdForDestination: Int? = null,
)
