/*
 * Base for screen view models that holds the Navi and two nullable LiveData dialog slots, where
 * null means no dialog is shown, plus a barcode handler that does nothing unless overridden.
 */
package jp.co.belvaria.haisoapp.viewmodels.screens

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import jp.co.belvaria.haisoapp.viewmodels.Navi
import jp.co.belvaria.haisoapp.viewmodels.dialogs.ConfirmDialogContent
import jp.co.belvaria.haisoapp.viewmodels.dialogs.TextEditDialogContent

abstract class AbstractScreenViewModel(val navi: Navi) : ViewModel() {

  val confirmDialogContent = MutableLiveData<ConfirmDialogContent?>(null)

  val textEditDialogContent = MutableLiveData<TextEditDialogContent?>(null)

  /**
   * バーコードが読み込まれたときの処理
   */
  open fun onBarCodeScan(barCode: String) {}
}
