/*
 * Holds one route's summary as a serializable record: route identity, details of the first stop
 * and first trip, pickup time, grouped items, the assigned crew member, and item, slip and box
 * totals.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so decoding succeeds when any key is absent,
 * and being var lets callers fill fields after construction.
 */
@Serializable
data class TripRouteListItem(
    var isProvisionalRoute: Boolean? = null,
    var routeUuid: String? = null,
    var routeName: String? = null,
    var totalItemCount: Int? = null,
    var firstStopNodeId: Int? = null,
    var firstStopNodeType: NodeType? = null,
    var firstStopSortIndex: Int? = null,
    var firstStopShippingTime: String? = null,
    var firstStopDepartureTime: String? = null,
    var firstTripArrivalTime: String? = null,
    var firstTripHospitalCode: String? = null,
    var pickupTime: String? = null,
    var groups: List<TripListItemGroup>? = null,
    var crewStaffId: Int? = null,
    var crewStaffName: String? = null,
    var crewStaffLoginId: String? = null,
    var totalSlipCount: Int? = null,
    var totalBoxCount: Int? = null,
)
