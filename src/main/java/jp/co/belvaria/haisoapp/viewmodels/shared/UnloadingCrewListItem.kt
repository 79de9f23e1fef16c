/*
 * One unloading crew list row: staff, arrival time and its stops.
 */
package jp.co.belvaria.haisoapp.viewmodels.shared

import jp.co.belvaria.haisoapp.domain.Stop

class UnloadingCrewListItem(val staffId: Int?, val staffName: String?, val arrivalTime: String?, val displayArrivalTime: Boolean, val stops: List<Stop>)
