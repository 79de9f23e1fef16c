/*
 * Declares what an inspection screen's view model exposes to its view: a title, a warning message
 * that can be hidden, the slip list with a selected index and remaining slip count, barcode scan
 * handling, a completion action, and view create and destroy hooks.
 */
package jp.co.belvaria.haisoapp.viewmodels.screens.abstraction

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import jp.co.belvaria.haisoapp.viewmodels.screens.inspection.InspectionSlipListItem

interface IInspectionScreenViewModel {

  val screenTitle: String

  val debug: Boolean
  val canCompleteInspection: MutableLiveData<Boolean>
  val warningMessage: MutableLiveData<String?>
  val hasSlipsToBeSpecified: Boolean


  fun hideWarningMessage()

  /**
   * 照合可能な送り状の残り個数を取得します。
   */
  val leftSlipCount: MutableLiveData<Int?>
  val selectedIndex: MutableLiveData<Int?>

  /**
   * 送り状一覧を取得します。
   */
  val items: ObservableArrayList<InspectionSlipListItem>

  /**
   * 検品作業を完了する
   */
  fun onClickCompleteInspection()

  /**
   * バーコードを読み取ります。
   */
  fun onBarCodeScan(barCode: String)

  fun onViewCreated()

  fun onDestroyView()
}
