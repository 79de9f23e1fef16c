/*
 * Holds one trip delivery's editable fields as a serializable data class, with times kept as
 * strings.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so decoding accepts input missing any field; NodeType and
 * SelectOption must also be serializable.
 */
@Serializable
data class TripDeliveryEditContent(
  var tripId: Int? = null,
  var destinationNodeId: Int? = null,
  var destinationNodeName: String? = null,
  var destinationNodeType: NodeType? = null,
  var arrivalTime: String? = null,
  var specifiedDeliveryTimeFrom: String? = null,
  var specifiedDeliveryTimeTo: String? = null,
  var deliveryTimeFrom: String? = null,
  var deliveryTimeTo: String? = null,
  var deliveryLocation: String? = null,
  var templateItemTypeBits: Int? = null,
  var emptyBoxCollectable: Boolean? = null,
  var inspectionAllowOffsetInMinutes: Int? = null,
  var emptyBoxCollectableOptions: List<SelectOption<Boolean>>? = null,
)
