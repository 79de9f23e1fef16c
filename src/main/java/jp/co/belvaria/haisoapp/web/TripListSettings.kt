/*
 * Holds trip list view options, all nullable, so an unset option stays distinct from false.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

/**
 * Each property defaults to null, so decoding accepts input that leaves out any field.
 */
@Serializable
data class TripListSettings(
    var selectedOriginNode: SelectedOriginNode? = null,
    var selectedRoute: RouteSelectAllType? = null,
    var showListView: Boolean? = null,
    var showItemTypeColumns: Boolean? = null,
    var showEmptyDestination: Boolean? = null,
)
