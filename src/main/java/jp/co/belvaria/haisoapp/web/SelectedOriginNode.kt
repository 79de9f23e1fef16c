/*
 * Serializable holder for an optional originNodeId and selectAllType, both defaulting to null.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

@Serializable
data class SelectedOriginNode(
    var originNodeId: Int? = null,
    var selectAllType: OriginNodeSelectAllType? = null
)
