/*
 * Holds a node id and a callback taking a driver id and stops.
 */
package jp.co.belvaria.haisoapp.viewmodels.screens

import jp.co.belvaria.haisoapp.domain.Stop

class UnloadingCrewSelectScreenArgument(val nodeId: Int, val onSelect: (driverId:Int?, list: List<Stop>)->Unit)
