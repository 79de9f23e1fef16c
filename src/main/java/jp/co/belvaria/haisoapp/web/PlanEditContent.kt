/*
 * Holds one plan's edit data as a single kotlinx-serializable object.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

/**
 * All properties are mutable and default to null, so an instance can be built empty and filled in
 * later.
 */
@Serializable
data class PlanEditContent(
    var planId: Int? = null,

    var deliveryDate: LocalDate? = null,
    var listContent: TripListContent? = null,
    var networkNodes: List<NetworkNode>? = null,
    var networkEdges: List<NetworkEdge>? = null,

    var nodeToBeLoadedOptions: List<SelectOption<Int>>? = null
)
