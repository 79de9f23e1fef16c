/*
 * Serializable form holding a nullable edge id and a nullable pending-list flag.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

@Serializable
data class EdgeDeleteForm(
    var edgeId: Int? = null,
    var addToPendingList: Boolean? = null
)
