/*
 * Wraps a stop with its recorded actual times and the scheduled time used for ordering.
 */
package jp.co.belvaria.haisoapp.viewmodels.shared

import jp.co.belvaria.haisoapp.domain.InspectionType
import jp.co.belvaria.haisoapp.domain.Stop

class StopListItem(
    val stop: Stop,
    val actualArrivalTime: String?,
    val actualDepartureTime: String?,
    val timeForSort: String?) {

    /**
     * Loading stops show the scheduled departure and others the scheduled arrival; a missing time
     * gives the fallback label.
     */
    val time: String = (
        if (stop.inspectionType == InspectionType.Loading) {
            stop.departureTime?.let { "${it}発" }
        }
        else {
            stop.arrivalTime?.let { "${it}着" }
        }
        ?: "登録なし"
    )
}
