/*
 * Holds one record pairing an origin node with a destination node, including the destination's
 * coordinates and sort index, raw and normalized arrival times, the assigned crew member and a
 * delay flag.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

/**
 * The serialization plugin generates this class's serializer, so NodeType must be serializable
 * too; every property defaults to null, so keys missing from the input decode as null instead of
 * failing.
 */
@Serializable
data class DeliveryStatusListItem(
  var originNodeId: Int? = null,
  var originNodeName: String? = null,
  var originNodeType: NodeType? = null,
  var destinationNodeId: Int? = null,
  var destinationNodeName: String? = null,
  var destinationNodeType: NodeType? = null,
  var destinationNodeTypeValue: Int? = null,
  var destinationNodeSortIndex: Int? = null,
  var destinationHospitalCode: String? = null,
  var destinationLatitude: Double? = null,
  var destinationLongitude: Double? = null,
  var arrivalTime: String? = null,
  var normalizedArrivalTime: String? = null,
  var crewStaffId: Int? = null,
  var crewStaffName: String? = null,
  var isArrivalDelayed: Boolean? = null
)
