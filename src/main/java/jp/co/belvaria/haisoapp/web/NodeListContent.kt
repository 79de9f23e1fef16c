/*
 * Serializable holder for optional grid settings and a node find form, both defaulting to null.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

@Serializable
data class NodeListContent(
    var gridSettings: GridSettings? = null,
    var findForm: NodeFindForm? = null
)
