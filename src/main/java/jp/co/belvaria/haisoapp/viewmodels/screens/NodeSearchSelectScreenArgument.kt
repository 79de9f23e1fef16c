/*
 * Input for node selection: the current location, whether stop-list items exist, the next stop,
 * and an onSelect callback that takes a nullable node id.
 */
package jp.co.belvaria.haisoapp.viewmodels.screens

import jp.co.belvaria.haisoapp.domain.LocationHistory
import jp.co.belvaria.haisoapp.viewmodels.shared.StopListItem

class NodeSearchSelectScreenArgument(
    val currentLocation: LocationHistory,
    val hasStopListItems: Boolean,
    val nextStop: StopListItem?,
    val onSelect: (Int?) -> Unit
)
