/*
 * Declares the recipient input screen's state: the recipient name, a formatted collected box count
 * that steps up and down, whether the minus button is enabled, and a commit action.
 */
package jp.co.belvaria.haisoapp.viewmodels.screens.abstraction

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

interface IRecipientInputScreenViewModel {

  /**
   * 表示用の回収箱数
   */
  val formattedCollectedBoxCount: LiveData<String>
  val emptyBoxCollectable: Boolean?
  val recipientName: MutableLiveData<String?>

  /**
   * 回収する荷物の数を1箱増やします。
   */
  fun boxCountUp()

  /**
   * 回収する荷物の数を1箱減らします。
   */
  fun boxCountDown()
  val isMinusButtonEnabled: LiveData<Boolean>

  fun selectRecipient()

  fun onCommit()

  fun onViewCreated()

}
