/*
 * Declares the stop selection screen: a node list and a stop list, each from its own loader, a
 * mine-only filter flag, a handler for each kind of selection, and a nearest-node lookup.
 */
package jp.co.belvaria.haisoapp.viewmodels.screens.abstraction

import androidx.lifecycle.MutableLiveData
import jp.co.belvaria.haisoapp.viewmodels.shared.NodeListItem
import jp.co.belvaria.haisoapp.viewmodels.shared.NodeListItemsLoader
import jp.co.belvaria.haisoapp.viewmodels.shared.StopListItem
import jp.co.belvaria.haisoapp.viewmodels.shared.StopListItemsLoader

interface IStopSelectScreenViewModel {

  val selectMineOnly: MutableLiveData<Boolean>

  var selectedNodeId: Int?



  val nodeListItemsLoader: NodeListItemsLoader
  val stopListItemsLoader: StopListItemsLoader

  fun findNearestNode()
  fun setSelectMineOnly(value: Boolean)
  fun onNodeSelected(item: NodeListItem)

  fun onStopSelected(item: StopListItem)

  fun onViewCreated()
}
