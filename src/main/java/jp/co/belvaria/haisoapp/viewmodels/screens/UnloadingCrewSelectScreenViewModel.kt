/*
 * Backs the screen for choosing an unloading crew member at argument.nodeId. It uses two loaders
 * for that node that differ only in a boolean flag. A choice hands the item's staffId and stops to
 * argument.onSelect.
 */
package jp.co.belvaria.haisoapp.viewmodels.screens

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import jp.co.belvaria.haisoapp.viewmodels.Navi
import jp.co.belvaria.haisoapp.viewmodels.shared.UnloadingCrewListItem
import jp.co.belvaria.haisoapp.viewmodels.shared.UnloadingCrewListItemsLoader
import jp.co.belvaria.haisoapp.views.screens.PopListener

/**
 * 荷卸し作業：作業者選択画面の
 * ViewModelです。
 */
class UnloadingCrewSelectScreenViewModel(
  navi: Navi, val argument: UnloadingCrewSelectScreenArgument
) : AbstractScreenViewModel(navi), PopListener {

  /**
   * Set only after an empty reload has switched selectMineOnly off, so that switch happens at most
   * once and later user choices are kept.
   */
  private var isStopListLoaded = false


  val selectMineOnly = MutableLiveData(true)


  val stopListItemsLoader = UnloadingCrewListItemsLoader(argument.nodeId, false)
  val staffListItemsLoader = UnloadingCrewListItemsLoader(argument.nodeId, true)


  override fun onPop(previousScreen: AbstractScreenViewModel) {
    if (previousScreen is InspectionScreenViewModel) {
      // Coming back from the inspection screen pops this screen too, so the user skips past it.
      navi.pop()
    }
  }

  fun onViewCreated() {
    viewModelScope.launch {
      stopListItemsLoader.reloaded.collect {
        if (!isStopListLoaded && stopListItemsLoader.totalCount == 0) {
          selectMineOnly.value = false
          isStopListLoaded = true
        }
      }
    }
  }

  /**
   * 自分の担当分のみを表示するかを
   * 設定します。
   */
  fun setSelectMineOnly(value: Boolean) {
    selectMineOnly.value = value
  }

  fun onSelect(item: UnloadingCrewListItem) {
    argument.onSelect(item.staffId, item.stops)
  }
}
