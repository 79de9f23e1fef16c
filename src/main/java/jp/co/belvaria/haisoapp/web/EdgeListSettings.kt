/*
 * Holds the edge list view settings as mutable fields that kotlinx.serialization can encode and
 * decode.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so decoding succeeds even when a key is missing from the input.
 */
@Serializable
data class EdgeListSettings(
    var selectedOriginNode: SelectedOriginNode? = null,
    var selectedRoute: RouteSelectAllType? = null,
    var showListView: Boolean? = null,
    var showItemTypeColumns: Boolean? = null
)
